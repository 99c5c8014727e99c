/*
 * Plain holder pairing a list of StudyDateBean items with an int position. It has no parcel
 * support or logic, and it stores and returns the list reference as given.
 */
package com.eltavel.mba.model;

import java.util.List;

public class HomeCourseTopBean {

    private List<StudyDateBean> studyDateBeanList;

    private int position;

    public List<StudyDateBean> getStudyDateBeanList() {
        return studyDateBeanList;
    }

    public void setStudyDateBeanList(List<StudyDateBean> studyDateBeanList) {
        this.studyDateBeanList = studyDateBeanList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
