/*
 * Holds a response whose data is a list of PlanStudyDataBean items, with code and message kept in
 * the returnCode and returnMsg fields.
 */
package com.eltavel.mba.model;

import java.util.List;

public class StudyWorkData {

    private String returnCode;
    private String returnMsg;
    private List<PlanStudyDataBean> data;

    /**
     * Accessor names differ from the fields: getCode/setCode and getMessage/setMessage work on
     * returnCode and returnMsg.
     */
    public String getCode() {
        return returnCode;
    }

    public void setCode(String code) {
        this.returnCode = code;
    }

    public String getMessage() {
        return returnMsg;
    }

    public void setMessage(String message) {
        this.returnMsg = message;
    }

    public List<PlanStudyDataBean> getData() {
        return data;
    }

    public void setData(List<PlanStudyDataBean> data) {
        this.data = data;
    }

}
