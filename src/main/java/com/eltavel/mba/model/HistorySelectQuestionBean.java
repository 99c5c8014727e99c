/*
 * Models a response with returnCode, returnMsg and a list of QuestionListBean items, and parcels
 * all three. The constructor reads the two strings and then the typed list, in the same order
 * writeToParcel writes them.
 */
package com.eltavel.mba.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HistorySelectQuestionBean implements Parcelable {

    private String returnCode;
    private String returnMsg;
    private List<QuestionListBean> data;

    protected HistorySelectQuestionBean(Parcel in) {
        returnCode = in.readString();
        returnMsg = in.readString();
        // createTypedArrayList uses QuestionListBean.CREATOR to rebuild each element. A list that
        // writeTypedList wrote as null comes back as null rather than empty.
        data = in.createTypedArrayList(QuestionListBean.CREATOR);
    }

    public static final Creator<HistorySelectQuestionBean> CREATOR = new Creator<HistorySelectQuestionBean>() {
        @Override
        public HistorySelectQuestionBean createFromParcel(Parcel in) {
            return new HistorySelectQuestionBean(in);
        }

        @Override
        public HistorySelectQuestionBean[] newArray(int size) {
            return new HistorySelectQuestionBean[size];
        }
    };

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

    public List<QuestionListBean> getData() {
        return data;
    }

    public void setData(List<QuestionListBean> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(returnCode);
        dest.writeString(returnMsg);
        // Pairs with createTypedArrayList in the constructor; each element is written through its
        // own writeToParcel.
        dest.writeTypedList(data);
    }
}
