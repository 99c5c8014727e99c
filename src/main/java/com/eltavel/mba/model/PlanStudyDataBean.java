/*
 * Holds a chapter title and a list of PlanListBean entries, each with ten string fields. Unlike
 * the other beans in this package it does not implement Parcelable, so it can't be passed where a
 * Parcelable is required. Neither class declares a constructor, so each has the implicit public
 * no-argument one, and every field stays null until a setter fills it.
 */
package com.eltavel.mba.model;

import java.util.List;

public class PlanStudyDataBean {

    private String chapterTitle;
    private List<PlanListBean> planList;

    public String getChapterTitle() {
        return chapterTitle;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public List<PlanListBean> getPlanList() {
        return planList;
    }

    public void setPlanList(List<PlanListBean> planList) {
        this.planList = planList;
    }

    /**
     * None of the ten fields is parsed or checked, so values such as testQuesNum or videoSize are
     * stored exactly as given.
     */
    public static class PlanListBean {

        private String chapterId;
        private String videoVid;
        private String videoSizeInfo;
        private String testQuesNum;
        private String learnSchedule;
        private String planCategory;
        private String videoSize;
        /**
         * This chapterTitle belongs to the entry and is separate from the outer chapterTitle;
         * setting one does not change the other.
         */
        private String chapterTitle;
        private String yearQuesNum;
        private String courseId;

        /**
         * videoSizeInfo and videoSize are independent fields, and nothing here derives one from
         * the other.
         */
        public String getVideoSizeInfo() {
            return videoSizeInfo;
        }

        public void setVideoSizeInfo(String videoSizeInfo) {
            this.videoSizeInfo = videoSizeInfo;
        }

        public String getChapterId() {
            return chapterId;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public String getVideoVid() {
            return videoVid;
        }

        public void setVideoVid(String videoVid) {
            this.videoVid = videoVid;
        }

        public String getTestQuesNum() {
            return testQuesNum;
        }

        public void setTestQuesNum(String testQuesNum) {
            this.testQuesNum = testQuesNum;
        }

        public String getLearnSchedule() {
            return learnSchedule;
        }

        public void setLearnSchedule(String learnSchedule) {
            this.learnSchedule = learnSchedule;
        }

        public String getPlanCategory() {
            return planCategory;
        }

        public void setPlanCategory(String planCategory) {
            this.planCategory = planCategory;
        }

        public String getChapterTitle() {
            return chapterTitle;
        }

        public void setChapterTitle(String chapterTitle) {
            this.chapterTitle = chapterTitle;
        }

        public String getYearQuesNum() {
            return yearQuesNum;
        }

        public void setYearQuesNum(String yearQuesNum) {
            this.yearQuesNum = yearQuesNum;
        }

        public String getVideoSize() {
            return videoSize;
        }

        public void setVideoSize(String videoSize) {
            this.videoSize = videoSize;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }
    }
}
