/*
 * Binds each course in a payment order list. Every row shows the check icon, a cover loaded with
 * Glide, the title, the total duration and the price prefixed with a yuan sign.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eltavel.mba.R;
import com.eltavel.mba.model.OrdenBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PayOrderListAdapter extends BaseQuickAdapter<OrdenBean,BaseViewHolder> {
    public PayOrderListAdapter(@Nullable List<OrdenBean> data) {
        super(R.layout.item_joint_offer_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrdenBean item) {
        ImageView iv_select= (ImageView) helper.getView(R.id.iv_select);
        ImageView iv_book_cover= (ImageView) helper.getView(R.id.iv_book_cover);
        // Registering the check icon as a child click target sends taps on it to the hosting
        // list's child click listener.
        helper.addOnClickListener(R.id.iv_select);
        // This image is set on every bind regardless of the item, so every row shows the same
        // icon.
        iv_select.setImageResource(R.mipmap.icon_course_point_select);
        Glide.with(mContext)
                .load(item.getCourseCover())
                .into(iv_book_cover);
        helper.setText(R.id.tv_title,item.getCourseTitle())
                .setText(R.id.tv_time,"总时长："+item.getTotalTime())
                .setText(R.id.tv_money,"¥"+item.getCoursePriShow());
    }
}
