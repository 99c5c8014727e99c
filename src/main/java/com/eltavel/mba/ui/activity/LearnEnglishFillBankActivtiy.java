/*
 * Shows one English fill-in-the-blank question: the title text with each '~' marker drawn as a
 * blank image, numbered boxes laid over those blanks, and a ViewPager of answer choices. initData
 * asks QuestionPresenter for the question; onFillBank stores it, renders the title, and seeds
 * answerMap with an empty entry per option. After a short delay the boxes are placed at the
 * positions MTextView reports and the pager is built. Tapping a box or turning a page highlights
 * the matching box and scrolls it into view above the pager. RxBus events relabel a box when a
 * choice is made or cleared, and an event for the last box opens the answer screen, whose OK
 * result closes this one.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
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
import com.eltavel.mba.ui.adapter.EnglishChoosePagerAdapter;
import com.eltavel.mba.ui.presenter.QuestionPresenter;
import com.eltavel.mba.ui.view.QuestionView;
import com.eltavel.mba.util.RxBus;
import com.eltavel.mba.util.TimeUtils;
import com.eltavel.mba.util.ScreenUtil;
import com.eltavel.mba.util.event.EventUpdateFillBank;
import com.eltavel.mba.view.MTextView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LearnEnglishFillBankActivtiy extends BaseActivity implements QuestionView {
    @BindView(R.id.tv_question_num)
    TextView tvQuestionNum;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.mtextview)
    MTextView mTextView;
    @BindView(R.id.rlParent)
    RelativeLayout relativeLayout;
    @BindView(R.id.main_top_right_collect)
    ImageView mainTopRightCollect;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.iv_black)
    ImageView ivBlack;

    /**
     * Tracks which of the two scroll-view heights setScrollViewHight applies next; flipped on
     * every call.
     */
    private boolean isExpan = false;
    /**
     * Boxes in creation order, so a list index is also the blank index and the pager page; filled
     * by addTextView.
     */
    private List<TextView> textViews = new ArrayList<>();
    /**
     * Main-thread handler that runs the delayed box layout and the stepwise scrolling; both
     * callbacks are removed in onDestroy.
     */
    private Handler mHandler = new Handler();
    private QuestionFillBankBean.DataBean questionData;
    private QuestionPresenter questionPresenter;
    private String questionsId;
    /**
     * Collect flag as the server sends it, "1" for collected and "0" for not; toggled locally when
     * a collect request reports success.
     */
    private String isCollect;
    private String questionTypeId;
    private List<OptionListBeanX> optionList = new ArrayList<>();
    /**
     * Answer per option sort code, seeded with "" in onFillBank and updated by saveAnswe; passed
     * whole to the answer screen.
     */
    private HashMap<String, String> answerMap = new HashMap<>();
    private RxBus rxBus;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private EnglishChoosePagerAdapter pagerAdapter;
    private int isShowAgain;
    private int testQuestionType = 0;
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Missing int extras fall back to 0 and a missing questionTypeId stays null; all three are
        // forwarded to the answer screen later.
        questionTypeId = getIntent().getStringExtra("questionTypeId");
        isShowAgain = getIntent().getIntExtra("isShowAgain", 0);
        testQuestionType = getIntent().getIntExtra("testQuestionType", 0);
    }

    /**
     * Of the QuestionView callbacks, only onReturnMsg, onFillBank and returnDisposable have bodies
     * here; the empty ones ignore their data.
     */
    @Override
    public void onSubjectSuccess(List<LevelTypeListBean> dataBeanList) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onSuccess(List<QuestionBean.DataBean> dataBeanList) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void onReturnMsg(String msg) {
        // A message of "0" means the collect request succeeded: the state is flipped from its
        // previous value and written back into questionData, so the copy later sent to the answer
        // screen carries it. Any other message is shown as a toast as it is.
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
            questionData.getQuestion().setIsCollect(isCollect);
        } else {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onQuestionList(List<QuestionListBean> questionListBeans) {

    }

    @Override
    public void onResultBean(SaveQuestiomResultBean.DataBean resultBean) {

    }

    @Override
    public void onErrorList(List<MyErrorQuestionBean.DataBean> questionListBeans) {

    }

    @Override
    public void onErrorDetailList(ErrorDetailListBean.DataBean datas) {

    }

    @Override
    public void onLearnWrite(LearnWriteBean.DataBean dataBean) {

    }

    @Override
    public void onPlanSuccess(PlanAnswerResultBean.DataBean dataBean) {

    }

    @Override
    public void questionAllPointBean(List<QuestionAllPointBean.DataBean> dataBeans) {

    }
    @Override
    public void onEnglshErrorDetailList(List<EnglishErrorDetailBean.DataBean> dataBeans) {

    }

    @Override
    public void onFillBank(QuestionFillBankBean.DataBean dataBean) {
        // A null result is ignored, which leaves the screen without a question.
        if (dataBean != null) {
            this.questionData = dataBean;
            questionsId = questionData.getQuestion().getQuestionId();
            setCollect();
            if (dataBean.getQuestion() != null && dataBean.getQuestion().getQuestionTitle() != null) {
                initTextContent(dataBean.getQuestion().getQuestionTitle());
            }
            // optionList is replaced as a whole; its size sets the index of the last blank checked
            // in the RxBus handler.
            optionList = dataBean.getOptionList();

            // Every option starts with an empty answer, so the answer screen gets a key for each
            // option even if some are skipped; duplicate sort codes would share one entry.
            for (OptionListBeanX x : optionList) {
                answerMap.put(x.getOptionSortCode(), "");
            }
        }
    }
    /**
     * Reads the collect flag from the loaded question; anything other than "1", including null,
     * shows the not-collected icon.
     */
    private void setCollect() {
        isCollect = questionData.getQuestion().getIsCollect();
        if ("1".equals(isCollect)) {
            mainTopRightCollect.setImageResource(R.mipmap.icon_collect_select);
        } else {
            mainTopRightCollect.setImageResource(R.mipmap.icon_collect_nomal);
        }
    }

    @Override
    public void returnDisposable(CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRxBus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learn_english_fillbank;
    }

    @Override
    public void initView() {

        chronometer = (Chronometer) findViewById(R.id.chronometer);
        // The base is set to now, so minute works out to 0 here and the format prefix becomes
        // "00:".
        chronometer.setBase(SystemClock.elapsedRealtime());
        int minute = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000 / 60);
        chronometer.setFormat("0" + String.valueOf(minute) + ":%s");
        chronometer.setOnChronometerTickListener(TimeUtils.HOURS_MINUTES_SECONDS);
    }

    @Override
    public void initData() {
        questionPresenter = new QuestionPresenter(this);
        questionPresenter.getFillBackList(questionTypeId, testQuestionType);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The clock ticks only while the activity is visible; stop does not move the base.
        chronometer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        chronometer.stop();
    }

    private void initTextContent(String content) {
        SpannableString ss = new SpannableString(content);

        // The bound stops one short of the end so that i + 2 never passes the length. Each '~' and
        // the character after it are covered by one blank image; for example a '~' at index 5
        // spans 5 to 7.
        for (int i = 0; i < content.length() - 1; i++) {
            if (ss.charAt(i) == '~') {
                ss.setSpan(new ImageSpan(this, R.drawable.testbg_null_wxtk), i, i + 2, 0);
            }
        }

        mTextView.setMText(ss);
        mTextView.setTextSize(15);
        mTextView.setTextColor(Color.BLACK);
        mTextView.invalidate();
        // Box placement runs 400 ms later and reads the blank positions from MTextView at that
        // time rather than now.
        mHandler.postDelayed(mTextViewRunnable, 400);
    }


    private Runnable mTextViewRunnable = new Runnable() {
        @Override
        public void run() {
            addTextView();
        }
    };

    private void addTextView() {
        // The map is read by keys 0 to size - 1; each value holds a blank's left and top offsets,
        // which become the box's margins inside rlParent.
        Map<Integer, List<Integer>> listMap = mTextView.getListMap();
        Log.e("test", listMap.toString());
        for (int i = 0; i < listMap.size(); i++) {
            List<Integer> positions = listMap.get(i);
            TextView textView = new TextView(this);
            textView.setBackgroundResource(R.drawable.testbg);
            textView.setText((i + 1) + "");
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            // The tag carries the blank index, which the click handler uses as the pager page.
            textView.setTag(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Scrolls first, then switches the page; resetTextView restores every box
                    // before this one is marked as current.
                    scrollBy(v);
                    mViewPager.setCurrentItem((Integer) v.getTag());
                    resetTextView();
                    v.setBackgroundResource(R.drawable.testbg_low);
                    ((TextView) v).setTextColor(Color.WHITE);

                }
            });

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.box_width_wxtk),
                    getResources().getDimensionPixelSize(R.dimen.box_height_wxtk));
            layoutParams.leftMargin = positions.get(0);
            layoutParams.topMargin = positions.get(1);
            textViews.add(textView);
            relativeLayout.addView(textView, layoutParams);
        }
        // The pager is built only after the boxes exist, since its page listener indexes textViews
        // by page position.
        initViewPager(listMap.size());
    }

    private void scrollBy(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Scrolling starts only when the box's screen top plus 10 reaches the pager's top less 10
        // dp and the scroll view can still move down; a step is then posted 10 ms later, otherwise
        // nothing happens.
        if (location[1] + 10 > (mViewPager.getTop() - ScreenUtil.dip2px(10)) && scrollView.canScrollVertically(1)) {
            mScrollRunnable.setView(view);
            mHandler.postDelayed(mScrollRunnable, 10);
        }
    }

    /**
     * One shared runnable: a new request replaces its view, so a step already posted continues
     * with the newest view.
     */
    private ScrollRunnable mScrollRunnable = new ScrollRunnable();

    private class ScrollRunnable implements Runnable {
        private View view;

        public void setView(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            // Moves 30 px, then checks again. The loop repeats every 10 ms until the box clears
            // the pager or the scroll view can scroll no further.
            scrollView.scrollBy(0, 30);
            scrollBy(view);
        }
    }

    private void resetTextView() {
        for (int i = 0; i < textViews.size(); i++) {
            TextView textView = textViews.get(i);

            // Text with a body after the number counts as an answered box ("n answer") and keeps
            // the black-on-clear style. A bare number gets the plain blank background.
            if (textView.getText().toString().trim().contains(" ")) {
                textView.setTextColor(Color.BLACK);
                textView.setBackgroundResource(R.drawable.testbg_trans);
            } else {
                textView.setBackgroundResource(R.drawable.testbg);
            }
        }
    }

    public void initViewPager(int count) {
        pagerAdapter = new EnglishChoosePagerAdapter(getSupportFragmentManager(), optionList,0);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                resetTextView();
                // Page positions are used directly as indexes into textViews, so page i pairs with
                // box i.
                scrollBy(textViews.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({ R.id.iv_black, R.id.main_top_right_collect,R.id.main_top_right })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;
            case R.id.main_top_right_collect:
                // Asks for the opposite of the current state, "1" when the flag is "0" and "0"
                // otherwise; the icon changes only when onReturnMsg reports success.
                if ("0".equals(isCollect)) {
                    questionPresenter.collectQuestion(questionsId, "1");
                } else {
                    questionPresenter.collectQuestion(questionsId, "0");
                }
                break;
            case R.id.main_top_right:
                // Request code 201 ties this launch to onActivityResult, which closes this screen
                // when the answer screen returns RESULT_OK. The time sent is the chronometer's
                // displayed text.
                startActivityForResult(new Intent(context, QuestionEnglishFillAnswerActivity.class)
                        .putExtra("time",chronometer.getText().toString())
                        .putExtra("answer",answerMap)
                        .putExtra("isShowAgain",isShowAgain)
                        .putExtra("questionData",questionData)
                        .putExtra("testQuestionType",testQuestionType)
                        .putExtra("questionTypeId",""+questionTypeId),201);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other code or result, such as coming back from the answer screen without OK, keeps
        // the question open for more changes.
        if(requestCode==201&&resultCode==RESULT_OK){
            finish();
        }
    }

    /**
     * 初始化RxBus
     */
    private void initRxBus() {
        rxBus = RxBus.getIntanceBus();
        // Registered in onCreate and removed in onDestroy through the key this.
        registerRxBus(EventUpdateFillBank.class, new Consumer<EventUpdateFillBank>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull EventUpdateFillBank dataEvent) throws Exception {
                // The event index selects the box. Choosing writes "n body"; clearing writes "n ",
                // which trims back to the bare number that the other checks treat as empty.
                TextView textView = textViews.get(dataEvent.index);
                if (dataEvent.isChoosed) {
                    textView.setText((dataEvent.index + 1) + " " + dataEvent.body);
                    textView.setBackgroundResource(R.drawable.testbg_trans);
                    textView.setTextColor(Color.BLACK);
                    // A next box showing only its number is treated as still empty.
                    // The pager jumps there and the method returns, skipping the finish check
                    // below.
                    if ((dataEvent.index + 1) < pagerAdapter.getCount() && textViews.get(dataEvent.index + 1).getText().toString().trim().equals(String.valueOf(dataEvent.index + 2))) {
                        mViewPager.setCurrentItem((dataEvent.index + 1));
                        scrollBy(textViews.get(dataEvent.index + 1));
                        return;
                    }
                } else {
                    textView.setTextColor(Color.WHITE);
                    textView.setText((dataEvent.index + 1) + " ");
                    textView.setBackgroundResource(R.drawable.testbg);
                }

                // Reached for the last blank whether it was filled or cleared. For example, with 4
                // options an event for index 3 opens the answer screen, while an event for index 1
                // whose box 2 already holds an answer does nothing more.
                if(dataEvent.index==optionList.size()-1){
                   startActivityForResult(new Intent(context,QuestionEnglishFillAnswerActivity.class)
                            .putExtra("time",chronometer.getText().toString())
                            .putExtra("answer",answerMap)
                            .putExtra("isShowAgain",isShowAgain)
                            .putExtra("questionData",questionData)
                            .putExtra("testQuestionType",testQuestionType)
                           .putExtra("questionTypeId",""+questionTypeId),201);
                }
            }
        });
    }

    public <T> void registerRxBus(Class<T> eventType, Consumer<T> action) {
        // Errors from the subscription are logged under a fixed tag rather than rethrown.
        Disposable disposable = rxBus.doSubscribe(eventType, action, new Consumer<Throwable>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                Log.e("NewsMainPresenter", throwable.toString());
            }
        });
        // The subscription is stored against this activity so that onDestroy can drop it with one
        // unSubscribe(this).
        rxBus.addSubscription(this, disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending layout and scroll steps are dropped so they cannot touch views after the
        // activity is gone.
        mHandler.removeCallbacks(mTextViewRunnable);
        mHandler.removeCallbacks(mScrollRunnable);
        rxBus.unSubscribe(this);
    }

    public void setScrollViewHight(boolean shouldMaxSize) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();

        // Each call flips between two fixed pixel heights: starting from isExpan false, the first
        // call sets 600, the next 1036, then 600 again.
        if (isExpan) {
            params.height = 1036;
        } else {
            params.height = 600;
        }
        isExpan ^=true;
        scrollView.setLayoutParams(params);
    }

    public void saveAnswe(String index, String body) {
        Log.e("dddddddd", index + "//" + body);
        // Stores or replaces the answer under one key; the whole map is handed to the answer
        // screen when it opens.
        answerMap.put(index, body);
    }

}
