/*
 * Binds each collected wrong question into a list row: the title goes through a rich-text view
 * that renders formulas, and the question type name and summed time fill two text views. A click
 * target inside the row is registered, so taps on it go to the adapter's child-click listener.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.QuestionCollectListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;

import java.util.List;

public class ErrorDetailListAdapter extends BaseQuickAdapter<QuestionCollectListBean, BaseViewHolder> {
    public ErrorDetailListAdapter(@Nullable List<QuestionCollectListBean> data) {
        super(R.layout.item_error_detail_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionCollectListBean item) {
        FlexibleRichTextView flexibleRichTextView = helper.getView(R.id.tv_content);
        String questionTitle = item.getQuestionTitle();
        // Each @ in the title becomes $ before parsing, so a title such as "@x^2@" reaches the
        // view as "$x^2$".
        String newtext = questionTitle.replace("@", "$");
        //解析标题  Latex
        try {
            flexibleRichTextView.setText(newtext);
        } catch (Exception e) {
            flexibleRichTextView.setText("");
        }
        helper.addOnClickListener(R.id.view);
        helper.setText(R.id.tv_question_type, item.getQuestionTypeName()).setText(R.id.tv_time, item.getSumTime());

    }
}
