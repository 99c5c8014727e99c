/*
 * Shows a paged list of a subject type's wrong-answer questions that grows as the user pulls up.
 * initData sends the page-1 request to QuestionPresenter through getErrorDetailList, and results
 * come back through the QuestionView callbacks. onErrorDetailList adds each non-empty page to
 * mList, which the adapter uses directly, and stores the page count that limits later loads. The
 * load-more listener advances page before each request, and onFaild steps it back when a load-more
 * fails. A row tap opens ErrorSelectResolveActivity with every loaded row and the tapped index.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.EnglishErrorDetailBean;
import com.eltavel.mba.model.ErrorDetailListBean;
import com.eltavel.mba.model.LearnWriteBean;
import com.eltavel.mba.model.LevelTypeListBean;
import com.eltavel.mba.model.MyErrorQuestionBean;
import com.eltavel.mba.model.PlanAnswerResultBean;
import com.eltavel.mba.model.QuestionAllPointBean;
import com.eltavel.mba.model.QuestionBean;
import com.eltavel.mba.model.QuestionCollectListBean;
import com.eltavel.mba.model.QuestionFillBankBean;
import com.eltavel.mba.model.QuestionListBean;
import com.eltavel.mba.model.SaveQuestiomResultBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.MathErrorDetailListAdapter;
import com.eltavel.mba.ui.presenter.QuestionPresenter;
import com.eltavel.mba.ui.view.QuestionView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.eltavel.mba.util.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class MathErrorDetailActivity extends BaseActivity implements QuestionView {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Both come from Intent extras and are null when the extra is absent; subjectType goes
     * unchanged into every getErrorDetailList call.
     */
    private String title;
    private String subjectType;
    /**
     * page holds the 1-based page last asked for; totalPage is 0 until the first reply, so an
     * early pull-up only closes the footer.
     */
    private int page=1;
    private int totalPage=0;
    /**
     * Shared by reference with the adapter, so rows must be added in place and followed by
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<QuestionCollectListBean> mList =new ArrayList<>();
    private MathErrorDetailListAdapter errorDetailListAdapter;
    /**
     * Becomes 1 on the first load-more request; from then on callbacks close the footer, and a
     * failure rolls page back.
     */
    private int isRefresh=0;
    private DialogProgressHelper dialogProgressHelper;
    private QuestionPresenter questionPresenter;

    /**
     * Loads the extras that initView and the requests use, so it has to run first.
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        title = getIntent().getStringExtra("title");
        subjectType = getIntent().getStringExtra("subjectType");
        Log.e("ddddddd", subjectType+"////");
    }

    /**
     * Shows title in the header and lays the list out vertically.
     */
    @Override
    public void initView() {
        mainTopTitle.setText(title);
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyview.setLayoutManager(linearLayoutManager);
    }

    /**
     * Builds the presenter, requests page 1, sets the adapter, and registers the tap and load-more
     * listeners.
     */
    @Override
    public void initData() {
        questionPresenter = new QuestionPresenter(this);
        questionPresenter.getErrorDetailList(page, subjectType);
        errorDetailListAdapter = new MathErrorDetailListAdapter(mList);
        recyview.setAdapter(errorDetailListAdapter);

        //Item监听
        errorDetailListAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(context, ErrorSelectResolveActivity.class).putParcelableArrayListExtra("questionList",mList).putExtra("currentPosition",position)));
        // Row taps and child-view taps both launch ErrorSelectResolveActivity with the loaded rows
        // and the tapped position; putParcelableArrayListExtra requires QuestionCollectListBean to
        // be Parcelable.
        errorDetailListAdapter.setOnItemChildClickListener((adapter, view, position) -> startActivity(new Intent(context, ErrorSelectResolveActivity.class).putParcelableArrayListExtra("questionList",mList).putExtra("currentPosition",position)));

        // Pull-to-refresh is off and only pull-up loading is on, so rows are only ever appended.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, with totalPage 2, page 1 becomes 2 and is requested; the next pull
                // finds 2 < 2 false and just closes the footer.
                if(page<totalPage){
                    page++;
                    isRefresh=1;
                    LogUtil.e("dddddddd", page+"//");
                    questionPresenter.getErrorDetailList(page,subjectType);
                }else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @OnClick(R.id.main_top_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSubjectSuccess(List<LevelTypeListBean> levelTypeListBean) {

    }

    @Override
    public void onErrorList(List<MyErrorQuestionBean.DataBean> list) {

    }

    /**
     * Handles every page returned for the wrong-answer list and is the only data-carrying callback
     * this screen uses.
     */
    @Override
    public void onErrorDetailList(ErrorDetailListBean.DataBean dataBean) {
       if(isRefresh==1){
           refreshLayout.finishLoadMore(true);//完成加载
       }
        // Integer.parseInt throws NumberFormatException when pageCount is null or not a whole
        // number; totalPage is overwritten with each reply.
        totalPage= Integer.parseInt(dataBean.getPageCount());
        // A null or empty list adds nothing and skips the notify.
        if(dataBean.getList()!=null&&dataBean.getList().size()>0){
            mList.addAll(dataBean.getList());
            errorDetailListAdapter.notifyDataSetChanged();
        }
        LogUtil.e("dddddddddd", totalPage+"//"+page);
    }

    @Override
    public void onEnglshErrorDetailList(List<EnglishErrorDetailBean.DataBean> list) {

    }

    @Override
    public void onReturnMsg(String msg) {

    }

    @Override
    public void onQuestionList(List<QuestionListBean> result) {

    }

    @Override
    public void onFillBank(QuestionFillBankBean.DataBean data) {

    }

    @Override
    public void onSuccess(List<QuestionBean.DataBean> data) {

    }

    @Override
    public void questionAllPointBean(List<QuestionAllPointBean.DataBean> data) {

    }

    @Override
    public void onPlanSuccess(PlanAnswerResultBean.DataBean data) {

    }

    @Override
    public void onResultBean(SaveQuestiomResultBean.DataBean data) {

    }

    @Override
    public void onLearnWrite(LearnWriteBean.DataBean dataBean) {

    }

    /**
     * When a load-more fails, the footer is closed as failed and page drops by one so the next
     * pull retries that page; a failed first request keeps page at 1.
     */
    @Override
    public void onFaild() {
        if (isRefresh == 1) {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }

    /**
     * Stores the helper so hideProgress closes the dialog opened here.
     */
    @Override
    public void showProgress() {
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context,null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    /**
     * Adds the presenter's subscriptions to the disposables set inherited from BaseActivity.
     */
    @Override
    public void returnDisposable(CompositeDisposable compositeDisposable) {
       disposables.add(compositeDisposable);
    }

    /**
     * The layout has to contain main_top_left, main_top_title, recyview and refreshLayout, because
     * the binding requires all four.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_error_detail;
    }
}
