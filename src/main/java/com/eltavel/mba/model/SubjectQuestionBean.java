/*
 * Holds a response of return code, message and a list of LevelTypeListBean entries, and makes it
 * Parcelable so Android can pass it between components. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order, because a Parcel is read back strictly in
 * sequence.
 */
package com.eltavel.mba.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SubjectQuestionBean implements Parcelable {

    private String returnCode;
    private String returnMsg;
    private List<LevelTypeListBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public List<LevelTypeListBean> getData() {
        return data;
    }

    public void setData(List<LevelTypeListBean> data) {
        this.data = data;
    }


    /**
     * Reads in exactly the order writeToParcel writes; a new field has to go in at the same place
     * in both. createTypedArrayList needs LevelTypeListBean to be Parcelable with its own CREATOR.
     */
    protected SubjectQuestionBean(Parcel in) {
        returnCode = in.readString();
        returnMsg = in.readString();
        data = in.createTypedArrayList(LevelTypeListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(returnCode);
        dest.writeString(returnMsg);
        // writeTypedList writes a marker for a null list, and createTypedArrayList then gives null
        // back, so null survives the round trip.
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the written contents.
        return 0;
    }

    /**
     * Android finds this public static CREATOR by name to rebuild instances, and it calls the
     * protected Parcel constructor.
     */
    public static final Creator<SubjectQuestionBean> CREATOR = new Creator<SubjectQuestionBean>() {
        @Override
        public SubjectQuestionBean createFromParcel(Parcel in) {
            return new SubjectQuestionBean(in);
        }

        @Override
        public SubjectQuestionBean[] newArray(int size) {
            return new SubjectQuestionBean[size];
        }
    };
}
