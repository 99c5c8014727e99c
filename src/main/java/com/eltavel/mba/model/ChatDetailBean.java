/*
 * Holds a customer service contact reply: a return code and message wrapping one DataBean with
 * display text, an icon and two sets of jump targets. Every value is a String with a plain getter
 * and setter and no checks, so each field stays null until its setter runs. Which of the DataBean
 * jump fields matter depends on jumpType.
 */
package com.eltavel.mba.model;

/**
 * Customer service details for a course or after a sign-up.
 */
public class ChatDetailBean {

    /**
     * returnCode and returnMsg carry the outcome as text. Nothing here compares or interprets
     * them, so callers must check returnCode themselves before trusting data.
     */
    private String returnCode;
    private String returnMsg;
    /**
     * data is null until setData runs, so a caller must null-check it before reading any contact
     * field, for example when the reply reports a failure.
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Customer service contact. jumpType "1" opens the mini program (appId, userName, userPath),
     * any other value the enterprise WeChat service (corpId, corpUrl).
     */
    public static class DataBean {

        /**
         * The customer fields are display text and an icon reference only. They are stored exactly
         * as given, with no trimming or format check, so a phone number arrives as the sender
         * wrote it.
         */
        private String customerWechat;
        private String customerPhone;
        private String customerTime;
        private String customerInfo;
        private String customerBottom;
        private String customerIcon;
        /**
         * appId, userName and userPath form the mini program target and matter only when jumpType
         * is "1"; otherwise they may be left null.
         */
        private String appId;
        private String userName;
        private String userPath;
        /**
         * jumpType is compared as text, so only the exact string "1" selects the mini program.
         * "01", " 1" or null fall into the other branch and use corpId and corpUrl.
         */
        private String jumpType;
        /**
         * corpId and corpUrl form the enterprise WeChat target, which is also what a null jumpType
         * leads to.
         */
        private String corpId;
        private String corpUrl;

        public String getCustomerWechat() {
            return customerWechat;
        }

        public void setCustomerWechat(String customerWechat) {
            this.customerWechat = customerWechat;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public String getCustomerTime() {
            return customerTime;
        }

        public void setCustomerTime(String customerTime) {
            this.customerTime = customerTime;
        }

        public String getCustomerInfo() {
            return customerInfo;
        }

        public void setCustomerInfo(String customerInfo) {
            this.customerInfo = customerInfo;
        }

        public String getCustomerBottom() {
            return customerBottom;
        }

        public void setCustomerBottom(String customerBottom) {
            this.customerBottom = customerBottom;
        }

        public String getCustomerIcon() {
            return customerIcon;
        }

        public void setCustomerIcon(String customerIcon) {
            this.customerIcon = customerIcon;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPath() {
            return userPath;
        }

        public void setUserPath(String userPath) {
            this.userPath = userPath;
        }

        public String getJumpType() {
            return jumpType;
        }

        public void setJumpType(String jumpType) {
            this.jumpType = jumpType;
        }

        public String getCorpId() {
            return corpId;
        }

        public void setCorpId(String corpId) {
            this.corpId = corpId;
        }

        public String getCorpUrl() {
            return corpUrl;
        }

        public void setCorpUrl(String corpUrl) {
            this.corpUrl = corpUrl;
        }
    }
}
