/*
 * Holds one page of a paged reply of wrong or collected questions. It carries a return code and
 * message, the total page count, and the questions of that page as QuestionCollectListBean items.
 */
package com.eltavel.mba.model;

import java.util.List;

/**
 * Wrong or collected questions, one page at a time.
 */
public class ErrorDetailListBean {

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
     * One page of questions; pageCount is the number of pages.
     */
    public static class DataBean {

        /**
         * Text, not a number, so parse it before comparing it with a page index; as strings, "10"
         * sorts before "9".
         */
        private String pageCount;
        /**
         * Only the current page's items; earlier pages are not kept here.
         */
        private List<QuestionCollectListBean> list;

        public String getPageCount() {
            return pageCount;
        }

        public void setPageCount(String pageCount) {
            this.pageCount = pageCount;
        }

        public List<QuestionCollectListBean> getList() {
            return list;
        }

        public void setList(List<QuestionCollectListBean> list) {
            this.list = list;
        }
    }
}
