/*
 * Shows study tools in a two-column grid. initData asks CoursePresenter for the tool list of
 * AppApplication.user, the presenter answers through studyToolList, and that list replaces the
 * adapter data. Tapping a tool opens WxCourseActivity with that tool's bind id as courseId. Of the
 * CourseView callbacks, only studyToolList and returnDisposable do anything here.
 */
package com.eltavel.mba.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseDetailBean;
import com.eltavel.mba.model.CourseLiveDetailBean;
import com.eltavel.mba.model.GiftSDataBean;
import com.eltavel.mba.model.HomeCourseListBean;
import com.eltavel.mba.model.HomeInfoTopBean;
import com.eltavel.mba.model.MoreCourseListBean;
import com.eltavel.mba.model.MyCourseBean;
import com.eltavel.mba.model.MyCourseLearnRateBean;
import com.eltavel.mba.model.MyCourseTypeBean;
import com.eltavel.mba.model.StudyToolsBean;
import com.eltavel.mba.rcymanager.DividerItemDecoration;
import com.eltavel.mba.ui.activity.WxCourseActivity;
import com.eltavel.mba.ui.adapter.StudyToolsAdapter;
import com.eltavel.mba.ui.presenter.CoursePresenter;
import com.eltavel.mba.ui.view.CourseView;
import com.eltavel.mba.util.DisplayUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class StudyToolFragment extends BaseFragment implements CourseView, View.OnClickListener {

    @BindView(R.id.recyview)
    RecyclerView recyview;
    /**
     * After studyToolList this is the same list the adapter displays, so an item position indexes
     * it directly.
     */
    private List<StudyToolsBean.ToolListBean> courseList = new ArrayList<>();
    private Context context;
    private StudyToolsAdapter studyToolsAdapter;

    public static Fragment newInstance(@NonNull String taskId) {
        Bundle bundle = new Bundle();
        bundle.putString("taskId", taskId);
        StudyToolFragment studyToolFragment = new StudyToolFragment();
        studyToolFragment.setArguments(bundle);
        return studyToolFragment;
    }

    @Override
    public int getLayoutId() {
        // context is captured here, and initViews, initData and the click handler use it, so it
        // must be set before they run.
        context = getActivity();
        return R.layout.fragment_study_tool;
    }

    /**
     * Progress, messages and the other CourseView results are not handled in this fragment; these
     * methods stay empty.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void returnMsg(String msg) {

    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Collects presenter subscriptions into the inherited disposables.
        disposables.add(disposable);
    }


    @Override
    public void initViews() {
        // Two tools per row; the divider spacing is 7 converted with DisplayUtils.dip2px for the
        // current screen.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        recyview.setLayoutManager(manager);
        recyview.addItemDecoration(new DividerItemDecoration(DisplayUtils.dip2px(context, 7), 0));
    }

    @Override
    public void initData() {
        CoursePresenter coursePresenter = new CoursePresenter(this);
        coursePresenter.getStudyTool(AppApplication.user);
        // The adapter starts with no data and is filled only when studyToolList delivers a
        // non-empty list.
        studyToolsAdapter = new StudyToolsAdapter(null);
        recyview.setAdapter(studyToolsAdapter);
        studyToolsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Before any data arrives courseList is empty and clicks are ignored; afterwards
            // position 3, for example, opens the course whose id is the bind id of the fourth
            // tool.
            if (courseList != null && courseList.size() > 0) {
                Intent intent = new Intent(getActivity(), WxCourseActivity.class);
                intent.putExtra("courseId", courseList.get(position).getBindId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void myCouseList(MyCourseBean data) {

    }

    @Override
    public void signSuccess() {

    }

    @Override
    public void myCouseTypeList(MyCourseTypeBean.DataBean data) {

    }

    @Override
    public void liveDetail(CourseLiveDetailBean.DataBean data) {

    }

    @Override
    public void courseDetail(CourseDetailBean.DataBean data) {

    }

    @Override
    public void courseListSuccess(List<MoreCourseListBean.DataBean> data) {

    }

    @Override
    public void myLearnRate(MyCourseLearnRateBean data) {

    }

    @Override
    public void fail() {

    }

    @Override
    public void homeCoueseSuccess(HomeCourseListBean.DataBean data) {

    }

    @Override
    public void homeInfoTop(HomeInfoTopBean.DataBean data) {

    }

    @Override
    public void homeGiftsData(GiftSDataBean.DataBean data) {

    }

    @Override
    public void studyToolList(List<StudyToolsBean.ToolListBean> dataBeanList) {
        // A null or empty response is ignored, so the grid keeps what it showed before; a
        // non-empty one replaces both courseList and the adapter data with the same list object.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            this.courseList = dataBeanList;
            studyToolsAdapter.setNewData(courseList);
        }
    }

}
