package com.eltavel.mba.model;

/**
 * Reply to a redeem-code lookup. data is the name of what the code redeems.
 */
public class CodeInfoBean {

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
