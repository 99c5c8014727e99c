/*
 * Shows course sections, each with a title, its own nested vertical list of courses and an
 * optional "more" link. The link's clicks go to the outer adapter's item-child click listener.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.HomeCourseListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<HomeCourseListBean.DataBean.CourseListBean, BaseViewHolder> {

    public CourseAdapter(@Nullable List<HomeCourseListBean.DataBean.CourseListBean> data) {
        super(R.layout.item_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCourseListBean.DataBean.CourseListBean item) {
        helper.setText(R.id.tv_course_type, item.getShowTitle());

        // A new layout manager and a new CourseItemAdapter are built on every bind, replacing
        // whatever a recycled row held, so each section shows only its own courses.
        RecyclerView recyclerView = helper.getView(R.id.item_recyview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        CourseItemAdapter courseItemAdapter = new CourseItemAdapter(item.getCourseInfo());
        recyclerView.setAdapter(courseItemAdapter);

        // The link shows only when showMore is exactly "1"; it is hidden otherwise, including when
        // the value is null.
        helper.setVisible(R.id.tv_more, "1".equals(item.getShowMore()));
        // Registering the view makes a tap on "more" reach the item-child click listener with the
        // section's position.
        helper.addOnClickListener(R.id.tv_more);
    }

}
