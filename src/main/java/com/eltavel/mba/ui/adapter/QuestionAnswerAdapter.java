/*
 * Shows a numbered answer-sheet grid where each string is one question's answer. An empty or null
 * answer draws an outlined circle with main-color text; any other answer draws a filled circle
 * with white text.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.eltavel.mba.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuestionAnswerAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public QuestionAnswerAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_question_answer, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The integer addition runs before the string concatenation, so position 0 is labeled "1"
        // and position 9 is labeled "10".
        helper.setText(R.id.tv_answer,helper.getAdapterPosition()+1+"")
                .setTextColor(R.id.tv_answer,TextUtils.isEmpty(item)? mContext.getResources().getColor(R.color.main_color):mContext.getResources().getColor(R.color.white))
                .setBackgroundRes(R.id.tv_answer,TextUtils.isEmpty(item)? R.drawable.bg_blue_kong_ovel:R.drawable.bg_blue_oval)

        ;

    }
}
