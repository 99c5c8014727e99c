/*
 * Models a practice's question-list reply: a return code and message, then data holding
 * questionList. The class has only getters, so callers must check a null data or null list
 * themselves.
 */
package com.eltavel.mba.model;

import java.util.List;

/** Reply of getQusetionDetailList and getPlanExercisesList: the questions of a practice. */
public class QuestionDetailListBean {
    private String returnCode;
    private String returnMsg;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<QuestionListBean> questionList;

        public List<QuestionListBean> getQuestionList() {
            return questionList;
        }
    }
}
