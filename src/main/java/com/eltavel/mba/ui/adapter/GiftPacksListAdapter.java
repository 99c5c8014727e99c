/*
 * Renders each coupon of a gift pack as a row with its price, name, end-date text and usage range.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.GiftSDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GiftPacksListAdapter extends BaseQuickAdapter<GiftSDataBean.DataBean.CouponListBean, BaseViewHolder> {


    public GiftPacksListAdapter(@Nullable List<GiftSDataBean.DataBean.CouponListBean> data) {
        super(R.layout.item_gift_packs, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GiftSDataBean.DataBean.CouponListBean item) {
        // Registering tvUse sends taps on that button to the adapter's item child click listener
        // instead of the whole-row click listener.
        helper.addOnClickListener(R.id.tvUse);
        helper.setText(R.id.tvMoney, item.getCouponPrice())
                .setText(R.id.tvTitle, item.getCouponName()).setText(R.id.tvUseTime, item.getEndDateShow())
                .setText(R.id.tvContent, item.getUseRang());

    }
}
