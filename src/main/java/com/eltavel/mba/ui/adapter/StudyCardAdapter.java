/*
 * Binds each study-card calendar entry to an item_study_card cell, showing its plan day and
 * styling the cell by the entry's study state string; BaseQuickAdapter calls convert once per row
 * it binds.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.StudyCardData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Describe: 学习卡 日历Adapter
 */

public class StudyCardAdapter extends BaseQuickAdapter<StudyCardData.DataBean.StudyInfoBean, BaseViewHolder> {


    public StudyCardAdapter(@Nullable List<StudyCardData.DataBean.StudyInfoBean> data) {
        super(R.layout.item_study_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyCardData.DataBean.StudyInfoBean item) {
        helper.setText(R.id.content, item.getPlanDay());
        // States "0", "1" and "2" each choose a background drawable and a text color: dark text
        // for "0", white for the other two. Any other value sets neither, so a recycled cell keeps
        // the styling of the row it showed before.
        if ("0".equals(item.getStudyState())) {
            helper.setBackgroundRes(R.id.content, R.drawable.shape_calendar_day_study);
            helper.setTextColor(R.id.content, Color.parseColor("#ff333333"));
        } else if ("1".equals(item.getStudyState())) {
            helper.setBackgroundRes(R.id.content, R.drawable.shape_calendar_day_studying);
            helper.setTextColor(R.id.content, Color.parseColor("#ffffffff"));
        } else if ("2".equals(item.getStudyState())) {
            helper.setTextColor(R.id.content, Color.parseColor("#ffffffff"));
            helper.setBackgroundRes(R.id.content, R.drawable.shape_calendar_day_studyed);
        }
    }
}
