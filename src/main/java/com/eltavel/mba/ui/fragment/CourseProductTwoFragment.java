/*
 * Shows a vertical, pull-to-refresh list of the courses of one course type and opens a course list
 * screen when a course item child is tapped. initData reads the type and its id from the
 * arguments, creates the presenter and shows the type's list. A pull or a "refreshHomeData"
 * EventBus message asks the presenter for fresh data. Its homeCoueseSuccess callback then picks
 * the type with the same id and rebuilds the adapter. The presenter can also report gift coupons,
 * which opens a dialog linking to the voucher screen. initViews registers the fragment on
 * EventBus, and onDestroy unregisters it.
 */
package com.eltavel.mba.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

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
import com.eltavel.mba.ui.activity.CourseListActicity;
import com.eltavel.mba.ui.activity.CourseLiveListActivity;
import com.eltavel.mba.ui.activity.MyVoucherActivity;
import com.eltavel.mba.ui.adapter.CourseAdapter;
import com.eltavel.mba.ui.dialog.BaseDialogFragment;
import com.eltavel.mba.ui.dialog.GiftPacksDialogFragment;
import com.eltavel.mba.ui.presenter.CoursePresenter;
import com.eltavel.mba.ui.view.CourseView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.eltavel.mba.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程商品列表页
 */

