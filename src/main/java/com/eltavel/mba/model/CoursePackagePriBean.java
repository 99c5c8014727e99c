/*
 * Carries the priced result for a chosen set of courses: a return code and message around one
 * DataBean holding three price strings. Nothing is computed here; the values are stored as
 * received.
 */
package com.eltavel.mba.model;

/**
 * Price of a set of courses bought together.
 */
public class CoursePackagePriBean {

    private String returnCode;
    private String returnMsg;
    /**
     * Null until set, so check it before reading the prices.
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
     * Prices of a package: the sum, the price to pay and the reduction ("0" when none).
     */
    public static class DataBean {

        /**
         * All three prices are text, so parse them before any arithmetic or comparison; compared
         * as strings, "10" sorts before "9".
         */
        private String totalPri;
        private String truePri;
        private String reducePri;

        public String getTotalPri() {
            return totalPri;
        }

        public void setTotalPri(String totalPri) {
            this.totalPri = totalPri;
        }

        public String getTruePri() {
            return truePri;
        }

        public void setTruePri(String truePri) {
            this.truePri = truePri;
        }

        public String getReducePri() {
            return reducePri;
        }

        public void setReducePri(String reducePri) {
            this.reducePri = reducePri;
        }
    }
}
