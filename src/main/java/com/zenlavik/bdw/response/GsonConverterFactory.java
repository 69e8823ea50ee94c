/*
 * Supplies Retrofit with response converters: create() wraps a new default Gson, and
 * responseBodyConverter hands that one shared Gson and the target type to
 * GsonResponseBodyConverter.
 */
package com.zenlavik.bdw.response;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands every response body to {@link GsonResponseBodyConverter}.
 */
public final class GsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterFactory create() {
        return new GsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Annotations and the Retrofit instance are ignored, and the result is never null, so this
        // factory accepts every body type.
        return new GsonResponseBodyConverter<>(gson, type);
    }
}
