/*
 * Response envelope for a course detail request: returnCode and returnMsg describe the outcome,
 * and data carries the course. DataBean holds the course fields as Strings, its chapters as
 * CourseChapterListBean entries that each contain their own sections, and courseDesc as a list of
 * text lines. Every class here is a mutable holder with plain accessors. No field is parsed,
 * checked or derived, so status codes, counts, prices and times must be interpreted by the caller,
 * and nested lists are stored by reference.
 */
package com.eltavel.mba.model;

import java.util.List;

public class CourseLiveDetailBean {

    /**
     * returnCode : 0
     * returnMsg :
     * data : {"courseId":"1176","courseTitle":"测试111","chapterNum":"3","totalTime":"5小时","teacherId":"2365","isShowHome":"0","coursePrice":"1","isSign":"0","trueSignNum":"200","limitStartTime":"2019.07.01","limitEndTime":"2019.07.31","signNum":"2013","liveStartTime":"2019.07.01 11:30","liveEndTime":"2019.07.31 12:00","signType":"1","courseType":"1","courseStatus":"1","chapterList":[{"chapterId":"1","chapterTitle":"第一章","introduce":"222","twoLevelChapterList":[{"chapterTwoId":"1","chapterTwoTitle":"1111","chapterTwoType":"1","videoVid":"8b3cc1579092f4e8b4cc96e843422459_8","videoSize":"210KB","liveBackId":"","liveVid":"","questionType":"1","questionNum":"3个问答","liveState":"","liveTime":"","testNum":"","learnScheduleInfo":"0/3个问答","learnSchedule":"0","isTest":"","compeleteNum":"","totalNum":""},{"chapterTwoId":"1","chapterTwoTitle":"222222","chapterTwoType":"1","videoVid":"","videoSize":"","liveBackId":"","liveVid":"","questionType":"1","questionNum":"","liveState":"","liveTime":"","testNum":"","learnScheduleInfo":"","learnSchedule":"","isTest":"","compeleteNum":"","totalNum":""}]},{"chapterId":"5","chapterTitle":"新增的one","introduce":"新增的one","twoLevelChapterList":[]},{"chapterId":"4","chapterTitle":"新增的章节","introduce":"新增的章节","twoLevelChapterList":[{"chapterTwoId":"1555230","chapterTwoTitle":"新增的小节","chapterTwoType":"1","videoVid":"","videoSize":"0","liveBackId":"","liveVid":"","questionType":"1","questionNum":"","liveState":"","liveTime":"","testNum":"","learnScheduleInfo":"","learnSchedule":"","isTest":"","compeleteNum":"","totalNum":""}]}],"courseDesc":["方法1","方法2","方法3"]}
     */

    private String returnCode;
    private String returnMsg;
    /**
     * Stays null if the response has no data object, so check it before reading course fields.
     */
    private DataBean data;

    /**
     * The code comes back as text, 0 in the sample, so compare it as a string rather than as an
     * int.
     */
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
     * Static nested class, so it can be created without an enclosing response object.
     */
    public static class DataBean {
        /**
         * courseId : 1176
         * courseTitle : 测试111
         * chapterNum : 3
         * totalTime : 5小时
         * teacherId : 2365
         * isShowHome : 0
         * coursePrice : 1
         * isSign : 0
         * trueSignNum : 200
         * limitStartTime : 2019.07.01
         * limitEndTime : 2019.07.31
         * signNum : 2013
         * liveStartTime : 2019.07.01 11:30
         * liveEndTime : 2019.07.31 12:00
         * signType : 1
         * courseType : 1
         * courseStatus : 1
         * chapterList : [{"chapterId":"1","chapterTitle":"第一章","introduce":"222","twoLevelChapterList":[{"chapterTwoId":"1","chapterTwoTitle":"1111","chapterTwoType":"1","videoVid":"8b3cc1579092f4e8b4cc96e843422459_8","videoSize":"210KB","liveBackId":"","liveVid":"","questionType":"1","questionNum":"3个问答","liveState":"","liveTime":"","testNum":"","learnScheduleInfo":"0/3个问答","learnSchedule":"0","isTest":"","compeleteNum":"","totalNum":""},{"chapterTwoId":"1","chapterTwoTitle":"222222","chapterTwoType":"1","videoVid":"","videoSize":"","liveBackId":"","liveVid":"","questionType":"1","questionNum":"","liveState":"","liveTime":"","testNum":"","learnScheduleInfo":"","learnSchedule":"","isTest":"","compeleteNum":"","totalNum":""}]},{"chapterId":"5","chapterTitle":"新增的one","introduce":"新增的one","twoLevelChapterList":[]},{"chapterId":"4","chapterTitle":"新增的章节","introduce":"新增的章节","twoLevelChapterList":[{"chapterTwoId":"1555230","chapterTwoTitle":"新增的小节","chapterTwoType":"1","videoVid":"","videoSize":"0","liveBackId":"","liveVid":"","questionType":"1","questionNum":"","liveState":"","liveTime":"","testNum":"","learnScheduleInfo":"","learnSchedule":"","isTest":"","compeleteNum":"","totalNum":""}]}]
         * courseDesc : ["方法1","方法2","方法3"]
         */

