/*
 * Returns one label from a three-level region hierarchy, choosing the list by level: 0 reads
 * provinces, 1 cities and 2 areas, each indexed by upPosition.
 */
package com.eltavel.mba.util;

import com.eltavel.mba.model.ProvinceBean;

import java.util.List;

public class AreaUtils {
    public static String getAreaLevelName(int level, List<ProvinceBean> provinces, List<ProvinceBean.CityBean> cities, List<ProvinceBean.CityBean.AreaBean> areas,int upPosition) {
        String address = "";
        // Any other level returns the empty string; the chosen list must be non-null and
        // upPosition in range, or get throws.
        switch (level) {
            case 0:
                address = provinces.get(upPosition).getLabel();
                break;
            case 1:
                address = cities.get(upPosition).getLabel();
                break;
            case 2:
                address = areas.get(upPosition).getLabel();
                break;
        }
        return address;
    }
}
