/*
 * Shows each day title as a selectable chip in item_study_plan, drawing the row at currentPosition
 * with a blue rounded background and white text and every other row with a plain background and
 * grey text.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.StudyPlanData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StudyPlanDayAdapter extends BaseQuickAdapter<StudyPlanData.DataBean.DayListBean, BaseViewHolder> {
    private int currentPosition = 0;

    public StudyPlanDayAdapter(@Nullable List<StudyPlanData.DataBean.DayListBean> data) {
        super(R.layout.item_study_plan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyPlanData.DataBean.DayListBean item) {
        helper.setText(R.id.tv_day, item.getDayTitle());
        helper.setBackgroundRes(R.id.tv_day, currentPosition == helper.getAdapterPosition() ? R.drawable.bg_blue_round_30 : R.drawable.bg_write);
        helper.setTextColor(R.id.tv_day, Color.parseColor(currentPosition == helper.getAdapterPosition() ? "#FFFFFF" : "#B4B4B4"));
    }

    /**
     * Redraws every row so both the old and the new selection pick up their style; the position is
     * not range-checked.
     */
    public void setCurrentPosition(int position) {
        this.currentPosition = position;
        notifyDataSetChanged();
    }
}
