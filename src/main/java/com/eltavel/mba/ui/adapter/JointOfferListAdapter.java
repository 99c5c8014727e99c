/*
 * Binds each course of a course bundle to a row showing its cover, title, total duration, display
 * price and a selection mark. Taps on the mark are passed on to whoever owns the adapter.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseUnionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JointOfferListAdapter extends BaseQuickAdapter<CourseUnionBean.CourseListBean,BaseViewHolder> {
    public JointOfferListAdapter(@Nullable List<CourseUnionBean.CourseListBean> data) {
        super(R.layout.item_joint_offer_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseUnionBean.CourseListBean item) {
        ImageView mSelect = helper.getView(R.id.iv_select);
        ImageView mPhoto = helper.getView(R.id.iv_book_cover);
        // Registers the mark as a child view, so its taps reach the adapter's
        // OnItemChildClickListener and not the row click listener.
        helper.addOnClickListener(R.id.iv_select);
        // Only the string "1" counts as selected; any other value, null included, shows the
        // unselected icon.
        if ("1".equals(item.getIsSelect())){
            mSelect.setImageResource(R.mipmap.icon_course_point_select);
        }else {
            mSelect.setImageResource(R.mipmap.icon_course_nomal);
        }
        Glide.with(mContext).load(item.getCourseCover()).into(mPhoto);
        helper.setText(R.id.tv_title, item.getCourseTitle())
                .setText(R.id.tv_time, "总时长：" + item.getTotalTime())
                .setText(R.id.tv_money, "¥"+item.getCoursePriShow());
    }
}
