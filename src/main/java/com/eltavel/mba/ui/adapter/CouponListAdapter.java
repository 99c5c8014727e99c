/*
 * Lists redeemed codes with the code, the redeem time and what it was bound to, and picks the icon
 * and background by bind type.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.CouponDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CouponListAdapter extends BaseQuickAdapter<CouponDetailBean.DataBean.LogListBean, BaseViewHolder> {

    public CouponListAdapter(@Nullable List<CouponDetailBean.DataBean.LogListBean> data) {
        super(R.layout.item_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponDetailBean.DataBean.LogListBean item) {
        // Each field gets a fixed label prefix, so a null value shows as the label followed by
        // "null".
        helper.setText(R.id.tvTitle, "兑换码：" + item.getCodeKey())
                .setText(R.id.tvUseTime, "兑换时间：" + item.getUseDate())
                .setText(R.id.tvContent, "兑换内容：" + item.getBindName());

        // Only the exact string "1" picks the voucher images; any other value, null included,
        // picks the course images. Calling equals on the literal avoids a NullPointerException.
        if ("1".equals(item.getBindType())) {
            helper.setImageResource(R.id.ivType, R.mipmap.icon_coupon_voucher);
            helper.setImageResource(R.id.ivBg, R.mipmap.bg_voucher_coupon_select);
        } else {
            helper.setImageResource(R.id.ivType, R.mipmap.icon_coupon_course);
            helper.setImageResource(R.id.ivBg, R.mipmap.bg_voucher_coupon_nomal);
        }
    }
}
