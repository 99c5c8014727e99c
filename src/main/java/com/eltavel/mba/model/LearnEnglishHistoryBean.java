/*
 * Pairs returnCode and returnMsg with data, a list of QuestionCollectListBean entries. The setter
 * stores the given list without copying it, and data stays null until it is set.
 */
package com.eltavel.mba.model;

import java.util.List;

/**
 * English questions of a history record, or one page of them.
 */
public class LearnEnglishHistoryBean {

    private String returnCode;
    private String returnMsg;
    private List<QuestionCollectListBean> data;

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

    public List<QuestionCollectListBean> getData() {
        return data;
    }

    public void setData(List<QuestionCollectListBean> data) {
        this.data = data;
    }
}
