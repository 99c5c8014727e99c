/*
 * Mutable data holder for one course summary, with one getter and one setter per field and no
 * other logic. Every field is a String, so values that look numeric in the sample above, such as
 * the chapter count or the price, reach callers as text and must be parsed before any arithmetic.
 * A value missing from the payload stays null.
 */
package com.eltavel.mba.model;

public class CourseBean {

    /**
     * courseId : 1176
     * courseTitle : 测试111
     * chapterNum : 10
     * totalTime : 8小时40分钟
     * limitStartTime : 2019.01.01
     * limitEndTime : 2019.01.31
     * learnPer : 0
     * courseType : 1
     * signNum : 3011
     * totalSignNum : 1000
     * coursePrice : 1
     * coursePriShow : 2
     * signType : 0
     */

    private String courseId;
    private String courseTitle;
    private String chapterNum;
    /**
     * Preformatted duration text in hours and minutes, as in the sample, not a number of seconds.
     */
    private String totalTime;
    /**
     * Absent from the sample payload, so it can be null when a response omits it.
     */
    private String courseCover;
    /**
     * Dotted date text with no time part; parse it before comparing ranges.
     */
    private String limitStartTime;
    private String limitEndTime;
    private String learnPer;
    private String courseType;
    /**
     * Kept apart from totalSignNum: in the sample this is 3011 while that is 1000, so the two are
     * not interchangeable.
     */
    private String signNum;
    private String totalSignNum;
    /**
     * Price and the value below arrive as separate codes (1 and 2 in the sample) with no currency
     * or unit attached.
     */
    private String coursePrice;
    private String coursePriShow;
    private String signType;

    /**
     * Accessors below are plain pass-throughs, with no validation, trimming or conversion.
     */
    public String getSignNum() {
        return signNum;
    }

    public void setSignNum(String signNum) {
        this.signNum = signNum;
    }

    public String getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    public String getLimitStartTime() {
        return limitStartTime;
    }

    public void setLimitStartTime(String limitStartTime) {
        this.limitStartTime = limitStartTime;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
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

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getLimitEndTime() {
        return limitEndTime;
    }

    public void setLimitEndTime(String limitEndTime) {
        this.limitEndTime = limitEndTime;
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

    public String getLearnPer() {
        return learnPer;
    }

    public void setLearnPer(String learnPer) {
        this.learnPer = learnPer;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getTotalSignNum() {
        return totalSignNum;
    }

    public void setTotalSignNum(String totalSignNum) {
        this.totalSignNum = totalSignNum;
    }

    public String getCoursePriShow() {
        return coursePriShow;
    }

    public void setCoursePriShow(String coursePriShow) {
        this.coursePriShow = coursePriShow;
    }
}
