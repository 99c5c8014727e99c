/*
 * Single-selection list over second-level points. It shares the span row layout and its highlight
 * logic with the first-level and top-level adapters, so only the item type differs. The selected
 * row shows the check icon and blue text.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.QuestionAllPointBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SpanTwoSelectAdapter extends BaseQuickAdapter<QuestionAllPointBean.DataBean.OnePointListBean.TwoPointBean, BaseViewHolder> {

    /**
     * Defaults to 0, so a freshly built list shows its first second-level point selected.
     */
    private int currentPosition = 0;

    public SpanTwoSelectAdapter(@Nullable List<QuestionAllPointBean.DataBean.OnePointListBean.TwoPointBean> data) {
        super(R.layout.adapter_span, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, QuestionAllPointBean.DataBean.OnePointListBean.TwoPointBean item) {
        // Every bind writes both the icon visibility and the text colour, so a reused view cannot
        // carry a stale highlight.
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
        // notifyDataSetChanged redraws all rows, so the highlight moves in one step from the old
        // row to the new one.
        notifyDataSetChanged();
    }
}
