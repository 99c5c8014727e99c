package com.eltavel.mba.net.exception;

/**
 * 服务器返回的 code 不是 1 时由 IResponseBodyConverter 抛出，带着服务器的 code 和 message。
 */
public class ApiException extends RuntimeException {
    private int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
