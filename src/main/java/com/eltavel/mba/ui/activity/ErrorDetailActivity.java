/*
 * Lists the user's wrong answers for one subject page by page, and opens a swipeable explanation
 * screen at the item the user taps. The intent supplies the title and subjectType. initData asks
 * the presenter for page 1, and each onErrorDetailList callback appends that page's items to
 * mList, reads totalPage from the response and marks the end once the last page has arrived.
 * Load-more raises page before each request, and onFaild lowers it again, so a failed page is
 * asked for again on the next pull. The whole collected list goes to the next screen as a
 * parcelable list.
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
import com.eltavel.mba.ui.adapter.ErrorDetailListAdapter;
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

public class ErrorDetailActivity extends BaseActivity implements QuestionView {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String title;
    private QuestionPresenter questionPresenter;
    private DialogProgressHelper dialogProgressHelper;
    private ErrorDetailListAdapter errorDetailListAdapter;

    /**
     * Page number of the latest request, counting from 1.
     */
    private int page = 1;

    /**
     * This is 0 until the first response arrives, so page < totalPage is false and a load-more
     * before then only stops the spinner.
     */
    private int totalPage = 0;

    /**
     * Shared by the adapter and the click handler, and every page is appended here. It is declared
     * as ArrayList because putParcelableArrayListExtra takes that type.
     */
    private ArrayList<QuestionCollectListBean> mList = new ArrayList<>();
    private String subjectType;
    /**
     * Starts at 0 and is set to 1 by the first load-more. Nothing resets it, so every later
     * response or failure also finishes the load-more spinner.
     */
    private int isRefresh = 0;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        title = getIntent().getStringExtra("title");
        subjectType = getIntent().getStringExtra("subjectType");
        // A missing extra is logged as "null////".
        Log.e("ddddddd", subjectType + "////");
    }

    @Override
    public void initView() {
        mainTopTitle.setText(title);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyview.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {
        questionPresenter = new QuestionPresenter(this);
        // The first page is requested before the adapter exists. The adapter is then built over
        // mList, which the callbacks fill in place.
        questionPresenter.getErrorDetailList(page, subjectType);

        errorDetailListAdapter = new ErrorDetailListAdapter(mList);
        recyview.setAdapter(errorDetailListAdapter);

        errorDetailListAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Sends the whole collected list and the tapped index. For example, tapping the third
            // row passes currentPosition 2, and the next screen opens at that question.
            startActivity(new Intent(context, ErrorSelectResolveActivity.class)
                    .putParcelableArrayListExtra("questionList", mList)
                    .putExtra("currentPosition", i));
        });


        // Only the load-more gesture is enabled and pull-down refresh is off, so the list only
        // grows.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With page 2 and totalPage 3, the next pull asks for page 3. At page 3 the else
                // branch only stops the spinner.
                if (page < totalPage) {
                    page++;
                    isRefresh = 1;
                    LogUtil.e("dddddddd", page + "//");
                    questionPresenter.getErrorDetailList(page, subjectType);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onSuccess(List<QuestionBean.DataBean> dataBeans) {

    }

    @Override
    public void onQuestionList(List<QuestionListBean> mList) {

    }

    @Override
    public void onErrorList(List<MyErrorQuestionBean.DataBean> mList) {

    }

    @Override
    public void questionAllPointBean(List<QuestionAllPointBean.DataBean> mList) {

    }

    @Override
    public void onResultBean(SaveQuestiomResultBean.DataBean dataBean) {

    }

    @Override
    public void onSubjectSuccess(List<LevelTypeListBean> mList) {

    }

    @Override
    public void onPlanSuccess(PlanAnswerResultBean.DataBean dataBean) {

    }

    @Override
    public void onFaild() {
        // Rolls back only after a load-more. A failed first request leaves page at 1 and totalPage
        // at 0.
        if (isRefresh == 1) {
            refreshLayout.finishLoadMore(false);
            // Lowering the counter makes the next pull request the same page again.
            page--;
        }
    }

    @Override
    public void onFillBank(QuestionFillBankBean.DataBean dataBean) {

    }

    @Override
    public void onLearnWrite(LearnWriteBean.DataBean mList) {

    }

    @Override
    public void onEnglshErrorDetailList(List<EnglishErrorDetailBean.DataBean> mList) {

    }

    @Override
    public void onErrorDetailList(ErrorDetailListBean.DataBean mList) {

        if (isRefresh == 1) {
            // Stops the load-more spinner and marks it as a success.
            refreshLayout.finishLoadMore(true);
        }
        // parseInt throws NumberFormatException if the page count is null or not a number.
        totalPage = Integer.parseInt(mList.getPageCount());
        // A null or empty page leaves the list and the adapter unchanged.
        if (mList.getList() != null && mList.getList().size() > 0) {
            this.mList.addAll(mList.getList());
            errorDetailListAdapter.notifyDataSetChanged();
        }
        LogUtil.e("dddddddddd", totalPage + "//" + page);
        // With totalPage 3, the end is marked after page 3 arrives. When totalPage is 0 it is
        // marked at once, after the first response.
        if (page >= totalPage) {
            errorDetailListAdapter.loadMoreComplete();
            errorDetailListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showProgress() {
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void onReturnMsg(String msg) {

    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_detail;
    }

    @OnClick(R.id.main_top_left)
    public void onViewClicked() {
        finish();
    }
}
