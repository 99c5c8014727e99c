package com.eltavel.mba.model;

import java.util.List;

/** Reply of getMyCourseList: the courses the user has signed up for. */
public class MyCourseBean {
    /** "0" on success. Read through getCode/getMessage, like StudyWorkData. */
    private String returnCode;
    private String returnMsg;
    private DataBean data;

    public String getCode() {
        return returnCode;
    }

    public String getMessage() {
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
            private String courseId;
            /**
             * "1"/"7" course, "2" live, "3" package, "4" camp, "5" wx course, "6" service course.
             */
            private String courseType;
            private String courseCover;
            private String courseTitle;
            private String courseTeacher;
            /** Chapter counts as decimal text; the list shows learnChapterNum / chapterNum. */
            private String chapterNum;
            private String learnChapterNum;

            public String getCourseId() {
                return courseId;
            }

            public String getCourseType() {
                return courseType;
            }

            public String getCourseCover() {
                return courseCover;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public String getCourseTeacher() {
                return courseTeacher;
            }

            public String getChapterNum() {
                return chapterNum;
            }

            public String getLearnChapterNum() {
                return learnChapterNum;
            }
        }
    }
}
