package com.eltavel.mba.model;

/** Reply that carries only a return code, a message and a plain data value. */
public class ResPonse {
    private String returnCode;
    private String returnMsg;
    /** E.g. the bindType of a redeemed code ("2" course). */
    private String data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getData() {
        return data;
    }
}
