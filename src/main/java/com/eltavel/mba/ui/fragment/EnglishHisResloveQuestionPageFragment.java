/*
 * Shows a fill-in-the-blank question for reviewing past answers: '~' markers in the title text are
 * drawn as images, then numbered boxes are laid over the blanks and tied to a pager of options.
 * Setup runs on visibility changes. It reads the arguments, parses the answer and analysis JSON
 * arrays and draws the text, and 400 ms later it builds the boxes and the pager. Tapping a box or
 * changing page scrolls that box into view in small repeated steps. Bus events relabel a blank's
 * box with the chosen text; live events also jump to the next unfilled blank or tell the activity
 * when the last one is chosen. The list textViews is shared state in which box i, pager page i and
 * event index i all mean the same blank, and onDestroy releases the handler callbacks and bus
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
import com.eltavel.mba.ui.activity.LearnEnglishHisResolveActivity;
import com.eltavel.mba.ui.adapter.EnglishHisAnsResolveChoosePagerAdapter;
import com.eltavel.mba.util.RxBus;
import com.eltavel.mba.util.ScreenUtil;
import com.eltavel.mba.util.event.EventUpdateFillBank;
import com.eltavel.mba.util.event.EventUpdateFillBankHistory;
import com.eltavel.mba.view.MTextView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class EnglishHisResloveQuestionPageFragment extends BaseFragment {
    @BindView(R.id.mtextview)
    MTextView mTextView;
    @BindView(R.id.rlParent)
    RelativeLayout relativeLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Expansion state read and flipped by setScrollViewHight; it starts false, so the first call
     * applies the shorter height.
     */
    private boolean isExpan = false;
    /**
     * Number boxes laid over the blanks; list position i is blank i, matching pager page i and the
     * index carried by bus events.
     */
    private List<TextView> textViews = new ArrayList<>();
    private Handler mHandler = new Handler();
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private EnglishHisAnsResolveChoosePagerAdapter pagerAdapter;
    private List<OptionListBeanCollect> optionList = new ArrayList<>();

    private HashMap<String, String> answerMap = new HashMap<>();
    private Runnable mTextViewRunnable = new Runnable() {
        @Override
        public void run() {
            addTextView();
        }
    };
    private QuestionCollectListBean questionData;

    private RxBus rxBus;
    /**
     * Taken from the arguments; passed back to the activity when the last blank is chosen.
     */
    private int index = 0;
    private List<String> questionDetail;


    private int collect = 0;
    private List<String> questionAnswer = new ArrayList<>();
    private List<String> questionAnalysis = new ArrayList<>();


    /**
     * The bundle keys set here are the ones read back in onScreenVisibleChange, so the two must
     * match.
     */
    public static EnglishHisResloveQuestionPageFragment getInstance(QuestionCollectListBean questionBean, int index, int collect) {
        EnglishHisResloveQuestionPageFragment fragment = new EnglishHisResloveQuestionPageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("item", questionBean);
        bundle.putInt("index", index);
        bundle.putInt("collect", collect);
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

    private void initTextContent(String lyric) {
        SpannableString spannableString = new SpannableString(lyric);
        // Each '~' together with the character after it is drawn as one image. The loop stops one
        // short of the end so i + 2 never passes the text length, and a '~' in last place stays
        // plain text.
        for (int i = 0; i < lyric.length() - 1; i++) {
            Character c = spannableString.charAt(i);
            if (c == '~') {
                spannableString.setSpan(
                        new ImageSpan(getActivity(), R.drawable.testbg_null_wxtk), i,
                        i + 2, 0);
            }
        }
        mTextView.setMText(spannableString);
        mTextView.setTextSize(15);
        mTextView.setTextColor(Color.BLACK);
        mTextView.invalidate();

        // The boxes are placed later, from the positions the text view has recorded by then;
        // onDestroy removes this pending run.
        mHandler.postDelayed(mTextViewRunnable, 400);
    }


    private void addTextView() {
        // The map is looked up with keys 0 to size - 1, and each entry gives a left and a top
        // offset in the parent layout.
        Map<Integer, List<Integer>> listMap = mTextView.getListMap();
        Log.e("test", listMap.toString());
        // Boxes from an earlier run are removed first, because this runs again on each visibility
        // change.
        for (TextView oldView : textViews) {
            relativeLayout.removeView(oldView);
        }
        textViews.clear();
        for (int i = 0; i < listMap.size(); i++) {
            List<Integer> rectList = listMap.get(i);

            final TextView textView = new TextView(getActivity());
            textView.setBackgroundResource(R.drawable.testbg);
            // Labels start as just the number, e.g. "3"; the checks in resetTextView and the bus
            // handler treat that form as unfilled.
            textView.setText(i + 1 + "");
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            textView.setTag(i);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    scrollBy(view);

                    // Reset runs before the highlight so that only the tapped box keeps the low
                    // background; its text turns white even if it was a filled box with black
                    // text.
                    resetTextView();
                    textView.setBackgroundResource(R.drawable.testbg_low);
                    ((TextView) view).setTextColor(Color.WHITE);

                    // The tag holds the box index, which is also the pager page for the same
                    // blank.
                    mViewPager.setCurrentItem((Integer) view.getTag());
                }
            });

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.box_width_wxtk), getResources().getDimensionPixelSize(R.dimen.box_height_wxtk));

            layoutParams.leftMargin = rectList.get(0);
            layoutParams.topMargin = rectList.get(1);

            textViews.add(textView);
            relativeLayout.addView(textView, layoutParams);
        }
        initViewPager(listMap.size());


    }

    /**
     * If the box sits below the pager top (less 10 dp, with 10 px slack), the view scrolls 30 px
     * and checks again 10 ms later. This repeats until the box clears that line or the view can
     * scroll no further.
     */
    private void scrollBy(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int[] pagerLocation = new int[2];
        mViewPager.getLocationOnScreen(pagerLocation);

        // For example, say 10 dp is 30 px: a box at y 900 with the pager top at 800 gives 910 >
        // 770, so scrolling starts.
        if (location[1] + 10 > (pagerLocation[1] - ScreenUtil.dip2px(10))) {
            // One runnable object is shared, so a later tap points any pending scroll loop at the
            // newest view.
            mScrollRunnable.setView(view);

            mHandler.postDelayed(mScrollRunnable, 10);
        }
    }

    /**
     * A label longer than its number plus a space ("n body") marks a filled blank: it keeps a
     * transparent background and black text. All others go back to the plain box.
     */
    private void resetTextView() {
        for (int i = 0; i < textViews.size(); i++) {
            TextView textView = textViews.get(i);
            // For example, box 10 labelled "10 " has length 3, which is not above 2 + 1, so it
            // counts as empty; "10 of" has length 5 and counts as filled.
            if (textView.getText().toString().length() > String.valueOf(i + 1).length() + 1) {
                textView.setTextColor(Color.BLACK);
                textView.setBackgroundResource(R.drawable.testbg_trans);
            } else {
                textView.setBackgroundResource(R.drawable.testbg);
            }
        }
    }

    public void initViewPager(int count) {
        pagerAdapter = new EnglishHisAnsResolveChoosePagerAdapter(getChildFragmentManager(), optionList, questionDetail, questionAnswer, questionAnalysis, collect);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        // Old listeners are cleared because this is called again each time the boxes are rebuilt,
        // and they would otherwise stack.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int
                    positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (textViews != null && textViews.size() > 0) {

                    resetTextView();
                    // Relies on one box per page, since position indexes straight into the boxes.
                    scrollBy(textViews.get(position));

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initRxBus() {
        rxBus = RxBus.getIntanceBus();
        registerRxBus(EventUpdateFillBank.class, new Consumer<EventUpdateFillBank>() {
            @Override
            public void accept(@NonNull EventUpdateFillBank eventUpdate) throws Exception {
                if (textViews != null && textViews.size() > 0) {

                    TextView textView = textViews.get(eventUpdate.index);
                    if (eventUpdate.isChoosed) {/*选择*/
                        textView.setText(eventUpdate.index + 1 + " " + eventUpdate.body);
                        textView.setBackgroundResource(R.drawable.testbg_trans);
                        textView.setTextColor(Color.BLACK);
                        // Jumps ahead only when the next box holds just its number, that is,
                        // it is still unfilled. The return skips the last-blank check below.
                        if ((eventUpdate.index + 1 < pagerAdapter.getCount()) && (textViews.get(eventUpdate.index + 1).getText().toString().trim().equals(String.valueOf(eventUpdate.index + 2)))) {
                            mViewPager.setCurrentItem(eventUpdate.index + 1);
                            scrollBy(textViews.get(eventUpdate.index + 1));
                            return;
                        }

                    } else {/*取消选择*/
                        textView.setTextColor(Color.WHITE);
                        // The trailing space is trimmed by the jump-ahead check and stays within
                        // the length limit in resetTextView, so the box reads as unfilled again.
                        textView.setText(eventUpdate.index + 1 + " ");
                        textView.setBackgroundResource(R.drawable.testbg);
                    }

                } else {
                    // With no boxes yet, a chosen or cleared blank just moves the pager on, unless
                    // it is the last option.
                    if (eventUpdate.index < (optionList.size() - 1))
                        mViewPager.setCurrentItem(eventUpdate.index + 1);
                }

                // For example, with five options, choosing at index 4 hands this fragment's own
                // index to the activity so it can move on.
                if (eventUpdate.isChoosed && eventUpdate.index == optionList.size() - 1) {
                    ((LearnEnglishHisResolveActivity) getActivity()).selectNewFragment(index);
                }


            }
        });

        registerRxBus(EventUpdateFillBankHistory.class, new Consumer<EventUpdateFillBankHistory>() {
            @Override
            public void accept(@NonNull EventUpdateFillBankHistory eventUpdate) throws Exception {
                Log.e("dddddddd123", "wdsodasdsdas da" + textViews.size());
                if (textViews != null && textViews.size() > 0) {

                    TextView textView = textViews.get(eventUpdate.index);
                    if (eventUpdate.isChoosed) {/*选择*/
                        textView.setText(eventUpdate.index + 1 + " " + eventUpdate.body);
                        textView.setBackgroundResource(R.drawable.testbg_trans);
                        textView.setTextColor(Color.BLACK);

                    } else {/*取消选择*/
                        textView.setTextColor(Color.WHITE);
                        textView.setText(eventUpdate.index + 1 + " ");
                        textView.setBackgroundResource(R.drawable.testbg);
                    }

                }
            }


        });


    }


    /**
     * The height follows the field isExpan, not the argument: calls alternate between 600 and 1036
     * pixels, starting with 600.
     */
    public void setScrollViewHight(boolean expan) {
        RelativeLayout.LayoutParams mPieceLayoutParams = (RelativeLayout.LayoutParams) scrollView
                .getLayoutParams();
        int height_Total = 1036;
        int height_Graph = 600;
        if (isExpan) {
            mPieceLayoutParams.height = height_Total;
        } else {
            mPieceLayoutParams.height = height_Graph;
        }
        isExpan = !isExpan;
        scrollView.setLayoutParams(mPieceLayoutParams);

    }


    public <T> void registerRxBus(Class<T> eventType, Consumer<T> consumer) {
        // Errors from the stream are logged instead of being passed on.
        Disposable disposable = rxBus.doSubscribe(eventType, consumer, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                Log.e("NewsMainPresenter", throwable.toString());
            }
        });
        // Filed under this fragment so that unSubscribe(this) in onDestroy releases it.
        rxBus.addSubscription(this, disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pending runs are removed so that neither touches the views after the fragment is gone.
        mHandler.removeCallbacks(mTextViewRunnable);

        mHandler.removeCallbacks(mScrollRunnable);
        // The bus subscriptions filed under this fragment are released with it, and made
        // again if the page is shown again.
        if (rxBus != null) {
            rxBus.unSubscribe(this);
            rxBus = null;
        }
    }

    private ScrollRunnable mScrollRunnable = new ScrollRunnable();

    /**
     * One step of the scroll loop that scrollBy starts; setView must be called before each post.
     */
    private class ScrollRunnable implements Runnable {
        private View view;


        public void setView(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            int oldScrollY = scrollView.getScrollY();
            scrollView.scrollBy(0, 30);
            // If the scroll position did not change, the view is at its end and the loop stops;
            // otherwise scrollBy checks the box again and may post the next step.
            if (scrollView.getScrollY() != oldScrollY) {
                scrollBy(view);
            }
        }
    }

    @Override
    protected void onScreenFirstVisible() {
        super.onScreenFirstVisible();

    }

    @Override
    protected void onScreenVisibleChange(boolean isVisibleToUser) {
        super.onScreenVisibleChange(isVisibleToUser);
        // All setup happens here, not in initData, and repeats on every visibility change, except
        // the bus subscriptions, which are made once. That is
        // why the answer and analysis lists are cleared before refilling.
        try {
            // rxBus is null before the first call and again after onDestroy, which keeps the
            // subscriptions from being doubled.
            if (rxBus == null) {
                initRxBus();
            }
            questionData = (QuestionCollectListBean) getArguments().getParcelable("item");
            index = getArguments().getInt("index", 0);
            collect = getArguments().getInt("collect", 0);
            questionDetail = questionData.getQuestionDetail();
            questionAnswer.clear();
            questionAnalysis.clear();
            // Each array element is cast to String, so an element of any other type throws.
            JSONArray ja_answer = new JSONArray(questionData.getQuestionAnswer());

            for (int i = 0; i < ja_answer.length(); i++) {
                questionAnswer.add((String) ja_answer.get(i));
            }

            JSONArray ja_analysis = new JSONArray(questionData.getQuestionAnalysis());

            for (int i = 0; i < ja_analysis.length(); i++) {
                questionAnalysis.add((String) ja_analysis.get(i));
            }

            // This only posts the box build; the pager made there reads optionList, which is
            // assigned below before the delayed run.
            initTextContent(questionData.getQuestionTitle());


            optionList = questionData.getOptionList();
            for (OptionListBeanCollect item : optionList) {
                // Every option starts with an empty entry keyed by its sort code; duplicate codes
                // share one entry.
                answerMap.put(item.getOptionSortCode(), "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
