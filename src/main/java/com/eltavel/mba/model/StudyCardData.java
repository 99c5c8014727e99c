package com.eltavel.mba.model;

import java.util.List;

/** Reply of getStudyCard: the check-in card of the user's study plan. */
public class StudyCardData {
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
        /** Percent of the plan done, as decimal text. */
        private String learnSchedule;
        private String planCompeleteState;
        /** One cell per plan day. */
        private List<StudyInfoBean> studyInfo;
        /** The tasks of the chosen day. */
        private List<PlanStudyDataBean> planWork;

        public String getLearnSchedule() {
            return learnSchedule;
        }

        public String getPlanCompeleteState() {
            return planCompeleteState;
        }

        public List<StudyInfoBean> getStudyInfo() {
            return studyInfo;
        }

        public List<PlanStudyDataBean> getPlanWork() {
            return planWork;
        }

        public static class StudyInfoBean {
            /** Day number, as decimal text. */
            private String planDay;
            /** "0", "1" or "2": how far the day's tasks are done. */
            private String studyState;

            public String getPlanDay() {
                return planDay;
            }

            public String getStudyState() {
                return studyState;
            }
        }
    }
}
