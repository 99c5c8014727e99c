/*
 * Holds the message overview reply: a return code and message, then a list with one summary entry
 * per message type. Nothing in the class sets its fields, so they stay null until the reply is
 * read into them.
 */
package com.eltavel.mba.model;

import java.util.List;

/** Reply of getMessageList: one entry for each message type. */
public class MessageListBean {
    private String returnCode;
    private String returnMsg;
    private List<DataBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Summary of one message type: its type code, title, text and date. All four are strings, and
     * none is parsed or checked here.
     */
    public static class DataBean {
        /** "1" live, "2" course, "3" voucher, "4" system. */
        private String msgType;
        private String msgTitle;
        private String msgContent;
        private String msgDate;

        public String getMsgType() {
            return msgType;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public String getMsgDate() {
            return msgDate;
        }
    }
}
