/*
 * Runs a timed English reading exercise built from one question whose id comes from the launching
 * intent. initData asks QuestionPresenter for the question. onLearnWrite shows the passage title
 * and collect state, and puts one pager page per option. It also seeds answerMap with an empty
 * answer for every option. saveAnswe records choices into answerMap. An EventUpdateFillBank on
 * RxBus moves to the next page, or on the last page opens QuestionEnglishReadAnswerActivity with
 * the answers, question data and elapsed time. The top-right button opens that screen at any
 * point. The collect button goes through the presenter, and onReturnMsg flips the collect state
 * when it reports "0".
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.EnglishErrorDetailBean;
import com.eltavel.mba.model.ErrorDetailListBean;
import com.eltavel.mba.model.LearnWriteBean;
import com.eltavel.mba.model.LevelTypeListBean;
import com.eltavel.mba.model.MyErrorQuestionBean;
import com.eltavel.mba.model.OptionListBeanX;
import com.eltavel.mba.model.PlanAnswerResultBean;
import com.eltavel.mba.model.QuestionAllPointBean;
import com.eltavel.mba.model.QuestionBean;
import com.eltavel.mba.model.QuestionFillBankBean;
import com.eltavel.mba.model.QuestionListBean;
import com.eltavel.mba.model.SaveQuestiomResultBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.EnglishReadChoosePagerAdapter;
import com.eltavel.mba.ui.presenter.QuestionPresenter;
import com.eltavel.mba.ui.view.QuestionView;
import com.eltavel.mba.util.RxBus;
import com.eltavel.mba.util.TimeUtils;
import com.eltavel.mba.util.event.EventUpdateFillBank;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LearnEnglishReadActivtiy extends BaseActivity implements QuestionView {


    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.tv_question_num)
    TextView tvQuestionNum;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.main_top_right_collect)
    ImageView mainTopRightCollect;
    @BindView(R.id.mtextview)
    TextView mtextview;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Read from the intent and sent both to the presenter and to the answer screen.
     */
    private String questionTypeId;
    private QuestionPresenter questionPresenter;
    /**
     * isCollect is "1" when the question is collected and "0" when it is not; questionsId
     * identifies the question for collect requests.
     */
    private String isCollect, questionsId;
    private RxBus rxBus;
    private List<OptionListBeanX> optionList;
    /**
     * Tracks which height setScrollViewHight applies next; it flips on each call.
     */
    private boolean isExpan = false;
    private LearnWriteBean.DataBean learnWriteData;
    private int isShowAgain;
    /**
     * Maps each option's sort code to the chosen answer code, or "" while that option is
     * unanswered.
     */
    private HashMap<String, String> answerMap = new HashMap<>();
    private List<String> questionDetail = new ArrayList<>();
    /**
     * Read from the intent (0 if absent) and sent to both the presenter and the answer screen.
     */
    private int testQuestionType=0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_learn_english_read;
    }

    @Override
    public void initView() {
        initRxBus();
        // Setting the base to now makes the displayed time start from zero.
        chronometer.setBase(SystemClock.elapsedRealtime());
        long millis = SystemClock.elapsedRealtime() - chronometer.getBase();
        // Right after setting the base, millis is about 0, so hour is 0 and the format prefix
        // becomes "00:".
        int hour = (int) (millis / 1000 / 60);
        chronometer.setFormat("0" + String.valueOf(hour) + ":%s");
        chronometer.setOnChronometerTickListener(TimeUtils.HOURS_MINUTES_SECONDS);
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        questionTypeId = getIntent().getStringExtra("questionTypeId");
        isShowAgain = getIntent().getIntExtra("isShowAgain", 0);
        testQuestionType=getIntent().getIntExtra("testQuestionType",0);
    }

    @Override
    public void initData() {
        questionPresenter = new QuestionPresenter(this);
        // Uses questionTypeId and testQuestionType, so getIntentDate must have run before this.
        questionPresenter.getEnglishRead(questionTypeId,testQuestionType);
    }

    /**
     * 切换滚动区域的高度
     */
    public void setScrollViewHight(boolean flag) {
        // The cast assumes the scroll view sits in a RelativeLayout. Heights alternate: the first
        // call sets 600 px and flips isExpan to true, and the next sets 1036 px and flips it back.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        if (isExpan) {
            layoutParams.height = (int) 1036;
        } else {
            layoutParams.height = (int) 600;
        }
        isExpan = !isExpan;
        scrollView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The chronometer only counts while the screen is visible.
        chronometer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // stop only halts display updates and keeps the base. After onStart restarts it, the time
        // spent stopped still shows as elapsed.
        chronometer.stop();
    }


    @OnClick({R.id.iv_black, R.id.main_top_right, R.id.main_top_right_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;
            case R.id.main_top_right:
                // Request code 204 is matched in onActivityResult, so a successful answer screen
                // also closes this one.
                startActivityForResult(new Intent(context, QuestionEnglishReadAnswerActivity.class)
                        .putExtra("answer",answerMap)
                        .putExtra("isShowAgain",isShowAgain).putExtra("questionTypeId",questionTypeId)
                        .putExtra("questionData",learnWriteData).putExtra("testQuestionType",testQuestionType)
                        .putExtra("time",chronometer.getText().toString()),204);
                break;
            case R.id.main_top_right_collect:
                // When not collected it asks to collect ("1"); any other state, including null
                // before the question loads, asks to uncollect ("0").
                if ("0".equals(isCollect)) {
                    questionPresenter.collectQuestion(questionsId, "1");
                } else {
                    questionPresenter.collectQuestion(questionsId, "0");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the answer screen closes this activity.
        if (requestCode == 204 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    /**
     * Subscribes action to events of eventType and logs any error instead of letting it escape.
     * The subscription is registered under this activity, the same key onDestroy passes to
     * unSubscribe.
     */
    public <T> void registerRxBus(Class<T> eventType, Consumer<T> action) {
        Disposable disposable = rxBus.doSubscribe(eventType, action,
                new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable ex) throws Exception {
                        Log.e("NewsMainPresenter", ex.toString());
                    }
                });
        rxBus.addSubscription(LearnEnglishReadActivtiy.this, disposable);
    }

    private void initRxBus() {
        rxBus = RxBus.getIntanceBus();
        registerRxBus(EventUpdateFillBank.class, new Consumer<EventUpdateFillBank>() {
            @Override
            public void accept(@NonNull EventUpdateFillBank event) throws Exception {
                // With 4 options, indexes 0 to 2 advance the pager to index+1. Index 3, the last
                // page, launches the answer screen instead.
                if (event.index<optionList.size()-1) {
                    viewPager.setCurrentItem(event.index + 1);
                }
                if(event.index==optionList.size()-1){
                        startActivityForResult(new Intent(context, QuestionEnglishReadAnswerActivity.class)
                                .putExtra("answer",answerMap)
                                .putExtra("isShowAgain",isShowAgain).putExtra("questionTypeId",questionTypeId)
                                .putExtra("questionData",learnWriteData).putExtra("testQuestionType",testQuestionType)
                                .putExtra("time",chronometer.getText().toString())
                                ,204);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every subscription registered under this activity by registerRxBus.
        rxBus.unSubscribe(LearnEnglishReadActivtiy.this);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Collected with the base class's disposables so presenter requests can be disposed
        // together.
        disposables.add(disposable);
    }

    @Override
    public void onFaild() {

    }

    @Override
    public void onSubjectSuccess(List<LevelTypeListBean> subjectType) {

    }

    @Override
    public void onSuccess(List<QuestionBean.DataBean> dataBeans) {

    }

    @Override
    public void onQuestionList(List<QuestionListBean> data) {

    }

    @Override
    public void onErrorList(List<MyErrorQuestionBean.DataBean> errorQuestionList) {

    }

    @Override
    public void onErrorDetailList(ErrorDetailListBean.DataBean data) {

    }

    @Override
    public void onEnglshErrorDetailList(List<EnglishErrorDetailBean.DataBean> dataBeans) {

    }

    @Override
    public void questionAllPointBean(List<QuestionAllPointBean.DataBean> dataList) {

    }

    @Override
    public void onFillBank(QuestionFillBankBean.DataBean data) {

    }

    @Override
    public void onResultBean(SaveQuestiomResultBean.DataBean data) {

    }

    @Override
    public void onReturnMsg(String msg) {
        // "0" is treated as success of a collect toggle. Any other message is shown as a toast,
        // and the state is left unchanged.
        if ("0".equals(msg)) {
            if ("0".equals(isCollect)) {
                Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                isCollect = "1";
                mainTopRightCollect.setImageResource(R.mipmap.icon_collect_select);
            } else {
                Toast.makeText(context, "取消收藏", Toast.LENGTH_SHORT).show();
                isCollect = "0";
                mainTopRightCollect.setImageResource(R.mipmap.icon_collect_nomal);
            }
            // Keeps the question data in step, so the answer screen receives the current collect
            // state.
            learnWriteData.getQuestion().setIsCollect(isCollect);
        } else {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPlanSuccess(PlanAnswerResultBean.DataBean data) {

    }

    @Override
    public void onLearnWrite(LearnWriteBean.DataBean data) {
        // Stored for the collect logic and for the extras passed to the answer screen.
        learnWriteData = data;
        mtextview.setText(data.getQuestion().getQuestionTitle());
        questionsId = data.getQuestion().getQuestionId();
        setCollect();
        questionDetail=data.getQuestion().getQuestionDetail();
        optionList = data.getOptionList();
        // Without options no pages are built and answerMap stays empty.
        if (optionList != null && optionList.size() > 0) {
            EnglishReadChoosePagerAdapter adapter = new EnglishReadChoosePagerAdapter(getSupportFragmentManager(), optionList,questionDetail,0);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0);
            for (OptionListBeanX item : optionList) {
                // Seeding "" means the answer screen gets a key for every option, even unanswered
                // ones. Options that share a sort code collapse into one entry.
                answerMap.put(item.getOptionSortCode(), "");
            }
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    private void setCollect() {
        // Any value other than "1", including null, shows the unselected icon.
        isCollect = learnWriteData.getQuestion().getIsCollect();
        if ("1".equals(isCollect)) {
            mainTopRightCollect.setImageResource(R.mipmap.icon_collect_select);
        } else {
            mainTopRightCollect.setImageResource(R.mipmap.icon_collect_nomal);
        }
    }

    public void saveAnswe(String index, String answerCode) {
        Log.e("dddddddd", index + "//" + answerCode);

        // Replaces any earlier answer stored under the same sort code.
        answerMap.put(index, answerCode);
    }
}
