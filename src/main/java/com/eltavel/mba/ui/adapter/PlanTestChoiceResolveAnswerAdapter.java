/*
 * Binds the options of an answered question. The correct option gets a blue circle, a chosen wrong
 * option gets a red circle, and the rest get an outlined gray circle. The option text is shown in
 * a rich text view.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.OptionListBeanCollect;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;

import java.util.List;

public class PlanTestChoiceResolveAnswerAdapter extends BaseQuickAdapter<OptionListBeanCollect, BaseViewHolder> {

    private String answer = "";

    public PlanTestChoiceResolveAnswerAdapter(@Nullable List<OptionListBeanCollect> data, String answer) {
        super(R.layout.item_item_choice_answer, data);
        this.answer = answer;
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionListBeanCollect item) {
        // The correct-answer check runs first, so a chosen correct option shows blue, not red. For
        // example, with answer "B" and "C" chosen, B is blue, C is red and the others are
        // outlined. answer must be non-null or equals throws.
        if (answer.equals(item.getOptionNum())) {
            helper.setBackgroundRes(R.id.tv_answer_sel, R.drawable.bg_blue_oval);
            helper.setTextColor(R.id.tv_answer_sel, Color.parseColor("#ffffff"));
        } else if (item.isChoose()) {
            helper.setBackgroundRes(R.id.tv_answer_sel, R.drawable.bg_question_red_ovel);
            helper.setTextColor(R.id.tv_answer_sel, Color.parseColor("#ffffff"));
        } else {
            helper.setTextColor(R.id.tv_answer_sel, Color.parseColor("#A0A0A0"));
            helper.setBackgroundRes(R.id.tv_answer_sel, R.drawable.bg_blue_kong_ovel);
        }

        FlexibleRichTextView tv = helper.getView(R.id.tv_answer);
        // The same "@" to "$" replacement as the choice adapter. A failure is printed and the old
        // text is left in place.
        try {
            tv.setText(item.getOptionTitle().replace("@", "$"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        helper.setText(R.id.tv_answer_sel, item.getOptionNum());
    }

}
