/*
 * Turns a request object into a JSON body: Gson writes it through a UTF-8 writer into an in-memory
 * buffer, and if BifrostServiceFactory currently holds a body handler, the JSON text goes through
 * it and is re-encoded before the body is built.
 */
package com.youzan.mobile.remote.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.youzan.mobile.remote.bifrost.BifrostRequestBodyHandler;
import com.youzan.mobile.remote.bifrost.BifrostServiceFactory;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import retrofit2.Converter;

import okio.Buffer;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.ByteString;

/**
 * 把请求对象序列化为 JSON, 设置了 {@link BifrostRequestBodyHandler} 时先交给它处理.
 */
public class BifrostGsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

  private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
  private static final Charset UTF_8 = Charset.forName("UTF-8");

  private final Gson gson;
  private final TypeAdapter<T> adapter;

  public BifrostGsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override
  public RequestBody convert(T value) throws IOException {
    Buffer buffer = new Buffer();
    Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
    JsonWriter jsonWriter = gson.newJsonWriter(writer);
    adapter.write(jsonWriter, value);
    // Closing flushes the OutputStreamWriter; without it, characters still buffered there would
    // not reach the okio buffer and the body could come out truncated.
    jsonWriter.close();
    ByteString content = buffer.readByteString();
    // Read on every conversion, so a handler set or cleared later applies from the next request;
    // null leaves the bytes unchanged.
    BifrostRequestBodyHandler bifrostRequestBodyHandler = BifrostServiceFactory.getBifrostRequestBodyHandler();
    if (bifrostRequestBodyHandler != null) {
      String contentString = bifrostRequestBodyHandler.handle(content.string(UTF_8));
      content = ByteString.encodeString(contentString, UTF_8);
    }
    return RequestBody.create(MEDIA_TYPE, content);
  }
}
