/*
 * Binds coupon entries to rows of the used-voucher list. BaseQuickAdapter inflates
 * item_voucher_used for each row and calls convert to fill it, and these rows register no child
 * click.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.VoucherDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 已使用代金券
 */
public class VoucherUsedListAdapter extends BaseQuickAdapter<VoucherDetailBean.DataBean.CouponBean, BaseViewHolder> {

    public VoucherUsedListAdapter(@Nullable List<VoucherDetailBean.DataBean.CouponBean> couponList) {
        super(R.layout.item_voucher_used ,couponList);
    }


    @Override
    protected void convert(BaseViewHolder helper, VoucherDetailBean.DataBean.CouponBean item) {
        // Fills the four text views from the coupon. Each setText returns the same holder, which
        // lets the calls chain.
        helper.setText(R.id.tvMoney,item.getCouponPrice())
                .setText(R.id.tvTitle,item.getCouponName())
                .setText(R.id.tvUseTime,item.getEndDateShow())
                .setText(R.id.tvContent,item.getUseRang());
    }
}
