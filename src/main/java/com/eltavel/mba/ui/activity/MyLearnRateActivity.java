/*
 * Shows a paged list of the user's course learning progress and loads it one page at a time
 * through CoursePresenter. initData builds the adapter over mList and requests page 1. myLearnRate
 * appends each returned page, and the adapter's load-more callback advances page and requests the
 * next one while page does not exceed totalPage. totalPage is read only from the first page's
 * response, and returnMsg and fail both end load-more, so no further pages are requested after
 * them. The remaining CourseView callbacks are left empty.
 */
package com.eltavel.mba.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.eltavel.mba.ui.adapter.LearnCourseRateAdapter;
import com.eltavel.mba.ui.presenter.CoursePresenter;
import com.eltavel.mba.ui.view.CourseView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class MyLearnRateActivity extends BaseActivity implements CourseView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    private CoursePresenter coursePresenter;
    private LearnCourseRateAdapter learnCourseRateAdapter;
    private DialogProgressHelper dialogProgressHelper;
    private int page = 1;//page:分页页码
    /**
     * Page count taken from the first response; it stays 0 until then.
     */
    private int totalPage;
    /**
     * Backing list handed to the adapter; each page is appended here and the adapter is then told
     * to refresh.
     */
    private ArrayList<MyCourseLearnRateBean.DataBean.MyCourseListBean> mList=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_learn_rate;
    }

    @Override
    public void initView() {
        mainTopTitle.setText("学习进度");
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyview.setLayoutManager(manager);
    }

    @Override
    public void initData() {
        learnCourseRateAdapter = new LearnCourseRateAdapter(mList);
        recyview.setAdapter(learnCourseRateAdapter);
        learnCourseRateAdapter.setOnLoadMoreListener(this);
        coursePresenter = new CoursePresenter(this);
        // The presenter takes the page number as a string, for example "1".
        coursePresenter.getMyLearnRate(page + "");
    }

    @OnClick(R.id.main_top_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void returnMsg(String result) {
        // Any message or failure stops load-more entirely, so the list keeps only the pages
        // already shown.
        learnCourseRateAdapter.loadMoreComplete();
        learnCourseRateAdapter.loadMoreEnd();
    }

    @Override
    public void myCouseTypeList(MyCourseTypeBean.DataBean dataBean) {

    }

    @Override
    public void myCouseList(MyCourseBean datas) {

    }

    @Override
    public void myLearnRate(MyCourseLearnRateBean datas) {
        // Integer.parseInt throws NumberFormatException if pageCount is null or not numeric.
        if (page == 1) {
            totalPage = Integer.parseInt(datas.getData().getPageCount());
        }
        List<MyCourseLearnRateBean.DataBean.MyCourseListBean> myCourseList=datas.getData().getMyCourseList();
        // A null or empty page adds nothing, but the code below still refreshes the list and
        // closes the load-more state.
        if (myCourseList!=null&&myCourseList.size()>0){
            mList.addAll(myCourseList);
        }
        learnCourseRateAdapter.notifyDataSetChanged();
        learnCourseRateAdapter.loadMoreComplete();
        // Example: with pageCount "3", the responses for pages 1 and 2 leave load-more open and
        // page 3 calls loadMoreEnd; with pageCount "0", the first page already ends it.
        if (page >= totalPage) {
            learnCourseRateAdapter.loadMoreEnd();
        }
    }

    @Override
    public void homeInfoTop(HomeInfoTopBean.DataBean datas) {

    }

    @Override
    public void homeGiftsData(GiftSDataBean.DataBean datas) {

    }

    @Override
    public void studyToolList(List<StudyToolsBean.ToolListBean> list) {

    }

    @Override
    public void homeCoueseSuccess(HomeCourseListBean.DataBean datas) {

    }

    @Override
    public void courseListSuccess(List<MoreCourseListBean.DataBean> datas) {

    }

    @Override
    public void liveDetail(CourseLiveDetailBean.DataBean datas) {

    }

    @Override
    public void fail() {
        learnCourseRateAdapter.loadMoreComplete();
        learnCourseRateAdapter.loadMoreEnd();
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Adds the presenter's disposables to the set inherited from BaseActivity.
        disposables.add(disposable);
    }

    @Override
    public void courseDetail(CourseDetailBean.DataBean datas) {

    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the check, so once it passes totalPage no request is sent and
        // the counter keeps growing on each further trigger.
        page++;
        if (page <= totalPage) {
            coursePresenter.getMyLearnRate(page + "");
        }
    }

    @Override
    public void signSuccess() {

    }

    @Override
    public void showProgress() {
        // Kept so hideProgress can close this same dialog; a second showProgress overwrites the
        // reference.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }


}
