/*
 * Describes the courses offered for joint purchase with one course, nested as reply, offer, groups
 * of courses and single courses. The getters hand back the stored lists and objects rather than
 * copies. Setting a course's isSelect through them therefore changes this bean, and the change
 * stays until the bean is replaced.
 */
package com.eltavel.mba.model;

import java.util.List;

/**
 * Courses that can be bought together with a course.
 */
public class CourseUnionBean {

    private String returnCode;
    private String returnMsg;
    /**
     * Null until set, and data.packageInfo may also be null, so both need checks.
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
     * The offer of the course.
     */
    public static class DataBean {

        private PackageInfoBean packageInfo;

        public PackageInfoBean getPackageInfo() {
            return packageInfo;
        }

        public void setPackageInfo(PackageInfoBean packageInfo) {
            this.packageInfo = packageInfo;
        }
    }

    /**
     * A joint-purchase offer. The first package holds the course itself, the second the courses
     * that can be added.
     */
    public static class PackageInfoBean {

        private String id;
        private String packageContent;
        /**
         * Read by position, so check the size before indexing; a list with a single group has no
         * index 1.
         */
        private List<PackageListBean> packageList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPackageContent() {
            return packageContent;
        }

        public void setPackageContent(String packageContent) {
            this.packageContent = packageContent;
        }

        public List<PackageListBean> getPackageList() {
            // Returns the stored list itself, not a copy, so edits through it change this offer.
            return packageList;
        }

        public void setPackageList(List<PackageListBean> packageList) {
            this.packageList = packageList;
        }
    }

    /**
     * A group of courses of the offer.
     */
    public static class PackageListBean {

        private String title;
        /**
         * The courses of this group; null if the reply leaves it out.
         */
        private List<CourseListBean> courseList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<CourseListBean> courseList) {
            this.courseList = courseList;
        }
    }

    /**
     * One course of the offer. isSelect "1" marks it as picked; the screen flips it.
     */
    public static class CourseListBean {

        private String courseId;
        private String courseTitle;
        private String courseCover;
        private String totalTime;
        /**
         * coursePrice, coursePriShow and collagePrice are all text, so parse them before adding
         * prices together. "99" and "49" give 148 only after parsing; joining the strings gives
         * "9949".
         */
        private String coursePrice;
        private String coursePriShow;
        private String collagePrice;
        /**
         * Held as text, and "1".equals(isSelect) is false when the value is null, so an unset
         * course does not test as picked.
         */
        private String isSelect;

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public String getCourseCover() {
            return courseCover;
        }

        public void setCourseCover(String courseCover) {
            this.courseCover = courseCover;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

        public String getCoursePrice() {
            return coursePrice;
        }

        public void setCoursePrice(String coursePrice) {
            this.coursePrice = coursePrice;
        }

        public String getCoursePriShow() {
            return coursePriShow;
        }

        public void setCoursePriShow(String coursePriShow) {
            this.coursePriShow = coursePriShow;
        }

        public String getCollagePrice() {
            return collagePrice;
        }

        public void setCollagePrice(String collagePrice) {
            this.collagePrice = collagePrice;
        }

        public String getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(String isSelect) {
            // Stores the value as given; nothing limits it to "0" or "1".
            this.isSelect = isSelect;
        }
    }
}
