/*
 * Data holder for one top-level chapter of a course: an id, a title, an introduction and a list of
 * second-level sections. Each section, TwoLevelChapterListBean, is a flat set of String fields for
 * video, question, live and test data. In the sample, which fields are filled depends on the
 * section's type value, and unused ones arrive as empty strings rather than null. Nothing is
 * parsed or checked here, and the nested list is stored and returned by reference.
 */
package com.eltavel.mba.model;

import java.util.List;

public class CourseChapterListBean {
    /**
     * chapterId : 1111
     * chapterTitle : 第一章
     * introduce : 第一章介绍
     * twoLevelChapterList : [{"chapterTwoId":"2222","chapterTwoTitle":"面渣逆袭(非试听)","chapterTwoType":"1","videoVid":"c58315fd49b2d4e2712f3f4c7ccdbe55_c","videoSize":"30M","questionNum":"8个问答","learnScheduleInfo":"4/8个问答","learnSchedule":"50","isTest":"","compeleteNum":"","totalNum":""},{"chapterTwoId":"3333","chapterTwoTitle":"面渣逆袭-真题考(非试听)","chapterTwoType":"2","videoVid":"","videoSize":"","questionNum":"","learnScheduleInfo":"10/18道真题","learnSchedule":"55.55","isTest":"1","compeleteNum":"","totalNum":""}]
     */

    private String chapterId;
    private String chapterTitle;
    private String introduce;
    /**
     * May be empty, as for one chapter in the course detail sample that has no sections; it stays
     * null if the key is missing.
     */
    private List<TwoLevelChapterListBean> twoLevelChapterList;

    public String getChapterTitle() {
        return chapterTitle;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public List<TwoLevelChapterListBean> getTwoLevelChapterList() {
        return twoLevelChapterList;
    }

    public void setTwoLevelChapterList(List<TwoLevelChapterListBean> twoLevelChapterList) {
        this.twoLevelChapterList = twoLevelChapterList;
    }

    /**
     * Static nested class, so a section can be created without an enclosing chapter instance.
     */
    public static class TwoLevelChapterListBean {
        /**
         * chapterTwoId : 2222
         * chapterTwoTitle : 面渣逆袭(非试听)
         * chapterTwoType : 1
         * videoVid : c58315fd49b2d4e2712f3f4c7ccdbe55_c
         * videoSize : 30M
         * questionNum : 8个问答
         * learnScheduleInfo : 4/8个问答
         * learnSchedule : 50
         * isTest :
         * compeleteNum :
         * totalNum :
         */

        private String chapterTwoId;
        /**
         * Not unique within a chapter: both sections of the first chapter in the course detail
         * sample use 1, so don't key sections by this id alone.
         */
        private String chapterTwoTitle;
        private String chapterTwoType;
        /**
         * Empty for sections without a video in the sample, so an empty string, not null, can mean
         * no video.
         */
        private String videoVid;
        /**
         * Display text with a unit, such as 30M or 210KB, while other entries carry 0 or an empty
         * string; it is not a byte count.
         */
        private String videoSize;
        private String questionNum;
        /**
         * Progress label in done/total form plus a word, e.g. 4/8. learnSchedule holds the
         * percentage as text: 4 of 8 gives 50, and 10 of 18 gives 55.55.
         */
        private String learnScheduleInfo;
        private String learnSchedule;
        /**
         * Text flag: 1 for the test section in the sample and empty otherwise, so compare it as a
         * string.
         */
        private String isTest;
        /**
         * The name matches the payload key exactly, spelling included.
         */
        private String compeleteNum;
        private String totalNum;
        /**
         * These fields from here down are absent from the sample above; the course detail sample
         * fills them mostly with empty strings.
         */
        private String liveBackId;
        private String liveVid;
        private String questionType;
        private String liveState;
        private String liveTime;
        private String testNum;

        /**
         * Accessors below are plain pass-throughs with no conversion.
         */
        public String getLiveBackId() {
            return liveBackId;
        }

        public void setLiveBackId(String liveBackId) {
            this.liveBackId = liveBackId;
        }

        public String getLiveVid() {
            return liveVid;
        }

        public void setLiveVid(String liveVid) {
            this.liveVid = liveVid;
        }

        public String getQuestionType() {
            return questionType;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public String getLearnScheduleInfo() {
            return learnScheduleInfo;
        }

        public void setLearnScheduleInfo(String learnScheduleInfo) {
            this.learnScheduleInfo = learnScheduleInfo;
        }

        public String getChapterTwoId() {
            return chapterTwoId;
        }

        public void setChapterTwoId(String chapterTwoId) {
            this.chapterTwoId = chapterTwoId;
        }

        public String getLearnSchedule() {
            return learnSchedule;
        }

        public void setLearnSchedule(String learnSchedule) {
            this.learnSchedule = learnSchedule;
        }

        public String getLiveState() {
            return liveState;
        }

        public void setLiveState(String liveState) {
            this.liveState = liveState;
        }

        public String getChapterTwoTitle() {
            return chapterTwoTitle;
        }

        public void setChapterTwoTitle(String chapterTwoTitle) {
            this.chapterTwoTitle = chapterTwoTitle;
        }

        public String getIsTest() {
            return isTest;
        }

        public void setIsTest(String isTest) {
            this.isTest = isTest;
        }

        public String getVideoVid() {
            return videoVid;
        }

        public void setVideoVid(String videoVid) {
            this.videoVid = videoVid;
        }

        public String getVideoSize() {
            return videoSize;
        }

        public void setVideoSize(String videoSize) {
            this.videoSize = videoSize;
        }

        public String getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(String questionNum) {
            this.questionNum = questionNum;
        }

        public String getChapterTwoType() {
            return chapterTwoType;
        }

        public void setChapterTwoType(String chapterTwoType) {
            this.chapterTwoType = chapterTwoType;
        }

        public String getTestNum() {
            return testNum;
        }

        public void setTestNum(String testNum) {
            this.testNum = testNum;
        }

        public String getLiveTime() {
            return liveTime;
        }

        public void setLiveTime(String liveTime) {
            this.liveTime = liveTime;
        }

        public String getCompeleteNum() {
            return compeleteNum;
        }

        public void setCompeleteNum(String compeleteNum) {
            this.compeleteNum = compeleteNum;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }
    }
}
