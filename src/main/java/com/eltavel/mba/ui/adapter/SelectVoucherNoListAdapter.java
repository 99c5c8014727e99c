/*
 * Shows coupons with the same four text fields as the usable-coupon list, but in the
 * item_pay_voucher_used layout and with no selection state.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.PayCouponDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

 public class SelectVoucherNoListAdapter extends BaseQuickAdapter<PayCouponDataBean.DataBean.CouponListBean, BaseViewHolder> {

     public SelectVoucherNoListAdapter(@Nullable List<PayCouponDataBean.DataBean.CouponListBean> data) {
        super(R.layout.item_pay_voucher_used, data);

    }

     @Override
     protected void convert(BaseViewHolder helper, PayCouponDataBean.DataBean.CouponListBean item) {
         // Each field is set on every bind, so a recycled row never keeps another coupon's text.
         helper.setText(R.id.tvMoney, item.getCouponPrice())
                 .setText(R.id.tvTitle, item.getCouponName())
                 .setText(R.id.tvUseTime, item.getEndDateShow())
                 .setText(R.id.tvContent, item.getCouponRange())
        ;
    }
}
