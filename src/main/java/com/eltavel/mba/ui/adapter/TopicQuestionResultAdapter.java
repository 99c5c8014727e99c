/*
 * Shows answer results as numbered circles, one for each string in the list.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TopicQuestionResultAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TopicQuestionResultAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_question_answer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The int sum is formed before the string concatenation, so position 4 is labeled "5" and
        // labels start at 1.
        helper.setText(R.id.tv_answer, helper.getAdapterPosition() + 1 + "");
        // "1" gets the blue oval. "2" and every other value, null included, get the red oval. All
        // cases use white text.
        if ("1".equals(item)) {
            helper.setBackgroundRes(R.id.tv_answer, R.drawable.bg_blue_oval)
                    .setTextColor(R.id.tv_answer, mContext.getResources().getColor(R.color.white));
        } else if ("2".equals(item)) {
            helper.setBackgroundRes(R.id.tv_answer, R.drawable.bg_question_red_ovel)
                    .setTextColor(R.id.tv_answer, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.tv_answer, R.drawable.bg_question_red_ovel)
                    .setTextColor(R.id.tv_answer, mContext.getResources().getColor(R.color.white));
        }

    }
}
