/*
 * Binds each sub-item of a study plan specification to one row of a quick-adapter list, showing
 * its title, study count and study days. The library calls convert once per bound row, and the
 * adapter keeps no state beyond the list it was given.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.PlanSpecificationCustomBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CreateStudyPlanAdapterTwo extends BaseQuickAdapter<PlanSpecificationCustomBean.DataBean.SubListBean, BaseViewHolder> {

    public CreateStudyPlanAdapterTwo(@Nullable List<PlanSpecificationCustomBean.DataBean.SubListBean> data) {
        super(R.layout.item_create_study_plan_two, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanSpecificationCustomBean.DataBean.SubListBean item) {
        // Colours are set on every bind, so each row gets the same white background and grey
        // counters whatever its data.
        helper.setBackgroundColor(R.id.rootView, Color.parseColor("#ffffff"));
        helper.setTextColor(R.id.tvStudyNum, Color.parseColor("#A0A0A0"));
        helper.setTextColor(R.id.tvFinishDay, Color.parseColor("#A0A0A0"));
        helper.setText(R.id.tvStudyNum, item.getStudyCount()).setText(R.id.tvFinishDay, item.getStudyDays())
                .setText(R.id.tvStudyTitle, item.getSubTitle());
    }

}
