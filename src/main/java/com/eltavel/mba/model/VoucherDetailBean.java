/*
 * Holds a voucher response: return code and message plus one data object that sorts coupons into
 * three lists, overdueCoupon, unUseCoupon and useCoupon, all of the same CouponBean type. Which
 * list a coupon sits in is decided by whatever fills the bean; the class never moves coupons
 * between lists or checks useStatus against the list. Every coupon field is a string, including
 * prices, limits and dates.
 */
package com.eltavel.mba.model;

import java.util.List;

public class VoucherDetailBean {

    /**
     * A single object that is null until set; callers must check it before reaching the coupon
     * lists.
     */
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

    public static class DataBean {
        /**
         * No list is created by default, so each of the three may be null on its own; a missing
         * group (null) and an empty group (empty list) look different to callers.
         */
        private List<CouponBean> overdueCoupon;
        private List<CouponBean> unUseCoupon;
        private List<CouponBean> useCoupon;

        public List<CouponBean> getOverdueCoupon() {
            return overdueCoupon;
        }

        public void setOverdueCoupon(List<CouponBean> overdueCoupon) {
            this.overdueCoupon = overdueCoupon;
        }

        public List<CouponBean> getUnUseCoupon() {
            return unUseCoupon;
        }

        public void setUnUseCoupon(List<CouponBean> unUseCoupon) {
            this.unUseCoupon = unUseCoupon;
        }

        public List<CouponBean> getUseCoupon() {
            return useCoupon;
        }

        public void setUseCoupon(List<CouponBean> useCoupon) {
            this.useCoupon = useCoupon;
        }

        /**
         * Static at both levels, so a coupon can be built without a VoucherDetailBean or DataBean
         * instance.
         */
        public static class CouponBean {

            private String couponName;
            /**
             * useRang and couponRange are separate fields; nothing here relates them, so each has
             * to be set on its own.
             */
            private String useRang;
            /**
             * endDate and endDateShow are both plain text and neither is derived from the other,
             * so changing one leaves the other as it was.
             */
            private String endDate;
            /**
             * Amounts are strings, so compare them only after parsing; as text, "9.9" sorts after
             * "10".
             */
            private String couponLimitPrice;
            private String couponLimit;
            private String couponPrice;
            private String couponRange;
            private String couponId;
            private String endDateShow;
            /**
             * Stored as text with no fixed set of values in this class.
             */
            private String useStatus;
            /**
             * courseTitle and courseId link a coupon to a course; both stay null until set.
             */
            private String courseTitle;
            private String courseId;

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public String getUseRang() {
                return useRang;
            }

            public void setUseRang(String useRang) {
                this.useRang = useRang;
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

            public String getCourseTitle() {
                return courseTitle;
            }

            public void setCourseTitle(String courseTitle) {
                this.courseTitle = courseTitle;
            }

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }
        }
    }
}