public class CourseProductTwoFragment extends BaseFragment implements CourseView, View.OnClickListener {
    @BindView(R.id.recyview)
    RecyclerView recyview;
    /**
     * Created in initData. The refresh listener and the EventBus handler call getRefreshData on
     * it, and its results come back through the CourseView methods below.
     */
    private CoursePresenter coursePresenter;
    /**
     * Starts as an empty list so the adapter never gets null. setRecyviewData replaces it with the
     * type's list by assignment.
     */
    private List<HomeCourseListBean.DataBean.CourseListBean> courseList=new ArrayList<>();
    /**
     * Compared with each type id in homeCoueseSuccess. When the argument is absent it stays null,
     * and no type matches.
     */
    private String typeId;
    private DialogProgressHelper dialogProgressHelper;
    /**
     * Captured in getLayoutId from getActivity(). Used for the progress dialog and for starting
     * activities.
     */
    private Context context;
    private CourseAdapter courseAdapter;
    private HomeCourseListBean.DataBean.TypeListBean typeListBean;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_main)
    ImageView ivMain;

    /**
     * Puts the given id into a Bundle under the key "taskId" and sets it as the fragment's
     * arguments.
     */
    public static Fragment newInstance(@NonNull String taskId) {
        Bundle arguments = new Bundle();
        arguments.putString("taskId", taskId);
        Fragment fragment = new CourseProductTwoFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Besides naming the layout, this stores the host activity in context as a side effect.
     */
    @Override
    public int getLayoutId() {
        context = getActivity();
        return R.layout.fragment_course;
    }
    /**
     * Built in initViews with memory and disk caching, one placeholder for the loading, empty and
     * failed states, corners rounded by 5 pixels, and RGB_565 bitmaps at two bytes per pixel
     * instead of four.
     */
    public DisplayImageOptions imageOptions;

    @Override
    public void initViews() {
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.mipmap.tu_weijiazai_quanbuke)
                .showImageOnFail(R.mipmap.tu_weijiazai_quanbuke)
                .showImageOnLoading(R.mipmap.tu_weijiazai_quanbuke)
                .cacheOnDisc(true).displayer(
                        new RoundedBitmapDisplayer(5))
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        // Clicks on the main image go to onClick below.
        ivMain.setOnClickListener(this);
        // Matched by the unregister in onDestroy. EventBus rejects a second registration of the
        // same object.
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyview.setLayoutManager(layoutManager);
        // Only pull-to-refresh is enabled, and the list is never paged.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reads coursePresenter when the user pulls, not when the listener is set. The
                // answer arrives in homeCoueseSuccess, which ends the refresh animation.
                coursePresenter.getRefreshData();
            }
        });
    }

    @Override
    public void initData() {
        // May be null. setRecyviewData then keeps the current list.
        typeListBean = getArguments().getParcelable("detail");
        typeId = getArguments().getString("typeId");
        // Created before the list is shown, so a refresh event arriving later has a presenter to
        // call.
        coursePresenter = new CoursePresenter(this);
        setRecyviewData();
    }
    /**
     * Receives every String posted on the default bus and always runs on the main thread, whatever
     * thread posted it. Only "refreshHomeData" acts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String state) {
        LogUtil.e("dddddddddd",state+"==========");
        if ("refreshHomeData".equals(state)) {
            // Skips the refresh if the message arrives before initData has created the presenter.
            if (coursePresenter!=null)
            {
                coursePresenter.getRefreshData();
            }
        }
    }

    private void setRecyviewData() {
        // An empty or null list from the type keeps the list shown before, so a refresh never
        // blanks the page. newInstance passes no type, which shows an empty list.
        if (typeListBean!=null&&typeListBean.courseList!=null&&typeListBean.courseList.size()>0){
            courseList=typeListBean.courseList;
        }
        // Each call builds a new adapter and attaches the click listener again, so a refresh
        // replaces the adapter instead of updating it.
        courseAdapter = new CourseAdapter(courseList);
        recyview.setAdapter(courseAdapter);
        courseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The position is checked against the current courseList. A click whose position
                // is past the end of the list is then ignored instead of throwing.
                if (courseList!=null&&courseList.size()>0&&position<courseList.size())
                {
                    String bindId=courseList.get(position).getBindId();
                    String showTitle=courseList.get(position).getShowTitle();
                    context.startActivity(new Intent(context,CourseListActicity.class)
                            .putExtra("title",showTitle)
                            .putExtra("bindId",bindId));
                }
            }

        });
    }
    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    public void showProgress() {
        // The helper is kept so that hideProgress closes this same dialog. A second showProgress
        // overwrites the reference.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void fail() {

    }
    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Adds the presenter's subscriptions to the disposables field inherited from BaseFragment.
        disposables.add(disposable);
    }
    @Override
    public void returnMsg(String msg) {

    }

    @Override
    public void onClick(View view) {
        int id=view.getId();
        // Only a view with id tv_more starts the live course list. Clicks from views with other
        // ids do nothing.
        if (id==R.id.tv_more){//直播
            context.startActivity(new Intent(context,CourseLiveListActivity.class));

        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. For request code 106 with an OK result, the existing rows are
        // redrawn without fetching data again.
        if (requestCode==106&&resultCode==-1&&courseAdapter!=null)
        {
            courseAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void homeCoueseSuccess(HomeCourseListBean.DataBean dataBean) {
        // Ends the pull animation first, so it also stops when the response is empty or no type
        // matches.
        refreshLayout.finishRefresh();
        // A null or empty type list leaves the shown courses unchanged.
        if (dataBean!=null&&dataBean.getTypeList()!=null&&dataBean.getTypeList().size()>0){
            for (HomeCourseListBean.DataBean.TypeListBean listBean:dataBean.getTypeList())
            {
                // Only the first type whose id equals typeId replaces the shown data. Other types
                // are skipped, and so is every type when newInstance passed none.
                if (listBean.id != null && listBean.id.equals(typeId))
                {
                    typeListBean=listBean;
                    setRecyviewData();
                    break;
                }
            }
        }
    }





    @Override
    public void courseListSuccess(List<MoreCourseListBean.DataBean> dataBeans) {

    }

    @Override
    public void courseDetail(CourseDetailBean.DataBean dataBean) {

    }
    @Override
    public void liveDetail(CourseLiveDetailBean.DataBean dataBean) {

    }
    @Override
    public void signSuccess() {

    }
    @Override
    public void myCouseTypeList(MyCourseTypeBean.DataBean dataBean) {

    }

    @Override
    public void studyToolList(List<StudyToolsBean.ToolListBean> toolList) {

    }

    @Override
    public void myCouseList(MyCourseBean myCourseBean) {

    }

    @Override
    public void homeInfoTop(HomeInfoTopBean.DataBean body) {

    }

    @Override
    public void homeGiftsData(GiftSDataBean.DataBean dataBean) {
        // The dialog opens only when at least one coupon is present. Its message includes the
        // total price after a currency sign.
        if (dataBean!=null&&dataBean.getCouponList()!=null&&dataBean.getCouponList().size()>0) {
            GiftPacksDialogFragment.newInstance("您的新人大礼包\u00a5 "+dataBean.getTotalPri()+"优惠券已到账", dataBean.getCouponList(),
                    "", "", new BaseDialogFragment.OnSelectDialogClickListener() {
                        @Override
                        public void OnLeftClicked(BaseDialogFragment fragment) {
                            // The left button opens the voucher list, and the right button does
                            // nothing.
                            startActivity(new Intent(context, MyVoucherActivity.class));
                        }

                        @Override
                        public void OnRightClicked(BaseDialogFragment fragment) {

                        }
                    }).setCanCancel(false).show(getActivity());
        }
    }

    @Override
    public void myLearnRate(MyCourseLearnRateBean body) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the bus stop delivering "refreshHomeData" messages to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
