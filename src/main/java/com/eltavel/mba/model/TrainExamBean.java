/*
 * Models the practice catalogue reply as a list of question types, each with a nested list of
 * subtypes. Both levels carry the same id, name, correct rate and question counts. A type and its
 * subtypes can therefore be shown from the same set of fields.
 */
package com.eltavel.mba.model;

import java.util.List;

/** Reply of getTrainExam: question types with their subtypes and the user's progress. */
public class TrainExamBean {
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
        private String questionTypeId;
        private String typeName;
        /** Correct rate, shown as is. */
        private String rightPer;
        /** Questions done and questions in all, as decimal text. */
        private String questionNum;
        /**
         * With questionNum "12" and allQuestionNum "40", twelve of forty questions are done. Both
         * values must be parsed before dividing, and a ratio needs a guard for when allQuestionNum
         * is "0".
         */
        private String allQuestionNum;
        private List<ThreeLevelListBean> threeLevelList;

        public String getQuestionTypeId() {
            return questionTypeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getRightPer() {
            return rightPer;
        }

        public String getQuestionNum() {
            return questionNum;
        }

        public String getAllQuestionNum() {
            return allQuestionNum;
        }

        public List<ThreeLevelListBean> getThreeLevelList() {
            return threeLevelList;
        }

        /**
         * A subtype row, read the same way as its parent type.
         */
        public static class ThreeLevelListBean {
            /**
             * questionTypeId here names the subtype, not its parent type.
             */
            private String questionTypeId;
            private String typeName;
            private String rightPer;
            private String questionNum;
            private String allQuestionNum;

            public String getQuestionTypeId() {
                return questionTypeId;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getRightPer() {
                return rightPer;
            }

            public String getQuestionNum() {
                return questionNum;
            }

            public String getAllQuestionNum() {
                return allQuestionNum;
            }
        }
    }
}
