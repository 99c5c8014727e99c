/*
 * Shows one fill-in-the-blank passage with a numbered answer box over each blank and a pager of
 * answer choices below it. On the first visibility change the fragment subscribes to the bus,
 * reads its arguments and puts the passage in the MTextView. 400 ms later addTextView reads the
 * blank positions from the text view, places one box per blank and builds the pager. Box clicks
 * and page changes keep the boxes and the scroll position in step with the current page.
 * EventUpdateFillBankNew events write the chosen answer into a box and move on to the next
 * unanswered blank. Once the last blank is answered, control goes back to PlanStatrtTestActivity.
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
import com.eltavel.mba.util.event.EventUpdateFillBankNew;
import com.eltavel.mba.view.MTextView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 功能：填空题库题目内容UI
 */
public class PlanEnglishFillHisQuestionPageFragment extends BaseFragment {
    @BindView(R.id.mtextview)
    MTextView mTextView;
    @BindView(R.id.rlParent)
    RelativeLayout relativeLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Built in initViewPager. Its page count limits how far the bus handler may jump to a next
     * blank.
     */
    private PlanEnglishHisAnsChoosePagerAdapter pagerAdapter;
    /**
     * Flipped by every setScrollViewHight call. While false, the next call sets the 600 px height.
     */
    private boolean isExpan = false;
    /**
     * The box for blank i sits at position i, carries i as its tag and maps to pager page i. It
     * stays empty until addTextView runs, which is why the bus handler and onPageSelected check
     * its size.
     */
    private List<TextView> textViews = new ArrayList<>();
    /**
     * Posts both delayed runnables. onDestroy removes them so neither runs after the fragment is
     * gone.
     */
    private Handler mHandler = new Handler();
    private QuestionCollectListBean questionData;
    /**
     * Replaced by the question's own list in onScreenVisibleChange. Its last position marks the
     * final blank in the bus handler.
     */
    private List<OptionListBeanCollect> optionList = new ArrayList<>();
    private RxBus rxBus;
    private List<String> questionDetail;

    private Runnable mTextViewRunnable = new Runnable() {
        @Override
        public void run() {
            addTextView();
        }
    };
    /**
     * The fragment's own position, read from the arguments and handed to selectNewFragment. It is
     * not a blank number; the blank number comes in event.index.
     */
    private int index = 0;
    /**
     * A single shared instance. setView retargets it before each post, so a later post replaces
     * the view an earlier one would scroll to.
     */
    private ScrollRunnable mScrollRunnable = new ScrollRunnable();


    @Override
    public void initData() {
    }

    private void initTextContent(String textContent) {
        final SpannableString spannableString = new SpannableString(textContent);
        // each "~" marks a blank, replaced by a placeholder image
        for (int i = 0; i < textContent.length() - 1; i++) {
            if (spannableString.charAt(i) == '~') {
                ImageSpan imageSpan = new ImageSpan(getActivity(), R.drawable.testbg_null_wxtk);
                // The span covers the '~' and the character after it, so one image stands in for
                // two characters. The loop stops one short of the end so i + 2 stays within the
                // text. For "go ~x now" the '~' at 3 gets the span 3 to 5.
                spannableString.setSpan(imageSpan, i, i + 2, 0);
            }
        }
        mTextView.setMText(spannableString);
        mTextView.setTextSize(15f);
        mTextView.setTextColor(Color.BLACK);
        mTextView.invalidate();
        // addTextView runs 400 ms later. By then onScreenVisibleChange has assigned optionList,
        // which this call precedes, so initViewPager hands the adapter the question's options.
        mHandler.postDelayed(mTextViewRunnable, 400);
    }