        private String courseId;
        private String courseTitle;
        /**
         * Declared chapter count as text. In the sample it is 3 and chapterList also has 3
         * entries, but nothing here enforces that they match.
         */
        private String chapterNum;
        private String totalTime;
        /**
         * Absent from the sample data, so it stays null unless the response supplies it.
         */
        private String courseCover;
        private String teacherId;
        /**
         * Flags such as this one and isSign arrive as text, 0 in the sample, not as booleans.
         */
        private String isShowHome;
        /**
         * Price as text, 1 in the sample, with no currency or unit attached.
         */
        private String coursePrice;
        private String isSign;
        /**
         * Kept apart from signNum: the sample gives 200 here and 2013 there, so the two counts are
         * not interchangeable.
         */
        private String trueSignNum;
        /**
         * Dotted date text with no time part; parse it before comparing it with the end of the
         * range.
         */
        private String limitStartTime;
        private String limitEndTime;
        private String signNum;
        /**
         * Date plus hour and minute in one text value with no time zone; it is left unparsed.
         */
        private String liveStartTime;
        private String liveEndTime;
        /**
         * Type codes as text, 1 in the sample; compare them as strings.
         */
        private String signType;
        private String courseType;
        private String courseStatus;
        /**
         * Absent from the sample data, like courseCover, so it can be null.
         */
        private String courseCategory;
        /**
         * Chapters in response order, which need not follow chapterId: the sample lists ids 1, 5,
         * 4. A chapter may carry an empty section list.
         */
        private List<CourseChapterListBean> chapterList;
        /**
         * Description split into separate lines, three entries in the sample; it is null if the
         * key is absent.
         */
        private List<String> courseDesc;

        /**
         * Accessors below are plain pass-throughs with no conversion.
         */
        public String getSignNum() {
            return signNum;
        }

        public void setSignNum(String signNum) {
            this.signNum = signNum;
        }

        public String getLimitStartTime() {
            return limitStartTime;
        }

        public void setLimitStartTime(String limitStartTime) {
            this.limitStartTime = limitStartTime;
        }

        public String getSignType() {
            return signType;
        }

        public void setSignType(String signType) {
            this.signType = signType;
        }

        public String getCourseCover() {
            return courseCover;
        }

        public void setCourseCover(String courseCover) {
            this.courseCover = courseCover;
        }

        public String getLiveStartTime() {
            return liveStartTime;
        }

        public void setLiveStartTime(String liveStartTime) {
            this.liveStartTime = liveStartTime;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getChapterNum() {
            return chapterNum;
        }

        public void setChapterNum(String chapterNum) {
            this.chapterNum = chapterNum;
        }

        public String getTrueSignNum() {
            return trueSignNum;
        }

        public void setTrueSignNum(String trueSignNum) {
            this.trueSignNum = trueSignNum;
        }

        public String getLimitEndTime() {
            return limitEndTime;
        }

        public void setLimitEndTime(String limitEndTime) {
            this.limitEndTime = limitEndTime;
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

        public String getCoursePrice() {
            return coursePrice;
        }

        public void setCoursePrice(String coursePrice) {
            this.coursePrice = coursePrice;
        }

        public String getIsShowHome() {
            return isShowHome;
        }

        public void setIsShowHome(String isShowHome) {
            this.isShowHome = isShowHome;
        }

        public String getLiveEndTime() {
            return liveEndTime;
        }

        public void setLiveEndTime(String liveEndTime) {
            this.liveEndTime = liveEndTime;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public String getCourseStatus() {
            return courseStatus;
        }

        public void setCourseStatus(String courseStatus) {
            this.courseStatus = courseStatus;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        /**
         * Returns the stored list itself, so changes made through it affect this object.
         */
        public List<CourseChapterListBean> getChapterList() {
            return chapterList;
        }

        public void setChapterList(List<CourseChapterListBean> chapterList) {
            this.chapterList = chapterList;
        }

        public List<String> getCourseDesc() {
            return courseDesc;
        }

        public void setCourseDesc(List<String> courseDesc) {
            this.courseDesc = courseDesc;
        }
    }
}
