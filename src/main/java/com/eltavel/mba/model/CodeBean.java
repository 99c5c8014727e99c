/*
 * Holds the reply to an SMS code request as three Strings with plain accessors. Success must be
 * judged from returnCode, because data is only text that gets logged.
 */
package com.eltavel.mba.model;

/**
 * Reply to the SMS code request. data is only logged.
 */
public class CodeBean {

    private String returnCode;
    private String returnMsg;
    private String data;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
