/*
 * Declares callbacks that carry either a plain String or a single detail record. Coupon details
 * and voucher details arrive through separate methods with different bean types, and three methods
 * take only a String.
 */
package com.eltavel.mba.ui.view;

import com.eltavel.mba.base.BaseView;
import com.eltavel.mba.model.CouponDetailBean;
import com.eltavel.mba.model.VoucherDetailBean;

public interface CouponView extends BaseView {
    void onReturnMsg(String msg);

    void changSuccess(String msg);

    void onFaild();

    void setCodeInfoBean(String msg);

    void setCouponListData(CouponDetailBean.DataBean mCouponListBean);

    void setVoucherListBean(VoucherDetailBean.DataBean mVoucherListBean);
}
