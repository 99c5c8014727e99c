/*
 * Binds study-plan options to item_create_study_plan rows, each showing a study count and finish
 * days, with the selected option highlighted.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.PlanSpecificationCustomBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CreateStudyPlanAdapter extends BaseQuickAdapter<PlanSpecificationCustomBean.DataBean.SubListBean,BaseViewHolder>
 {



    public CreateStudyPlanAdapter( @Nullable List<PlanSpecificationCustomBean.DataBean.SubListBean> dataBeans) {
        super(R.layout.item_create_study_plan, dataBeans);

    }



    @Override
    protected void convert(BaseViewHolder helper, PlanSpecificationCustomBean.DataBean.SubListBean dataBean) {
        // Only "1" marks a row selected, giving a grey background with darker text; any other
        // value, null included, gets white with lighter text. Both branches set all three colours,
        // so a reused row keeps nothing of the other state.
        if ("1".equals(dataBean.getIsSelect())){
            helper.setBackgroundColor(R.id.rootView, Color.parseColor("#D8D8D8"));
            helper.setTextColor(R.id.tvStudyNum,Color.parseColor("#5A5A5A"));
            helper.setTextColor(R.id.tvFinishDay,Color.parseColor("#5A5A5A"));
        }else {
            helper.setBackgroundColor(R.id.rootView, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.tvStudyNum,Color.parseColor("#A0A0A0"));
            helper.setTextColor(R.id.tvFinishDay,Color.parseColor("#A0A0A0"));
        }


        helper.setText(R.id.tvStudyNum,dataBean.getStudyCount())
                .setText(R.id.tvFinishDay,dataBean.getStudyDays());

    }
}
