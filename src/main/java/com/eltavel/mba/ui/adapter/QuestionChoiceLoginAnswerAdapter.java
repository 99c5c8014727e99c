/*
 * Binds the options of a logic question to plain TextViews. It uses the same select-or-chosen
 * highlight rule as QuestionChoiceAnswerAdapter, but with a black stroked drawable for the
 * selected state and a separate item layout. setSelectPosition stores the row and redraws every
 * row; titles are shown as given, without the @ to $ swap or the try block.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.QuestionListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuestionChoiceLoginAnswerAdapter extends BaseQuickAdapter<QuestionListBean.OptionListBean, BaseViewHolder> {

    /**
     * Stays -1 until setSelectPosition is called, so at first no row matches by position.
     */
    private int selectPosition = -1;

    private String answer = "";


    public QuestionChoiceLoginAnswerAdapter(@Nullable List<QuestionListBean.OptionListBean> data, String answer) {
        super(R.layout.item_item_choice_logic_answer, data);
        this.answer = answer;
    }

    public void setSelectPosition(int position){
        selectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionListBean.OptionListBean item) {
        if (selectPosition == helper.getAdapterPosition() || item.isChoose()) {
            helper.setBackgroundRes(R.id.tv_answer_sel, R.drawable.btn_black_stroke_shape_select);
            helper.setTextColor(R.id.tv_answer_sel, Color.parseColor("#ffffff"));
        } else {
            helper.setTextColor(R.id.tv_answer_sel, Color.parseColor("#646A6D"));
            helper.setBackgroundRes(R.id.tv_answer_sel, R.drawable.bg_blue_kong_ovel);
        }

        TextView tv_answer = (TextView) helper.getView(R.id.tv_answer);
        tv_answer.setText(item.getOptionTitle());
        helper.setText(R.id.tv_answer_sel,item.getOptionNum());
    }
}
