package com.eltavel.mba.model;

import java.util.List;

/** Reply of getMessageDetail: one page of the messages of one type. */
public class MessageDetailBean {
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
        /** Number of pages, as text. */
        private String total;
        private List<ListBean> list;

        public String getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /** "1" live, "2" course, "3" voucher, "4" system. */
            private String msgType;
            private String msgImg;
            private String msgTitle;
            private String msgDate;
            private String msgContent;
            /** Parts of msgContent that are shown highlighted. */
            private List<String> noticeStrList;
            /**
             * Where a tap leads: "1"/"7" course detail, "3"/"4" live; msgInfo is the id it opens.
             */
            private String msgJumpType;
            private String msgInfo;

            public String getMsgType() {
                return msgType;
            }

            public String getMsgImg() {
                return msgImg;
            }

            public String getMsgTitle() {
                return msgTitle;
            }

            public String getMsgDate() {
                return msgDate;
            }

            public String getMsgContent() {
                return msgContent;
            }

            public List<String> getNoticeStrList() {
                return noticeStrList;
            }

            public String getMsgJumpType() {
                return msgJumpType;
            }

            public String getMsgInfo() {
                return msgInfo;
            }
        }
    }
}
