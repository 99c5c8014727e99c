/*
 * Holds a response with a code, a message and an ArrayList of DataBean entries, each made of
 * planId, planDay and isSelect as strings. Both levels are Parcelable. The outer writeToParcel
 * writes its two strings and then the list via writeTypedList, which calls DataBean.writeToParcel
 * for each entry, and the Parcel constructors read them back in that order. Unlike the inner
 * DataBean, the outer class has only the Parcel constructor.
 */
package com.eltavel.mba.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PlanSpecificationBean implements Parcelable {

    private String returnCode;
    private String returnMsg;
    private ArrayList<DataBean> data;


    /**
     * Reads the two strings and the list of plan days that writeToParcel writes, in the same
     * order. Keep the two methods in step.
     */
    protected PlanSpecificationBean(Parcel in) {
        returnCode = in.readString();
        returnMsg = in.readString();
        data = in.createTypedArrayList(DataBean.CREATOR);
    }

    /**
     * getCode and getMessage expose returnCode and returnMsg under names other than the fields;
     * setCode and setMessage write those same fields.
     */
    public String getCode() {
        return returnCode;
    }

    public void setCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getMessage() {
        return returnMsg;
    }

    public void setMessage(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static final Creator<PlanSpecificationBean> CREATOR = new Creator<PlanSpecificationBean>() {
        @Override
        public PlanSpecificationBean createFromParcel(Parcel in) {
            return new PlanSpecificationBean(in);
        }

        @Override
        public PlanSpecificationBean[] newArray(int size) {
            return new PlanSpecificationBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(returnCode);
        dest.writeString(returnMsg);
        dest.writeTypedList(data);
    }

    public static class DataBean implements Parcelable {

        private String planId;

        private String planDay;

        /**
         * Held as a String, not a boolean; the three-argument constructor fills it from its select
         * parameter.
         */
        private String isSelect;


        public DataBean(String planId, String planDay, String select) {
            this.planId = planId;
            this.planDay = planDay;
            this.isSelect = select;
        }

        /**
         * Reads planId, planDay and isSelect in the order writeToParcel at the end of this class
         * writes them; changing one side alone shifts every field after the change.
         */
        protected DataBean(Parcel in) {
            planId = in.readString();
            planDay = in.readString();
            isSelect = in.readString();
        }

        public String getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(String isSelect) {
            this.isSelect = isSelect;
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

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(planId);
            dest.writeString(planDay);
            dest.writeString(isSelect);
        }
    }
}
