/*
 * Builds the API proxy from an OkHttp client with two application interceptors and header-only
 * logging, plus Retrofit with the custom response converter, plain Gson and RxJava 2 call
 * adapters. Callers reach the endpoints through getApiService().
 */
package com.eltavel.mba.net.retrofit;

import com.eltavel.mba.net.converter.IGsonFactory;
import com.eltavel.mba.net.interceptor.BaseInterceptor;
import com.eltavel.mba.net.interceptor.RequestInterceptor;
import com.eltavel.mba.net.service.APIService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口客户端，getInstance() 与 getInstance1() 各是一个单例，配置相同。
 * 服务器地址取系统属性 mba.api.url，没有设置时用 RetrofitClientDown 的地址。
 */
public class RetrofitClient {
    /**
     * This is read once, when an instance is constructed. For example, a value set after
     * getInstance() but before the first getInstance1() reaches only the second instance.
     */
    public static final String API_URL_PROPERTY = "mba.api.url";
    private static final String DEFAULT_URL = "https://app.courses.example";
    private static final int DEFAULT_TIMEOUT = 15;

    private APIService mApiService;

    /**
     * Each holder class loads on the first call to its getter, so creation is lazy, and class
     * initialisation runs it once even across threads.
     */
    private static class Holder {
        private static final RetrofitClient INSTANCE = new RetrofitClient();
    }

    private static class Holder1 {
        private static final RetrofitClient INSTANCE = new RetrofitClient();
    }

    public static RetrofitClient getInstance() {
        return Holder.INSTANCE;
    }

    public static RetrofitClient getInstance1() {
        return Holder1.INSTANCE;
    }

    public APIService getApiService() {
        return mApiService;
    }

    private RetrofitClient() {
        // RequestInterceptor 先把参数加密成 enc_data，BaseInterceptor 再补上公共请求头
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(new BaseInterceptor())
                .addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS))
                .build();
        // Converter factories are asked in order and the first non-null converter wins.
        // IGsonFactory returns one for every response type, so GsonConverterFactory ends up
        // converting only request bodies.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(API_URL_PROPERTY, DEFAULT_URL))
                .addConverterFactory(IGsonFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        mApiService = retrofit.create(APIService.class);
    }
}
