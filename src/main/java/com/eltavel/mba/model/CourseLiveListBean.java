/*
 * Holds a list of live courses, wrapped in a return code and message, with accessors named code
 * and message over the returnCode and returnMsg fields. Each DataBean carries a course id, titles,
 * a cover, the current and old price, a buyer count and a tag, all as text.
 */
package com.eltavel.mba.model;

import java.util.List;

/**
 * List of live courses, from the newer service (code and message).
 */
public class CourseLiveListBean {

    private String returnCode;
    private String returnMsg;
    private List<DataBean> data;

    /**
     * getCode and setCode read and write returnCode. There is no getReturnCode, so callers must
     * use these names.
     */
    public String getCode() {
        return returnCode;
    }

    public void setCode(String code) {
        this.returnCode = code;
    }

    public String getMessage() {
        return returnMsg;
    }

    public void setMessage(String message) {
        this.returnMsg = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One live course. showPrice "0" or "0.0" is free; showNum is the number of buyers.
     */
    public static class DataBean {

        private String courseId;
        private String showTitle;
        private String courseSubtitle;
        private String showCover;
        /**
         * showPrice is text, so a free check must test both "0" and "0.0". "0.00" matches neither
         * string, while parsing any of the three gives zero.
         */
        private String showPrice;
        /**
         * courseOldPriShow is a separate text with no link to showPrice; nothing here checks that
         * it is the higher price.
         */
        private String courseOldPriShow;
        /**
         * showNum is a count as text, so "1200" must be parsed to 1200 before any arithmetic.
         */
        private String showNum;
        /**
         * showTag holds a single tag, unlike the showTags list of CourseInfoBean.
         */
        private String showTag;

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getShowTitle() {
            return showTitle;
        }

        public void setShowTitle(String showTitle) {
            this.showTitle = showTitle;
        }

        public String getCourseSubtitle() {
            return courseSubtitle;
        }

        public void setCourseSubtitle(String courseSubtitle) {
            this.courseSubtitle = courseSubtitle;
        }

        public String getShowCover() {
            return showCover;
        }

        public void setShowCover(String showCover) {
            this.showCover = showCover;
        }

        public String getShowPrice() {
            return showPrice;
        }

        public void setShowPrice(String showPrice) {
            this.showPrice = showPrice;
        }

        public String getCourseOldPriShow() {
            return courseOldPriShow;
        }

        public void setCourseOldPriShow(String courseOldPriShow) {
            this.courseOldPriShow = courseOldPriShow;
        }

        public String getShowNum() {
            return showNum;
        }

        public void setShowNum(String showNum) {
            this.showNum = showNum;
        }

        public String getShowTag() {
            return showTag;
        }

        public void setShowTag(String showTag) {
            this.showTag = showTag;
        }
    }
}
