/*
 * Models a response with returnCode, returnMsg and a data payload, where the payload carries a
 * totalPri string and a list of coupon entries of eight string fields each. Each of the three
 * nested levels implements Parcelable in the same pattern: its CREATOR hands the Parcel to a
 * protected constructor, which reads values back in the order writeToParcel wrote them. Getters
 * and setters are the only other access, and nothing here validates or converts the string values.
 */
package com.eltavel.mba.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GiftSDataBean implements Parcelable {

    private String returnCode;
    private String returnMsg;
    private DataBean data;

    /**
     * Reads returnCode and then returnMsg, matching the two writeString calls in writeToParcel.
     * Reordering either side without the other would swap the two values.
     */
    protected GiftSDataBean(Parcel in) {
        returnCode = in.readString();
        returnMsg = in.readString();
    }

    /**
     * Used by the Android framework to rebuild instances from a Parcel. newArray only allocates a
     * typed array of the given size with null slots.
     */
    public static final Creator<GiftSDataBean> CREATOR = new Creator<GiftSDataBean>() {
        @Override
        public GiftSDataBean createFromParcel(Parcel in) {
            return new GiftSDataBean(in);
        }

        @Override
        public GiftSDataBean[] newArray(int size) {
            return new GiftSDataBean[size];
        }
    };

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
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(returnCode);
        dest.writeString(returnMsg);
    }

    /**
     * Payload held under data: a totalPri string and the couponList of CouponListBean entries. It
     * has its own CREATOR and parcels the same way as the outer bean.
     */
    public static class DataBean implements Parcelable {

        private String totalPri;
        private ArrayList<CouponListBean> couponList;

        /**
         * Reads the single string that writeToParcel below writes.
         */
        protected DataBean(Parcel in) {
            totalPri = in.readString();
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

        public String getTotalPri() {
            return totalPri;
        }

        public void setTotalPri(String totalPri) {
            this.totalPri = totalPri;
        }

        /**
         * Returns the stored list itself, so changes the caller makes to it show up in this bean.
         */
        public ArrayList<CouponListBean> getCouponList() {
            return couponList;
        }

        public void setCouponList(ArrayList<CouponListBean> couponList) {
            this.couponList = couponList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(totalPri);
        }

        /**
         * One coupon, stored as eight strings. Prices and dates stay as text exactly as received,
         * so any arithmetic or comparison is left to the caller.
         */
        public static class CouponListBean implements Parcelable {

            private String couponName;
            private String couponLimitPrice;
            private String couponLimit;
            private String couponPrice;
            private String couponRange;
            private String couponId;
            private String endDateShow;
            private String useRang;

            public String getUseRang() {
                return useRang;
            }

            public void setUseRang(String useRang) {
                this.useRang = useRang;
            }

            /**
             * The read order is couponName, useRang, couponLimitPrice, couponLimit, couponPrice,
             * couponRange, couponId, endDateShow, which differs from the field declaration order.
             * It must stay identical to writeToParcel, because a Parcel carries no field names and
             * a mismatch silently shifts values into the wrong fields.
             */
            protected CouponListBean(Parcel in) {
                couponName = in.readString();
                useRang = in.readString();
                couponLimitPrice = in.readString();
                couponLimit = in.readString();
                couponPrice = in.readString();
                couponRange = in.readString();
                couponId = in.readString();
                endDateShow = in.readString();
            }

            public static final Creator<CouponListBean> CREATOR = new Creator<CouponListBean>() {
                @Override
                public CouponListBean createFromParcel(Parcel in) {
                    return new CouponListBean(in);
                }

                @Override
                public CouponListBean[] newArray(int size) {
                    return new CouponListBean[size];
                }
            };

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public String getCouponLimitPrice() {
                return couponLimitPrice;
            }

            public void setCouponLimitPrice(String couponLimitPrice) {
                this.couponLimitPrice = couponLimitPrice;
            }

            public String getCouponLimit() {
                return couponLimit;
            }

            public void setCouponLimit(String couponLimit) {
                this.couponLimit = couponLimit;
            }

            public String getCouponPrice() {
                return couponPrice;
            }

            public void setCouponPrice(String couponPrice) {
                this.couponPrice = couponPrice;
            }

            public String getCouponRange() {
                return couponRange;
            }

            public void setCouponRange(String couponRange) {
                this.couponRange = couponRange;
            }

            public String getCouponId() {
                return couponId;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public String getEndDateShow() {
                return endDateShow;
            }

            public void setEndDateShow(String endDateShow) {
                this.endDateShow = endDateShow;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Eight writes in the same order the constructor reads them. Adding a field means
             * adding it at the same position in both places.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(couponName);
                dest.writeString(useRang);
                dest.writeString(couponLimitPrice);
                dest.writeString(couponLimit);
                dest.writeString(couponPrice);
                dest.writeString(couponRange);
                dest.writeString(couponId);
                dest.writeString(endDateShow);
            }
        }
    }
}
