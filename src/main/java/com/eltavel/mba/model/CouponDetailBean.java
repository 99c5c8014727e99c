/*
 * Holds the redeemed-code reply: a return code and message wrapping a DataBean that pairs a
 * rules-page URL with a list of LogListBean entries, one per redeemed code. All values are Strings
 * or lists, set through plain setters without any checks.
 */
package com.eltavel.mba.model;

import java.util.List;

/**
 * Redeemed-code list of the current user.
 */
public class CouponDetailBean {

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
     * Redeem history with the URL of its rules page.
     */
    public static class DataBean {

        private String logRuleUrl;
        /**
         * getLogList returns the stored list itself, not a copy. The list is null rather than
         * empty until setLogList runs, so callers must check for null before iterating.
         */
        private List<LogListBean> logList;

        public String getLogRuleUrl() {
            return logRuleUrl;
        }

        public void setLogRuleUrl(String logRuleUrl) {
            this.logRuleUrl = logRuleUrl;
        }

        public List<LogListBean> getLogList() {
            return logList;
        }

        public void setLogList(List<LogListBean> logList) {
            this.logList = logList;
        }

        /**
         * One redeemed code. bindType "1" is a voucher, "2" a course.
         */
        public static class LogListBean {

            private String codeKey;
            /**
             * useDate is kept as the text received and is never parsed here. Any ordering by date
             * has to parse it first, because as text "10" sorts before "9".
             */
            private String useDate;
            private String bindName;
            /**
             * bindType is text, and only "1" and "2" have a stated meaning. A display must decide
             * what to show for any other value or for null.
             */
            private String bindType;

            public String getCodeKey() {
                return codeKey;
            }

            public void setCodeKey(String codeKey) {
                this.codeKey = codeKey;
            }

            public String getUseDate() {
                return useDate;
            }

            public void setUseDate(String useDate) {
                this.useDate = useDate;
            }

            public String getBindName() {
                return bindName;
            }

            public void setBindName(String bindName) {
                this.bindName = bindName;
            }

            public String getBindType() {
                return bindType;
            }

            public void setBindType(String bindType) {
                this.bindType = bindType;
            }
        }
    }
}
