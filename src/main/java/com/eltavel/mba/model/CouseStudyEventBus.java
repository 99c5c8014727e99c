package com.eltavel.mba.model;

/**
 * EventBus payload of the course pages. With type "courseStudyBus", areaName is the picked day;
 * with areaName "loadTagCourse", type is the picked tag.
 */
public class CouseStudyEventBus {

    private String areaName;
    private String type;

    public CouseStudyEventBus(String areaName, String type) {
        this.areaName = areaName;
        this.type = type;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getType() {
        return type;
    }
}
