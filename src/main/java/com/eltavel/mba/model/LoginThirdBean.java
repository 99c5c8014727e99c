/*
 * Wraps the third-party login reply: returnCode and returnMsg sit beside a nested DataBean. That
 * DataBean combines a bind flag, a third-party id and a UserInfoBean. The flag is a string, so
 * checks compare text such as "0" rather than numbers.
 */
package com.eltavel.mba.model;

/**
 * Reply of the third-party login.
 */
public class LoginThirdBean {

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
     * isBindPhone "0" means no phone is bound yet, and thirdId is then sent with the binding.
     */
    public static class DataBean {

        private String isBindPhone;
        private String thirdId;
        /**
         * The same UserInfoBean type that LoginResBean carries as its data, so user handling can
         * be shared between the normal and the third-party login replies.
         */
        private UserInfoBean userInfo;

        public String getIsBindPhone() {
            return isBindPhone;
        }

        public void setIsBindPhone(String isBindPhone) {
            this.isBindPhone = isBindPhone;
        }

        public String getThirdId() {
            return thirdId;
        }

        public void setThirdId(String thirdId) {
            this.thirdId = thirdId;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }
    }
}
