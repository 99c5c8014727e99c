/*
 * A package-private quick adapter over a list of strings, inflating the item_item_trainexam layout
 * for each entry.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

class TrainExamExpanAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TrainExamExpanAdapter(@Nullable List<String> data) {
        super(R.layout.item_item_trainexam, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
