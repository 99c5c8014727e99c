/*
 * Binds the PointListBean items of a SaveQuestiomResultBean to rows, showing getPointName in
 * tv_content and getPointInto in tv_count; the rows have no click handling.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.SaveQuestiomResultBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResultItemNewAdapter extends BaseQuickAdapter<SaveQuestiomResultBean.DataBean.PointListBean, BaseViewHolder> {
    public ResultItemNewAdapter(@Nullable List<SaveQuestiomResultBean.DataBean.PointListBean> data) {
        super(R.layout.item_result_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaveQuestiomResultBean.DataBean.PointListBean item) {
        helper.setText(R.id.tv_content,item.getPointName())
                .setText(R.id.tv_count,item.getPointInto());
    }
}