    private void addTextView() {
        // Looked up by blank number 0, 1, 2 and so on. Each value holds the left and then the top
        // offset in pixels, used as the box's margins inside relativeLayout.
        Map<Integer, List<Integer>> listMap = mTextView.getListMap();
        Log.e("test", listMap.toString());
        for (int i = 0; i < listMap.size(); i++) {
            List<Integer> list = listMap.get(i);
            TextView textView = new TextView(getActivity());
            textView.setBackgroundResource(R.drawable.testbg);
            textView.setText(""+(i + 1));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            // The tag carries the blank number, which the click listener reads back as the pager
            // page to show.
            textView.setTag(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    scrollBy(view);
                    // All boxes are reset before the clicked one is marked with testbg_low.
                    // Reversing the order would wipe out the highlight.
                    resetTextView();
                    view.setBackgroundResource(R.drawable.testbg_low);
                    ((TextView) view).setTextColor(Color.WHITE);
                    mViewPager.setCurrentItem((Integer) view.getTag());
                }
            });

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.box_width_wxtk), getResources().getDimensionPixelSize(R.dimen.box_height_wxtk));
            lp.leftMargin = list.get(0);
            lp.topMargin = list.get(1);

            textViews.add(textView);
            relativeLayout.addView(textView, lp);
        }
        initViewPager(listMap.size());
    }

    /**
     * Starts the stepwise scroll only when the view is near or below the pager's top. For example,
     * with the pager top at 800 and dip2px(10) at 30, a box at y 765 gives 775 > 770 and scrolls,
     * while one at y 700 does not.
     */
    private void scrollBy(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        if (location[1] + 10 > mViewPager.getTop() - ScreenUtil.dip2px(10)) {
            mScrollRunnable.setView(view);
            mHandler.postDelayed(mScrollRunnable, 10);
        }
    }

    /**
     * A label longer than its number plus a space holds a chosen answer, e.g. "1 apple", and stays
     * transparent with black text. Labels such as "1", "1 " or "12 " get the default box background
     * back.
     */
    private void resetTextView() {
        for (int i = 0; i < textViews.size(); i++) {
            TextView view = textViews.get(i);
            if(view.getText().toString().length()>String.valueOf(i + 1).length() + 1){
                view.setTextColor(Color.BLACK);
                view.setBackgroundResource(R.drawable.testbg_trans);
            }else {
                view.setBackgroundResource(R.drawable.testbg);
            }


        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_learn_english_his;
    }

    /**
     * Scrolls the passage 30 px down per run and then calls scrollBy again for the same view,
     * which posts itself again 10 ms later while the view is still low.
     */
    private class ScrollRunnable implements Runnable {
        private View view;

        public void setView(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            // Re-checks the same view after each 30 px step. The repeat ends when that check fails
            // or the scroll view no longer moves.
            int before = scrollView.getScrollY();
            scrollView.scrollBy(0, 30);
            if (scrollView.getScrollY() != before) {
                scrollBy(view);
            }
        }

    }

    /**
     * Packs the question under "item" and the fragment position under "index".
     * onScreenVisibleChange reads both back.
     */
    public static PlanEnglishFillHisQuestionPageFragment getInstance(QuestionCollectListBean data, int index) {
        PlanEnglishFillHisQuestionPageFragment fragment = new PlanEnglishFillHisQuestionPageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("item", data);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void initViewPager(int size) {
        // The adapter is built from optionList and questionDetail, so both must be set before this
        // runs.
        pagerAdapter = new PlanEnglishHisAnsChoosePagerAdapter(getChildFragmentManager(), optionList, questionDetail, 1);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int pos) {
                if (textViews != null && textViews.size() > 0) {
                    resetTextView();
                    scrollBy(textViews.get(pos));
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

        });


    }

    /**
     * Subscribes once. Setting rxBus here is what makes onScreenVisibleChange skip its setup on
     * later calls.
     */
    private void initRxBus() {
        rxBus = RxBus.getIntanceBus();

        registerRxBus(EventUpdateFillBankNew.class, new Consumer<EventUpdateFillBankNew>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull EventUpdateFillBankNew event) throws Exception {
                if (textViews != null && textViews.size() > 0) {
                    // event.index picks the box and is taken to be within textViews.
                    TextView textView = textViews.get(event.index);
                    if (event.isChoosed) {
                        // For blank 2 and the body "apple" the label becomes "3 apple". That is
                        // longer than "3" plus a space, so resetTextView and the check below treat
                        // it as answered.
                        textView.setText((event.index + 1) + " " + event.body);
                        textView.setBackgroundResource(R.drawable.testbg_trans);
                        textView.setTextColor(Color.BLACK);
                        //下一道
                        if (event.index + 1 < pagerAdapter.getCount()) {
                            // A label of just the number and a space, e.g. "2", "2 " or "12 ",
                            // counts as unanswered. Only then does the pager jump to the next
                            // blank. The return also skips the last-blank check below.
                            if (textViews.get(event.index + 1).getText().length() <= String.valueOf(event.index + 2).length() + 1) {
                                mViewPager.setCurrentItem(event.index + 1);
                                scrollBy(textViews.get(event.index + 1));
                                return;
                            }
                        }
                    } else {
                        // A deselected blank goes back to "n " in white on the default box, which
                        // the unanswered checks read as empty.
                        textView.setTextColor(Color.WHITE);
                        textView.setText((event.index + 1) + " ");
                        textView.setBackgroundResource(R.drawable.testbg);

                    }
                } else {
                    //下一道
                    if (event.index < optionList.size() - 1) {
                        mViewPager.setCurrentItem(event.index + 1);
                    }
                }
                //关闭当前fragment
                if (event.isChoosed && event.index == optionList.size() - 1) {
                    ((PlanStatrtTestActivity) getActivity()).selectNewFragment(index);
                }
            }
        });
    }

    /**
     * Errors from the subscription are only logged. The disposable is filed under this fragment,
     * so the unSubscribe(this) in onDestroy releases it.
     */
    public <T> void registerRxBus(Class<T> eventType, Consumer<T> action) {
        Disposable disposable = rxBus.doSubscribe(eventType, action, new Consumer<Throwable>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                Log.e("NewsMainPresenter", throwable.toString());
            }
        });
        rxBus.addSubscription(this, disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending runnables are removed so that addTextView or a scroll step does not run after
        // destruction.
        mHandler.removeCallbacks(mTextViewRunnable);
        mHandler.removeCallbacks(mScrollRunnable);
        // The bus subscriptions filed under this fragment are released with it.
        if (rxBus != null) {
            rxBus.unSubscribe(this);
        }
    }

    /**
     * Alternates the scroll view height on every call: 600 px the first time, 1036 px the next,
     * and so on. The argument plays no part.
     */
    public void setScrollViewHight(boolean isDown) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        if (isExpan) {
            layoutParams.height = 1036;
        } else {

            layoutParams.height = 600;
        }
        isExpan = !isExpan;
        scrollView.setLayoutParams(layoutParams);
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void onScreenFirstVisible() {
        super.onScreenFirstVisible();
    }

    @Override
    protected void onScreenVisibleChange(boolean isVisibleToUser) {
        super.onScreenVisibleChange(isVisibleToUser);
        // Setup runs on the first visibility change of either kind. After that rxBus is set and
        // later calls return here.
        if (rxBus != null) {
            return;
        }
        initRxBus();
        questionData = getArguments().getParcelable("item");
        index = getArguments().getInt("index", 0);
        questionDetail = questionData.getQuestionDetail();

        // The passage text starts the delayed box layout. optionList is assigned right after and
        // is in place before the boxes and pager are built.
        initTextContent(questionData.getQuestionTitle());
        optionList = questionData.getOptionList();
    }
}
