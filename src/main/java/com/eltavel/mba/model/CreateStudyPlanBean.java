/*
 * Holds one selectable study-plan entry: an integer kejieCount, a dayCount kept as a String, and a
 * choose flag. All three can be changed through setters after construction.
 */
package com.eltavel.mba.model;

public class CreateStudyPlanBean {
      private int kejieCount;
      private String dayCount;
      private boolean choose;

    public int getKejieCount() {
        return kejieCount;
    }

    public void setKejieCount(int kejieCount) {
        this.kejieCount = kejieCount;
    }

    public String getDayCount() {
        return dayCount;
    }

    public void setDayCount(String dayCount) {
        this.dayCount = dayCount;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    /**
     * This is the only constructor, so every instance starts with all three values supplied and
     * there is no default state.
     */
    public CreateStudyPlanBean(int kejieCount, String dayCount, boolean choose) {
        this.kejieCount = kejieCount;
        this.dayCount = dayCount;
        this.choose = choose;
    }
}
