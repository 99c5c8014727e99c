/*
 * Binds the options of a collected question into item_item_english_answer rows through
 * BaseQuickAdapter, drawing the options the user picked with the selected style. The display type
 * fixed at construction decides whether the option text appears next to its label.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.OptionListBeanCollect;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EnglishHisAnswerItemAdapter extends BaseQuickAdapter<OptionListBeanCollect.OptionListBean, BaseViewHolder> {
    /**
     * READ_TYPE and CHOOSE_TYPE show the option body text, while RESULT_TYPE shows only the option
     * label.
     */
    public static final int READ_TYPE=1;
    public static final int RESULT_TYPE=2;
    public static final int CHOOSE_TYPE=3;
    private int type=READ_TYPE;

    public EnglishHisAnswerItemAdapter(int type , @Nullable List<OptionListBeanCollect.OptionListBean> data) {
        super(R.layout.item_item_english_answer, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper,OptionListBeanCollect.OptionListBean item) {
        // The body view is only ever made visible here, never hidden, so for RESULT_TYPE its
        // visibility is whatever the layout defines.
        if (type == READ_TYPE||type==CHOOSE_TYPE) {
            TextView textView= (TextView) helper.getView(R.id.tvBody);
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getOptionTitle());
        }
        helper.setText(R.id.tvCat, item.getOptionNum());
        // A chosen option gets white text on the selected background, and any other gets blue text
        // on the outlined background. Both the colour and the background are set on every bind, so
        // a reused row drops the previous item's look.
        helper.setTextColor(R.id.tvCat, Color.parseColor(item.isChoosed()?"#FFFFFF":"#0091EA"));
        helper.setBackgroundRes(R.id.tvCat,item.isChoosed()?R.drawable.btn_black_stroke_shape_select:R.drawable.btn_black_stroke_shape);
    }
}
