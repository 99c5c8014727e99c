/*
 * Lists coupons a payment can use, showing value, name, end date and usage range on each row. A
 * tick icon marks the single row chosen through setCurrentPosition.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.PayCouponDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

 public class SelectVoucherListAdapter extends BaseQuickAdapter<PayCouponDataBean.DataBean.CouponListBean, BaseViewHolder> {
    /**
     * -1 means no coupon is chosen, so every row shows the unselected icon.
     */
    private int currentPosition = -1;

     public SelectVoucherListAdapter(@Nullable List<PayCouponDataBean.DataBean.CouponListBean> data) {
        super(R.layout.item_voucher_using, data);

    }

     @Override
     protected void convert(BaseViewHolder helper, PayCouponDataBean.DataBean.CouponListBean item) {
        // Made visible on each bind so every row shows a tick slot, picked or not.
        helper.setVisible(R.id.ivSelect, true);
        int position = helper.getAdapterPosition();

        // The row's live adapter position is compared with the stored choice, and exactly one icon
        // is set either way so a recycled row drops an old tick.
        if (currentPosition == position) {
            helper.setImageResource(R.id.ivSelect, R.mipmap.icon_pay_voucher_select);
        } else {
            helper.setImageResource(R.id.ivSelect, R.mipmap.icon_pay_voucher_nomal);
        }

         helper.setText(R.id.tvMoney, item.getCouponPrice())
                 .setText(R.id.tvTitle, item.getCouponName())
                 .setText(R.id.tvUseTime, item.getEndDateShow())
                 .setText(R.id.tvContent, item.getCouponRange())
        ;
    }

     /**
      * Rebinds every row, which redraws both the newly chosen row and the previously chosen one.
      */
     public void setCurrentPosition(int position) {
        currentPosition = position;

        notifyDataSetChanged();
    }
}
