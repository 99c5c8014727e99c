/*
 * Carries a group buy detail reply: returnCode and returnMsg sit beside a DataBean that joins the
 * course title and prices, the group members and four share fields. The share URL, icon, title and
 * content together make up an invite share, and each is stored as given with no check. Members sit
 * in a nested list of GroupUserListBean, each holding one head picture string. All values are
 * Strings with plain accessors, so a field that is never set stays null.
 */
package com.eltavel.mba.model;

import java.util.List;

/**
 * Detail of a group buy.
 */
public class InviteTeamDetailBean {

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
     * The group buy: the course, its prices, the members and what is shared to invite others.
     */
    public static class DataBean {

        private String courseTitle;
        /**
         * Three price strings are kept side by side: coursePrice, coursePri and courseDiscountPri.
         * None is derived from another here, so each must be set on its own. Formatting or
         * arithmetic on any of them needs parsing first.
         */
        private String coursePrice;
        private String coursePri;
        private String courseDiscountPri;
        /**
         * Each entry is one group member, kept in the order of the list given to the setter. The
         * field is null when no list was set.
         */
        private List<GroupUserListBean> groupUserList;
        /**
         * The four share fields have independent setters and no defaults, so a partial reply
         * leaves some of them null.
         */
        private String shareUrl;
        private String shareIcon;
        private String shareTitle;
        private String shareContent;

        public String getCourseTitle() {
            return courseTitle;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public String getCoursePrice() {
            return coursePrice;
        }

        public void setCoursePrice(String coursePrice) {
            this.coursePrice = coursePrice;
        }

        public String getCoursePri() {
            return coursePri;
        }

        public void setCoursePri(String coursePri) {
            this.coursePri = coursePri;
        }

        public String getCourseDiscountPri() {
            return courseDiscountPri;
        }

        public void setCourseDiscountPri(String courseDiscountPri) {
            this.courseDiscountPri = courseDiscountPri;
        }

        public List<GroupUserListBean> getGroupUserList() {
            return groupUserList;
        }

        public void setGroupUserList(List<GroupUserListBean> groupUserList) {
            this.groupUserList = groupUserList;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getShareIcon() {
            return shareIcon;
        }

        public void setShareIcon(String shareIcon) {
            this.shareIcon = shareIcon;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        /**
         * A member of the group.
         */
        public static class GroupUserListBean {

            private String headPic;

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }
        }
    }
}
