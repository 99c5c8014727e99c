/*
 * Holds a study-plan detail response: a return code and message plus one data object with course
 * title, description, cover, two price and title pairs, a user total and a list of users.
 * Everything except the user list is a String, and the class only stores what its setters receive.
 * UserListBean is used without an import, so it resolves to a type in this same package.
 */
package com.eltavel.mba.model;

import java.util.List;

public class StudyPlanDetail {

    private String returnCode;
    private String returnMsg;
    /**
     * A single object rather than a list; null until set, so check it before reading any course
     * fields.
     */
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested so it can be created without an outer StudyPlanDetail instance.
     */
    public static class DataBean {

        private String courseCover;
        /**
         * The two prices are each paired with a title field and kept as text, so ordering them
         * means parsing first; as strings, "99" sorts after "100".
         */
        private String minPirce;
        private String courseDesc;
        private String maxPirce;
        private String maxPirceTitle;
        private String minPirceTitle;
        private String courseTitle;
        /**
         * userTotal is stored apart from userList, so it need not equal the list's size; nothing
         * here keeps the two in step.
         */
        private String userTotal;
        /**
         * Null until set; each element is a UserListBean from this package.
         */
        private List<UserListBean> userList;

        public String getMinPirceTitle() {
            return minPirceTitle;
        }

        public void setMinPirceTitle(String minPirceTitle) {
            this.minPirceTitle = minPirceTitle;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public String getUserTotal() {
            return userTotal;
        }

        public void setUserTotal(String userTotal) {
            this.userTotal = userTotal;
        }

        public String getCourseCover() {
            return courseCover;
        }

        public void setCourseCover(String courseCover) {
            this.courseCover = courseCover;
        }

        public String getMinPirce() {
            return minPirce;
        }

        public void setMinPirce(String minPirce) {
            this.minPirce = minPirce;
        }

        public String getCourseDesc() {
            return courseDesc;
        }

        public void setCourseDesc(String courseDesc) {
            this.courseDesc = courseDesc;
        }

        public String getMaxPirce() {
            return maxPirce;
        }

        public void setMaxPirce(String maxPirce) {
            this.maxPirce = maxPirce;
        }

        public String getMaxPirceTitle() {
            return maxPirceTitle;
        }

        public void setMaxPirceTitle(String maxPirceTitle) {
            this.maxPirceTitle = maxPirceTitle;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

    }
}
