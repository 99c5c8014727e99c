/*
 * Shows a list of school names as pill-shaped labels and highlights at most one of them: the row
 * whose adapter position equals the stored selection. The caller picks that row with
 * setCurPosition, which redraws every row so the old highlight is cleared too.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IntentionalCollegeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at -1, which matches no row, so nothing is highlighted until setCurPosition is
     * called.
     */
    private int currentPosition = -1;
    public IntentionalCollegeAdapter(@Nullable List<String> data) {
        super(R.layout.item_intentional_college, data);
    }
    public void setCurPosition(int position){
        currentPosition  = position;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_school_name,item);
        // Both branches set background and colour, so a reused row never keeps the look of the row
        // it showed before.
        if (helper.getAdapterPosition() == currentPosition){
            helper.setBackgroundRes(R.id.tv_school_name,R.drawable.bg_blue_round_15)
                    .setTextColor(R.id.tv_school_name, Color.parseColor("#ffffff"));
        }else{
            helper.setBackgroundRes(R.id.tv_school_name,R.drawable.bg_course_write_15)
                    .setTextColor(R.id.tv_school_name, Color.parseColor("#8c8c8c"));
        }
    }
}
