/*
 * Holds a reply that lists English question types in named groups. Each DataBean names a group and
 * lists TypeListBean entries, each pairing a type name with the questionTypeId that identifies it.
 * The classes only store what they are given.
 */
package com.eltavel.mba.model;

import java.util.List;

/**
 * English wrong or collected questions, grouped by question type.
 */
public class EnglishErrorDetailBean {

    private String returnCode;
    private String returnMsg;
    /**
     * One entry per group, in the order received; null if the reply has no data.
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
     * A group of English question types.
     */
    public static class DataBean {

        /**
         * The group's own name; each nested TypeListBean has a separate typeName for its type, so
         * the two values are distinct.
         */
        private String typeName;
        private List<TypeListBean> typeList;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public List<TypeListBean> getTypeList() {
            return typeList;
        }

        public void setTypeList(List<TypeListBean> typeList) {
            this.typeList = typeList;
        }

        /**
         * A question type of the group.
         */
        public static class TypeListBean {

            private String typeName;
            /**
             * Identifies the type and is kept as text; compare it with equals, not ==.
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
}
