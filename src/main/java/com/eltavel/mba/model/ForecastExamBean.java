/*
 * Holds a reply that lists the question types of the forecast exam, in the order received. Each
 * DataBean pairs a displayed type name with its questionTypeId.
 */
package com.eltavel.mba.model;

import java.util.List;

/**
 * Question types of the forecast exam.
 */
public class ForecastExamBean {

    private String returnCode;
    private String returnMsg;
    /**
     * Null unless set; a null list and an empty list both leave no types to show, so check both
     * before use.
     */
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
     * A question type of the forecast exam.
     */
    public static class DataBean {

        private String typeName;
        /**
         * Kept as text and not parsed; compare it with equals, not ==.
         */
        private String questionTypeId;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getQuestionTypeId() {
            return questionTypeId;
        }

        public void setQuestionTypeId(String questionTypeId) {
            this.questionTypeId = questionTypeId;
        }
    }
}
