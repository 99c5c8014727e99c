/*
 * Models the reply sent after a plan's daily test is saved: a return code and message, then the
 * plan id, the day, a banner image and a list of points.
 */
package com.eltavel.mba.model;

import java.util.List;

/** Reply of savePlanAnswer: the result of a plan's daily test. */
public class PlanAnswerResultBean {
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
        private String planId;
        private String planDay;
        private String bannerImage;
        /**
         * The class only exposes pointList as received, with no filtering, ordering or empty
         * default.
         */
        private List<PointListBean> pointList;

        public String getPlanId() {
            return planId;
        }

        public String getPlanDay() {
            return planDay;
        }

        public String getBannerImage() {
            return bannerImage;
        }

        public List<PointListBean> getPointList() {
            return pointList;
        }
    }
}
