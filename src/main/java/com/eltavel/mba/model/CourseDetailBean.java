/*
 * Holds the reply for a recorded course: a return code and message wrapping a DataBean with title,
 * price, cover, chapter totals, sign-up state, a cover video id, description images, the chapter
 * list and share texts. Every field is text, a list of text, or a list of CourseChapterListBean,
 * with plain accessors and no validation. Sign-up state is split across two fields: isSign says
 * whether the user has signed up, and signType says how the course is offered.
 */
package com.eltavel.mba.model;

import java.util.List;

/**
 * Detail of a recorded course.
 */
public class CourseDetailBean {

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
     * isSign "1" means signed up. signType: "1" free, "2" free for a time, "3" paid. courseDesc
     * holds image URLs of the description.
     */
    public static class DataBean {

        private String courseTitle;
        /**
         * coursePrice is text, so it must be parsed before any arithmetic or comparison; compared
         * as strings, "10" comes before "9".
         */
        private String coursePrice;
        private String courseCover;
        /**
         * chapterNum and totalTime are counts kept as text. chapterNum need not equal the size of
         * chapterList, because nothing here ties the two together.
         */
        private String chapterNum;
        private String totalTime;
        private String courseCategory;
        /**
         * isSign is compared as text, so only the exact string "1" means signed up. A null, from a
         * reply without the field, is simply not "1".
         */
        private String isSign;
        /**
         * signType describes how the course is offered, independent of isSign. With "2" the free
         * access is limited in time, so a signed-up user on a type "2" course may need both facts
         * checked.
         */
        private String signType;
        private String coverVideoVid;
        /**
         * courseDesc and chapterList are returned as the stored lists, not copies, and stay null
         * until set. An empty description and a missing one therefore look different to callers.
         */
        private List<String> courseDesc;
        private List<CourseChapterListBean> chapterList;
        /**
         * The four share fields are only passed through. shareUrl, shareTitle, shareContent and
         * shareIcon are independent of each other, and any of them may be null.
         */
        private String shareContent;
        private String shareIcon;
        private String shareUrl;
        private String shareTitle;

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

        public String getCourseCover() {
            return courseCover;
        }

        public void setCourseCover(String courseCover) {
            this.courseCover = courseCover;
        }

        public String getChapterNum() {
            return chapterNum;
        }

        public void setChapterNum(String chapterNum) {
            this.chapterNum = chapterNum;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

        public String getCourseCategory() {
            return courseCategory;
        }

        public void setCourseCategory(String courseCategory) {
            this.courseCategory = courseCategory;
        }

        public String getIsSign() {
            return isSign;
        }

        public void setIsSign(String isSign) {
            this.isSign = isSign;
        }

        public String getSignType() {
            return signType;
        }

        public void setSignType(String signType) {
            this.signType = signType;
        }

        public String getCoverVideoVid() {
            return coverVideoVid;
        }

        public void setCoverVideoVid(String coverVideoVid) {
            this.coverVideoVid = coverVideoVid;
        }

        public List<String> getCourseDesc() {
            return courseDesc;
        }

        public void setCourseDesc(List<String> courseDesc) {
            this.courseDesc = courseDesc;
        }

        public List<CourseChapterListBean> getChapterList() {
            return chapterList;
        }

        public void setChapterList(List<CourseChapterListBean> chapterList) {
            this.chapterList = chapterList;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public String getShareIcon() {
            return shareIcon;
        }

        public void setShareIcon(String shareIcon) {
            this.shareIcon = shareIcon;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }
    }
}
