/*
 * Holds the reply for one month of the study calendar: a return code and message, then the month
 * and its list of day cells.
 */
package com.eltavel.mba.model;

import java.util.List;

/** Reply of getMonthStudy: the calendar cells of one month. */
public class MonthStudyBean {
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

    /**
     * Has no setters, so the month and its cells can't be changed through this class once filled.
     */
    public static class DataBean {
        private String selectMonth;
        private List<StudyDateBean> studyDate;

        public String getSelectMonth() {
            return selectMonth;
        }

        public List<StudyDateBean> getStudyDate() {
            return studyDate;
        }
    }
}
