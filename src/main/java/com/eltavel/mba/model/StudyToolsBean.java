package com.eltavel.mba.model;

import java.util.List;

/** Reply of getStudyTools: the study tools shown on the tool page. */
public class StudyToolsBean {
    private String returnCode;
    private String returnMsg;
    private List<ToolListBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<ToolListBean> getData() {
        return data;
    }

    public static class ToolListBean {
        /** Course id the tool opens. */
        private String bindId;
        private String showCover;
        private String showTitle;
        /** Number of users, as text. */
        private String showNum;
        private String courseSubtitle;

        public String getBindId() {
            return bindId;
        }

        public String getShowCover() {
            return showCover;
        }

        public String getShowTitle() {
            return showTitle;
        }

        public String getShowNum() {
            return showNum;
        }

        public String getCourseSubtitle() {
            return courseSubtitle;
        }
    }
}
