/*
 * Binds each course group as a title plus a nested vertical list of its courses, which
 * SignboardCourseItemAdapter renders. Taps on the "more" view are sent through BaseQuickAdapter's
 * child-click mechanism, not handled here.
 */
package com.eltavel.mba.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.SignboardCourseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SignboardCourseAdapter extends BaseQuickAdapter<SignboardCourseBean.DataBean.CourseListBean, BaseViewHolder> {

    private Context context;
    public SignboardCourseAdapter(Context context,@Nullable List<SignboardCourseBean.DataBean.CourseListBean> data) {
        super(R.layout.item_course, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, SignboardCourseBean.DataBean.CourseListBean item) {
        helper.setText(R.id.tv_course_type, item.getShowTitle());
        RecyclerView rv = helper.getView(R.id.item_recyview);
        // A fresh layout manager and nested adapter are built on every bind, so a recycled row
        // never keeps another group's courses. The nested adapter receives the constructor context
        // rather than mContext.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(new SignboardCourseItemAdapter(context,item.getCourseInfo()));
        helper.addOnClickListener(R.id.tv_more);

    }
}
