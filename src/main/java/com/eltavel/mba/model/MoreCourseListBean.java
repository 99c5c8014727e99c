package com.eltavel.mba.model;

import java.util.List;

/** Reply of getCourseListByType: the courses of one category. */
public class MoreCourseListBean {
    /** "0" on success. Read through getCode/getMessage, like StudyWorkData. */
    private String returnCode;
    private String returnMsg;
    private List<DataBean> data;

    public String getCode() {
        return returnCode;
    }

    public String getMessage() {
        return returnMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Id of the item to open; showType tells which screen ("1"/"7" course, "2" live, "3"
         * package, ...).
         */
        private String bindId;
        private String showType;
        private String showCover;
        private String showTitle;
        /** Price as text: "0" or "0.0" means free. */
        private String showPrice;
        /** Number of buyers, as text. */
        private String showNum;
        private String courseOldPriShow;
        private String courseSubtitle;
        private String showTag;

        public String getBindId() {
            return bindId;
        }

        public String getShowType() {
            return showType;
        }

        public String getShowCover() {
            return showCover;
        }

        public String getShowTitle() {
            return showTitle;
        }

        public String getShowPrice() {
            return showPrice;
        }

        public String getShowNum() {
            return showNum;
        }

        public String getCourseOldPriShow() {
            return courseOldPriShow;
        }

        public String getCourseSubtitle() {
            return courseSubtitle;
        }

        public String getShowTag() {
            return showTag;
        }
    }
}
