/*
 * Holds a response whose data is an ArrayList of groups. Each group has subTitle, subType and a
 * list of SubListBean entries, each made of five strings. All three levels are Parcelable and nest
 * the same way: the outer writeToParcel writes its strings and then the groups with
 * writeTypedList, each group writes its strings and then its entries, and each entry writes its
 * five strings. Reading goes through the CREATOR fields in the same order. Groups can be built
 * directly with the three-argument constructor, while entries have only a Parcel constructor.
 */
package com.eltavel.mba.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PlanSpecificationCustomBean implements Parcelable {

    private String returnCode;
    private String returnMsg;
    private ArrayList<DataBean> data;


    /**
     * Reads returnCode, then returnMsg, then data, the same order writeToParcel uses. Changing one
     * side alone shifts the fields.
     */
    protected PlanSpecificationCustomBean(Parcel in) {
        returnCode = in.readString();
        returnMsg = in.readString();
        // If data was null when written, createTypedArrayList returns null here, so getData can
        // return null after a round trip.
        data = in.createTypedArrayList(DataBean.CREATOR);
    }

    public static final Creator<PlanSpecificationCustomBean> CREATOR = new Creator<PlanSpecificationCustomBean>() {
        @Override
        public PlanSpecificationCustomBean createFromParcel(Parcel in) {
            return new PlanSpecificationCustomBean(in);
        }

        @Override
        public PlanSpecificationCustomBean[] newArray(int size) {
            return new PlanSpecificationCustomBean[size];
        }
    };

    /**
     * The layout written here is returnCode, then returnMsg, then data. The Parcel constructor
     * depends on this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(returnCode);
        dest.writeString(returnMsg);
        dest.writeTypedList(data);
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
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * The three-argument constructor keeps the subList reference it is given, so later changes to
     * that list show up in this group.
     */
    public static class DataBean implements Parcelable {

        private String subTitle;
        private String subType;
        private List<SubListBean> subList;


        public DataBean(String subTitle, String subType, List<SubListBean> subList) {
            this.subTitle = subTitle;
            this.subType = subType;
            this.subList = subList;
        }

        /**
         * Reads subTitle, then subType, then subList, matching the order in writeToParcel.
         */
        protected DataBean(Parcel in) {
            subTitle = in.readString();
            subType = in.readString();
            // Each element is rebuilt through SubListBean.CREATOR; a list written as null (-1)
            // comes back as null.
            subList = in.createTypedArrayList(SubListBean.CREATOR);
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

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getSubType() {
            return subType;
        }

        public void setSubType(String subType) {
            this.subType = subType;
        }

        public List<SubListBean> getSubList() {
            return subList;
        }

        public void setSubList(List<SubListBean> subList) {
            this.subList = subList;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(subTitle);
            dest.writeString(subType);
            // writeTypedList calls writeToParcel on each SubListBean, so a group's data is its two
            // strings, then the list size, then each entry's data. The Parcel constructor above
            // reads exactly this layout.
            dest.writeTypedList(subList);
        }

        /**
         * Declares only a protected Parcel constructor, so the compiler adds no no-argument
         * constructor.
         */
        public static class SubListBean implements Parcelable {

            private String studyCount;
            private String subTitle;
            private String studyNum;
            private String isSelect;
            private String studyDays;

            /**
             * Reads studyCount, subTitle, studyNum, isSelect and studyDays in the order
             * writeToParcel writes them. This subTitle is a separate field from the enclosing
             * group's subTitle.
             */
            protected SubListBean(Parcel in) {
                studyCount = in.readString();
                subTitle = in.readString();
                studyNum = in.readString();
                isSelect = in.readString();
                studyDays = in.readString();
            }

            public static final Creator<SubListBean> CREATOR = new Creator<SubListBean>() {
                @Override
                public SubListBean createFromParcel(Parcel in) {
                    return new SubListBean(in);
                }

                @Override
                public SubListBean[] newArray(int size) {
                    return new SubListBean[size];
                }
            };

            public String getStudyCount() {
                return studyCount;
            }

            public void setStudyCount(String studyCount) {
                this.studyCount = studyCount;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public String getStudyNum() {
                return studyNum;
            }

            public void setStudyNum(String studyNum) {
                this.studyNum = studyNum;
            }

            public String getIsSelect() {
                return isSelect;
            }

            public void setIsSelect(String isSelect) {
                this.isSelect = isSelect;
            }

            public String getStudyDays() {
                return studyDays;
            }

            public void setStudyDays(String studyDays) {
                this.studyDays = studyDays;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order here must stay the same as the reads in the Parcel constructor.
                dest.writeString(studyCount);
                dest.writeString(subTitle);
                dest.writeString(studyNum);
                dest.writeString(isSelect);
                dest.writeString(studyDays);
            }
        }
    }
}
