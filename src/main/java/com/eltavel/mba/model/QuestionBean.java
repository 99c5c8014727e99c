/*
 * Models the question-bank home reply: a return code and message plus one entry per subject. Only
 * the subject entry is Parcelable, so a single subject can go into a Bundle while the outer reply
 * cannot.
 */
package com.eltavel.mba.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of getHomeQuestion: the subjects of the question bank. Also cached as JSON under
 * "questionData".
 */
public class QuestionBean {
    private String returnCode;
    private String returnMsg;
    private List<DataBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One subject; handed to its page fragment as the "detail" argument. */
    public static class DataBean implements Parcelable {
        private String subjectId;
        private String subjectName;
        private List<LevelTypeListBean> twoLevelTypeList;

        /**
         * Reads in the order writeToParcel writes: id, name, then the typed list. That list needs
         * LevelTypeListBean to be Parcelable with its own CREATOR.
         */
        protected DataBean(Parcel in) {
            subjectId = in.readString();
            subjectName = in.readString();
            twoLevelTypeList = in.createTypedArrayList(LevelTypeListBean.CREATOR);
        }

        /**
         * Android finds this field by name to rebuild a subject from a Parcel or from a typed list
         * of subjects.
         */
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

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor reads.
            dest.writeString(subjectId);
            dest.writeString(subjectName);
            // A null list is written as a marker and comes back as null, not as an empty list.
            dest.writeTypedList(twoLevelTypeList);
        }

        public String getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public List<LevelTypeListBean> getTwoLevelTypeList() {
            return twoLevelTypeList;
        }
    }
}
