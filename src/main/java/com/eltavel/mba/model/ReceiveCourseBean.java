package com.eltavel.mba.model;

/** Reply of getReceiveCourseDetail. */
public class ReceiveCourseBean {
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
        /** Page to open for receiving the free course. */
        private String freInfo;

        public String getFreInfo() {
            return freInfo;
        }
    }
}
