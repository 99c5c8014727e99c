/*
 * Shows one fill-in-the-blank English question in review form. The title is drawn with a
 * placeholder image at each '~'. After 400 ms, a numbered box is laid over each blank at the
 * position the custom text view reports, and a pager of option pages is built. Tapping a box
 * highlights it, scrolls it into view and selects its page. Bus events mark a blank as chosen or
 * cleared and restyle its box. The subscription made in onCreate is removed in onDestroy, together
 * with pending handler callbacks.
 */
package com.eltavel.mba.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.OptionListBeanX;
import com.eltavel.mba.model.QuestionFillBankBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.EnglishChoosePagerAdapter;
import com.eltavel.mba.util.RxBus;
import com.eltavel.mba.util.ScreenUtil;
import com.eltavel.mba.util.event.EventUpdateFillBankResolve;
import com.eltavel.mba.view.MTextView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 功能:英语-填空题解析界面
 */
public class LearnEnglishFillResolveActivtiy extends BaseActivity {
    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.tv_question_num)
    TextView tvQuestionNum;
    @BindView(R.id.mtextview)
    MTextView mTextView;
    @BindView(R.id.rlParent)
    RelativeLayout relativeLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Created in initViewPager. Its getCount bounds the auto-advance in the bus handler.
     */
    private EnglishChoosePagerAdapter pagerAdapter;
    private RxBus rxBus;
    /**
     * Toggled only by setScrollViewHight, which reads it before flipping it.
     */
    private boolean isExpan = false;
    /**
     * Boxes in blank order. Index i is blank i, pager page i and the index carried by bus events.
     */
    private List<TextView> textViews = new ArrayList<>();
    /**
     * Created with the activity on its thread. It runs the delayed box placement and every scroll
     * step, and both are removed in onDestroy.
     */
    private Handler mHandler = new Handler();
    private List<OptionListBeanX> optionList = new ArrayList<>();
    private List<String> questionAnalysis = new ArrayList<>();
    private List<String> questionAnswer = new ArrayList<>();
    private QuestionFillBankBean.DataBean questionData;
    private Runnable mTextViewRunnable = new Runnable() {
        @Override
        public void run() {
            addTextView();
        }
    };

    private ScrollRunnable mScrollRunnable = new ScrollRunnable();

    /**
     * Each run scrolls 30 px and then calls scrollBy again, which posts this runnable every 10 ms
     * until the box no longer sits below the pager threshold or the scroll view reaches its end.
     */
    private class ScrollRunnable implements Runnable{
        /**
         * The box being brought into view. Its screen position is measured again on every step.
         */
        private View view;

        public void setView(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            scrollView.scrollBy(0, 30);
            scrollBy(view);
        }
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // May be null, in which case initData renders nothing and no pager or boxes are built.
        questionData = getIntent().getParcelableExtra("questionData");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Events look up boxes by index in textViews, so they only apply once addTextView has
        // created the boxes.
        initRxBus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learn_english_fill_resolve;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        if (questionData != null) {
            initTextContent(questionData.getQuestion().getQuestionTitle());
            optionList = questionData.getOptionList();
            try {
                JSONArray jsonArray1 = null;
                questionAnswer.clear();
                questionAnalysis.clear();
                // Both fields are parsed as JSON arrays, and entries are added in array order. If
                // parsing fails, the stack trace is printed, the lists keep whatever was added
                // before the failure, and the pager is still built from them.
                jsonArray1 = new JSONArray(questionData.getQuestion().getQuestionAnalysis());
                for (int i = 0; i < jsonArray1.length(); i++) {
                    questionAnalysis.add(jsonArray1.getString(i));
                }

                jsonArray1 = new JSONArray(questionData.getQuestion().getQuestionAnswer());

                for (int i = 0; i < jsonArray1.length(); i++) {
                    // The cast needs each answer entry to be a JSON string.
                    String answer = (String) jsonArray1.get(i);
                    questionAnswer.add(answer);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Makes the jump back to the first page, after the last blank is answered, happen at most once
     * per activity.
     */
    private Boolean isFirst = true;

    private void initTextContent(String body) {
        SpannableString spannableString = new SpannableString(body);
        // Each '~' gets an image span over itself and the next character (i to i+2). Stopping one
        // short of the length keeps i+2 within the text.
        for (int i = 0; i < body.length() - 1; i++) {
            if (spannableString.charAt(i) == '~') {
                spannableString.setSpan(new ImageSpan(this, R.drawable.testbg_null_wxtk), i, i + 2, 0);
            }
        }
        mTextView.setMText(spannableString);
        mTextView.setTextSize(15);
        mTextView.setTextColor(Color.BLACK);
        mTextView.invalidate();
        // Boxes are not placed here. The runnable places them after the delay.
        mHandler.postDelayed(mTextViewRunnable, 400);
    }

    private void addTextView() {
        // Keys are read as 0..size-1 with get(i), and each value holds the left and top offset in
        // px at positions 0 and 1. For example, key 2 mapped to [120, 48] places box "3" at
        // leftMargin 120 and topMargin 48.
        Map<Integer, List<Integer>> listMap = mTextView.getListMap();
        Log.e("test", listMap.toString());
        for (int i = 0; i < listMap.size(); i++) {
            final List<Integer> list = listMap.get(i);
            final TextView textView = new TextView(this);       //背景
            textView.setBackgroundResource(R.drawable.testbg);
            // The bare number marks an unfilled box. resetTextView treats text with a body after
            // the number as filled.
            textView.setText("" + (i + 1));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            // The tag holds the blank index, which the click uses to pick the pager page.
            textView.setTag(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Order matters: the page switch can fire onPageSelected, which resets styles,
                    // then every box is reset, and only then is this box highlighted, so the
                    // highlight is not overwritten.
                    scrollBy(view);
                    mViewPager.setCurrentItem((Integer) textView.getTag());
                    resetTextView();
                    textView.setBackgroundResource(R.drawable.testbg_low);
                    textView.setTextColor(Color.WHITE);
                }
            });
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.box_width_wxtk), getResources().getDimensionPixelSize(R.dimen.box_height_wxtk));
            layoutParams.leftMargin = list.get(0);
            layoutParams.topMargin = list.get(1);
            textViews.add(textView);
            relativeLayout.addView(textView, layoutParams);
        }
        // The pager is built only after every box exists, so the box indexes and page indexes line
        // up.
        initViewPager(listMap.size());
    }

    private void scrollBy(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Auto-scroll only while the box's screen top plus 10 px lies below 10 dp above the
        // pager's top and the scroll view can still scroll down.
        if (location[1] + 10 > (mViewPager.getTop() - ScreenUtil.dip2px(10))
                && scrollView.canScrollVertically(1)) {
            mScrollRunnable.setView(view);
            // ScrollRunnable calls this again after each 30 px step, so scrolling continues every
            // 10 ms until the condition fails.
            mHandler.postDelayed(mScrollRunnable, 10);
        }
    }


    private void resetTextView() {
        for (int i = 0; i < textViews.size(); i++) {
            TextView textView = textViews.get(i);
            // After trimming, a space means the box has a body. "3 apple" is restyled as filled,
            // with a transparent background and black text. "3", or "3 " which trims to "3", gets
            // the plain background, and its text colour is left as it is.
            if (textView.getText().toString().trim().contains(" ")) {
                textView.setTextColor(Color.BLACK);
                textView.setBackgroundResource(R.drawable.testbg_trans);
            } else {
                textView.setBackgroundResource(R.drawable.testbg);
            }
        }
    }

    public void initViewPager(int size) {
        pagerAdapter = new EnglishChoosePagerAdapter(getSupportFragmentManager(), optionList, questionAnalysis, 1, questionAnswer);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Any page change removes the tap highlight and restores each box to its filled or
                // unfilled style.
                resetTextView();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    private void initRxBus() {
        Log.e("dddddddd123", "wdsodasdsdas da");
        rxBus = RxBus.getIntanceBus();
        registerRxBus(EventUpdateFillBankResolve.class, new Consumer<EventUpdateFillBankResolve>() {
            @Override
            public void accept(@NonNull EventUpdateFillBankResolve eventRefresh) throws Exception {
                Log.e("dddddddd123", eventRefresh.index + "//" + eventRefresh.isChoosed);
                // The index must lie within textViews, or get throws.
                TextView textView = textViews.get(eventRefresh.index);
                if (eventRefresh.isChoosed) {
                    // Text becomes "n body", for example "3 apple". It has a body after the
                    // number, so resetTextView keeps it styled as filled.
                    textView.setText((eventRefresh.index + 1) + " " + eventRefresh.body);
                    textView.setBackgroundResource(R.drawable.testbg_trans);
                    textView.setTextColor(Color.BLACK);
                    // Advance to the next blank only if it is still unanswered, meaning it shows
                    // only its number.
                    if (eventRefresh.index + 1 < pagerAdapter.getCount()) {
                        // The next box is unanswered when its trimmed text equals its own number.
                        // For example, answering index 1 checks whether box index 2 reads "3".
                        if (textViews.get(eventRefresh.index + 1).getText().toString().trim().equals(String.valueOf(eventRefresh.index + 2))) {
                            mViewPager.setCurrentItem(eventRefresh.index + 1);
                        }
                    } else if (eventRefresh.index + 1 == pagerAdapter.getCount()) {
                        if (isFirst) {
                            mViewPager.setCurrentItem(0);
                            isFirst = false;
                        }
                    }
                } else {
                    // The text "n " trims to the bare number, so resetTextView and the advance
                    // check treat this blank as unfilled again.
                    textView.setTextColor(Color.WHITE);
                    textView.setText((eventRefresh.index + 1) + " ");
                    textView.setBackgroundResource(R.drawable.testbg);
                }
            }
        });
    }

    /**
     * Errors from the stream are only logged. The disposable is filed under this activity, so
     * unSubscribe(this) in onDestroy ends it.
     */
    public <T> void registerRxBus(Class<T> eventType, Consumer<T> action) {
        Disposable disposable = rxBus.doSubscribe(eventType, action, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                Log.e("NewsMainPresenter", throwable.toString());
            }
        });
        rxBus.addSubscription(this, disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending box placement and scroll steps are dropped so they cannot run against a
        // destroyed activity.
        mHandler.removeCallbacks(mTextViewRunnable);
        mHandler.removeCallbacks(mScrollRunnable);
        rxBus.unSubscribe(this);
    }

    /**
     * Height follows the isExpan field, not the argument. The first call sets 600 px and flips the
     * field to true, the next sets 1036 px, and the two alternate from then on.
     */
    public void setScrollViewHight(boolean isExpan) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        if (this.isExpan) {
            layoutParams.height = 1036;
        } else {
            layoutParams.height = 600;
        }
        this.isExpan = !this.isExpan;
        scrollView.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.iv_black})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;
        }
    }

}
