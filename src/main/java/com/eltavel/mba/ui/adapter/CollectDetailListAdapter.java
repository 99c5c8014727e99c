package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.eltavel.mba.R;
import com.eltavel.mba.model.QuestionCollectListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Question list that shares the item_error_detail_list layout. The title is set straight on the
 * rich text view, while the other fields go through the holder.
 */
public class CollectDetailListAdapter extends BaseQuickAdapter<QuestionCollectListBean, BaseViewHolder> {

    public CollectDetailListAdapter(@Nullable List<QuestionCollectListBean> data) {
        super(R.layout.item_error_detail_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionCollectListBean item) {
        FlexibleRichTextView textView = helper.getView(R.id.tv_content);
        textView.setText(item.getQuestionTitle());
        helper.setText(R.id.tv_question_type, item.getQuestionTypeName())
                .setText(R.id.tv_time, item.getSumTime());
    }
}
