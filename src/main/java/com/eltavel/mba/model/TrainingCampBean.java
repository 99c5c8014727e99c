/*
 * Models the training camp state: the user's stage, the camp's course, a test picture and contact,
 * day and task counters, and one task count per subject. All counters arrive as text, and the
 * class derives nothing from them.
 */
package com.eltavel.mba.model;

import java.util.List;

/** Reply of getTrainingCampState: the user's progress in the training camp. */
public class TrainingCampBean {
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
        /** "0" not bought, "1" placement test, "2" studying. */
        private String planState;
        /**
         * planInfo carries only the course id of the plan.
         */
        private PlanInfoBean planInfo;
        private String testImg;
        private String testWechat;
        /** Counts as decimal text. */
        private String endStudyDay;
        /**
         * Each day counter is text, so "30" must be parsed to the number 30 before one day count
         * can be compared with another.
         */
        private String totalStudyDay;
        private String planLastDay;
        private String planTotalDay;
        /**
         * planTotalWorks and planCompleteWorks are also text, for example "40" and "12", and need
         * the same parsing before a share is computed.
         */
        private String planTotalWorks;
        private String planCompleteWorks;
        /** Math, logic, English and writing, in this order. */
        private List<PlanWorkListBean> planWorkList;

        public String getPlanState() {
            return planState;
        }

        public PlanInfoBean getPlanInfo() {
            return planInfo;
        }

        public String getTestImg() {
            return testImg;
        }

        public String getTestWechat() {
            return testWechat;
        }

        public String getEndStudyDay() {
            return endStudyDay;
        }

        public String getTotalStudyDay() {
            return totalStudyDay;
        }

        public String getPlanLastDay() {
            return planLastDay;
        }

        public String getPlanTotalDay() {
            return planTotalDay;
        }

        public String getPlanTotalWorks() {
            return planTotalWorks;
        }

        public String getPlanCompleteWorks() {
            return planCompleteWorks;
        }

        public List<PlanWorkListBean> getPlanWorkList() {
            return planWorkList;
        }

        public static class PlanInfoBean {
            private String courseId;

            public String getCourseId() {
                return courseId;
            }
        }

        /**
         * One entry per subject. With the fixed order, index 0 is math and index 3 is writing, so
         * the list is read by position, not by name.
         */
        public static class PlanWorkListBean {
            /**
             * planCount is this subject's count, as text.
             */
            private String planCount;

            public String getPlanCount() {
                return planCount;
            }
        }
    }
}
