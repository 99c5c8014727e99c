/*
 * Lists first-level point names. The row at currentPosition is highlighted with blue text and a
 * visible check icon; every other row gets grey text and no icon. Callers move the highlight
 * through setCurrentPosition.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.QuestionAllPointBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SpanOneSelectAdapter extends BaseQuickAdapter<QuestionAllPointBean.DataBean.OnePointListBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted at first. The value is not range-checked: an
     * out-of-range value highlights no row.
     */
    private int currentPosition = 0;

    public SpanOneSelectAdapter(@Nullable List<QuestionAllPointBean.DataBean.OnePointListBean> data) {
        super(R.layout.adapter_span, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, QuestionAllPointBean.DataBean.OnePointListBean item) {
        // Both branches set the colour and the icon, because recycled holders would otherwise keep
        // the previous row's highlight.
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
        // Rebinding every row also clears the previously highlighted row, not only the new one.
        notifyDataSetChanged();
    }
}
