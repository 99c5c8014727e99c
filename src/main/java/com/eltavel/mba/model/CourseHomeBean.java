/*
 * Mutable data holder for one course entry in a learner's course list, pairing course details with
 * that learner's progress. Every field is a String with a plain getter and setter. Counts,
 * durations, last-study time and expiry arrive as preformatted text, as the sample shows, and
 * nothing is parsed or validated here.
 */
package com.eltavel.mba.model;

public class CourseHomeBean {

    /**
     * courseTitle : 第一个有价格的 标题
     * courseType : 2
     * learnChapterNum : 8
     * courseSubtitle : 这是有价格的副标题，最多显示两行
     * courseTeacher : 老师1，老师2
     * courseId : 1112280516596678702592
     * chapterNum : 11
     * totalTime : 2分20秒
     * lastStudyTime : 2019年07月11日 17:52:34
     * overdueTime : 2020年12月31日 00:00到期
     */

    private String courseTitle;
    private String courseType;
    /**
     * Chapters studied, read against chapterNum: the sample shows 8 of 11. Both are text, so parse
     * them before computing a ratio such as 8/11 ≈ 73%.
     */
    private String learnChapterNum;
    private String courseSubtitle;
    private String courseCover;
    /**
     * Several teacher names packed into one comma-separated string in the sample, not a list.
     */
    private String courseTeacher;
    /**
     * The sample id has 22 digits, beyond the 19-digit range of a long, so keep it as text and do
     * not convert it to a number.
     */
    private String courseId;
    private String chapterNum;
    private String totalTime;
    private String lastStudyTime;
    /**
     * A full display phrase that includes the expiry wording, not a bare timestamp.
     */
    private String overdueTime;

    /**
     * Accessors below are plain pass-throughs with no conversion.
     */
    public String getLastStudyTime() {
        return lastStudyTime;
    }

    public void setLastStudyTime(String lastStudyTime) {
        this.lastStudyTime = lastStudyTime;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getOverdueTime() {
        return overdueTime;
    }

    public void setOverdueTime(String overdueTime) {
        this.overdueTime = overdueTime;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getLearnChapterNum() {
        return learnChapterNum;
    }

    public void setLearnChapterNum(String learnChapterNum) {
        this.learnChapterNum = learnChapterNum;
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

    public String getCourseTeacher() {
        return courseTeacher;
    }

    public void setCourseTeacher(String courseTeacher) {
        this.courseTeacher = courseTeacher;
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
}
