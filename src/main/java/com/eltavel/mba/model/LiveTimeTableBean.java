/*
 * Holds the live timetable reply: returnCode and returnMsg sit beside a list of DataBean lessons.
 * Each lesson is a time string and a chapter title.
 */
package com.eltavel.mba.model;

import java.util.List;

/**
 * Live timetable of the user, written into the system calendar.
 */
public class LiveTimeTableBean {

    private String returnCode;
    private String returnMsg;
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
     * One live lesson; time is "yyyy-MM-dd HH:mm:ss".
     */
    public static class DataBean {

        /**
         * Kept as text, so turning it into a calendar time needs parsing with that same date
         * pattern. A null value, or one in any other form, makes that parse fail.
         */
        private String time;
        private String chapterTitle;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getChapterTitle() {
            return chapterTitle;
        }

        public void setChapterTitle(String chapterTitle) {
            this.chapterTitle = chapterTitle;
        }
    }
}
