/*
 * Lists feedback option strings as chips, of which only the row at currentPosition is highlighted.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FeedBackAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The value -1 matches no adapter position, so no row is highlighted at first.
     */
    private int currentPosition = -1;

    public FeedBackAdapter(@Nullable List<String> data) {
        super(R.layout.item_feedback, data);
    }


    /**
     * Redraws every row, so the old highlight is cleared while the new one is drawn.
     */
    public void setCurPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_school_name, item);
        // Both branches set the background and text color, because a recycled row may still carry
        // the highlighted style.
        if (helper.getAdapterPosition() == currentPosition) {
            helper.setBackgroundRes(R.id.tv_school_name, R.drawable.bg_blue_round_15).setTextColor(R.id.tv_school_name, Color.parseColor("#ffffff"));
        } else {

            helper.setBackgroundRes(R.id.tv_school_name, R.drawable.bg_course_write_15).setTextColor(R.id.tv_school_name, Color.parseColor("#8c8c8c"));
        }
    }
}
