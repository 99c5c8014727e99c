/*
 * Holds a response made of returnCode, returnMsg and a data part that splits coupons into two
 * lists, notUseList and canUseList, each of CouponListBean entries. All three levels implement
 * Parcelable, so the whole tree can be written into a Parcel and rebuilt. The outer writeToParcel
 * writes its two strings and then passes data to writeParcelable, which calls
 * DataBean.writeToParcel, which writes each coupon through CouponListBean.writeToParcel. Reading
 * runs the same path through the CREATOR fields, and each reader must take fields in the order its
 * writer produced them.
 */
package com.eltavel.mba.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PayCouponDataBean implements Parcelable {

    /**
     * May be null: writeParcelable records a null marker, and readParcelable gives null back for
     * it, so a missing data part survives a round trip.
     */
    private DataBean data;
    /**
     * Both strings may be null, since Parcel.writeString stores null apart from an empty string
     * and readString returns it as null.
     */
    private String returnCode;
    private String returnMsg;

    /**
     * Reads returnCode, then returnMsg, then data. This must match the write order in writeToParcel, or every
     * value read afterwards shifts by one field.
     */
    protected PayCouponDataBean(Parcel in) {
        returnCode = in.readString();
        returnMsg = in.readString();
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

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
     * The Parcelable machinery looks this static field up by the name CREATOR to rebuild
     * instances; newArray only allocates an empty array of the given size.
     */
    public static final Creator<PayCouponDataBean> CREATOR = new Creator<PayCouponDataBean>() {
        @Override
        public PayCouponDataBean createFromParcel(Parcel in) {
            return new PayCouponDataBean(in);
        }

        @Override
        public PayCouponDataBean[] newArray(int size) {
            return new PayCouponDataBean[size];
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
        // writeParcelable writes the class name of data before its contents, and the constructor's
        // readParcelable uses DataBean's class loader to resolve that name again.
        dest.writeParcelable(data, flags);
    }

    /**
     * Declares only a protected Parcel constructor, so the compiler adds no no-argument
     * constructor and other code normally gets instances through CREATOR.
     */
    public static class DataBean implements Parcelable {
        private List<CouponListBean> notUseList;
        private List<CouponListBean> canUseList;

        protected DataBean(Parcel in) {
            // createTypedArrayList reads a length and then that many entries through
            // CouponListBean.CREATOR. A length of -1, written for a null list, gives back null
            // rather than an empty list. notUseList must be read before canUseList, the order
            // writeToParcel uses.
            notUseList = in.createTypedArrayList(CouponListBean.CREATOR);
            canUseList = in.createTypedArrayList(CouponListBean.CREATOR);
        }

        public List<CouponListBean> getNotUseList() {
            return notUseList;
        }

        public void setNotUseList(List<CouponListBean> notUseList) {
            this.notUseList = notUseList;
        }

        public List<CouponListBean> getCanUseList() {
            return canUseList;
        }

        public void setCanUseList(List<CouponListBean> canUseList) {
            this.canUseList = canUseList;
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
            // writeTypedList writes -1 for a null list, and otherwise the size and then each
            // element; notUseList then canUseList must stay in the constructor's order.
            dest.writeTypedList(notUseList);
            dest.writeTypedList(canUseList);
        }


        /**
         * One coupon as nine string fields; dates, prices and status are kept as text and are not
         * parsed or checked here.
         */
        public static class CouponListBean implements Parcelable {

            private String couponName;
            private String endDate;
            private String couponLimitPrice;
            private String couponLimit;
            private String couponPrice;
            private String couponRange;
            private String couponId;
            private String endDateShow;
            private String useStatus;

            /**
             * Reads the nine strings in a fixed order that writeToParcel repeats exactly. A new
             * field has to go at the same position in both methods, or every later field is read
             * into the wrong member.
             */
            protected CouponListBean(Parcel in) {
                couponName = in.readString();
                endDate = in.readString();
                couponLimitPrice = in.readString();
                couponLimit = in.readString();
                couponPrice = in.readString();
                couponRange = in.readString();
                couponId = in.readString();
                endDateShow = in.readString();
                useStatus = in.readString();
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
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

            public String getUseStatus() {
                return useStatus;
            }

            public void setUseStatus(String useStatus) {
                this.useStatus = useStatus;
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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(couponName);
                dest.writeString(endDate);
                dest.writeString(couponLimitPrice);
                dest.writeString(couponLimit);
                dest.writeString(couponPrice);
                dest.writeString(couponRange);
                dest.writeString(couponId);
                dest.writeString(endDateShow);
                dest.writeString(useStatus);
            }
        }
    }
}
