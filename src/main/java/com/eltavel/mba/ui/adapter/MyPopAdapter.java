/*
 * Shows strings as selectable chips. The row at currentPosition gets the filled background with
 * white text, and all other rows get the gray background with gray text. The first row starts
 * selected.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyPopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int currentPosition = 0;

    public MyPopAdapter(@Nullable List<String> data) {
        super(R.layout.item_pop_myproduct,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv,item);
        if (helper.getAdapterPosition() == currentPosition){
            helper.setBackgroundRes(R.id.tv,R.drawable.bg_course_sign_f);
            helper.setTextColor(R.id.tv, Color.parseColor("#ffffffff"));
        }else {
            helper.setBackgroundRes(R.id.tv,R.drawable.bg_gray_round_f);
            helper.setTextColor(R.id.tv, Color.parseColor("#ffA0A0A0"));
        }
    }

    /**
     * Rebinds every row so that only the new position keeps the selected look.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }
}
