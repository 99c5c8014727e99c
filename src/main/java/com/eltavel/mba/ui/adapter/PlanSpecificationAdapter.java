/*
 * Binds plan-day options. A row is highlighted with the blue background and white text when it is
 * the position set through setCurrentItem or when its isSelect value is "1". All other rows get
 * the default background and dark text.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.PlanSpecificationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PlanSpecificationAdapter extends BaseQuickAdapter<PlanSpecificationBean.DataBean,BaseViewHolder> {

    /**
     * Stays -1 until setCurrentItem is called, so at first only rows marked "1" look highlighted.
     */
    private int currentPosition = -1;
    public PlanSpecificationAdapter(@Nullable List<PlanSpecificationBean.DataBean> data) {
        super(R.layout.item_plan_specification,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, PlanSpecificationBean.DataBean item) {
        helper.setText(R.id.tv_plan_day,item.getPlanDay());

        int position = helper.getAdapterPosition();
        if (position == currentPosition){
            helper.setBackgroundRes(R.id.tv_plan_day,R.drawable.bg_blue_round_5);
            helper.setTextColor(R.id.tv_plan_day, Color.parseColor("#ffffffff"));
        }else {
            // The constant-first equals keeps a null isSelect from throwing and treats it as
            // unselected.
            if ("1".equals(item.getIsSelect())) {
                helper.setBackgroundRes(R.id.tv_plan_day,R.drawable.bg_blue_round_5);
                helper.setTextColor(R.id.tv_plan_day, Color.parseColor("#ffffffff"));
            }else {
                helper.setBackgroundRes(R.id.tv_plan_day,R.drawable.bg_radiobutton_evaluate_inverstia_5);
                helper.setTextColor(R.id.tv_plan_day, Color.parseColor("#ff333333"));
            }
        }
    }

    /**
     * Rebinds all rows. Rows marked "1" stay highlighted after another position is chosen, so the
     * chosen position adds to them rather than replacing them.
     */
    public void setCurrentItem(int position) {
        currentPosition = position;
        notifyDataSetChanged();
    }
}
