/*
 * Supplies Retrofit with request and response converters that all use the shared Gson from
 * BifrostGsonSingleton, so request bodies pass through the optional body handler and responses
 * pass through the gateway error checks.
 */
package com.youzan.mobile.remote.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class BifrostGsonConverterFactory extends Converter.Factory {

  public static BifrostGsonConverterFactory create() {
    return create(new Gson());
  }

  @Deprecated
  public static BifrostGsonConverterFactory create(Gson gson) {
    return new BifrostGsonConverterFactory();
  }

  private BifrostGsonConverterFactory() {
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    // The adapter is resolved here once per service method and kept by the converter, while the
    // response side looks its adapter up on every conversion.
    TypeAdapter<?> adapter = BifrostGsonSingleton.getBifrostGson().getAdapter(TypeToken.get(type));
    return new BifrostGsonRequestBodyConverter<>(BifrostGsonSingleton.getBifrostGson(), adapter);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type,
      Annotation[] annotations, Retrofit retrofit) {
    return new BifrostGsonResponseBodyConverter<>(BifrostGsonSingleton.getBifrostGson(), type);
  }
}
