/*
 * Shows a collected question's options in review form, comparing each option number against the
 * correct answer given at construction. The correct option gets a filled blue badge, a chosen
 * option that is not correct gets a red badge, and every other option gets a hollow grey one. The
 * colors depend only on answer and each item's isChoose flag, and taps on R.id.view are registered
 * as child clicks.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.OptionListBeanCollect;
import com.eltavel.mba.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;

import java.util.List;

public class QuestionChoiceCollectAnswerAdapter extends BaseQuickAdapter<OptionListBeanCollect, BaseViewHolder> {

    private String answer = "";

    private String userAnswer = "";

    public QuestionChoiceCollectAnswerAdapter(@Nullable List<OptionListBeanCollect> data, String answer,String userAnswer) {
        super(R.layout.item_item_choice_answer, data);
        this.answer = answer;
        this.userAnswer = userAnswer;
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionListBeanCollect item) {
        LogUtil.e("dddddddd",item.getOptionNum()+"//"+item.isChoose());
        // The correct-answer test runs first, so an option that is both correct and chosen is
        // drawn blue rather than red.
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
        helper.addOnClickListener(R.id.view);

        // As in the other rich text option adapters, @ becomes $ before rendering; any exception
        // is printed and the row keeps its old text.
        try {
            tv_answer.setText(item.getOptionTitle().replace("@", "$"));
        }catch (Exception e){
            e.printStackTrace();
        }

        helper.setText(R.id.tv_answer_sel,item.getOptionNum());

    }
}
