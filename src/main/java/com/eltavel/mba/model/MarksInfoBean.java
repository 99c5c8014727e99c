/*
 * Holds a response made of a return code, a return message and a nested DataBean. DataBean carries
 * two strings and a list of MarkInfoBean entries, and each MarkInfoBean holds three strings. Each
 * of the three classes implements Parcelable the same way: a protected constructor reads the
 * fields, writeToParcel writes them, and a static CREATOR calls that constructor. A Parcel is read
 * back in sequence with no field names, so the read order in each constructor must mirror the
 * write order in the matching writeToParcel.
 */
package com.eltavel.mba.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MarksInfoBean implements Parcelable{

    private DataBean data;
    private String returnCode;
    private String returnMsg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    /**
     * Reads returnCode and then returnMsg, the same order writeToParcel writes them. Swapping
     * either side would load the message text into returnCode and the code into returnMsg.
     */
    protected MarksInfoBean(Parcel in) {
        returnCode = in.readString();
        returnMsg = in.readString();
    }

    /**
     * Android looks this static field up by the exact name CREATOR when rebuilding an instance
     * from a Parcel. createFromParcel delegates to the protected constructor. newArray only
     * allocates a typed array, so a size of 3 gives three null slots.
     */
    public static final Creator<MarksInfoBean> CREATOR = new Creator<MarksInfoBean>() {
        @Override
        public MarksInfoBean createFromParcel(Parcel in) {
            return new MarksInfoBean(in);
        }

        @Override
        public MarksInfoBean[] newArray(int size) {
            return new MarksInfoBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor, which is the only case that needs the
     * CONTENTS_FILE_DESCRIPTOR bit.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the two strings in declaration order. writeString accepts null and readString returns
     * null for it, so an unset code comes back as null rather than an empty string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(returnCode);
        dest.writeString(returnMsg);
    }

    /**
     * Inner record whose parcel form holds markType followed by canMark. It has its own CREATOR,
     * so it can be parcelled on its own as well as through the outer bean's accessors.
     */
    public static class DataBean implements Parcelable{

        private String markType;
        private String canMark;
        private ArrayList<MarkInfoBean> markInfo;

        public String getMarkType() {
            return markType;
        }

        public void setMarkType(String markType) {
            this.markType = markType;
        }

        public String getCanMark() {
            return canMark;
        }

        public void setCanMark(String canMark) {
            this.canMark = canMark;
        }

        public ArrayList<MarkInfoBean> getMarkInfo() {
            return markInfo;
        }

        public void setMarkInfo(ArrayList<MarkInfoBean> markInfo) {
            this.markInfo = markInfo;
        }

        /**
         * Reads markType before canMark, mirroring writeToParcel below. Both sides must change
         * together if a field is added.
         */
        protected DataBean(Parcel in) {
            markType = in.readString();
            canMark = in.readString();
        }

        /**
         * The framework rebuilds DataBean instances through this creator. newArray backs typed
         * array creation with null slots.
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The two writeString calls define the layout that the protected constructor reads back,
         * in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(markType);
            dest.writeString(canMark);
        }

        /**
         * Leaf entry of three strings, parcelled as title, score and type. The score is kept as
         * text, so any arithmetic on it needs a parse first.
         */
        public static class MarkInfoBean implements Parcelable{

            private String markInfoTitle;
            private String markScore;
            private String markInfoType;

            public String getMarkInfoTitle() {
                return markInfoTitle;
            }

            public void setMarkInfoTitle(String markInfoTitle) {
                this.markInfoTitle = markInfoTitle;
            }

            public String getMarkScore() {
                return markScore;
            }

            public void setMarkScore(String markScore) {
                this.markScore = markScore;
            }

            public String getMarkInfoType() {
                return markInfoType;
            }

            public void setMarkInfoType(String markInfoType) {
                this.markInfoType = markInfoType;
            }

            /**
             * The three reads follow the write order in writeToParcel. For example, reading
             * markInfoType second would put the score text into the type field and the type into
             * the score field.
             */
            protected MarkInfoBean(Parcel in) {
                markInfoTitle = in.readString();
                markScore = in.readString();
                markInfoType = in.readString();
            }

            /**
             * Rebuilds MarkInfoBean from a Parcel by calling the protected constructor. newArray
             * gives a typed array of the requested size.
             */
            public static final Creator<MarkInfoBean> CREATOR = new Creator<MarkInfoBean>() {
                @Override
                public MarkInfoBean createFromParcel(Parcel in) {
                    return new MarkInfoBean(in);
                }

                @Override
                public MarkInfoBean[] newArray(int size) {
                    return new MarkInfoBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes title, score and type. That order is the contract the constructor above
             * depends on.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(markInfoTitle);
                dest.writeString(markScore);
                dest.writeString(markInfoType);
            }
        }
    }
}
