/*
 * Models the teacher filter reply as a code, a message and two lists of plain text values, one of
 * schools and one of industries.
 */
package com.eltavel.mba.model;

import java.util.List;

/** Reply of getTeacherType: the filters of the teacher list. */
public class TeacherTypeBean {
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
        /**
         * Each entry is a text label, and the two lists are independent of each other.
         */
        private List<String> schoolList;
        private List<String> industryList;

        public List<String> getSchoolList() {
            return schoolList;
        }

        public List<String> getIndustryList() {
            return industryList;
        }
    }
}
