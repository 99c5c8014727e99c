package com.eltavel.mba.model;

import java.util.List;

/** Reply of getMyErrorQuestionData and getMyCollectQuestionData: one entry per subject. */
public class MyErrorQuestionBean {
    private String returnCode;
    private String returnMsg;
    private List<DataBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /** Subject name ("逻辑", "英语", "写作", "数学") and its id. */
        private String subjectName;
        private String subjectType;
        /** Number of questions, as text. */
        private String wrongNum;

        public String getSubjectName() {
            return subjectName;
        }

        public String getSubjectType() {
            return subjectType;
        }

        public String getWrongNum() {
            return wrongNum;
        }
    }
}
