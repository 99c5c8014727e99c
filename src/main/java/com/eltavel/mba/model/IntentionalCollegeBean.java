package com.eltavel.mba.model;

import java.util.List;

/**
 * List of colleges to choose as the intended one.
 */
public class IntentionalCollegeBean {

    private String returnCode;
    private String returnMsg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One college. The screen keeps its own fixed list, so no field is read.
     */
    public static class DataBean {
    }
}
