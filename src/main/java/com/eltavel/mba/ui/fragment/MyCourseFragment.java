/*
 * Shows the user's courses for one course type and tag as a paged list with load-more, and opens a
 * screen chosen by each tapped course's own type. initViews registers for EventBus and reads the
 * "TYPE" argument, and initData creates the CoursePresenter and asks for page 1. The presenter
 * answers through myCouseList, returnMsg or fail. The fields page, totalPage, courseTag and mList
 * are shared by the first load, load-more and the two event handlers, and each event resets page
 * to 1 so that myCouseList replaces the list instead of appending to it.
 */
package com.eltavel.mba.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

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
import com.eltavel.mba.ui.activity.CourseBagActlvity;
import com.eltavel.mba.ui.activity.CourseDetailNewActivity;
import com.eltavel.mba.ui.activity.CourseLiveDeatilActivity;
import com.eltavel.mba.ui.activity.MainActivity;
import com.eltavel.mba.ui.activity.ServiceCourseSaleActivity;
import com.eltavel.mba.ui.activity.WxCourseActivity;
import com.eltavel.mba.ui.adapter.MyCourseListAdapter;
import com.eltavel.mba.ui.presenter.CoursePresenter;
import com.eltavel.mba.ui.view.CourseView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.eltavel.mba.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the user's courses for one course type and one tag, page by page. It reloads from page 1
 * when matching EventBus events arrive.
 */
