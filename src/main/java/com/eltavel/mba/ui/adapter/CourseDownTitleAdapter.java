/*
 * Shows a list of title strings and marks the one at currentPosition with a highlight colour and a
 * visible indicator view; every other row gets grey text and a hidden indicator.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseDownTitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first title is highlighted before setCurrentPosition is called.
     */
    private int currentPosition = 0;

    public CourseDownTitleAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_course_downtitle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        int adapterPosition = helper.getAdapterPosition();
        helper.setText(R.id.title, item);
        if (currentPosition == adapterPosition) {
            //被选中
            helper.setTextColor(R.id.title, Color.parseColor("#ff09A2EF"));
            helper.setVisible(R.id.view, true);
        } else {
            helper.setTextColor(R.id.title, Color.parseColor("#ff717071"));
            helper.setVisible(R.id.view, false);
        }
    }

    /**
     * Rebinds every row so that only the new position is marked. The value is not range-checked,
     * so an out-of-range value leaves no row highlighted.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }
}
