/*
 * Binds appointment records to item_appointment rows with the same picture and text fields as the
 * other appointment adapters. It changes no view visibility, so the evaluation views keep the
 * state the layout gives them.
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

public class AppointmentIngAdapter extends BaseQuickAdapter<MyAppointTeacherBean.DataBean, BaseViewHolder> {

    public AppointmentIngAdapter(@Nullable List<MyAppointTeacherBean.DataBean> data) {
        super(R.layout.item_appointment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAppointTeacherBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_user_pig);
        // No display options are passed, so the ImageLoader's global defaults decide placeholders
        // and caching.
        ImageLoader.getInstance().displayImage(item.getTeacherHeadPic(),imageView);
        // Description and industry are concatenated directly, so a null part shows as "null".
        helper.setText(R.id.tv_name,item.getTeacherName())
                .setText(R.id.tv_technical,item.getTeacherDesc()+item.getTeacherIndustry())
                .setText(R.id.tv_school,item.getTeacherSchoolName())
                .setText(R.id.tv_time,item.getAppointmentDate());
    }
}
