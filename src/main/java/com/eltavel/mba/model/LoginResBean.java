package com.eltavel.mba.model;

/**
 * Reply of login, phone binding and user info requests; data is the user.
 */
public class LoginResBean {

    private String returnCode;
    private String returnMsg;
    private UserInfoBean data;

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

    public UserInfoBean getData() {
        return data;
    }

    public void setData(UserInfoBean data) {
        this.data = data;
    }
}
