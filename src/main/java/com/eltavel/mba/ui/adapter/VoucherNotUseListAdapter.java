/*
 * Binds each unused coupon to an item_voucher_notuse row, setting the price, name, end-date text
 * and usage-range text straight from the bean's getters.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.VoucherDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VoucherNotUseListAdapter extends BaseQuickAdapter<VoucherDetailBean.DataBean.CouponBean, BaseViewHolder> {
    public VoucherNotUseListAdapter(@Nullable List<VoucherDetailBean.DataBean.CouponBean> data) {
        super(R.layout.item_voucher_notuse, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherDetailBean.DataBean.CouponBean item) {
        // Each value goes to setText exactly as its getter returns it, with no prefix or
        // formatting added here.
        helper.setText(R.id.tvMoney, item.getCouponPrice())
                .setText(R.id.tvTitle, item.getCouponName())
                .setText(R.id.tvUseTime,  item.getEndDateShow())
                .setText(R.id.tvContent, item.getUseRang())
                ;


    }
}
