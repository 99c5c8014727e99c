/*
 * Holds the tag-filtered course reply. Here data is a list of CourseHomeBean directly, with no
 * wrapper object, so it uses the same course entry type as courseList in HomeMyCourseBean.
 */
package com.eltavel.mba.model;

import java.util.List;

/**
 * Course home list filtered by a tag.
 */
public class HomeMyTagCourseBean {

    private String returnCode;
    private String returnMsg;
    private List<CourseHomeBean> data;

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

    public List<CourseHomeBean> getData() {
        return data;
    }

    public void setData(List<CourseHomeBean> data) {
        this.data = data;
    }
}
