/*
 * Models the teacher detail reply as one data object. It holds the teacher's profile and price,
 * the state of the user's appointment with the teacher, and a list of user comments that may carry
 * teacher replies. All values are text or lists of text, and they are only read through getters.
 */
package com.eltavel.mba.model;

import java.util.List;

/** Reply of getTeacherDetail: a teacher, the user's appointment with them and the comments. */
public class TeacherDetailBean {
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
        private String teacherName;
        private String teacherHeadPic;
        private String teacherPoster;
        private String teacherDesc;
        private String teacherIndustry;
        private String teacherSchoolName;
        /**
         * teacherInfo holds separate lines of text, not one joined string.
         */
        private List<String> teacherInfo;
        /**
         * price is kept as text, so it needs parsing before any arithmetic.
         */
        private String price;
        /** "1" when the user has an appointment with this teacher; appointmentDate is its date. */
        private String status;
        /**
         * appointmentDate only has meaning when status is "1".
         */
        private String appointmentDate;
        /**
         * Each entry is one user comment together with any reply from the teacher.
         */
        private List<CommentListBean> commentList;

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherHeadPic() {
            return teacherHeadPic;
        }

        public String getTeacherPoster() {
            return teacherPoster;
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

        public List<String> getTeacherInfo() {
            return teacherInfo;
        }

        public String getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
        }

        public String getAppointmentDate() {
            return appointmentDate;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        /**
         * A comment holds the writer's picture, name, text and date, plus the teacher's answer.
         */
        public static class CommentListBean {
            private String headPic;
            private String nickName;
            private String content;
            /**
             * commentDate is kept as text, and no date parsing happens in this class.
             */
            private String commentDate;
            /** "" when the teacher has not replied. */
            private String teacherReplyContent;

            public String getHeadPic() {
                return headPic;
            }

            public String getNickName() {
                return nickName;
            }

            public String getContent() {
                return content;
            }

            public String getCommentDate() {
                return commentDate;
            }

            public String getTeacherReplyContent() {
                return teacherReplyContent;
            }
        }
    }
}
