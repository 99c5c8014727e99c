/*
 * Holds eight course-related strings, such as a title, prices, a selection marker and a cover, and
 * passes them between Android components as a Parcel. It can be built empty and filled through
 * setters, or rebuilt by CREATOR from a Parcel. When rebuilt, the protected constructor reads the
 * values in the order writeToParcel writes them.
 */
package com.eltavel.mba.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrdenBean implements Parcelable {

    private String courseTitle;
    private String coursePriShow;
    private String totalTime;
    private String collagePrice;
    private String coursePrice;
    /**
     * Kept as a String rather than a boolean, so it parcels with writeString like every other
     * field. Any test of it must compare text.
     */
    private String isSelect;
    private String courseCover;
    private String courseId;

    /**
     * Leaves every field null until the setters run. writeString accepts null, so an empty
     * instance still parcels and reads back as eight nulls.
     */
    public OrdenBean(){

    }

    /**
     * Reads the eight strings in the exact order writeToParcel writes them. Moving one line on
     * either side shifts each later value. For example, swapping the two price reads would load
     * collagePrice's text into coursePrice and the reverse.
     */
    protected OrdenBean(Parcel in) {
        courseTitle = in.readString();
        coursePriShow = in.readString();
        totalTime = in.readString();
        collagePrice = in.readString();
        coursePrice = in.readString();
        isSelect = in.readString();
        courseCover = in.readString();
        courseId = in.readString();
    }

    /**
     * Android uses this creator to rebuild OrdenBean from a Parcel via the protected constructor.
     * newArray supplies typed arrays.
     */
    public static final Creator<OrdenBean> CREATOR = new Creator<OrdenBean>() {
        @Override
        public OrdenBean createFromParcel(Parcel in) {
            return new OrdenBean(in);
        }

        @Override
        public OrdenBean[] newArray(int size) {
            return new OrdenBean[size];
        }
    };

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getCoursePriShow() {
        return coursePriShow;
    }

    public void setCoursePriShow(String coursePriShow) {
        this.coursePriShow = coursePriShow;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getCollagePrice() {
        return collagePrice;
    }

    public void setCollagePrice(String collagePrice) {
        this.collagePrice = collagePrice;
    }

    public String getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eight strings in declaration order, the layout the Parcel constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(courseTitle);
        dest.writeString(coursePriShow);
        dest.writeString(totalTime);
        dest.writeString(collagePrice);
        dest.writeString(coursePrice);
        dest.writeString(isSelect);
        dest.writeString(courseCover);
        dest.writeString(courseId);
    }
}
