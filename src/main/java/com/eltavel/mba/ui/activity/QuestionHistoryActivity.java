/*
 * Displays the question-practice history screen. initView sets the title bar text and gives the
 * RecyclerView a vertical LinearLayoutManager. initData then attaches a QuestionHistoryAdapter and
 * asks a QuestionPresenter for the history, passing this activity as its QuestionView so results
 * come back through the QuestionView callbacks. The presenter drives the loading dialog through
 * showProgress and hideProgress, which share the dialogProgressHelper field. Subscriptions handed
 * over via returnDisposable go into the disposables collection inherited from BaseActivity, and
 * the @BindView fields are filled by QuestionHistoryActivity_ViewBinding.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.eltavel.mba.model.QuestionFillBankBean;
import com.eltavel.mba.model.QuestionListBean;
import com.eltavel.mba.model.SaveQuestiomResultBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.QuestionHistoryAdapter;
import com.eltavel.mba.ui.presenter.QuestionPresenter;
import com.eltavel.mba.ui.view.QuestionView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 刷题历史
 */
public class QuestionHistoryActivity extends BaseActivity implements QuestionView {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.recy)
    RecyclerView recy;
    /**
     * Set by showProgress and handed to closeProcessDialog by hideProgress. It stays null until
     * showProgress has run, and each showProgress call replaces the previous reference.
     */
    private DialogProgressHelper dialogProgressHelper;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.tv_current_count)
    TextView tvCurrentCount;
    @BindView(R.id.tv_knowledge_count)
    TextView tvKnowledgeCount;
    @BindView(R.id.tv_allday_count)
    TextView tvAlldayCount;
    @BindView(R.id.tv_allquestion_count)
    TextView tvAllquestionCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_history;
    }

    @Override
    public void initView() {
        mainTopTitle.setText("刷题历史");
        mainTopRight.setText("查看错题");
        mainTopRight.setVisibility(View.VISIBLE);

        // A RecyclerView lays out no rows until it has a layout manager; this vertical one stacks
        // the rows top to bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(layoutManager);


    }

    @Override
    public void initData() {
        // The adapter gets five entries, so the list shows five rows; how each row is drawn is
        // decided inside QuestionHistoryAdapter.
        List<String> datas = new ArrayList<>();
        datas.add("");
        datas.add("");
        datas.add("");
        datas.add("");
        datas.add("");
        QuestionHistoryAdapter adapter = new QuestionHistoryAdapter(datas);
        recy.setAdapter(adapter);

        // The presenter is not stored in a field. It receives this activity as its QuestionView
        // and reports back through the callbacks below.
        new QuestionPresenter(this).getHistoryQuestion();
        // Every row opens LearnLogicActivity the same way: the position is ignored and no extras
        // are passed.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(context,LearnLogicActivity.class));
            }
        });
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
    public void returnDisposable(CompositeDisposable d) {
        // Adds the presenter's subscriptions to the disposables collection inherited from
        // BaseActivity.
        disposables.add(d);
    }
    /**
     * Reached through the debounced listeners set up in QuestionHistoryActivity_ViewBinding; the
     * left title-bar button closes the screen with finish().
     */
    @OnClick({R.id.main_top_left, R.id.main_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_right:
                break;
        }
    }

    @Override
    public void onPlanSuccess(PlanAnswerResultBean.DataBean dataBean) {

    }

    @Override
    public void onQuestionList(List<QuestionListBean> questionBean) {

    }

    @Override
    public void onSubjectSuccess(List<LevelTypeListBean> list) {

    }

    @Override
    public void onResultBean(SaveQuestiomResultBean.DataBean resultBean) {

    }



    @Override
    public void onErrorList(List<MyErrorQuestionBean.DataBean> errorBeans) {

    }

    @Override
    public void onErrorDetailList(ErrorDetailListBean.DataBean errorQuestionBean) {

    }

    @Override
    public void onEnglshErrorDetailList(List<EnglishErrorDetailBean.DataBean> errorQuestionBean) {

    }

    @Override
    public void onLearnWrite(LearnWriteBean.DataBean dataBean) {

    }

    @Override
    public void onReturnMsg(String msg) {

    }

    @Override
    public void questionAllPointBean(List<QuestionAllPointBean.DataBean> dataBean) {

    }

    @Override
    public void onSuccess(List<QuestionBean.DataBean> questionBean) {

    }

    @Override
    public void onFillBank(QuestionFillBankBean.DataBean bean) {

    }

    @Override
    public void onFaild() {

    }
}
