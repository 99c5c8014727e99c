/*
 * Holds the course detail reply: a return code and message wrapping a DataBean that gathers the
 * course itself, the buyer's state, chapters, package courses, handouts, comments, a
 * joint-purchase offer, group-buy data, a test image and share texts. Nested CourseInfoBean,
 * PackageInfoBean, FileListBean, NewCommentListBean and CommentListBean describe those parts. The
 * same CourseInfoBean type serves both the main course and each entry of courseCards. Every value
 * is a String or a list, stored and returned as given with no checks, so numbers, flags and prices
 * must be parsed, or compared as text, by the reader.
 */
package com.eltavel.mba.model;

import java.util.List;

/**
 * Detail of a course from the newer service. Like StudyWorkData, getCode/getMessage read returnCode/returnMsg.
 */
public class CourseDetailInfoBean {

    /**
     * There is no getReturnCode or getReturnMsg here. Callers must use getCode and getMessage,
     * which return these same two fields.
     */
    private String returnCode;
    private String returnMsg;
    private DataBean data;

    public String getCode() {
        return returnCode;
    }

    /**
     * setCode writes returnCode, so whatever is set through setCode is exactly what getCode
     * returns; both names always refer to one field.
     */
    public void setCode(String code) {
        this.returnCode = code;
    }

    public String getMessage() {
        return returnMsg;
    }

