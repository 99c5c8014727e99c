/*
 * Renders a strip of week days, one row per StudyDateBean, with the date label and a dot marking
 * days that have a course, and highlights one row in blue. The highlighted row is the position
 * last given to setCurrentPosition. While none has been given, it is the row labelled "今" (today).
 * setCurrentPosition redraws every row, so the old highlight is cleared in the same pass.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.StudyDateBean;
import com.eltavel.mba.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScheduleTableAdapter extends BaseQuickAdapter<StudyDateBean, BaseViewHolder> {
    /**
     * -1 means no day has been picked yet, which lets the today row take the highlight.
     */
    private int currentPosition = -1;

    public ScheduleTableAdapter(@Nullable List<StudyDateBean> data) {
        super(R.layout.adapter_schedule_timetable, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, StudyDateBean item) {

        helper.setText(R.id.tv, item.getWeekDate());
        // The dot shows only when the day's course flag is exactly "1".
        helper.setVisible(R.id.view, item.getHaveCourse().equals("1"));
        // Rows with an empty date label keep their slot but hide the label box.
        helper.setVisible(R.id.ll, !item.getWeekDate().equals(""));
        // Every branch sets both backgrounds and the text colour because rows are reused. A branch
        // that skipped one would keep another day's style. A picked position wins over the today
        // rule.
        if (helper.getAdapterPosition() == currentPosition) {
            helper.setBackgroundRes(R.id.ll, R.drawable.bg_blue_round_2);
            helper.setBackgroundRes(R.id.view, R.drawable.bg_write_oval);

            helper.setTextColor(R.id.tv, Color.parseColor("#ffffffff"));

        } else if ("今".equals(item.getWeekDate()) && currentPosition == -1) {
            helper.setTextColor(R.id.tv, Color.parseColor("#ffffffff"));
            helper.setBackgroundRes(R.id.ll, R.drawable.bg_blue_round_2);
            helper.setBackgroundRes(R.id.view, R.drawable.bg_write_oval);

        } else if ("".equals(item.getWeekDate())) {
            helper.setBackgroundRes(R.id.ll, R.drawable.bg_gray_round_q);
            helper.setBackgroundRes(R.id.view, R.drawable.bg_blue_oval);

            helper.setTextColor(R.id.tv, Color.parseColor("#ff666666"));
        } else {
            helper.setBackgroundRes(R.id.ll, R.drawable.bg_gray_round_q);
            helper.setBackgroundRes(R.id.view, R.drawable.bg_blue_oval);

            helper.setTextColor(R.id.tv, Color.parseColor("#ff666666"));
        }
    }

    /**
     * Stores the picked row and rebinds the whole list, so both the new and the previous highlight
     * are redrawn.
     */
    public void setCurrentPosition(int position) {
        currentPosition = position;
        LogUtil.e("sssssssss", currentPosition + "///");
        notifyDataSetChanged();
    }
}
