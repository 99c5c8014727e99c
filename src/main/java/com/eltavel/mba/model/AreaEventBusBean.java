/*
 * Mutable holder for an area selection: a type code, the selected indices, the area name and a
 * done flag. The array is stored and returned by reference, so a change made by either side is
 * seen by both.
 */
package com.eltavel.mba.model;

public class AreaEventBusBean {
    int type;
    int[] selIndex;
    String areaName;
    boolean selOk;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int[] getSelIndex() {
        return selIndex;
    }

    public void setSelIndex(int[] selIndex) {
        this.selIndex = selIndex;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public boolean isSelOk() {
        return selOk;
    }

    public void setSelOk(boolean selOk) {
        this.selOk = selOk;
    }
}
