/*
 * Models the course-type reply: a return code and message, then the user's course types, each an
 * id with a title, and a flat list of tag strings.
 */
package com.eltavel.mba.model;

import java.util.List;

/** Reply of getMycourseType: the course types of the user, with the popup's tags. */
public class MyCourseTypeBean {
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
        private List<TypeListBean> typeList;
        /**
         * tagList holds plain strings with no ids, unlike typeList, whose entries pair typeId with
         * typeTitle.
         */
        private List<String> tagList;

        public List<TypeListBean> getTypeList() {
            return typeList;
        }

        public List<String> getTagList() {
            return tagList;
        }

        public static class TypeListBean {
            private String typeId;
            private String typeTitle;

            public String getTypeId() {
                return typeId;
            }

            public String getTypeTitle() {
                return typeTitle;
            }
        }
    }
}
