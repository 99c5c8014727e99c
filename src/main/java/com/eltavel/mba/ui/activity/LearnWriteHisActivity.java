/*
 * Shows a user's past writing questions for one question type as swipeable pages, with a running
 * timer and an "n/total" counter. getIntentDate reads the type id, and initData passes it to a
 * LearnHistoryPresenter that is built with this activity as its view. When onLearnWriteHis
 * receives the list, it installs a WriteHisChoosePagerAdapter in mode 0. The page listener, the
 * counter and setCurrentFragment share currentPosition and questionList. The top-right view opens
 * LearnWriteHisResolveActivity for the same type id.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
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
import com.eltavel.mba.util.TimeUtils;
import com.eltavel.mba.util.DialogProgressHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史纪录做题页面
 */
public class LearnWriteHisActivity extends BaseActivity implements LearnHistoryView {
    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.tv_question_num)
    TextView tvQuestionNum;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.main_top_right)
    ImageView mainTopRight;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private DialogProgressHelper dialogProgressHelper;
    /**
     * Zero-based index of the shown page; only the page listener changes it, and the counter text
     * and setCurrentFragment read it.
     */
    private int currentPosition = 0;
    private String questionTypeId;

    /**
     * onLearnWriteHis replaces this reference rather than filling it, and the listener reads its
     * size, so the counter total follows the list assigned last.
     */
    List<LearnWriteHistoryBean.DataBean> questionList = new ArrayList<>();

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Null if the extra is absent; the value goes unchanged to the presenter and to the
        // resolve screen.
        questionTypeId = getIntent().getStringExtra("questionTypeId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learn_logic;
    }

    @Override
    public void initView() {
        /**
         * 计时器初始化
         */
        chronometer = (Chronometer) findViewById(R.id.chronometer);
        chronometer.setBase(SystemClock.elapsedRealtime());   //计时器清零
        // Right after setBase the elapsed time is 0, so hour is 0 and the format becomes "00:%s";
        // each later tick is handed to TimeUtils.HOURS_MINUTES_SECONDS.
        int hour = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000 / 60);
        chronometer.setFormat("0" + String.valueOf(hour) + ":%s");
        chronometer.setOnChronometerTickListener(TimeUtils.HOURS_MINUTES_SECONDS);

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
                // The display is one-based: page index 2 of 10 questions shows "3/10".
                tvQuestionNum.setText(currentPosition + 1 + "/" + questionList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initData() {
        // The clear only empties the current list object; the data that arrives later is a new
        // list assigned in onLearnWriteHis.
        questionList.clear();
        new LearnHistoryPresenter(this).getHisWriteQuestionData(questionTypeId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // stop and start only pause display updates; the base set in initView is kept, so the
        // shown time still counts from it after the screen returns.
        chronometer.start();//开始计时
    }

    @Override
    protected void onStop() {
        super.onStop();
        chronometer.stop();//停止计时

    }

    @OnClick({R.id.iv_black, R.id.main_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;

            case R.id.main_top_right:
                // Passing the same type id makes the resolve screen ask the presenter for the same
                // history.
                startActivity(new Intent(context, LearnWriteHisResolveActivity.class).putExtra("questionTypeId", questionTypeId));
                break;
        }
    }

    /**
     * 历史纪录
     *
     * @param dataBeans
     */
    @Override
    public void onLearnWriteHis(List<LearnWriteHistoryBean.DataBean> dataBeans) {
        // A null list is ignored and an empty one leaves the pager without an adapter, so in both
        // cases the counter keeps its earlier text.
        if (dataBeans != null) {
            questionList = dataBeans;
            Log.e("ddddddddddd", questionList.size() + "///");
            if (questionList != null && questionList.size() > 0) {
                // With currentPosition still 0, a list of 8 questions shows "1/8".
                tvQuestionNum.setText(currentPosition + 1 + "/" + questionList.size());
                // The third argument selects mode 0 for this screen; the resolve screen builds the
                // same adapter with mode 1.
                WriteHisChoosePagerAdapter adapter = new WriteHisChoosePagerAdapter(getSupportFragmentManager(), questionList, 0);
                viewpager.setAdapter(adapter);
                viewpager.setCurrentItem(0);
            }
        }
    }


    /**
     * 切换到下一题
     */
    public void setCurrentFragment() {
        // With 5 questions and currentPosition 4, the check passes and page 5 is requested;
        // ViewPager clamps that to the last page, 4.
        if (currentPosition < questionList.size()) {
            viewpager.setCurrentItem(currentPosition + 1);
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
        // The returned helper is kept so hideProgress can close this dialog.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Adds the composite to the inherited disposables, so it is held with the activity's other
        // subscriptions.
        disposables.add(disposable);
    }
}
