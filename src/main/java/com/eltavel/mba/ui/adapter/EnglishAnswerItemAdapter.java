/*
 * Renders one answer option of an English question as a row with its option label and, in the read
 * and choose modes, its body text. The mode is fixed at construction. Selected options get white
 * label text on the selected drawable; the others get blue text on the outlined drawable.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.OptionListBeanX;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EnglishAnswerItemAdapter extends BaseQuickAdapter<OptionListBeanX.OptionListBean, BaseViewHolder> {
    public final static int RESULT_TYPE = 0x02;
    public final static int READ_TYPE = 0x01;
    public final static int CHOOSE_TYPE = 0x03;
    /**
     * Mode constants: READ_TYPE and CHOOSE_TYPE show the option body, and RESULT_TYPE shows only
     * the label.
     */
    private int type = READ_TYPE;

    public EnglishAnswerItemAdapter(int type, @Nullable List<OptionListBeanX.OptionListBean> data) {
        super(R.layout.item_item_english_answer, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionListBeanX.OptionListBean item) {
        // In RESULT_TYPE the body view is never touched here, so it keeps the visibility and text
        // it was inflated with.
        if (type == READ_TYPE || type == CHOOSE_TYPE) {
            TextView tvBody = helper.getView(R.id.tvBody);
            tvBody.setVisibility(View.VISIBLE);
            tvBody.setText(item.getOptionTitle());
        }
        helper.setText(R.id.tvCat, item.getOptionNum());
        helper.setTextColor(R.id.tvCat, Color.parseColor(item.isChoosed() ? "#FFFFFF" : "#0091EA"));
        helper.setBackgroundRes(R.id.tvCat, item.isChoosed() ? R.drawable.btn_black_stroke_shape_select : R.drawable.btn_black_stroke_shape);
    }

}
