/*
 * Binds the same row layout and fields as MathCollectDetailListAdapter: a rich-text title, the
 * type name, a time value and a detail button reported as a child click.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.QuestionCollectListBean;
import com.eltavel.mba.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;

import java.util.List;

public class MathErrorDetailListAdapter extends BaseQuickAdapter<QuestionCollectListBean, BaseViewHolder> {
    public MathErrorDetailListAdapter(@Nullable List<QuestionCollectListBean> data) {
        super(R.layout.item_math_error_detail_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionCollectListBean item) {
        // An exception while binding, for example a null title, is printed, and the fields after
        // it stay as the reused view left them.
        try {
            LogUtil.e("ddddddddd", item.getQuestionTitle()+"//"+helper.getAdapterPosition());
            FlexibleRichTextView richTextView = helper.getView(R.id.tv_content);
            // Turns @ into $ so the rich text view sees LaTeX inline-math delimiters.
            richTextView.setText(item.getQuestionTitle().replace("@","$"));
            helper.setText(R.id.tv_question_type, item.getQuestionTypeName())
                    .setText(R.id.tv_time, item.getSumTime());

            helper.addOnClickListener(R.id.tv_detail);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
