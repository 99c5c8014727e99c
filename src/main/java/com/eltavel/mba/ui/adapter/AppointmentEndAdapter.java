/*
 * Binds each appointment record to a row of the shared item_appointment layout: the teacher's head
 * picture is loaded through the global ImageLoader, and name, title, school and date fill the text
 * views.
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

public class AppointmentEndAdapter extends BaseQuickAdapter<MyAppointTeacherBean.DataBean, BaseViewHolder> {

    public AppointmentEndAdapter(@Nullable List<MyAppointTeacherBean.DataBean> data) {
        super(R.layout.item_appointment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAppointTeacherBean.DataBean item) {
        // Shows the iv_evulavte image on every row. AppointmentWillAdapter, which uses the same
        // layout, shows tv_evulavte instead.
        helper.setVisible(R.id.iv_evulavte,true);
        ImageView imageView = helper.getView(R.id.iv_user_pig);
        ImageLoader.getInstance().displayImage(item.getTeacherHeadPic(),imageView);
        // tv_technical gets the description and industry joined with no separator, and a null part
        // is appended as the text "null".
        helper.setText(R.id.tv_name,item.getTeacherName())
                .setText(R.id.tv_technical,item.getTeacherDesc()+item.getTeacherIndustry())
                .setText(R.id.tv_school,item.getTeacherSchoolName())
                .setText(R.id.tv_time,item.getAppointmentDate());
    }
}
