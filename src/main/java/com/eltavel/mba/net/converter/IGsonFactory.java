/*
 * Gives Retrofit a response converter for every declared result type, each sharing one Gson
 * instance and that type's Gson adapter.
 */
package com.eltavel.mba.net.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 响应转换工厂：每个响应交给 IResponseBodyConverter 解密、检查 code 后再用 Gson 解析。
 */
public class IGsonFactory extends Converter.Factory {
    private final Gson gson;

    public static IGsonFactory create() {
        return new IGsonFactory(new Gson());
    }

    private IGsonFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is resolved once per declared type, for example the T in Observable<T>, and
        // Gson caches it for later calls.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new IResponseBodyConverter<>(gson, adapter);
    }
}
