/*
 * Lists the user's collected questions for one subject, loading further pages as the user pulls
 * up. initData asks a QuestionPresenter for page 1, and each returned page is appended to mList,
 * which the adapter and the resolve screen both use. The page count in each response decides
 * whether a later pull sends another request. The page counter, totalPage and isRefresh are shared
 * by the load-more listener and the onErrorDetailList and onFaild callbacks. Those callbacks close
 * the load-more footer, and on failure they roll the page back.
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
import com.eltavel.mba.ui.adapter.CollectDetailListAdapter;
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

public class CollectDetailActivity extends BaseActivity implements QuestionView {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private CollectDetailListAdapter errorDetailListAdapter;
    private DialogProgressHelper dialogProgressHelper;
    /**
     * Starts at 1, goes up by one before each load-more request, and goes back down when that
     * request fails.
     */
    private int page = 1;
    private String subjectType, title;
    private QuestionPresenter questionPresenter;
    /**
     * Stays 0 until the first response, so a pull before then only closes the footer.
     */
    private int totalPage = 0;
    private ArrayList<QuestionCollectListBean> mList = new ArrayList<>();
    /**
     * Set to 1 by the first load-more and never reset. From then on both callbacks close the
     * footer, and onFaild also undoes the page increment.
     */
    private int isRefresh = 0;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        title = getIntent().getStringExtra("title");
        subjectType = getIntent().getStringExtra("subjectType");
        Log.e("ddddddd", subjectType + "////");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_detail;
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
        // mList is the same instance handed to the adapter, so pages appended in onErrorDetailList
        // appear once notifyDataSetChanged runs.
        questionPresenter = new QuestionPresenter(this);
        questionPresenter.getCollectDetailList(page, subjectType);
        errorDetailListAdapter = new CollectDetailListAdapter(mList);
        recyview.setAdapter(errorDetailListAdapter);
        // The resolve screen receives every loaded question plus the tapped index, not just the
        // tapped item.
        errorDetailListAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(context, ErrorSelectResolveActivity.class)
                    .putParcelableArrayListExtra("questionList", mList)
                    .putExtra("currentPosition", position));
        });
        refreshLayout.setEnableLoadMore(true);
        // Only pull-up loading is enabled; there is no pull-to-refresh to reset the list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPage 3, pulls request page 2 and then page 3. At page 3 a further pull
                // only closes the footer.
                if (page < totalPage) {
                    page++;
                    isRefresh = 1;
                    LogUtil.e("dddddddd", page + "//");
                    questionPresenter.getCollectDetailList(page, subjectType);
                } else {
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
    public void questionAllPointBean(List<QuestionAllPointBean.DataBean> data) {

    }

    @Override
    public void onSuccess(List<QuestionBean.DataBean> dataBean) {

    }

    @Override
    public void onFillBank(QuestionFillBankBean.DataBean dataBean) {

    }

    /**
     * Integer.parseInt throws NumberFormatException if pageCount is null or not numeric. An empty
     * or missing list still updates totalPage but adds nothing.
     */
    @Override
    public void onErrorDetailList(ErrorDetailListBean.DataBean data) {
        if (isRefresh == 1) {
            refreshLayout.finishLoadMore(true);
        }
        totalPage = Integer.parseInt(data.getPageCount());
        if (data.getList() != null && data.getList().size() > 0) {
            mList.addAll(data.getList());
            errorDetailListAdapter.notifyDataSetChanged();
        }
        LogUtil.e("dddddddddd", totalPage + "//" + page);
        // Once the current page reaches the page count, the adapter's own load-more is ended. The
        // refresh layout stays enabled, but its listener then only closes the footer.
        if (page >= totalPage) {
            errorDetailListAdapter.loadMoreComplete();
            errorDetailListAdapter.loadMoreEnd();//显示加载完成，并不再触发加载更多事件
        }
    }

    @Override
    public void onErrorList(List<MyErrorQuestionBean.DataBean> data) {

    }

    @Override
    public void onSubjectSuccess(List<LevelTypeListBean> levelTypeListBeans) {

    }

    @Override
    public void onResultBean(SaveQuestiomResultBean.DataBean resultBean) {

    }

    @Override
    public void onEnglshErrorDetailList(List<EnglishErrorDetailBean.DataBean> data) {

    }

    @Override
    public void onQuestionList(List<QuestionListBean> questionLists) {

    }


    /**
     * Only a failed load-more rolls page back, so the next pull asks for the same page again. A
     * failed first load leaves page at 1 and totalPage at 0.
     */
    @Override
    public void onFaild() {
        if (isRefresh == 1) {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }

    @Override
    public void onPlanSuccess(PlanAnswerResultBean.DataBean dataBean) {
    }

    @Override
    public void showProgress() {
        // Keeps the helper so hideProgress closes the dialog opened here.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable d) {
        disposables.add(d);
    }

    @Override
    public void onReturnMsg(String msg) {

    }

    @Override
    public void onLearnWrite(LearnWriteBean.DataBean dataBean) {

    }
}
