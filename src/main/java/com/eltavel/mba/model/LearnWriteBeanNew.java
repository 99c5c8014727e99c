/*
 * Wraps a writing questions reply in two levels: returnCode and returnMsg at the top, then a
 * DataBean whose questionList holds QuestionListBean entries. Callers reach the questions through
 * getData().getQuestionList(), so both levels may be null and need checking.
 */
package com.eltavel.mba.model;

import java.util.List;

/**
 * Writing questions of a chapter or of a study plan section.
 */
public class LearnWriteBeanNew {

    private String returnCode;
    private String returnMsg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The writing questions.
     */
    public static class DataBean {

        /**
         * Stored by reference, and an empty list and a null one are distinct states here.
         */
        private List<QuestionListBean> questionList;

        public List<QuestionListBean> getQuestionList() {
            return questionList;
        }

        public void setQuestionList(List<QuestionListBean> questionList) {
            this.questionList = questionList;
        }
    }
}
