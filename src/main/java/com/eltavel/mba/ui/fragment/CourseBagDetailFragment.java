/*
 * Lists the courses of a course bundle and opens each course's own screen when a row is tapped.
 * setData fills a list owned by this fragment, and onViewCreated builds the adapter over that same
 * list, so courses that arrived earlier appear as soon as the adapter exists. The click handler
 * reads the tapped course from that list, and jumpCourse picks the target screen from its
 * courseType.
 */
package com.eltavel.mba.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseDetailInfoBean;
import com.eltavel.mba.ui.activity.CourseBagActlvity;
import com.eltavel.mba.ui.activity.CourseBagDetailActivity;
import com.eltavel.mba.ui.activity.CourseDetailNewActivity;
import com.eltavel.mba.ui.activity.CourseLiveDeatilActivity;
import com.eltavel.mba.ui.activity.ServiceCourseSaleActivity;
import com.eltavel.mba.ui.activity.TrainingGampSaleActivity;
import com.eltavel.mba.ui.activity.WxCourseActivity;
import com.eltavel.mba.ui.adapter.CourseBagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐包含课程：每门课按 courseType 打开对应页面，与 CourseBagActlvity 的课程列表相同。
 * CourseBagDetailActivity calls setData right after creating this fragment, so the list is kept
 * and shown once the view exists.
 */
public class CourseBagDetailFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private CourseBagAdapter courseBagAdapter;
    /**
     * The list is created once and never replaced. The adapter holds this very list, so setData
     * must change its contents in place rather than assign a new list.
     */
    private List<CourseDetailInfoBean.DataBean.CourseInfoBean> courseCards = new ArrayList<>();
    private String isSign;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_bag_detail;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // BaseFragment hands back the same root view after a detach, and onViewCreated runs again
        // then. The null check stops a second adapter and listener from being set up.
        if (recyclerView == null) {
            recyclerView = view.findViewById(R.id.recyview);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            courseBagAdapter = new CourseBagAdapter(courseCards);
            recyclerView.setAdapter(courseBagAdapter);
            courseBagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes courseCards, the same list the adapter displays, so it
                    // matches the tapped row.
                    jumpCourse(courseCards.get(position));
                }
            });
        }
    }

    /**
     * @param isSign   套餐是否已报名，"1" 已报名
     * @param courseId 套餐id
     */
    public void setData(String isSign, List<CourseDetailInfoBean.DataBean.CourseInfoBean> courseCards, String courseId) {
        this.isSign = isSign;
        // The caller's courses are copied into the kept list rather than stored by reference. A
        // null argument leaves the list empty.
        this.courseCards.clear();
        if (courseCards != null) {
            this.courseCards.addAll(courseCards);
        }
        // Before onViewCreated there is no adapter yet; the copied courses are shown when the
        // adapter is built over this list.
        if (courseBagAdapter != null) {
            courseBagAdapter.notifyDataSetChanged();
        }
    }

    private void jumpCourse(CourseDetailInfoBean.DataBean.CourseInfoBean course) {
        String courseType = course.getCourseType();
        Intent intent = null;
        // Types 1 and 7 share one screen and the courseId extra. Type 2 passes the id under the
        // key courseLiveId instead.
        if ("1".equals(courseType) || "7".equals(courseType)) {
            intent = new Intent(getActivity(), CourseDetailNewActivity.class);
            intent.putExtra("courseId", course.getCourseId());
        } else if ("2".equals(courseType)) {
            intent = new Intent(getActivity(), CourseLiveDeatilActivity.class);
            intent.putExtra("courseLiveId", course.getCourseId());
        } else if ("3".equals(courseType)) {
            // 已购买的套餐打开我的套餐页，否则打开套餐详情
            if ("1".equals(isSign)) {
                intent = new Intent(getActivity(), CourseBagActlvity.class);
                intent.putExtra("courseId", course.getCourseId());
            } else {
                intent = new Intent(getActivity(), CourseBagDetailActivity.class);
                intent.putExtra("courseId", course.getCourseId()).putExtra("isCourseBag", true);
            }
        } else if ("4".equals(courseType)) {
            intent = new Intent(getActivity(), TrainingGampSaleActivity.class);
            intent.putExtra("courseId", course.getCourseId());
        } else if ("5".equals(courseType)) {
            intent = new Intent(getActivity(), WxCourseActivity.class);
            intent.putExtra("courseId", course.getCourseId());
        } else if ("6".equals(courseType)) {
            // Type 6 also passes the course price, under both price keys, and the sign-up count.
            intent = new Intent(getActivity(), ServiceCourseSaleActivity.class);
            intent.putExtra("courseId", course.getCourseId());
            intent.putExtra("coursePriShow", course.getCoursePrice());
            intent.putExtra("oldPriShow", course.getCoursePrice());
            intent.putExtra("totalSignNum", course.getSignNum());
        }
        // Any other courseType, or a null one, leaves intent null, so the tap does nothing.
        if (intent != null) {
            startActivity(intent);
        }
    }
}
