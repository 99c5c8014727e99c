/*
 * Models one page of the teacher list reply: a page count and the teachers on that page. Each
 * teacher has an id and the profile text a list row needs, all as strings.
 */
package com.eltavel.mba.model;

import java.util.List;

/** Reply of getTeacherList and getTeacherListByType: one page of teachers. */
public class TeacherListBean {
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
        /** Number of pages, as decimal text. */
        private String total;
        /**
         * list holds only the current page. With total "3", the caller knows three pages exist in
         * all and can stop asking after the third.
         */
        private List<ListBean> list;

        public String getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * teacherId identifies the teacher; the other fields are display text.
             */
            private String teacherId;
            private String teacherName;
            private String teacherHeadPic;
            private String teacherDesc;
            private String teacherIndustry;
            private String teacherSchoolName;

            public String getTeacherId() {
                return teacherId;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getTeacherHeadPic() {
                return teacherHeadPic;
            }

            public String getTeacherDesc() {
                return teacherDesc;
            }

            public String getTeacherIndustry() {
                return teacherIndustry;
            }

            public String getTeacherSchoolName() {
                return teacherSchoolName;
            }
        }
    }
}
