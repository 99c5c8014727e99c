/*
 * Models one page of practice records: a return code and message, then a page count and the
 * records. Each record has an id, title, date, info text and a local check flag. The check flag is
 * the only field with a setter, so edit mode can tick records without changing the server's data.
 */
package com.eltavel.mba.model;

import java.util.List;

/** Reply of getQuestionRecord: one page of the user's practice records. */
public class QuestionRecordBean {
    private String returnCode;
    private String returnMsg;
    private DataBean dataBean;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public DataBean getDataBean() {
        return dataBean;
    }

    public static class DataBean {
        /** Number of pages, as decimal text. */
        private String pageCount;
        /**
         * Holds only the records of the current page.
         */
        private List<ContentBean> list;

        public String getPageCount() {
            return pageCount;
        }

        public List<ContentBean> getList() {
            return list;
        }

        public static class ContentBean {
            private String id;
            private String showTitle;
            private String showDate;
            private String showInfo;
            /** Ticked in edit mode; local state only, not sent by the server. */
            private boolean check;

            public String getId() {
                return id;
            }

            public String getShowTitle() {
                return showTitle;
            }

            public String getShowDate() {
                return showDate;
            }

            public String getShowInfo() {
                return showInfo;
            }

            /**
             * A boolean field starts false, so each record read from the reply starts unticked
             * until setCheck is called.
             */
            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
