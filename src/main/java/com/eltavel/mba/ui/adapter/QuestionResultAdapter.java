/*
 * Shows numbered answer markers, one per string, where the string's code picks the badge style.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuestionResultAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public QuestionResultAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_question_answer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Numbers start at 1, so position 0 shows "1"; the int sum is computed before the
        // concatenation, so position 4 gives "5", not "41".
        helper.setText(R.id.tv_answer, helper.getAdapterPosition() + 1 + "");
        // "1" and "3" draw filled badges with white text, and "2" draws a hollow one in the main
        // color; any other value sets no style, so a recycled row keeps its previous look.
        if ("1".equals(item)) {
            helper.setBackgroundRes(R.id.tv_answer,R.drawable.bg_blue_oval ).setTextColor(R.id.tv_answer,mContext.getResources().getColor(R.color.white));
        } else if ("2".equals(item)) {
            helper.setBackgroundRes(R.id.tv_answer,R.drawable.bg_blue_kong_ovel ).setTextColor(R.id.tv_answer,mContext.getResources().getColor(R.color.main_color));
        }
        else if ("3".equals(item)) {
            helper.setBackgroundRes(R.id.tv_answer,R.drawable.bg_question_red_ovel ).setTextColor(R.id.tv_answer,mContext.getResources().getColor(R.color.white));
        }
    }
}
