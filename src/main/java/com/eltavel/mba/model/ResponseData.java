package com.eltavel.mba.model;

/**
 * Envelope of every reply, read by IResponseBodyConverter before the reply is parsed into its own
 * bean.
 */
public class ResponseData {
    /** 1 on success; anything else is turned into an ApiException with message. */
    private Integer code;
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
