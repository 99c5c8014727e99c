package com.eltavel.mba.model;

/** Reply of payCallBack: the state of an order after payment. */
public class PayCallBackBean {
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
        /** "0" unpaid, "2" paid, "6" group buy in progress. */
        private String orderStatus;
        private String orderId;
        private String groupId;
        private String createDate;
        /** Id of what was bought (the appointment for a teacher booking). */
        private String itemObjectId;

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getItemObjectId() {
            return itemObjectId;
        }
    }
}
