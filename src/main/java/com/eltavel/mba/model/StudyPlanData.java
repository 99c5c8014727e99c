/*
 * Models the study plan reply as a code, a message and a data object. The data class declares no
 * fields of its own; it only nests DayListBean, a day entry that carries its title text.
 */
package com.eltavel.mba.model;

/** Reply of getStudyPlanData. */
public class StudyPlanData {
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
        public static class DayListBean {
            private String dayTitle;

            public String getDayTitle() {
                return dayTitle;
            }
        }
    }
}
