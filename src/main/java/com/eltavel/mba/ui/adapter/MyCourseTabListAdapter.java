/*
 * Shows course type titles as tabs. The row whose adapter position equals currentPosition gets the
 * highlight color and a visible indicator view. Every other row gets gray text and a hidden
 * indicator.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.MyCourseListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyCourseTabListAdapter extends BaseQuickAdapter<MyCourseListBean.DataBean.TypeListBean, BaseViewHolder> {

    /**
     * The highlighted row; position 0 until setCurrentPosition is called.
     */
    private int currentPosition = 0;

    public MyCourseTabListAdapter(@Nullable List<MyCourseListBean.DataBean.TypeListBean> data) {
        super(R.layout.item_mycourse_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseListBean.DataBean.TypeListBean item) {
        helper.setText(R.id.tvContent,item.getTypeTitle());
        // The position is checked on every bind, so the highlight follows the row position, not
        // the item object.
        int adapterPosition = helper.getAdapterPosition();

        if (currentPosition == adapterPosition){
            helper.setTextColor(R.id.tvContent, Color.parseColor("#ff089FEE"));
            helper.setVisible(R.id.view,true);
        }else {
            helper.setTextColor(R.id.tvContent, Color.parseColor("#ff333333"));
            helper.setVisible(R.id.view,false);
        }
    }

    /**
     * Rebinds all rows so the old tab loses its highlight and the new one gains it. A position
     * outside the list leaves every row unhighlighted.
     */
    public void setCurrentPosition(int position) {
        currentPosition = position;
        notifyDataSetChanged();
    }
}
