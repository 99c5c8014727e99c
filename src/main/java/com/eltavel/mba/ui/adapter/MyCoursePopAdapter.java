/*
 * Shows course tags as chips in a popup list and highlights the one whose adapter position equals
 * currentPosition. setCurrentPosition moves the highlight and redraws all rows.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.HomeMyCourseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyCoursePopAdapter extends BaseQuickAdapter<HomeMyCourseBean.DataBean.TagListBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first tag is highlighted before any selection is made.
     */
    private int currentPosition = 0;
    public MyCoursePopAdapter(@Nullable List<HomeMyCourseBean.DataBean.TagListBean> data) {
        super(R.layout.item_pop_myproduct, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMyCourseBean.DataBean.TagListBean item) {
        helper.setText(R.id.tv, item.getTitle());
        int adapterPosition = helper.getAdapterPosition();
        // Each row sets both background and text colour in either branch, so recycled chips lose
        // any stale highlight.
        if (currentPosition == adapterPosition){
            helper.setBackgroundRes(R.id.tv,R.drawable.bg_course_sign_f_5);
            helper.setTextColor(R.id.tv,Color.parseColor("#ffffffff"));
        }else {
            helper.setBackgroundRes(R.id.tv,R.drawable.bg_gray_round_f_5);
            helper.setTextColor(R.id.tv,Color.parseColor("#ffA0A0A0"));
        }
    }
    public void setCurrentPosition(int position){
        currentPosition  = position;
        notifyDataSetChanged();
    }
}
