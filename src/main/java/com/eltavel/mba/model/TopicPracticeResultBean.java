/*
 * Models the record of a finished practice: the chosen answers, the time spent, a banner image,
 * and the point and question lists.
 */
package com.eltavel.mba.model;

import java.util.List;

/** Reply of getQuestionRecordInfo: a finished practice. */
public class TopicPracticeResultBean {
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
        /** Chosen option numbers, comma separated, one per question. */
        private String answerIds;
        /**
         * answerTime and bannerImage are kept as text and are not converted here.
         */
        private String answerTime;
        private String bannerImage;
        private List<PointListBean> pointList;
        /**
         * With three questions, answerIds reads like "2,1,4", so splitting it on commas gives one
         * value per entry in this list.
         */
        private List<QuestionListBean> questionList;

        public String getAnswerIds() {
            return answerIds;
        }

        public String getAnswerTime() {
            return answerTime;
        }

        public String getBannerImage() {
            return bannerImage;
        }

        public List<PointListBean> getPointList() {
            return pointList;
        }

        public List<QuestionListBean> getQuestionList() {
            return questionList;
        }
    }
}
