/*
 * Shows each forecast exam type as a list row labelled with its type name, set on the row's title
 * text view for every bound item.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.ForecastExamBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ForecastExamListAdapter extends BaseQuickAdapter<ForecastExamBean.DataBean, BaseViewHolder> {


    public ForecastExamListAdapter(@Nullable List<ForecastExamBean.DataBean> data) {
        super(R.layout.item_forecast_exam, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, ForecastExamBean.DataBean item) {
        helper.setText(R.id.tv_title,item.getTypeName());

    }
}
