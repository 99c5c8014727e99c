/*
 * Holds one entry as four strings, pointName, pointInto, totalCount and trueCount, that can be
 * written into and read back from a Parcel. The Parcel constructor reads the four strings in the
 * order writeToParcel writes them.
 */
package com.eltavel.mba.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PointListBean implements Parcelable {

    private String pointName;
    private String pointInto;
    private String totalCount;
    /**
     * totalCount and trueCount are strings, so nothing here checks that either is a number or that
     * trueCount stays at or below totalCount.
     */
    private String trueCount;

    protected PointListBean(Parcel in) {
        pointName = in.readString();
        pointInto = in.readString();
        totalCount = in.readString();
        trueCount = in.readString();
    }

    public static final Creator<PointListBean> CREATOR = new Creator<PointListBean>() {
        @Override
        public PointListBean createFromParcel(Parcel in) {
            return new PointListBean(in);
        }

        @Override
        public PointListBean[] newArray(int size) {
            return new PointListBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pointName);
        dest.writeString(pointInto);
        dest.writeString(totalCount);
        dest.writeString(trueCount);
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getPointInto() {
        return pointInto;
    }

    public void setPointInto(String pointInto) {
        this.pointInto = pointInto;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getTrueCount() {
        return trueCount;
    }

    public void setTrueCount(String trueCount) {
        this.trueCount = trueCount;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the written values.
        return 0;
    }
}
