/*
 * Holds one day of a study calendar as four strings (date, weekday, weekTitle and haveCourse) and
 * only stores and returns them, with no parsing of the date or checking of the haveCourse value.
 */
package com.eltavel.mba.model;

public class StudyDateBean {
    private String date;//日期
    private String weekTitle;
    private String haveCourse;
    private String weekDate;//星期

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeekTitle() {
        return weekTitle;
    }

    public void setWeekTitle(String weekTitle) {
        this.weekTitle = weekTitle;
    }

    public String getHaveCourse() {
        return haveCourse;
    }

    public void setHaveCourse(String haveCourse) {
        this.haveCourse = haveCourse;
    }

    public String getWeekDate() {
        return weekDate;
    }

    public void setWeekDate(String weekDate) {
        this.weekDate = weekDate;
    }
}
