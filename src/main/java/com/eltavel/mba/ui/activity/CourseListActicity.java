/*
 * Shows one category's course list, named by the "title" and "bindId" extras, as a vertical
 * RecyclerView that loads more courses as the user scrolls. initData creates the presenter and
 * asks for page 1. Its courseListSuccess callback appends results to mList, which the adapter
 * displays directly, and onLoadMoreRequested asks for later pages while page stays within
 * totalPage. Tapping an item opens a screen chosen by the item's showType. Closing the screen
 * posts a "refreshHomeData" event on the default EventBus.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.CourseListAdapter;
import com.eltavel.mba.ui.presenter.CoursePresenter;
import com.eltavel.mba.ui.view.CourseView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseListActicity extends BaseActivity implements CourseView,BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    private String title;
    @BindView(R.id.recy)
    RecyclerView recy;
    private CoursePresenter coursePresenter;
    private DialogProgressHelper dialogProgressHelper;
    private CourseListAdapter courseListAdapter;
    private String bindId;
    /**
     * Backing list shared with the adapter; pages are appended with addAll, so items stay in the
     * order they were loaded.
     */
    private List<MoreCourseListBean.DataBean> mList = new ArrayList<>();
    /**
     * One-based number of the page last asked for; onLoadMoreRequested raises it before its check.
     */
    private int page = 1;
    /**
     * Highest page load-more may request; it is zero until the first non-empty page arrives, so a
     * load-more before then sends nothing.
     */
    private int totalPage = 0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_course_list;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // If either extra is absent the field is null; bindId is the category id passed to both
        // the presenter request and the adapter.
        title = getIntent().getStringExtra("title");
        bindId= getIntent().getStringExtra("bindId");
        Log.e("ddddddd",bindId+"////");
    }

    @Override
    public void initView() {
        mainTopTitle.setText(title);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
        coursePresenter = new CoursePresenter(this);
        // The page number is sent as a string, e.g. "1" for the first fetch.
        coursePresenter.getCourseByType(bindId,page+"");
         // The adapter gets mList itself, so courseListSuccess only has to add to mList and
         // notify.
         courseListAdapter = new CourseListAdapter(mList,bindId);
        recy.setAdapter(courseListAdapter);
        // Registers this activity as the load-more listener for recy, so scrolling to the end
        // calls onLoadMoreRequested.
        courseListAdapter.setOnLoadMoreListener(this, recy);
        courseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This local bindId is the tapped item's id and hides the category id field.
                String bindId = mList.get(position).getBindId();
                String showType = mList.get(position).getShowType();
                // showType picks the target: "1" and "7" open the course detail, "2" the live
                // detail, "3" a course package, and "4" to "6" further sale screens; any other
                // value, null included, does nothing.
                if("1".equals(showType)||"7".equals(showType)){
                    Intent intent = new Intent(context, CourseDetailNewActivity.class);
                    intent.putExtra("courseId", bindId);
                    startActivity(intent);
                }else if("2".equals(showType)){
                    Intent intent = new Intent(context, CourseLiveDeatilActivity.class);
                    intent.putExtra("courseLiveId",bindId);
                    startActivity(intent);
                }else if("3".equals(showType)){
                    Intent intent = new Intent(context, CourseBagDetailActivity.class);
                    intent.putExtra("courseId", bindId);//课程id
                    intent.putExtra("isCourseBag", true);//是否是课程包
                    startActivity(intent);
                }else if("4".equals(showType)){
                    Intent intent = new Intent(context, TrainingGampSaleActivity.class);
                    intent.putExtra("courseId", bindId);
                    startActivity(intent);
                }else if("5".equals(showType)){
                    Intent intent = new Intent(context, WxCourseActivity.class);
                    intent.putExtra("courseId",bindId);
                    startActivity(intent);
                }else if("6".equals(showType)){
                    // Type "6" also passes the item's shown price under both price keys and its
                    // sign-up count.
                    Intent intent = new Intent(context, ServiceCourseSaleActivity.class);
                    intent.putExtra("courseId",bindId);
                    intent.putExtra("coursePriShow",mList.get(position).getShowPrice());
                    intent.putExtra("oldPriShow", mList.get(position).getShowPrice());
                    intent.putExtra("totalSignNum", mList.get(position).getShowNum());
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick(R.id.main_top_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showProgress() {
        // The helper is kept in a field so hideProgress closes the same dialog.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable mCompositeDisposable) {
        // Stores the presenter's disposables in the field inherited from BaseActivity.
        this.disposables = mCompositeDisposable;
    }

    @Override
    public void returnMsg(String msg) {
        // A message from the presenter stops the loading footer and marks the list as fully
        // loaded, which also happens in fail.
        courseListAdapter.loadMoreComplete();
        courseListAdapter.loadMoreEnd();
    }

    /**
     * This and the other empty CourseView callbacks do nothing on this screen.
     */
    @Override
    public void signSuccess() {

    }



    @Override
    public void fail() {
        courseListAdapter.loadMoreComplete();
        courseListAdapter.loadMoreEnd();
    }

    @Override
    public void myCouseList(MyCourseBean data) {

    }

    @Override
    public void myCouseTypeList(MyCourseTypeBean.DataBean mData) {

    }

    @Override
    public void myLearnRate(MyCourseLearnRateBean mData) {

    }

    @Override
    public void courseDetail(CourseDetailBean.DataBean mData) {

    }

    @Override
    public void liveDetail(CourseLiveDetailBean.DataBean mData) {

    }

    @Override
    public void courseListSuccess(List<MoreCourseListBean.DataBean> data) {
        // A page with courses lets onLoadMoreRequested ask for the next one; an empty page ends
        // load-more.
        if(data != null && data.size()>0) {
            // Example: page 1 returns courses, so totalPage becomes 2; the next load-more raises
            // page to 2 and fetches it; if page 2 comes back empty, loadMoreEnd stops further
            // loading.
            totalPage = page + 1;
            mList.addAll(data);
            courseListAdapter.notifyDataSetChanged();
            courseListAdapter.loadMoreComplete();
        } else {
            courseListAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy as a plain String event, so any subscriber for Strings on
        // the default bus receives it.
        EventBus.getDefault().post("refreshHomeData");
    }

    @Override
    public void homeCoueseSuccess(HomeCourseListBean.DataBean mData) {

    }

    @Override
    public void studyToolList(List<StudyToolsBean.ToolListBean> mData) {

    }

    @Override
    public void homeGiftsData(GiftSDataBean.DataBean mData) {

    }

    @Override
    public void homeInfoTop(HomeInfoTopBean.DataBean mData) {

    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the check: with totalPage 2, a call that makes page 2 fetches it,
        // while with totalPage still 0 nothing is sent.
        page++;
        if(page<=totalPage){
            coursePresenter.getCourseByType(bindId,page+"");
        }
    }
}
