/*
 * Shows one collected English question as text with numbered blanks and a pager of answer choices
 * under it, one page per blank. The question text is drawn in MTextView with each '~' replaced by
 * a blank image. After a short delay the blank positions are read from that view, numbered labels
 * are laid over them, and then the pager is built. Taps on labels and page changes keep the label
 * colours, the pager page and the scroll position in step. RxBus events write chosen answers into
 * the labels. Setup runs on the first visibility change, and onDestroy cancels pending runnables
 * and subscriptions.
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
import com.eltavel.mba.ui.activity.LearnEnglishHisActivity;
import com.eltavel.mba.ui.adapter.EnglishHisAnsChoosePagerAdapter;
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

public class EnglishHisQuestionPageFragment extends BaseFragment {
    @BindView(R.id.mtextview)
    MTextView mTextView;
    @BindView(R.id.rlParent)
    RelativeLayout relativeLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private QuestionCollectListBean questionData;
    private boolean isExpan = false;
    private List<TextView> textViews = new ArrayList<>();
    private Handler mHandler = new Handler();
    private List<OptionListBeanCollect> optionList = new ArrayList<>();
    private List<String> questionDetail;
    private EnglishHisAnsChoosePagerAdapter pagerAdapter;
    private RxBus rxBus;

    /**
     * The question is stored under "item" and its page position under "index"; both are read back
     * on the first visibility change.
     */
    public static EnglishHisQuestionPageFragment getInstance(QuestionCollectListBean questionListBean, int index) {
        EnglishHisQuestionPageFragment fragment = new EnglishHisQuestionPageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("item", questionListBean);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_learn_english_his;
    }

    private void initTextContent(String content) {
        SpannableString real = new SpannableString(content);
        // The loop ends at length minus 2, so each span end of i + 2 stays within the text; a '~'
        // and the character after it are drawn as one blank image, and a '~' in the last position
        // is not replaced.
        for (int i = 0; i < content.length() - 1; i++) {
            if (real.charAt(i) == '~') {
                ImageSpan imageSpan = new ImageSpan(getActivity(), R.drawable.testbg_null_wxtk);
                real.setSpan(imageSpan, i, i + 2, 0);
            }
        }
        mTextView.setMText(real);
        mTextView.setTextSize(15);
        mTextView.setTextColor(Color.BLACK);
        mTextView.invalidate();
        // The delay gives the view time to lay out the new text before addTextView reads the blank
        // coordinates from it.
        mHandler.postDelayed(mTextViewRunnable, 400);
    }

    private Runnable mTextViewRunnable = new Runnable() {
        @Override
        public void run() {
            addTextView();
        }
    };

    private void addTextView() {
        // Keys are read as 0 to size - 1, one per blank. Element 0 of each value is used as the
        // left margin and element 1 as the top margin, in pixels, inside relativeLayout.
        Map<Integer, List<Integer>> listMap = mTextView.getListMap();
        Log.e("test", listMap.toString());
        for (int i = 0; i < listMap.size(); i++) {
            List<Integer> index = listMap.get(i);
            TextView textView = new TextView(getActivity());
            textView.setBackgroundResource(R.drawable.testbg);
            // The label shows the 1-based blank number, while the tag holds the 0-based index,
            // which is also the matching pager page.
            textView.setText(i + 1 + "");
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            textView.setTag(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scrollBy(v);
                    resetTextView();
                    v.setBackgroundResource(R.drawable.testbg_low);
                    ((TextView) v).setTextColor(Color.WHITE);
                    mViewPager.setCurrentItem((int) v.getTag());
                }
            });
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.box_width_wxtk), getResources().getDimensionPixelSize(R.dimen.box_height_wxtk));
            layoutParams.leftMargin = index.get(0);
            layoutParams.topMargin = index.get(1);
            // textViews is kept in blank order, so a position in the list is both the blank index
            // and the pager page.
            textViews.add(textView);
            relativeLayout.addView(textView, layoutParams);
        }
        // The pager is built only after the labels exist, so onPageSelected and the bus handlers
        // can index textViews by page.
        initViewPager(listMap.size());
    }

    private ScrollRunnable mScrollRunnable = new ScrollRunnable();

    private void scrollBy(View v) {
        int[] position = new int[2];
        v.getLocationOnScreen(position);

        // Scrolling starts only when the label's screen y, plus 10 px, passes the pager's top
        // minus 10 dp. Example: pager top 800 and 10 dp = 30 px give a threshold of 770, so a
        // label at y 765 scrolls (775 > 770) and one at y 700 does not.
        if (position[1] + 10 > mViewPager.getTop() - ScreenUtil.dip2px(10)) {
            mScrollRunnable.setView(v);
            mHandler.postDelayed(mScrollRunnable, 10);
        }
    }

    /**
     * A single shared instance is used, so a later tap or page change points any scroll still
     * running at the new label; onDestroy removes its pending posts.
     */
    private class ScrollRunnable implements Runnable {
        private View view;

        public void setView(View v) {
            view = v;
        }

        @Override
        public void run() {
            // Each step scrolls 30 px, then checks again. The check reposts this runnable every 10
            // ms until the blank clears the threshold or the scroll view cannot scroll further.
            int before = scrollView.getScrollY();
            scrollView.scrollBy(0, 30);
            if (scrollView.getScrollY() != before) {
                scrollBy(view);
            }
        }
    }


    /**
     * 重置textview背景颜色
     */
    private void resetTextView() {
        // The tapped label's highlighted background also goes back to the default here, so callers
        // highlight again after the reset.
        for (int i = 0; i < textViews.size(); i++) {
            TextView textView = textViews.get(i);
            String text = textView.getText().toString();
            // More characters than the number plus a space means an answer was added, such as
            // "3 body", so that blank stays transparent. Unanswered labels such as "3" or "12 " go
            // back to the default background.
            if (text.length() > String.valueOf(i + 1).length() + 1) {
                textView.setTextColor(Color.BLACK);
                textView.setBackgroundResource(R.drawable.testbg_trans);
            } else {
                textView.setBackgroundResource(R.drawable.testbg);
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
        // Runs on every visibility change, but loads the arguments, registers the RxBus handlers
        // and posts the overlay build only the first time.
        if (questionData != null) {
            return;
        }
        initRxBus();
        // Once questionData is set, later visibility changes return early; the bus is registered
        // before the data is read.
        questionData = getArguments().getParcelable("item");
        // This page's own position; it is passed to the activity once the last blank has been
        // answered.
        index = getArguments().getInt("index", 0);
        questionDetail = questionData.getQuestionDetail();
        //题目内容
        initTextContent(questionData.getQuestionTitle());
        // This list is read only when the pager is built, 400 ms later in addTextView, so it is in
        // place before the adapter gets it.
        optionList = questionData.getOptionList();
    }

    public void initViewPager(int size) {
        pagerAdapter = new EnglishHisAnsChoosePagerAdapter(getChildFragmentManager(), this.optionList, questionDetail, 0);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page changes that come before the labels exist are ignored. position indexes
                // textViews directly, so the pager must not have more pages than there are labels.
                if (textViews != null && textViews.size() > 0) {
                    resetTextView();
                    scrollBy(textViews.get(position));
                }


            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private int index = 0;

    /**
     * RxBus初始化
     */
    private void initRxBus() {
        rxBus = RxBus.getIntanceBus();
        // When the labels exist, a chosen answer is written as "n body" on a transparent
        // background, and a cleared one goes back to "n " with the default look. Example: choosing
        // "went" for index 2 sets label 3 to "3 went"; label 4 still reads "4 ", which trims to 1
        // character, so the pager moves to page 3 and the method returns before the last-blank
        // check.
        registerRxBus(EventUpdateFillBank.class, new Consumer<EventUpdateFillBank>() {
            @Override
            public void accept(@NonNull EventUpdateFillBank bank) throws Exception {
                if (textViews != null && textViews.size() > 0) {
                    TextView textView = textViews.get(bank.index);
                    if (bank.isChoosed) {
                        textView.setText(bank.index + 1 + " " + bank.body);
                        textView.setBackgroundResource(R.drawable.testbg_trans);
                        textView.setTextColor(Color.BLACK);

                        //下一空未作答时自动跳转过去
                        if (bank.index + 1 < pagerAdapter.getCount()) {
                            TextView textView_tmp = textViews.get(bank.index + 1);

                            String text = textView_tmp.getText().toString();
                            if (text.trim().length() <= 2) {
                                mViewPager.setCurrentItem(bank.index + 1);
                                scrollBy(textViews.get(bank.index + 1));
                                return;
                            }
                        }

                    } else {
                        textView.setTextColor(Color.WHITE);
                        textView.setText(bank.index + 1 + " ");
                        textView.setBackgroundResource(R.drawable.testbg);
                    }

                } else {
                    // Before the labels exist, an event only moves the pager on by one page,
                    // unless it is already on the last option.
                    if (bank.index < optionList.size() - 1) {
                        mViewPager.setCurrentItem(bank.index + 1);
                    }
                }

                // An event choosing the last option asks the activity to move on, passing this
                // page's index.
                if (bank.isChoosed && bank.index == optionList.size() - 1) {
                    ((LearnEnglishHisActivity) getActivity()).selectNewFragment(index);
                }
            }
        });

        // Applies the same label updates as the handler above, but never changes page, scrolls or
        // calls the activity.
        registerRxBus(EventUpdateFillBankHistory.class, new Consumer<EventUpdateFillBankHistory>() {
            @Override
            public void accept(@NonNull EventUpdateFillBankHistory bank) throws Exception {
                Log.e("dddddddd123", "wdsodasdsdas da" + textViews.size());

                if (textViews != null && textViews.size() > 0) {
                    TextView textView = textViews.get(bank.index);
                    if (bank.isChoosed) {
                        textView.setText(bank.index + 1 + " " + bank.body);
                        textView.setBackgroundResource(R.drawable.testbg_trans);
                        textView.setTextColor(Color.BLACK);
                    } else {
                        textView.setTextColor(Color.WHITE);
                        textView.setText(bank.index + 1 + " ");
                        textView.setBackgroundResource(R.drawable.testbg);
                    }

                }
            }
        });
    }

    /**
     * RxBus绑定
     *
     * @param eventType 观察事件
     * @param c         事件回调
     */
    public <T> void registerRxBus(Class<T> eventType, Consumer<T> c) {
        // Each subscription is filed under this fragment, and errors are logged instead of passed
        // on; onDestroy releases everything filed under this key at once.
        Disposable subscription =
                rxBus.doSubscribe(eventType, c, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Log.e("NewsMainPresenter", throwable.toString());
                    }
                });
        rxBus.addSubscription(this, subscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending overlay and scroll posts are removed so they cannot run against this fragment's
        // views after it is destroyed.
        mHandler.removeCallbacks(mTextViewRunnable);
        mHandler.removeCallbacks(mScrollRunnable);
        // The bus subscriptions filed under this fragment are released with it.
        if (rxBus != null) {
            rxBus.unSubscribe(this);
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    /**
     * 切换滚动区域高度
     */
    public void setScrollViewHight(boolean isVisible) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        if (isExpan) {
            params.height = 1036;
        } else {
            params.height = 600;
        }
        isExpan = !isExpan;
        scrollView.setLayoutParams(params);
    }
}
