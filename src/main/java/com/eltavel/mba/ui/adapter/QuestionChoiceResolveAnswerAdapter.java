/*
 * Renders a question's options in their resolved state, with no selection tracking and no click
 * registration. Each option number is checked against the correct answer: the correct one is
 * filled blue, a chosen wrong one is red, and the rest are hollow grey, the same scheme as
 * QuestionChoiceCollectAnswerAdapter but over QuestionListBean options.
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

public class QuestionChoiceResolveAnswerAdapter extends BaseQuickAdapter<QuestionListBean.OptionListBean, BaseViewHolder> {
    private String answer = "";



    public QuestionChoiceResolveAnswerAdapter(@Nullable List<QuestionListBean.OptionListBean> data, String answer) {
        super(R.layout.item_item_choice_answer, data);
        this.answer = answer;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionListBean.OptionListBean item) {
        // Correctness is tested before isChoose, so a chosen correct option still shows blue.
        if (answer.equals(item.getOptionNum())) {//正确
            helper.setBackgroundRes(R.id.tv_answer_sel, R.drawable.bg_blue_oval);
            helper.setTextColor(R.id.tv_answer_sel, Color.parseColor("#ffffff"));
        } else {
            if (item.isChoose()){//用户选的错误答案
                helper.setBackgroundRes(R.id.tv_answer_sel, R.drawable.bg_question_red_ovel);
                helper.setTextColor(R.id.tv_answer_sel, Color.parseColor("#ffffff"));
            }else {
                helper.setTextColor(R.id.tv_answer_sel, Color.parseColor("#A0A0A0"));
                helper.setBackgroundRes(R.id.tv_answer_sel, R.drawable.bg_blue_kong_ovel);
            }
        }

        FlexibleRichTextView tv_answer = (FlexibleRichTextView) helper.getView(R.id.tv_answer);

        // @ is turned into $ before rendering; an exception, such as one from a null title, is
        // printed and the row keeps its old text.
        try {
            tv_answer.setText(item.getOptionTitle().replace("@", "$"));
        }catch (Exception e){
            e.printStackTrace();
        }

        helper.setText(R.id.tv_answer_sel,item.getOptionNum());

    }
}
