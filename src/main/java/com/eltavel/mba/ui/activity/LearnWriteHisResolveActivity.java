/*
 * Loads the same writing history as LearnWriteHisActivity for one question type, but builds the
 * pager in adapter mode 1, with a fixed title and no timer. The type id comes from the intent and
 * is passed to LearnHistoryPresenter, which is built with this activity as its view.
 * onLearnWriteHis installs the list, and the page listener keeps the "n/total" counter in step
 * through the shared currentPosition and questionList.
 */
package com.eltavel.mba.ui.activity;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.LearnWriteHistoryBean;
import com.eltavel.mba.model.QuestionCollectListBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.WriteHisChoosePagerAdapter;
import com.eltavel.mba.ui.presenter.LearnHistoryPresenter;
import com.eltavel.mba.ui.view.LearnHistoryView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史解析
 */


public class LearnWriteHisResolveActivity extends BaseActivity implements LearnHistoryView {
    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.tv_question_num)
    TextView tvQuestionNum;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private DialogProgressHelper dialogProgressHelper;
    /**
     * Zero-based index of the shown page; only the page listener changes it.
     */
    private int currentPosition = 0;
    private String questionTypeId;

    /**
     * onLearnWriteHis replaces this reference, and the listener reads its size for the counter
     * total.
     */
    List<LearnWriteHistoryBean.DataBean> questionList = new ArrayList<>();

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Null if the extra is absent; it is passed unchanged to the presenter.
        questionTypeId = getIntent().getStringExtra("questionTypeId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learn_resolve;
    }

    @Override
    public void initView() {
        mainTopTitle.setText("写作解析");
        /**
         * viwpage改变时
         */
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPosition = i;
                // One-based display: page index 0 of 4 questions shows "1/4".
                tvQuestionNum.setText(currentPosition + 1 + "/" + questionList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initData() {
        // Clearing empties only the current list object; the new data arrives as another list in
        // onLearnWriteHis.
        questionList.clear();
        new LearnHistoryPresenter(this).getHisWriteQuestionData(questionTypeId);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Only the back view is bound to this handler, so the switch has a single case.
     */
    @OnClick(R.id.iv_black)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;
        }
    }

    /**
     * 历史纪录
     * @param dataBeans
     */
    @Override
    public void onLearnWriteHis(List<LearnWriteHistoryBean.DataBean> dataBeans) {
        // A null or empty list leaves the pager without an adapter and the counter text unchanged.
        if (dataBeans != null) {
            questionList = dataBeans;
            Log.e("ddddddddddd", questionList.size() + "///");
            if (questionList != null && questionList.size() > 0) {
                tvQuestionNum.setText(currentPosition + 1 + "/" + questionList.size());
                // Mode 1 distinguishes this analysis view from the practice screen's mode 0 over
                // the same list.
                WriteHisChoosePagerAdapter adapter = new WriteHisChoosePagerAdapter(getSupportFragmentManager(), questionList, 1);
                viewpager.setAdapter(adapter);
                viewpager.setCurrentItem(0);
            }
        }
    }


    @Override
    public void onLearnEnglishHis(List<QuestionCollectListBean> fMessage) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void onReturnMsg(String msg) {

    }

    @Override

    public void showProgress() {
        // The helper is kept so hideProgress closes this same dialog.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Adds the presenter's composite to the inherited disposables.
        disposables.add(disposable);
    }
}
