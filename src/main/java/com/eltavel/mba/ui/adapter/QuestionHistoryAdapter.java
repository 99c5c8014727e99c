/*
 * Holds a list of strings for the question history layout; convert binds nothing, so each row
 * shows the layout as inflated, whatever its string.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuestionHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public QuestionHistoryAdapter(@Nullable List<String> data) {
        super(R.layout.item_question_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
