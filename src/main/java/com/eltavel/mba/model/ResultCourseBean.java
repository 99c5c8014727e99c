/*
 * Holds the reply to a test result: a code, a message and a data object whose list has one entry
 * per recommended course. The class only reads its fields through getters and never sets them
 * itself.
 */
package com.eltavel.mba.model;

import java.util.List;

/** Reply of getResult: courses recommended after a test. */
public class ResultCourseBean {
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
        private List<CourseListBean> courseList;

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public static class CourseListBean {
            /**
             * All course values are kept as text, the price and the sign count included, so any
             * arithmetic needs parsing first. signType alone picks between the free trial, the
             * time-limited free case and the paid case.
             */
            private String courseId;
            private String courseCover;
            private String courseTitle;
            private String signNum;
            /** "1" free trial, "2" free for a limited time, else paid. */
            private String signType;
            private String coursePrice;

            public String getCourseId() {
                return courseId;
            }

            public String getCourseCover() {
                return courseCover;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public String getSignNum() {
                return signNum;
            }

            public String getSignType() {
                return signType;
            }

            public String getCoursePrice() {
                return coursePrice;
            }
        }
    }
}
