/*
 * Turns a response body into the target type by parsing it through BifrostErrorPreProcessor, which
 * may throw gateway or backend exceptions instead of returning a value.
 */
package com.youzan.mobile.remote.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.youzan.mobile.remote.bifrost.BifrostErrorPreProcessor;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Converter;

import okhttp3.ResponseBody;

/**
 * 解析响应体, 先经过 {@link BifrostErrorPreProcessor} 处理错误.
 */
public class BifrostGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

  private final Gson gson;
  private final Type type;

  public BifrostGsonResponseBodyConverter(Gson gson, Type type) {
    this.gson = gson;
    this.type = type;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T convert(ResponseBody value) throws IOException {
    // charStream decodes with the charset from the Content-Type header, defaulting to UTF-8.
    JsonReader jsonReader = gson.newJsonReader(value.charStream());
    try {
      return BifrostErrorPreProcessor
          .read(jsonReader, (TypeAdapter<T>) gson.getAdapter(TypeToken.get(type)));
    } finally {
      // Runs also when the preprocessor throws, so error responses release the body as well.
      value.close();
    }
  }
}
