/*
 * Renders one week of day cells, each with a weekday title, a date label and a dot that shows only
 * for days with a course. At most one cell is highlighted: the position set through
 * setCurrentPosition or, while none has been set, the cell whose date label is "今".
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.eltavel.mba.R;
import com.eltavel.mba.model.StudyDateBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TimeTableAdapter extends BaseQuickAdapter<StudyDateBean, BaseViewHolder> {
    /**
     * -1 means no cell has been chosen yet, which lets the "今" cell take the highlight by default.
     */
    private int currentPosition = -1;

    public TimeTableAdapter(@Nullable List<StudyDateBean> data) {
        super(R.layout.adapter_home_timetable, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyDateBean item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_day, item.getWeekTitle())
                .setText(R.id.tv, item.getWeekDate())
        ;

        // The dot shows only when haveCourse is exactly "1"; any other string hides it.
        helper.setVisible(R.id.view, item.getHaveCourse().equals("1"));

        LinearLayout ll = helper.getView(R.id.ll);
        //默认选中当前日期
        if (currentPosition == position) {
            // Example: after setCurrentPosition(3), row 3 gets white text on the blue rounded
            // background with a white dot. The "今" row falls to the gray style, because its branch
            // needs currentPosition to still be -1.
            helper.setTextColor(R.id.tv, Color.parseColor("#ffffffff"));
            ll.setBackgroundResource(R.drawable.bg_blue_round_2);
            helper.setBackgroundRes(R.id.view, R.drawable.bg_write_oval);
        } else if ("今".equals(item.getWeekDate()) && currentPosition == -1) {
            helper.setTextColor(R.id.tv, Color.parseColor("#ffffffff"));
            ll.setBackgroundResource(R.drawable.bg_blue_round_2);
            helper.setBackgroundRes(R.id.view, R.drawable.bg_write_oval);
        } else {
            helper.setTextColor(R.id.tv, Color.parseColor("#ff666666"));
            ll.setBackgroundResource(R.color.transparent);
            helper.setBackgroundRes(R.id.view, R.drawable.bg_blue_oval);
        }

    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
        // A full rebind is needed so the previously highlighted cell is redrawn in the gray style
        // as well.
        notifyDataSetChanged();
    }
}
