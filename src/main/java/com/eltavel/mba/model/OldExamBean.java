/*
 * Models the past-paper reply: a return code and message plus a list of papers. Each paper has its
 * id, name, subject, summary figures and a file link. Every value stays a string and nothing here
 * converts scores or counts to numbers, so callers must parse them and cope with null or
 * non-numeric text.
 */
package com.eltavel.mba.model;

import java.util.List;

/** Reply of getOldExamList: past exam papers of one subject. */
public class OldExamBean {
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
        private String historyId;
        private String historyName;
        /**
         * subjectType is repeated on each paper rather than held once for the whole list.
         */
        private String subjectType;
        /** Average score, difficulty and number of takers, all as text. */
        private String scoreAvg;
        private String questionDiff;
        private String testNum;
        /** Printable file of the paper. */
        private String fileUrl;

        public String getHistoryId() {
            return historyId;
        }

        public String getHistoryName() {
            return historyName;
        }

        public String getSubjectType() {
            return subjectType;
        }

        public String getScoreAvg() {
            return scoreAvg;
        }

        public String getQuestionDiff() {
            return questionDiff;
        }

        public String getTestNum() {
            return testNum;
        }

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
