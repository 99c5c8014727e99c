/*
 * Shows the user's courses in tabs, one per course type, plus a popup grid of tags. initData asks
 * a CoursePresenter for the course types, and the reply arrives through the CourseView callback
 * myCouseTypeList. That callback builds one MyCourseFragment per type, hands the fragments to the
 * ViewPager and TabLayout, and keeps the reply's tag list. Tapping the select area fills the popup
 * with those tags and shows it below the line view. Picking a tag posts a "loadTagCourse"
 * CouseStudyEventBus event on the default EventBus. The other CourseView callbacks have empty
 * bodies here.
 */
package com.eltavel.mba.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseDetailBean;
import com.eltavel.mba.model.CourseLiveDetailBean;
import com.eltavel.mba.model.CouseStudyEventBus;
import com.eltavel.mba.model.GiftSDataBean;
import com.eltavel.mba.model.HomeCourseListBean;
import com.eltavel.mba.model.HomeInfoTopBean;
import com.eltavel.mba.model.MoreCourseListBean;
import com.eltavel.mba.model.MyCourseBean;
import com.eltavel.mba.model.MyCourseLearnRateBean;
import com.eltavel.mba.model.MyCourseTypeBean;
import com.eltavel.mba.model.StudyToolsBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.FragmentTabAdapter;
import com.eltavel.mba.ui.adapter.MyPopAdapter;
import com.eltavel.mba.ui.fragment.MyCourseFragment;
import com.eltavel.mba.ui.presenter.CoursePresenter;
import com.eltavel.mba.ui.view.CourseView;
import com.eltavel.mba.util.Utils;
import com.eltavel.mba.view.NoTouchViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的课程->全部课程页面
 */

public class MyCourseListActivity extends BaseActivity implements CourseView {


    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.iv_select)
    ImageView iv_select;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.viewPager)
    NoTouchViewPager mViewPager;


    /**
     * Index of the tag last tapped in the popup grid; set by the popup's item listener.
     */
    private int position;
    /**
     * Tags shown in the popup. The list is empty until myCouseTypeList swaps in a non-empty tag
     * list from the server reply.
     */
    private List<String> list = new ArrayList<>();//标签列表

    private MyPopAdapter popAdapter;

    /**
     * Created in initPopWindow and set to null in onDestroy, which is why each use checks for
     * null.
     */
    private PopupWindow  popupWindow;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course_list;
    }

    @Override
    public void initView() {
        mainTopTitle.setText("我的课程");
        initPopWindow();
    }

    @Override
    public void initData() {
        // The presenter is given this activity as its view, so the type list comes back through
        // myCouseTypeList.
        CoursePresenter presenter = new CoursePresenter(this);
        presenter.getMycourseType();
    }

    @OnClick({R.id.main_top_left, R.id.rl_iv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.rl_iv_select:
                // The data is pushed again on every open because myCouseTypeList may have replaced
                // the list object after the adapter was built with null data.
                popAdapter.setNewData(list);
                if (popupWindow != null) {
                    // Anchors the popup directly below the line view, with no x or y offset.
                    popupWindow.showAsDropDown(line, 0, 0);
                }
                break;
        }
    }
    private void initPopWindow() {
        final View view = getLayoutInflater().inflate(R.layout.pop_myproduct, null, false);
        // The popup is full width and as tall as its content; the last constructor argument makes
        // it focusable.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        // Together with focusability, a touch outside the popup closes it.
        popupWindow.setOutsideTouchable(true);
        // With clipping disabled, the window may extend past the screen edges.
        popupWindow.setClippingEnabled(false);

        RecyclerView recylerView = (RecyclerView) view.findViewById(R.id.recylerView);
        recylerView.setHasFixedSize(true);
        // Tags are laid out three per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recylerView.setLayoutManager(manager);
        // The adapter starts with no data; onViewClicked fills it each time the popup opens.
        popAdapter = new MyPopAdapter(null);
        recylerView.setAdapter(popAdapter);
        popAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyCourseListActivity.this.position = position;
                // A tap is ignored if no tags are loaded or the position is out of range. For
                // example, with 3 tags a position of 3 does nothing.
                if (list != null && list.size()>0) {
                    if (position < list.size()) {
                        // Marks the chosen tag before the popup closes.
                        popAdapter.setCurrentPosition(position);
                        popupWindow.dismiss();
                        // Carries the tag text itself; this class only posts the event and does
                        // not handle it.
                        EventBus.getDefault().post(new CouseStudyEventBus("loadTagCourse", list.get(position)));

                    }
                }
            }
        });

        // A touch that reaches the popup's root view, such as one outside the grid items, closes
        // the popup. Returning false leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(popupWindow!=null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                }

                return false;
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });

    }

    @Override
    public void signSuccess() {

    }

    @Override
    public void homeInfoTop(HomeInfoTopBean.DataBean dateBean) {

    }

    @Override
    public void myLearnRate(MyCourseLearnRateBean rateBean) {

    }

    @Override
    public void fail() {

    }

    @Override
    public void homeCoueseSuccess(HomeCourseListBean.DataBean dataBean) {

    }

    /**
     * Parallel lists: the title at index i labels the fragment at index i. Both only grow, and
     * nothing here clears them.
     */
    private   List<String> mTitles = new ArrayList<>();
    private   List<Fragment> mFragments = new ArrayList<>();

    @Override
    public void myCouseTypeList(MyCourseTypeBean.DataBean typeDataBean) {
        // getTypeList() must be non-null, since the loop iterates over it directly.
        List<MyCourseTypeBean.DataBean.TypeListBean> typeList = typeDataBean.getTypeList();

        for (MyCourseTypeBean.DataBean.TypeListBean typeListBean : typeList) {
            String typeTitle = typeListBean.getTypeTitle();
            mTitles.add(typeTitle);
            MyCourseFragment myCourseFragment = new MyCourseFragment();
            Bundle bundle = new Bundle();
            // Each fragment gets its type id under the key "TYPE".
            bundle.putString("TYPE", typeListBean.getTypeId());
            myCourseFragment.setArguments(bundle);
            mFragments.add(myCourseFragment);
        }

        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(3);
        // The tabs take their titles from the adapter's mTitles.
        tabLayout.setupWithViewPager(mViewPager);
        Utils.courseReflex(tabLayout);

        List<String> tagList = typeDataBean.getTagList();
        // Only a non-empty tag list replaces the current tags. A null or empty one keeps what was
        // there.
        if(tagList !=null && tagList.size()>0){
            list.clear();
            list = tagList;
        }
    }

    @Override
    public void myCouseList(MyCourseBean myCourseBean) {

    }

    @Override
    public void courseListSuccess(List<MoreCourseListBean.DataBean> dataBean) {

    }

    @Override
    public void liveDetail(CourseLiveDetailBean.DataBean dataBean) {

    }

    @Override
    public void courseDetail(CourseDetailBean.DataBean dataBean) {

    }

    @Override
    public void homeGiftsData(GiftSDataBean.DataBean dateBean) {

    }

    @Override
    public void studyToolList(List<StudyToolsBean.ToolListBean> toolListBeans) {

    }

    @Override
    public void returnDisposable(CompositeDisposable compositeDisposable) {

    }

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
    protected void onDestroy() {
        super.onDestroy();
        // Closes the popup if it is still open and drops the reference, so the window does not
        // outlive the activity.
        if(popupWindow!=null){
            popupWindow.dismiss();
            popupWindow= null;
        }
    }
}
