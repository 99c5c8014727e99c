/*
 * Binds appointment records to item_appointment rows like the other appointment adapters, and also
 * makes the tv_evulavte view visible and clickable on every row.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.MyAppointTeacherBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AppointmentWillAdapter extends BaseQuickAdapter<MyAppointTeacherBean.DataBean, BaseViewHolder> {

    public AppointmentWillAdapter(@Nullable List<MyAppointTeacherBean.DataBean> data) {
        super(R.layout.item_appointment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAppointTeacherBean.DataBean item) {
        helper.setVisible(R.id.tv_evulavte,true);
        // Registers tv_evulavte as a child view, so a tap on it goes to the item-child click
        // listener set on this adapter, with the row position, instead of to the row click
        // listener.
        helper.addOnClickListener(R.id.tv_evulavte);
        ImageView imageView = helper.getView(R.id.iv_user_pig);
        ImageLoader.getInstance().displayImage(item.getTeacherHeadPic(),imageView);
        // The description and industry are joined with no separator.
        helper.setText(R.id.tv_name,item.getTeacherName())
                .setText(R.id.tv_technical,item.getTeacherDesc()+item.getTeacherIndustry())
                .setText(R.id.tv_school,item.getTeacherSchoolName())
                .setText(R.id.tv_time,item.getAppointmentDate());
    }
}
