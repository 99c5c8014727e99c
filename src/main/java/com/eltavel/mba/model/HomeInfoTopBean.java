/*
 * Holds the home page header reply as a plain bean: returnCode and returnMsg sit beside a nested
 * DataBean with the day count and the contact handles. Every field is a String with a bare getter
 * and setter and no checks. A field that is never set stays null, so callers must test for that
 * before use.
 */
package com.eltavel.mba.model;

/**
 * Top of the home page.
 */
public class HomeInfoTopBean {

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
     * Days left before the exam and the contact channels.
     */
    public static class DataBean {

        /**
         * A String even though it counts days, so any arithmetic or comparison needs parsing
         * first, and a null or non-numeric value fails at that step.
         */
        private String endStudyDay;
        private String customerPhone;
        private String wechat;
        private String qq;
        private String sina;

        public String getEndStudyDay() {
            return endStudyDay;
        }

        public void setEndStudyDay(String endStudyDay) {
            this.endStudyDay = endStudyDay;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getSina() {
            return sina;
        }

        public void setSina(String sina) {
            this.sina = sina;
        }
    }
}