public class MyCourseFragment extends BaseFragment implements CourseView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Page number sent with the next request, as a string; set back to 1 whenever the filters
     * change or a reload is asked for.
     */
    private int page = 1;
    /**
     * Highest page load-more may request, kept one past the last page that came back with courses.
     */
    private int totalPage;

    @BindView(R.id.recy)
    RecyclerView recy;
    private CoursePresenter coursePresenter;
    /**
     * Backing list that the adapter holds and that item clicks index into, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<MyCourseBean.DataBean.CourseListBean> mList = new ArrayList<>();
    private MyCourseListAdapter courseListAdapter;
    private DialogProgressHelper dialogProgressHelper;
    /**
     * Course-type filter sent with every request, overwritten in initViews by the "TYPE" fragment
     * argument.
     */
    private String courseType = "0";
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private String courseTag = "全部";//默认是全部

    @Override
    public void initViews() {
        //订阅事件
        EventBus.getDefault().register(this);
        // Must run before initData, which sends courseType with the first request.
        courseType = getArguments().getString("TYPE");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        courseListAdapter = new MyCourseListAdapter(mList);
        recy.setAdapter(courseListAdapter);
        // Scrolling to the end of the list calls onLoadMoreRequested on this fragment.
        courseListAdapter.setOnLoadMoreListener(this);
        courseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This local shadows the field: it is the tapped item's own type and picks the
                // target screen, not the list filter.
                String courseType = mList.get(position).getCourseType();
                Context context = getActivity();
                // Types "1" and "7" open the same detail screen, and a type matching no branch
                // makes the tap do nothing.
                if ("1".equals(courseType) ||
                        "7".equals(courseType)) {
                    //普通课程
                    Intent intent = new Intent(context, CourseDetailNewActivity.class);
                    // Each detail screen gets the item's course id, under "courseLiveId" for the
                    // live screen and "courseId" for the others.
                    intent.putExtra("courseId", mList.get(position).getCourseId());
                    context.startActivity(intent);

                } else if ("2".equals(courseType)) {
                    //直播
                    Intent intent = new Intent(context, CourseLiveDeatilActivity.class);
                    intent.putExtra("courseLiveId", mList.get(position).getCourseId());
                    context.startActivity(intent);
                } else if ("3".equals(courseType)) {
                    //课程包
                    Intent intent = new Intent(context, CourseBagActlvity.class);
                    intent.putExtra("courseId", mList.get(position).getCourseId());
                    context.startActivity(intent);

                } else if ("4".equals(courseType)) {
                    //回到主页第三个标签页
                    startActivity(new Intent(context, MainActivity.class)
                            .putExtra("currentTab", 2));
                    ((FragmentActivity) context).finish();

                } else if ("5".equals(courseType)) {
                    Intent intent = new Intent(context, WxCourseActivity.class);
                    intent.putExtra("courseId", mList.get(position).getCourseId());
                    context.startActivity(intent);

                } else if ("6".equals(courseType)) {
                    Intent intent = new Intent(context, ServiceCourseSaleActivity.class);
                    intent.putExtra("courseId", mList.get(position).getCourseId());
                    context.startActivity(intent);
                }
            }
        });
    }


    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String message) {
        LogUtil.e("fffffff", message + "//" + courseType);
        // Only this exact message triggers a reload.
        if ("playCourseVedio".equals(message)) {
            //播放课程视频后刷新我的课程
            page = 1;
            // Uses the current courseTag, so a reload after playback keeps whatever tag filter was
            // last chosen.
            coursePresenter.getMyCourse(page + "", courseType,courseTag);
        }
    }

    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CouseStudyEventBus couseStudyEventBus) {
        LogUtil.e("dddddddddd==onDataSynEvent", couseStudyEventBus.getAreaName() + "//" + couseStudyEventBus.getType());
        // The event's area name acts as a command, and only "loadTagCourse" is handled; its type
        // value becomes the new tag.
        if ("loadTagCourse".equals(couseStudyEventBus.getAreaName())) {
            //tag和筛选条件的课程
            courseTag = couseStudyEventBus.getType();
            page = 1;
            coursePresenter.getMyCourse(page + "", courseType,courseTag);
        }
    }

    @Override
    public void initData() {
        // Event handlers call coursePresenter, so they rely on this having run before an event
        // arrives.
        coursePresenter = new CoursePresenter(this);
        coursePresenter.getMyCourse(page + "", courseType,courseTag);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so the bus stops delivering events to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_course;
    }

    @Override
    public void showProgress() {
        // Keeps the helper so that hideProgress can close this same dialog.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(getActivity(), null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Collects the presenter's subscriptions in the disposables container inherited from
        // BaseFragment.
        disposables.add(disposable);
    }

    @Override
    public void returnMsg(String msg) {
        // A message reply and a failure are handled the same way: the footer stops loading and no
        // further pages are requested.
        courseListAdapter.loadMoreComplete();
        courseListAdapter.loadMoreEnd(true);
    }

    @Override
    public void fail() {
        courseListAdapter.loadMoreComplete();
        courseListAdapter.loadMoreEnd(true);
    }

    @Override
    public void signSuccess() {

    }

    @Override
    public void myLearnRate(MyCourseLearnRateBean myCourseLearnRateBean) {

    }

    @Override
    public void myCouseList(MyCourseBean myCourseBean) {
        LogUtil.e("dddddddd", "daksdjas daskds kdjas ");
        // Page 1 replaces the list; a later page is appended to it.
        if (page == 1) {
            mList.clear();
        }
        // For page 1 the list now holds only this response; for later pages it is appended after
        // what is already shown.
        List<MyCourseBean.DataBean.CourseListBean> list = myCourseBean.getData().getCourseList();
        mList.addAll(list);
        // mList is never null here, so the size alone decides between the empty view and the list.
        if (mList != null && mList.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            recy.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            recy.setVisibility(View.GONE);
        }
        courseListAdapter.notifyDataSetChanged();
        // Resets the load-more footer so that scrolling to the end can trigger the next page.
        courseListAdapter.loadMoreComplete();
        // A page with courses lets onLoadMoreRequested ask for the next one; an empty page ends
        // load-more.
        if (list.size() > 0) {
            // Example: page 2 returns courses, so totalPage becomes 3; load-more then moves page
            // to 3 and, since 3 <= 3, requests it, and if that page is empty load-more ends.
            totalPage = page + 1;
        } else {
            courseListAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void myCouseTypeList(MyCourseTypeBean.DataBean data) {

    }

    @Override
    public void liveDetail(CourseLiveDetailBean.DataBean data) {

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented even when no request is sent, so once it passes totalPage every
        // later call also sends nothing.
        page++;
        if (page <= totalPage) {
            coursePresenter.getMyCourse(page + "", courseType,courseTag);
        }
    }

    @Override
    public void courseDetail(CourseDetailBean.DataBean data) {

    }

    @Override
    public void courseListSuccess(List<MoreCourseListBean.DataBean> list) {

    }

    @Override
    public void studyToolList(List<StudyToolsBean.ToolListBean> toolListBean) {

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
}
