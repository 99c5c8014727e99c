/*
 * Binds teacher-list entries to item_teacher_frgament rows. Each head picture loads through the
 * shared ImageLoader, and the row shows the name, a combined title line and the school name.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.TeacherListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TeacherFragmentAdapter extends BaseQuickAdapter<TeacherListBean.DataBean.ListBean,BaseViewHolder>{


    public TeacherFragmentAdapter(@Nullable List<TeacherListBean.DataBean.ListBean> data) {
        super(R.layout.item_teacher_frgament, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherListBean.DataBean.ListBean item) {
        ImageView teacherImageView = helper.getView(R.id.iv_user_pig);
        ImageLoader.getInstance().displayImage(item.getTeacherHeadPic(), teacherImageView);
        // tv_technical shows the description and the industry joined with no separator, so a
        // description "X" and an industry "Y" display as "XY".
        helper.setText(R.id.tv_name,item.getTeacherName())
                .setText(R.id.tv_technical,item.getTeacherDesc()+item.getTeacherIndustry())
                .setText(R.id.tv_school,item.getTeacherSchoolName());
    }
}
