/*
 * Models the order-list reply as a status pair and a list of orders, each reduced to a cover, a
 * course title and its creation date.
 */
package com.eltavel.mba.model;

import java.util.List;

/** Reply of getOrderList: the user's orders. */
public class OrderListBean {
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
        private String courseCover;
        private String courseTitle;
        /**
         * createDate is kept as the server's text, and no date parsing is done here.
         */
        private String createDate;

        public String getCourseCover() {
            return courseCover;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
