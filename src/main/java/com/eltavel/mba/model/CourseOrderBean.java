/*
 * Holds the reply sent when an order is created: a return code and message, and one order whose
 * fields carry what the Alipay and WeChat payment steps need. Every value is kept as a String
 * exactly as the reply gives it. The classes only store and return these values; nothing here
 * checks or converts them.
 */
package com.eltavel.mba.model;

/**
 * Reply to the creation of an order.
 */
public class CourseOrderBean {

    /**
     * Kept as text, so compare it as a String or parse it before any numeric use.
     */
    private String returnCode;
    private String returnMsg;
    /**
     * Stays null unless set, for example when the reply has no data, so check it before reading
     * the order.
     */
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

    /**
     * Returns the stored order itself, not a copy, so changes made through it change this reply.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A created order. payUrl is the Alipay order string; the other fields fill the WeChat pay
     * request.
     */
    public static class DataBean {

        private String orderSn;
        private String payUrl;
        /**
         * Any of appid through sign that the reply does not set stays null.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        private String packages;
        private String noncestr;
        /**
         * Kept as a String, not a number, so it can be passed on as received with no conversion.
         */
        private String timestamp;
        private String sign;

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackages() {
            return packages;
        }

        public void setPackages(String packages) {
            this.packages = packages;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
