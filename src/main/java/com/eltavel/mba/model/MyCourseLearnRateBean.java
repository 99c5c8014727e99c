/*
 * Models one page of the learning-progress reply: a return code and message, then a page count and
 * the courses on that page. Each course has a cover, title, total time, progress text and chapter
 * count. There are no setters, so the page can't be changed through this class once filled.
 */
package com.eltavel.mba.model;

import java.util.List;

/** Reply of getMyLearnRate: one page of the user's courses with their progress. */
public class MyCourseLearnRateBean {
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
        /** Number of pages, as decimal text. */
        private String pageCount;
        private List<MyCourseListBean> myCourseList;

        public String getPageCount() {
            return pageCount;
        }

        public List<MyCourseListBean> getMyCourseList() {
            return myCourseList;
        }

        public static class MyCourseListBean {
            private String courseCover;
            private String courseTitle;
            /**
             * totalTime is text as sent, and no unit is given or checked here.
             */
            private String totalTime;
            /** Chapters learned and chapters in all, as text. */
            private String learnSchedule;
            /**
             * chapterNum is a field of its own next to learnSchedule, so a screen can read the
             * count without splitting the schedule text.
             */
            private String chapterNum;

            public String getCourseCover() {
                return courseCover;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public String getTotalTime() {
                return totalTime;
            }

            public String getLearnSchedule() {
                return learnSchedule;
            }

            public String getChapterNum() {
                return chapterNum;
            }
        }
    }
}
