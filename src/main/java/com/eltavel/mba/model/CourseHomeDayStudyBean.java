/*
 * Holds the lessons of one day as a list of DataBean entries, wrapped in a return code and
 * message. Each entry names a course and a chapter, with a live time and a live status, all as
 * text with plain accessors.
 */
package com.eltavel.mba.model;

import java.util.List;

/**
 * Lessons of one day.
 */
public class CourseHomeDayStudyBean {

    private String returnCode;
    private String returnMsg;
    /**
     * data is null until setData runs. An empty list, meaning a day with no lessons, is different
     * from null.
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
     * One lesson of the day. liveStatus: "0" not started, "1" live, "2" replay.
     */
    public static class DataBean {

        private String courseId;
        private String courseTitle;
        private String chapterTitle;
        /**
         * liveTime is text and is never parsed here, so any comparison with the current time
         * requires the reader to parse it.
         */
        private String liveTime;
        /**
         * liveStatus is compared as text. Only "0", "1" and "2" have a stated meaning, so values
         * such as "3", or null, need their own handling.
         */
        private String liveStatus;

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public String getChapterTitle() {
            return chapterTitle;
        }

        public void setChapterTitle(String chapterTitle) {
            this.chapterTitle = chapterTitle;
        }

        public String getLiveTime() {
            return liveTime;
        }

        public void setLiveTime(String liveTime) {
            this.liveTime = liveTime;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(String liveStatus) {
            this.liveStatus = liveStatus;
        }
    }
}
