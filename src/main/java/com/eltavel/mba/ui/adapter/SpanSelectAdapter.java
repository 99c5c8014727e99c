/*
 * Same single-selection list as the other span adapters, here over the top-level point entries.
 * The row whose adapter position equals currentPosition gets blue text and the check icon, and all
 * others are grey.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.QuestionAllPointBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SpanSelectAdapter extends BaseQuickAdapter<QuestionAllPointBean.DataBean, BaseViewHolder> {

    /**
     * Initially 0, so the first entry starts selected. A value outside the list leaves every row
     * unhighlighted.
     */
    private int currentPosition = 0;

    public SpanSelectAdapter(@Nullable List<QuestionAllPointBean.DataBean> data) {
        super(R.layout.adapter_span, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, QuestionAllPointBean.DataBean item) {
        // Compared with the holder's adapter position, so there is no header offset here.
        if (helper.getAdapterPosition() == currentPosition) {
            helper.setVisible(R.id.iv_xuanzhong, true);
            helper.setTextColor(R.id.tvContent, Color.parseColor("#ff089FEE"));
        } else {
            helper.setTextColor(R.id.tvContent, Color.parseColor("#ff333333"));
            helper.setVisible(R.id.iv_xuanzhong, false);
        }
        helper.setText(R.id.tvContent, item.getTypeName());
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        // A full refresh, because both the old and the new highlighted rows must redraw.
        notifyDataSetChanged();
    }
}
