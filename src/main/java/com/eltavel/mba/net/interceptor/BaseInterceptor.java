/*
 * Overwrites the User-Agent header of every request with a value kept in a static application
 * field, once that field is filled.
 */
package com.eltavel.mba.net.interceptor;

import android.text.TextUtils;

import com.eltavel.mba.AppApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共请求头：SplashActicity 取到系统的 User-Agent 后，所有请求都带上它。
 */
public class BaseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // While the value is null or empty, requests keep whatever User-Agent they already carry.
        if (!TextUtils.isEmpty(AppApplication.userAgent)) {
            request = request.newBuilder().header("User-Agent", AppApplication.userAgent).build();
        }
        return chain.proceed(request);
    }
}
