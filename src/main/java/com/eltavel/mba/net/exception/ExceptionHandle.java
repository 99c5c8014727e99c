/*
 * Maps any request failure to a ResponeThrowable that holds a code, a short message and the
 * original exception as its cause. Server rejections keep the server's code; local failures get
 * the constants below.
 */
package com.eltavel.mba.net.exception;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把请求中出现的异常转成 ResponeThrowable，交给 ObserverCallBack.onFailure。
 */
public class ExceptionHandle {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int TIMEOUT_ERROR = 1004;

    /**
     * Checks run top to bottom. A JsonSyntaxException, a subclass of JsonParseException, gets
     * PARSE_ERROR, and anything unmatched, such as a NullPointerException, gets UNKNOWN.
     */
    public static ResponeThrowable handleException(Throwable e) {
        if (e instanceof ApiException) {
            // 服务器拒绝：保留服务器的 code 和 message
            return new ResponeThrowable(e, ((ApiException) e).getCode(), e.getMessage());
        } else if (e instanceof HttpException) {
            return new ResponeThrowable(e, HTTP_ERROR, "网络错误");
        } else if (e instanceof JsonParseException) {
            return new ResponeThrowable(e, PARSE_ERROR, "解析错误");
        } else if (e instanceof SocketTimeoutException) {
            return new ResponeThrowable(e, TIMEOUT_ERROR, "连接超时");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponeThrowable(e, NETWORK_ERROR, "连接失败");
        }
        return new ResponeThrowable(e, UNKNOWN, "未知错误");
    }

    /**
     * Code and message are public fields so callers can read them directly; message holds the same
     * text as getMessage().
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code, String message) {
            super(message, throwable);
            this.code = code;
            this.message = message;
        }
    }
}
