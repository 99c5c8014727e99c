/*
 * Binds each file entry of a course's details to an item_course_detail_notes row, which shows the
 * entry's file name.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;

import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseDetailInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseDetailNotesAdapter  extends BaseQuickAdapter<CourseDetailInfoBean.DataBean.FileListBean, BaseViewHolder> {


    /**
     * The given list, which may be null, is passed to BaseQuickAdapter as its data, together with
     * the row layout.
     */
    public CourseDetailNotesAdapter(@Nullable List<CourseDetailInfoBean.DataBean.FileListBean> data) {
        super(R.layout.item_course_detail_notes, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailInfoBean.DataBean.FileListBean item) {
        helper.setText(R.id.tv_content,item.getFileName());
    }
}
