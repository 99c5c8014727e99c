/*
 * Binds the answer options of a choice question. The option label gets a filled blue circle when
 * its row is the selected position or the option is flagged chosen; otherwise it gets an outlined
 * circle. The option text is shown in a rich text view.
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

public class PlanQuestionChoiceAnswerAdapter extends BaseQuickAdapter<OptionListBeanCollect, BaseViewHolder> {

    /**
     * -1 selects no row by position, so at first only options flagged chosen are filled.
     */
    private int selectPosition = -1;
    private String answer = "";

    public PlanQuestionChoiceAnswerAdapter(@Nullable List<OptionListBeanCollect> data, String answer) {
        super(R.layout.item_item_choice_answer, data);
        this.answer = answer;
    }

    public void setSelectPosition(int position) {
        selectPosition = position;

        // Rebinds every row, so the previous selection reverts to the outline unless its item is
        // flagged chosen.
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, OptionListBeanCollect item) {

        if (selectPosition == helper.getAdapterPosition() || item.isChoose()) {
            helper.setBackgroundRes(R.id.tv_answer_sel, R.drawable.bg_blue_oval);
            helper.setTextColor(R.id.tv_answer_sel, Color.parseColor("#ffffff"));
        } else {
            helper.setTextColor(R.id.tv_answer_sel, Color.parseColor("#646A6D"));
            helper.setBackgroundRes(R.id.tv_answer_sel, R.drawable.bg_blue_kong_ovel);
        }

        FlexibleRichTextView tv = helper.getView(R.id.tv_answer);

        // Taps on this view reach the hosting list's child click listener.
        helper.addOnClickListener(R.id.view);
        // Every "@" in the title becomes "$" before display. An exception, including one from a
        // null title, is only printed, and the view keeps its earlier text.
        try {
            tv.setText(item.getOptionTitle().replace("@", "$"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        helper.setText(R.id.tv_answer_sel, item.getOptionNum());

    }
}
