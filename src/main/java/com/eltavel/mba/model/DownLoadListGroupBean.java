package com.eltavel.mba.model;

/**
 * One course in the download list: the videos downloaded for it, grouped by course. check is the
 * row's selection in edit mode. equals is left to Object, so removeAll matches the same objects.
 */
public class DownLoadListGroupBean {

    private String courseId;
    private String courseTitle;
    private String courseCategory;
    private String vidCount;
    private String imageurl;
    private boolean check;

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

    public String getCourseCategory() {
        return courseCategory;
    }

    public void setCourseCategory(String courseCategory) {
        this.courseCategory = courseCategory;
    }

    public String getVidCount() {
        return vidCount;
    }

    public void setVidCount(String vidCount) {
        this.vidCount = vidCount;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
