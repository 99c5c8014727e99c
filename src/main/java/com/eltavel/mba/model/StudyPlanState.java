package com.eltavel.mba.model;

/** Reply of getStudyPlanState: whether the user is in a study plan group. */
public class StudyPlanState {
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
        private String groupId;

        public String getGroupId() {
            return groupId;
        }
    }
}
