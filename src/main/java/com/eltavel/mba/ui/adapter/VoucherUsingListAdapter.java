/*
 * Binds coupon entries to rows of item_voucher_using through BaseQuickAdapter. It fills the same
 * four text fields as the used-voucher list and also exposes each row's tvUse button as a
 * clickable child.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.VoucherDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 正使用代金券adapter
 */
public class VoucherUsingListAdapter extends BaseQuickAdapter<VoucherDetailBean.DataBean.CouponBean, BaseViewHolder> {

    public VoucherUsingListAdapter(@Nullable List<VoucherDetailBean.DataBean.CouponBean> couponList) {
        super(R.layout.item_voucher_using,couponList);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherDetailBean.DataBean.CouponBean item) {
        // Registers tvUse with the adapter, so a tap reaches whatever item-child click listener
        // the owner sets, together with the row position.
        helper.addOnClickListener(R.id.tvUse);
        helper.setText(R.id.tvMoney,item.getCouponPrice())
                .setText(R.id.tvTitle,item.getCouponName())
                .setText(R.id.tvUseTime,item.getEndDateShow())
                .setText(R.id.tvContent,item.getUseRang());
    }
}
