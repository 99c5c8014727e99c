package com.eltavel.mba.model;

/** EventBus message of the plan test: which question page is shown. */
public class PlanTestCount {
    private String type;
    private String position;

    public PlanTestCount(String type, String position) {
        this.type = type;
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public String getPosition() {
        return position;
    }
}
