/*
 * Holds a response code, a message and a list of QuestionCollectListBean entries, and can be
 * written into and rebuilt from a Parcel. The Parcel constructor reads returnCode, returnMsg and
 * then the list, the order writeToParcel writes them in, and rebuilds each list element through
 * QuestionCollectListBean.CREATOR.
 */
package com.eltavel.mba.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PlanQuestionDetailBean implements Parcelable {

    private String returnCode;
    private String returnMsg;
    private List<QuestionCollectListBean> data;

    protected PlanQuestionDetailBean(Parcel in) {
        returnCode = in.readString();
        returnMsg = in.readString();
        // A list written as null comes back as null rather than empty, because writeTypedList
        // marks null with -1 and createTypedArrayList returns null for it.
        data = in.createTypedArrayList(QuestionCollectListBean.CREATOR);
    }

    public static final Creator<PlanQuestionDetailBean> CREATOR = new Creator<PlanQuestionDetailBean>() {
        @Override
        public PlanQuestionDetailBean createFromParcel(Parcel in) {
            return new PlanQuestionDetailBean(in);
        }

        @Override
        public PlanQuestionDetailBean[] newArray(int size) {
            return new PlanQuestionDetailBean[size];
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

    public List<QuestionCollectListBean> getData() {
        return data;
    }

    public void setData(List<QuestionCollectListBean> data) {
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
        dest.writeTypedList(data);
    }
}