    public void setMessage(String message) {
        this.returnMsg = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * isSign: "0" not bought, "1" bought, "2" in a group buy. havaPackage "1" shows the
     * joint-purchase offer. userList holds the users of open group buys.
     */
    public static class DataBean {

        /**
         * courseInfo is a single nested object and may be null. Most of the fields describing the
         * course sit inside it, not on DataBean.
         */
        private CourseInfoBean courseInfo;
        /**
         * isSign is text with three stated values. "2" (in a group buy) is neither bought nor not
         * bought, so a check for "1" alone treats a pending group buy as not bought.
         */
        private String isSign;
        private String isChoice;
        private List<CourseChapterListBean> chapterList;
        /**
         * courseCards reuses CourseInfoBean, so each card carries the same fields as courseInfo,
         * and any change to CourseInfoBean affects both.
         */
        private List<CourseInfoBean> courseCards;
        private List<FileListBean> fileList;
        /**
         * newCommentList is a list of groups, each wrapping its own commentList, so reaching one
         * comment takes two steps. For example, getNewCommentList().get(1).getCommentList().get(0)
         * is the first entry of the second group.
         */
        private List<NewCommentListBean> newCommentList;
        /**
         * havaPackage keeps this spelling. Only "1" shows the offer, so packageInfo may be null
         * when havaPackage holds anything else.
         */
        private String havaPackage;
        private PackageInfoBean packageInfo;
        /**
         * groupId, tuanUserCount and userList describe group buys. tuanUserCount is a count as
         * text and need not match the size of userList, because nothing here links them.
         */
        private String groupId;
        private String tuanUserCount;
        /**
         * userList, like the other lists, is returned as the stored reference and stays null until
         * set.
         */
        private List<UserListBean> userList;
        /**
         * testImg and testWechat are stored text with no format check.
         */
        private String testImg;
        private String testWechat;
        private String bottomTitle;
        /**
         * The share fields are passed through unchanged and are independent of each other; a
         * missing one stays null.
         */
        private String shareContent;
        private String shareIcon;
        private String shareUrl;
        private String shareTitle;

        public CourseInfoBean getCourseInfo() {
            return courseInfo;
        }

        public void setCourseInfo(CourseInfoBean courseInfo) {
            this.courseInfo = courseInfo;
        }

        public String getIsSign() {
            return isSign;
        }

        public void setIsSign(String isSign) {
            this.isSign = isSign;
        }

        public String getIsChoice() {
            return isChoice;
        }

        public void setIsChoice(String isChoice) {
            this.isChoice = isChoice;
        }

        public List<CourseChapterListBean> getChapterList() {
            return chapterList;
        }

        public void setChapterList(List<CourseChapterListBean> chapterList) {
            this.chapterList = chapterList;
        }

        public List<CourseInfoBean> getCourseCards() {
            return courseCards;
        }

        public void setCourseCards(List<CourseInfoBean> courseCards) {
            this.courseCards = courseCards;
        }

        public List<FileListBean> getFileList() {
            return fileList;
        }

        public void setFileList(List<FileListBean> fileList) {
            this.fileList = fileList;
        }

        public List<NewCommentListBean> getNewCommentList() {
            return newCommentList;
        }

        public void setNewCommentList(List<NewCommentListBean> newCommentList) {
            this.newCommentList = newCommentList;
        }

        public String getHavaPackage() {
            return havaPackage;
        }

        public void setHavaPackage(String havaPackage) {
            this.havaPackage = havaPackage;
        }

        public PackageInfoBean getPackageInfo() {
            return packageInfo;
        }

        public void setPackageInfo(PackageInfoBean packageInfo) {
            this.packageInfo = packageInfo;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getTuanUserCount() {
            return tuanUserCount;
        }

        public void setTuanUserCount(String tuanUserCount) {
            this.tuanUserCount = tuanUserCount;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        public String getTestImg() {
            return testImg;
        }

        public void setTestImg(String testImg) {
            this.testImg = testImg;
        }

        public String getTestWechat() {
            return testWechat;
        }

        public void setTestWechat(String testWechat) {
            this.testWechat = testWechat;
        }

        public String getBottomTitle() {
            return bottomTitle;
        }

        public void setBottomTitle(String bottomTitle) {
            this.bottomTitle = bottomTitle;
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

        /**
         * The course itself; also the type of the courses inside a package (courseCards). Prices
         * are text: coursePrice above "0" is paid. haveSecond is the number of seconds until sale
         * starts (isShowTime "1"). imgList holds the description images, courseInfo a JSON text.
         */
        public static class CourseInfoBean {

            /**
             * courseId is text, so two ids match only when their strings are equal; "007" and "7"
             * are different ids here.
             */
            private String courseId;
            private String courseType;
            private String courseTitle;
            private String courseSubtitle;
            private String courseCover;
            private String courseCategory;
            private String teacherName;
            private String chapterNum;
            private String totalTime;
            private String showDate;
            /**
             * coursePrice, coursePriShow, groupPrice and collagePrice are separate texts, and
             * nothing here derives one from another, so the price to show must be picked
             * explicitly. Comparing coursePrice with "0" as text fails for "0.00"; parsing it
             * first gives zero, so the course reads as free.
             */
            private String coursePrice;
            private String coursePriShow;
            private String groupPrice;
            private String collagePrice;
            /**
             * signType here belongs to the course, while the buyer's own state lives in
             * DataBean.isSign; the two are stored separately.
             */
            private String signType;
            /**
             * signNum and totalSignNum are counts as text. A ratio such as "30" of "100" must be
             * parsed before dividing, which gives 0.3.
             */
            private String signNum;
            private String totalSignNum;
            /**
             * The is* and have* flags are text, so each must be compared with the exact string the
             * reply uses.
             */
            private String isCollage;
            private String isNeedMail;
            private String haveAudition;
            /**
             * isShowStock and stockCount are stored independently. stockCount is text, so "12"
             * must be parsed to get the number 12.
             */
            private String isShowStock;
            private String stockCount;
            /**
             * isShowTime and haveSecond work as a pair. With isShowTime "1", a haveSecond of
             * "3600" parses to 3600 seconds, one hour before the sale starts. The bean never
             * changes this value, so the reader must subtract the time elapsed since it was set.
             */
            private String isShowTime;
            private String haveSecond;
            private String advertImg;
            private String advertUrl;
            /**
             * imgList and showTags are returned as the stored lists, not copies.
             */
            private List<String> imgList;
            private List<String> showTags;
            /**
             * couresDesc keeps this spelling. It is a separate field from the JSON text in
             * courseInfo, and this class never parses that JSON.
             */
            private String couresDesc;
            private String courseInfo;

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public String getCourseType() {
                return courseType;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public void setCourseTitle(String courseTitle) {
                this.courseTitle = courseTitle;
            }

            public String getCourseSubtitle() {
                return courseSubtitle;
            }

            public void setCourseSubtitle(String courseSubtitle) {
                this.courseSubtitle = courseSubtitle;
            }

            public String getCourseCover() {
                return courseCover;
            }

            public void setCourseCover(String courseCover) {
                this.courseCover = courseCover;
            }

            public String getCourseCategory() {
                return courseCategory;
            }

            public void setCourseCategory(String courseCategory) {
                this.courseCategory = courseCategory;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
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

            public String getShowDate() {
                return showDate;
            }

            public void setShowDate(String showDate) {
                this.showDate = showDate;
            }

            public String getCoursePrice() {
                return coursePrice;
            }

            public void setCoursePrice(String coursePrice) {
                this.coursePrice = coursePrice;
            }

            public String getCoursePriShow() {
                return coursePriShow;
            }

            public void setCoursePriShow(String coursePriShow) {
                this.coursePriShow = coursePriShow;
            }

            public String getGroupPrice() {
                return groupPrice;
            }

            public void setGroupPrice(String groupPrice) {
                this.groupPrice = groupPrice;
            }

            public String getCollagePrice() {
                return collagePrice;
            }

            public void setCollagePrice(String collagePrice) {
                this.collagePrice = collagePrice;
            }

            public String getSignType() {
                return signType;
            }

            public void setSignType(String signType) {
                this.signType = signType;
            }

            public String getSignNum() {
                return signNum;
            }

            public void setSignNum(String signNum) {
                this.signNum = signNum;
            }

            public String getTotalSignNum() {
                return totalSignNum;
            }

            public void setTotalSignNum(String totalSignNum) {
                this.totalSignNum = totalSignNum;
            }

            public String getIsCollage() {
                return isCollage;
            }

            public void setIsCollage(String isCollage) {
                this.isCollage = isCollage;
            }

            public String getIsNeedMail() {
                return isNeedMail;
            }

            public void setIsNeedMail(String isNeedMail) {
                this.isNeedMail = isNeedMail;
            }

            public String getHaveAudition() {
                return haveAudition;
            }

            public void setHaveAudition(String haveAudition) {
                this.haveAudition = haveAudition;
            }

            public String getIsShowStock() {
                return isShowStock;
            }

            public void setIsShowStock(String isShowStock) {
                this.isShowStock = isShowStock;
            }

            public String getStockCount() {
                return stockCount;
            }

            public void setStockCount(String stockCount) {
                this.stockCount = stockCount;
            }

            public String getIsShowTime() {
                return isShowTime;
            }

            public void setIsShowTime(String isShowTime) {
                this.isShowTime = isShowTime;
            }

            public String getHaveSecond() {
                return haveSecond;
            }

            public void setHaveSecond(String haveSecond) {
                this.haveSecond = haveSecond;
            }

            public String getAdvertImg() {
                return advertImg;
            }

            public void setAdvertImg(String advertImg) {
                this.advertImg = advertImg;
            }

            public String getAdvertUrl() {
                return advertUrl;
            }

            public void setAdvertUrl(String advertUrl) {
                this.advertUrl = advertUrl;
            }

            public List<String> getImgList() {
                return imgList;
            }

            public void setImgList(List<String> imgList) {
                this.imgList = imgList;
            }

            public List<String> getShowTags() {
                return showTags;
            }

            public void setShowTags(List<String> showTags) {
                this.showTags = showTags;
            }

            public String getCouresDesc() {
                return couresDesc;
            }

            public void setCouresDesc(String couresDesc) {
                this.couresDesc = couresDesc;
            }

            public String getCourseInfo() {
                return courseInfo;
            }

            public void setCourseInfo(String courseInfo) {
                this.courseInfo = courseInfo;
            }
        }

        /**
         * Joint-purchase offer the course belongs to.
         */
        public static class PackageInfoBean {

            /**
             * packageTitle is the offer's only field. It may be null when the offer is not shown.
             */
            private String packageTitle;

            public String getPackageTitle() {
                return packageTitle;
            }

            public void setPackageTitle(String packageTitle) {
                this.packageTitle = packageTitle;
            }
        }

        /**
         * A handout of the course.
         */
        public static class FileListBean {

            private String fileName;
            /**
             * fileUrl is stored as given, with no check that it is a valid address.
             */
            private String fileUrl;

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }
        }

        /**
         * A group of comments: the user's own ones, then all of them.
         */
        public static class NewCommentListBean {

            /**
             * commentList is null until set, so an empty group and a missing one differ.
             */
            private List<CommentListBean> commentList;

            public List<CommentListBean> getCommentList() {
                return commentList;
            }

            public void setCommentList(List<CommentListBean> commentList) {
                this.commentList = commentList;
            }
        }

        /**
         * One comment. isPraise other than "0" means the user liked it; replyContent is the
         * teacher's answer.
         */
        public static class CommentListBean {

            private String headPic;
            private String nickName;
            private String commentDate;
            private String content;
            /**
             * praisCount keeps this spelling and is a count as text. To show the new total after a
             * like, parse it, so "4" becomes 5, and write it back with setPraisCount.
             */
            private String praisCount;
            /**
             * isPraise is compared as text, so only the exact string "0" means not liked; a value
             * such as "00" counts as liked.
             */
            private String isPraise;
            /**
             * replyContent and teacherName describe the same answer, and either may be null when
             * the comment has no reply.
             */
            private String replyContent;
            private String teacherName;

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getCommentDate() {
                return commentDate;
            }

            public void setCommentDate(String commentDate) {
                this.commentDate = commentDate;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getPraisCount() {
                return praisCount;
            }

            public void setPraisCount(String praisCount) {
                this.praisCount = praisCount;
            }

            public String getIsPraise() {
                return isPraise;
            }

            public void setIsPraise(String isPraise) {
                this.isPraise = isPraise;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }
        }
    }
}
