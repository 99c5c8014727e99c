/*
 * Shows one fill-in question: the text with a box over each '~' blank, and a ViewPager of answer
 * pages, one per blank. On the first visibility change, onScreenVisibleChange subscribes to the
 * RxBus, loads the question and sets the text; 400 ms later addTextView places numbered boxes at
 * the blank offsets and builds the pager. Box i and page i stay paired: tapping a box opens its
 * page, selecting a page highlights its box, and the view scrolls until the box sits above the
 * pager. Bus events write chosen answers into the boxes and move to the next unanswered blank.
 * After the last blank the host is told to move on, and onDestroy stops pending runnables and
 * subscriptions.
 */
package com.eltavel.mba.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.OptionListBeanCollect;
import com.eltavel.mba.model.QuestionCollectListBean;
import com.eltavel.mba.ui.activity.PlanStatrtTestActivity;
import com.eltavel.mba.ui.adapter.PlanEnglishHisAnsChoosePagerAdapter;
import com.eltavel.mba.util.RxBus;
import com.eltavel.mba.util.ScreenUtil;
import com.eltavel.mba.util.event.EventUpdateFillBank;
import com.eltavel.mba.util.event.EventUpdateFillBankHistory;
import com.eltavel.mba.view.MTextView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlanEnglishHisQuestionPageFragment extends BaseFragment {

    @BindView(R.id.mtextview)
    MTextView mTextView;
    @BindView(R.id.rlParent)
    RelativeLayout relativeLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Flipped by setScrollViewHight on each call; decides which of the two heights that call
     * applies.
     */
    private boolean isExpan = false;
    /**
     * One numbered box per blank, in map order; box i pairs with pager page i and is the box that
     * events with index i write to.
     */
    private List<TextView> textViews = new ArrayList<>();
    /**
     * Bound to the looper of the thread that creates the fragment; it carries both the delayed box
     * layout and the stepwise scroll, and onDestroy removes both.
     */
    private Handler mHandler = new Handler();

    /**
     * Replaced by the question's options on first load; its size decides which event index counts
     * as the last blank.
     */
    private List<OptionListBeanCollect> optionList = new ArrayList<>();

    /**
     * Delayed start of addTextView, posted by initTextContent; held as a field so onDestroy can
     * cancel it.
     */
    private Runnable mTextViewRunnable = new Runnable() {
        @Override
        public void run() {
            addTextView();
        }
    };

    private PlanEnglishHisAnsChoosePagerAdapter pagerAdapter;
    private QuestionCollectListBean questionData;
    private List<String> questionDetail;

    public static PlanEnglishHisQuestionPageFragment getInstance(QuestionCollectListBean questionData, int index) {
        PlanEnglishHisQuestionPageFragment fragment = new PlanEnglishHisQuestionPageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("item", questionData);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_learn_english_his;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    /**
     * This question's page index in the host, passed to selectNewFragment once the last blank is
     * answered.
     */
    private int index = 0;

    private void initTextContent(String content) {
        SpannableString ss = new SpannableString(content);
        // Each '~' marks a blank, drawn as an image box over two characters
        for (int i = 0; i < content.length() - 1; i++) {
            if (ss.charAt(i) == '~') {
                ss.setSpan(new ImageSpan(getActivity(), R.drawable.testbg_null_wxtk), i, i + 2, 0);
            }
        }
        mTextView.setMText(ss);
        mTextView.setTextSize(15);
        mTextView.setTextColor(Color.BLACK);
        mTextView.invalidate();
        // Boxes are placed later rather than now; onScreenVisibleChange assigns optionList only
        // after this call returns, so the pager built in addTextView already sees the loaded
        // options.
        mHandler.postDelayed(mTextViewRunnable, 400);
    }

    private void addTextView() {
        // Each entry i holds offsets for blank i: element 0 becomes the box's left margin and
        // element 1 its top margin inside relativeLayout. Keys are read as 0 to size-1.
        Map<Integer, List<Integer>> map = mTextView.getListMap();
        Log.e("test", map.toString());
        for (int i = 0; i < map.size(); i++) {
            List<Integer> list = map.get(i);
            TextView textView = new TextView(getActivity());
            textView.setBackgroundResource(R.drawable.testbg);
            // A box starts as just its number, such as "1"; later updates write "n " for empty and
            // "n answer" for answered.
            textView.setText("" + (i + 1));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            // The tag holds the blank index, so the click handler knows which page to open.
            textView.setTag(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Order on tap: scroll the box up if it is low, return every box to its
                    // answered or default look, then highlight this box and open page i.
                    scrollBy(view);
                    resetTextView();
                    view.setBackgroundResource(R.drawable.testbg_low);
                    ((TextView) view).setTextColor(Color.WHITE);
                    mViewPager.setCurrentItem((Integer) view.getTag());
                }
            });

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.box_width_wxtk),
                    getResources().getDimensionPixelSize(R.dimen.box_height_wxtk));
            layoutParams.leftMargin = list.get(0);
            layoutParams.topMargin = list.get(1);
            textViews.add(textView);
            relativeLayout.addView(textView, layoutParams);
        }
        // The pager is built only after the boxes exist, so onPageSelected finds textViews filled.
        initViewPager(map.size());
    }

    /**
     * A single shared instance, so onDestroy can remove it; setView retargets it to the most
     * recently requested box.
     */
    private class ScrollRunnable implements Runnable {
        private View view;

        public void setView(View v) {
            view = v;
        }

        @Override
        public void run() {
            // This step repeats every 10 ms while the box's screen top plus 10 px is below the
            // pager top less 10 dp and the scroll view still moves. Example: with the pager top
            // at 800 px and 10 dp = 30 px, scrolling stops once the box top is at or above 760 px.
            int before = scrollView.getScrollY();
            scrollView.scrollBy(0, 30);
            // Going on only when the scroll position changed ends the loop at the bottom of the
            // scroll view, where scrollBy has no effect.
            if (scrollView.getScrollY() != before) {
                scrollBy(view);
            }
        }
    }

    private ScrollRunnable mScrollRunnable = new ScrollRunnable();

    private void scrollBy(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Compares the box's y on screen with the pager's top within its parent less 10 dp; when
        // the box is lower, stepping starts after 10 ms.
        if (location[1] + 10 > mViewPager.getTop() - ScreenUtil.dip2px(10)) {
            mScrollRunnable.setView(view);
            mHandler.postDelayed(mScrollRunnable, 10);
        }
    }

    private void resetTextView() {
        for (int i = 0; i < textViews.size(); i++) {
            TextView textView = textViews.get(i);
            // More characters than the number plus a space means the box shows an answer, such as
            // "3 an", and it stays transparent with black text. Unanswered boxes such as "3 " or
            // "12 " go back to the default background.
            if (textView.getText().toString().length() > String.valueOf(i + 1).length() + 1) {
                ((TextView) textView).setTextColor(Color.BLACK);
                textView.setBackgroundResource(R.drawable.testbg_trans);
            } else {
                textView.setBackgroundResource(R.drawable.testbg);
            }
        }
    }

    public void initViewPager(int fillSize) {

        // Pages come from optionList and questionDetail as loaded in onScreenVisibleChange.
        pagerAdapter = new PlanEnglishHisAnsChoosePagerAdapter(getChildFragmentManager(), optionList, questionDetail, 0);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        // Keeps one page on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page i selects box i. The guard skips this when the question has no boxes, and
                // the reset runs first so only answered boxes keep the transparent look.
                if (textViews != null && textViews.size() > 0) {
                    resetTextView();
                    scrollBy(textViews.get(i));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private RxBus rxBus;

    private void initRxBus() {
        rxBus = RxBus.getIntanceBus();
        registerRxBus(EventUpdateFillBank.class, new Consumer<EventUpdateFillBank>() {
            @Override
            public void accept(@NonNull EventUpdateFillBank eventGetFillSize) throws Exception {
                // Without boxes the pager just steps to the next page if there is one; with 4
                // options, index 2 opens page 3, while index 3 stays put and reaches the
                // last-blank check below.
                if (textViews == null || textViews.size() <= 0) {
                    if (eventGetFillSize.index < optionList.size() - 1) {
                        mViewPager.setCurrentItem(eventGetFillSize.index + 1);
                    }
                } else {
                    TextView textView = textViews.get(eventGetFillSize.index);
                    // Example: index 1 chosen with body "an" sets box 2 to "2 an". If box 3 reads
                    // "3 ", its length of 2 is not more than "3".length() + 1, so the pager moves
                    // to page 2 and the view scrolls to that box.
                    if (eventGetFillSize.isChoosed) {
                        textView.setText((eventGetFillSize.index + 1) + " " + eventGetFillSize.body);
                        textView.setBackgroundResource(R.drawable.testbg_trans);
                        textView.setTextColor(Color.BLACK);
                        // Move on to the next blank if it is still unanswered
                        if (eventGetFillSize.index + 1 < pagerAdapter.getCount() && textViews.get(eventGetFillSize.index + 1).getText().length() <= String.valueOf(eventGetFillSize.index + 2).length() + 1) {
                            mViewPager.setCurrentItem(eventGetFillSize.index + 1);
                            scrollBy(textViews.get(eventGetFillSize.index + 1));
                            return;
                        }
                    } else {
                        // Clearing an answer returns early, so clearing the last blank never tells
                        // the host to move on.
                        textView.setTextColor(Color.WHITE);
                        textView.setText((eventGetFillSize.index + 1) + " ");
                        textView.setBackgroundResource(R.drawable.testbg);
                        return;
                    }
                }

                // Once the last blank is answered, the host moves on with this page's index.
                if (eventGetFillSize.index == optionList.size() - 1) {
                    ((PlanStatrtTestActivity) getActivity()).selectNewFragment(index);
                }
            }
        });
        registerRxBus(EventUpdateFillBankHistory.class, new Consumer<EventUpdateFillBankHistory>() {
            @Override
            public void accept(@NonNull EventUpdateFillBankHistory eventGetFillSize) throws Exception {
                Log.e("dddddddd123", "wdsodasdsdas da" + textViews.size());
                // History events only restore box text and never move the pager; one that arrives
                // before addTextView has run finds no boxes and leaves no mark.
                if (textViews != null && textViews.size() > 0) {
                    TextView textView = textViews.get(eventGetFillSize.index);
                    if (eventGetFillSize.isChoosed) {
                        textView.setText((eventGetFillSize.index + 1) + " " + eventGetFillSize.body);
                        textView.setBackgroundResource(R.drawable.testbg_trans);
                        textView.setTextColor(Color.BLACK);
                    } else {
                        textView.setTextColor(Color.WHITE);
                        textView.setText((eventGetFillSize.index + 1) + " ");
                        textView.setBackgroundResource(R.drawable.testbg);
                    }
                }
            }
        });
    }

    public <T> void registerRxBus(Class<T> eventType, Consumer<T> subscriber) {
        // Errors raised by the subscriber are logged through the error consumer instead of being
        // thrown.
        final Disposable disposable = rxBus.doSubscribe(eventType, subscriber, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                Log.e("NewsMainPresenter", throwable.toString());
            }
        });
        // Filed under this fragment, so the single unSubscribe(this) in onDestroy disposes every
        // subscription made here.
        rxBus.addSubscription(this, disposable);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending runnables keeps a delayed box layout or scroll step from touching views
        // after the fragment is destroyed.
        mHandler.removeCallbacks(mTextViewRunnable);
        mHandler.removeCallbacks(mScrollRunnable);
        // The bus subscriptions filed under this fragment are released with it.
        if (rxBus != null) {
            rxBus.unSubscribe(this);
        }
    }

    /**
     * Alternates heights in pixels: the first call, with isExpan false, sets 600 and flips it to
     * true; the next sets 1036; and so on.
     */
    public void setScrollViewHight(boolean isContractive) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        if (isExpan) {
            layoutParams.height = 1036;
        } else
            layoutParams.height = 600;
        isExpan = !isExpan;
        scrollView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onScreenFirstVisible() {
        super.onScreenFirstVisible();
    }

    @Override
    protected void onScreenVisibleChange(boolean isVisible) {
        super.onScreenVisibleChange(isVisible);
        // Loads only once: questionData is set on the first call, whether visible or not, and
        // every later call returns here. initRxBus runs first so the subscriptions exist before
        // any answer page posts its events.
        if (questionData != null) {
            return;
        }
        initRxBus();
        questionData = getArguments().getParcelable("item");
        index = getArguments().getInt("index", 0);
        questionDetail = questionData.getQuestionDetail();
        initTextContent(questionData.getQuestionTitle());
        optionList = questionData.getOptionList();
    }
}
