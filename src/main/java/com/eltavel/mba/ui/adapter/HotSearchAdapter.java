/*
 * Lists hot search terms as a ranked list, numbering each row from its adapter position and
 * coloring the first three ranks differently from the rest.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.HomeCourseListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotSearchAdapter extends BaseQuickAdapter<HomeCourseListBean.DataBean.SearchHotBean,BaseViewHolder> {


    public HotSearchAdapter(@Nullable List<HomeCourseListBean.DataBean.SearchHotBean> data) {
        super(R.layout.item_course_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCourseListBean.DataBean.SearchHotBean item) {
        int position = helper.getAdapterPosition();
        // The rank text is position + 1, so the first row shows 1.
        helper.setText(R.id.tvName,item.getHotName()).setText(R.id.tvNum,""+(position+1));

        helper.setVisible(R.id.tvHot,"1".equals(item));


        // Positions 0 and 2 share one color and position 1 has its own. Every other row gets the
        // default color, which also resets recycled rows.
        if (position==0){
            helper.setTextColor(R.id.tvNum, Color.parseColor("#FE0000"));
        }else if (1==position){
            helper.setTextColor(R.id.tvNum, Color.parseColor("#FD6411"));
        }else if (2==position){
            helper.setTextColor(R.id.tvNum, Color.parseColor("#FE0000"));
        }else {
            helper.setTextColor(R.id.tvNum, Color.parseColor("#717071"));
        }


    }
}
