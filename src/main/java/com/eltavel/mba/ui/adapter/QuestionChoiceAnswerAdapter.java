/*
 * Binds the option rows of a choice question, drawing each option's badge filled when it is the
 * selected row or already marked chosen, and hollow otherwise. A caller picks a row with
 * setSelectPosition, which redraws every row so both the old and the new row restyle; taps on
 * R.id.view reach the caller as child clicks through BaseQuickAdapter.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.QuestionListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;

import java.util.List;

public class QuestionChoiceAnswerAdapter extends BaseQuickAdapter<QuestionListBean.OptionListBean, BaseViewHolder> {

    /**
     * Adapter position of the highlighted row; -1 matches no row, so at first only items flagged
     * by isChoose are highlighted.
     */
    private int selectPosition = -1;

    private String answer = "";


    public QuestionChoiceAnswerAdapter(@Nullable List<QuestionListBean.OptionListBean> data, String answer) {
        super(R.layout.item_item_choice_answer, data);
        this.answer = answer;
    }

    public void setSelectPosition(int position){
        selectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionListBean.OptionListBean item) {
        if (selectPosition == helper.getAdapterPosition() || item.isChoose()) {
            helper.setBackgroundRes(R.id.tv_answer_sel, R.drawable.bg_blue_oval);
            helper.setTextColor(R.id.tv_answer_sel, Color.parseColor("#ffffff"));
        } else {
            helper.setTextColor(R.id.tv_answer_sel, Color.parseColor("#646A6D"));
            helper.setBackgroundRes(R.id.tv_answer_sel, R.drawable.bg_blue_kong_ovel);
        }

        FlexibleRichTextView tv_answer = (FlexibleRichTextView) helper.getView(R.id.tv_answer);
        helper.addOnClickListener(R.id.view);

        // Each @ in the title becomes $ before the rich text view renders it; any failure,
        // including a null title, is only printed, and the view keeps its previous text.
        try {
            tv_answer.setText(item.getOptionTitle().replace("@", "$"));
        }catch (Exception e){
            e.printStackTrace();
        }

        helper.setText(R.id.tv_answer_sel,item.getOptionNum());
    }
}
