/*
 * Wraps the user's course home reply: returnCode and returnMsg sit beside a DataBean holding three
 * lists, which are the courses, the study dates and the filter tags. Each setter stores the list
 * it is given without copying, so later changes made through the caller's reference show up in the
 * bean. A list that is never set stays null rather than empty, and callers must tell the two
 * apart.
 */
package com.eltavel.mba.model;

import java.util.List;

/**
 * Course home page of the user.
 */
public class HomeMyCourseBean {

    private String returnCode;
    private String returnMsg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The user's courses, 21 days of study dates (three weeks) and the filter tags.
     */
    public static class DataBean {

        private List<CourseHomeBean> courseList;
        /**
         * Each element is one study date. Nothing here enforces the 21 entries, so a list with
         * more or fewer entries is kept exactly as given.
         */
        private List<StudyDateBean> studyDate;
        private List<TagListBean> tagList;

        public List<CourseHomeBean> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<CourseHomeBean> courseList) {
            this.courseList = courseList;
        }

        public List<StudyDateBean> getStudyDate() {
            return studyDate;
        }

        public void setStudyDate(List<StudyDateBean> studyDate) {
            this.studyDate = studyDate;
        }

        public List<TagListBean> getTagList() {
            return tagList;
        }

        public void setTagList(List<TagListBean> tagList) {
            this.tagList = tagList;
        }

        /**
         * A filter tag. isSelect "1" marks the selected one.
         */
        public static class TagListBean {

            private String type;
            private String title;
            /**
             * Compared as text: the selected marker is the string "1", so a test should compare
             * strings rather than parse a number, and a null value matches no marker.
             */
            private String isSelect;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIsSelect() {
                return isSelect;
            }

            public void setIsSelect(String isSelect) {
                this.isSelect = isSelect;
            }
        }
    }
}
