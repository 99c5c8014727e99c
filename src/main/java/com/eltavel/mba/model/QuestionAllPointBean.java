/*
 * Models the knowledge-point tree: a return code and message, then subjects, each with first-level
 * points that each hold second-level points. All three levels carry the same pair, typeName and
 * questionTypeId, so a screen reads a name and an id the same way at any depth.
 */
package com.eltavel.mba.model;

import java.util.List;

/** Reply of getAllPointData: subjects, each with two levels of knowledge points. */
public class QuestionAllPointBean {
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
        private String typeName;
        private String questionTypeId;
        /**
         * The getter returns this list as received, so a subject without points can give null and
         * callers must check before looping.
         */
        private List<OnePointListBean> onePointList;

        public String getTypeName() {
            return typeName;
        }

        public String getQuestionTypeId() {
            return questionTypeId;
        }

        public List<OnePointListBean> getOnePointList() {
            return onePointList;
        }

        public static class OnePointListBean {
            private String typeName;
            private String questionTypeId;
            private List<TwoPointBean> twoPoint;

            public String getTypeName() {
                return typeName;
            }

            public String getQuestionTypeId() {
                return questionTypeId;
            }

            public List<TwoPointBean> getTwoPoint() {
                return twoPoint;
            }

            /**
             * The bottom of the tree, holding no further list.
             */
            public static class TwoPointBean {
                private String typeName;
                private String questionTypeId;

                public String getTypeName() {
                    return typeName;
                }

                public String getQuestionTypeId() {
                    return questionTypeId;
                }
            }
        }
    }
}
