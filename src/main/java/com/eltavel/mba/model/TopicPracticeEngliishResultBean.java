package com.eltavel.mba.model;

import java.util.List;

/** Reply of getEnglishQuestionRecordInfo: a finished English practice. */
public class TopicPracticeEngliishResultBean {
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
        /** JSON array of "1"/"0", one per answer: right or wrong. */
        private String answerResult;
        /** JSON array of the chosen option numbers. */
        private String answerIds;
        private String answerTime;
        private String bannerImage;
        private List<QuestionCollectListBean> questionList;

        public String getAnswerResult() {
            return answerResult;
        }

        public String getAnswerIds() {
            return answerIds;
        }

        public String getAnswerTime() {
            return answerTime;
        }

        public String getBannerImage() {
            return bannerImage;
        }

        public List<QuestionCollectListBean> getQuestionList() {
            return questionList;
        }
    }
}
