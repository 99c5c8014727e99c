/*
 * Binds each knowledge point to an item_result_course row. The point's name goes in tv_content and
 * the value from getPointInto goes in tv_count; nothing else is set per row.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.PointListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TopicResultItemNewAdapter extends BaseQuickAdapter<PointListBean, BaseViewHolder> {
    public TopicResultItemNewAdapter(@Nullable List<PointListBean> data) {
        super(R.layout.item_result_course, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PointListBean item) {
        helper.setText(R.id.tv_content, item.getPointName()).
                setText(R.id.tv_count, item.getPointInto());

    }


}
