/*
 * Carries the same two string values as PlanCompDialogEventBus, a plan id and a plan day, with no
 * checks; the two are separate types with identical fields.
 */
package com.eltavel.mba.model;

public class PlanCompEventBus {
    //计划id
    private String planId;
    //计划第几天
    private String planDay;

    public PlanCompEventBus(String planId, String planDay) {
        this.planId = planId;
        this.planDay = planDay;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanDay() {
        return planDay;
    }

    public void setPlanDay(String planDay) {
        this.planDay = planDay;
    }
}
