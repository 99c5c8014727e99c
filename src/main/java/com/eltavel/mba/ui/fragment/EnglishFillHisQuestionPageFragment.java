/*
 * Presents one cloze passage: the title text gets an image box at each '~', and numbered TextView
 * boxes are laid over the passage at offsets read from MTextView, each paired with the ViewPager
 * page of the same index. Nothing is built in initData. The first visibility change reads the
 * arguments, subscribes to the RxBus and sets the text, and the boxes and pager follow 400 ms
 * later on the Handler. Tapping a box or changing page scrolls the passage until the box clears
 * the pager; answer events fill a box, jump to the next empty one and, after the last blank, ask
 * LearnEnglishHisActivity to move on.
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
import com.eltavel.mba.util.event.EventUpdateFillBankNew;
import com.eltavel.mba.view.MTextView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EnglishFillHisQuestionPageFragment extends BaseFragment {
    private QuestionCollectListBean questionData;

    @BindView(R.id.mtextview)
    MTextView mTextView;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Handed to the pager adapter together with optionList; set from the question on the first
     * visibility change.
     */
    private List<String> questionDetail;
    private EnglishHisAnsChoosePagerAdapter pagerAdapter;
    @BindView(R.id.rlParent)
    RelativeLayout relativeLayout;

    private boolean isExpan = false;
    /**
     * Guards onScreenVisibleChange so the arguments are read, the bus is subscribed and the text
     * is built only once per fragment instance.
     */
    private boolean isContentBuilt = false;
    private RxBus rxBus;
    /**
     * Boxes in blank order: position i holds box number i+1 and matches pager page i and event
     * index i.
     */
    private List<TextView> textViews = new ArrayList<>();
    /**
     * Both delayed runnables are posted here and removed again in onDestroy.
     */
    private Handler mHandler = new Handler();
    /**
     * Empty until the first visibility change; its size marks the last blank for the
     * end-of-question check.
     */
    private List<OptionListBeanCollect> optionList = new ArrayList<>();
    private Runnable mTextViewRunnable = new Runnable() {
        @Override
        public void run() {
            addTextView();
        }
    };
    /**
     * Question position from the arguments, passed back to the host once the last blank is
     * answered.
     */
    private int index = 0;

    /**
     * A single shared instance, so each post replaces the box it tracks.
     */
    private  ScrollRunnable mScrollRunnable = new ScrollRunnable();

    /**
     * The question and index are read back in onScreenVisibleChange, not in initData.
     */
    public static EnglishFillHisQuestionPageFragment getInstance(QuestionCollectListBean questionData , int index) {
        EnglishFillHisQuestionPageFragment fragment = new EnglishFillHisQuestionPageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("item",questionData);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initData() {

    }

    /**
     * Each span covers the '~' and the character after it, so the loop stops one short of the end
     * and a final '~' stays plain text; for example, a '~' at index 5 is drawn over indexes 5 and
     * 6.
     */
    private void initTextContent(String text) {
        SpannableString spannableString = new SpannableString(text);
        // A '~' marks a blank; it is drawn as a box image
        for (int i = 0; i < text.length() - 1; i++) {
            if (spannableString.charAt(i) == '~') {
                spannableString.setSpan(new ImageSpan(getActivity(), R.drawable.testbg_null_wxtk), i, i + 2, 0);
            }
        }
        mTextView.setMText(spannableString);
        mTextView.setTextSize(15);
        mTextView.setTextColor(Color.BLACK);
        mTextView.invalidate();
        // addTextView reads the box positions from mTextView's getListMap, so it runs 400 ms after
        // the text has been set and invalidated rather than at once.
        mHandler.postDelayed(mTextViewRunnable, 400);
    }


    /**
     * Expects map keys 0 to size-1, each mapped to a list whose first two entries are the left and
     * top offsets in pixels inside rlParent.
     */
    private void addTextView() {
        Map<Integer, List<Integer>> listMap = mTextView.getListMap();
        Log.e("test", listMap.toString());
        for (int i = 0; i < listMap.size(); i++) {
            final List<Integer> list = listMap.get(i);

            TextView tv = new TextView(getActivity());
            tv.setBackgroundResource(R.drawable.testbg);
            // Box i shows the number i+1 and is tagged with i, its page index; an answered box
            // later shows "i+1 body".
            tv.setText(i + 1 + "");
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.WHITE);
            tv.setTag(i);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Scrolls first, then returns every box to its empty or answered look, then
                    // highlights only this box and moves the pager to the tagged page.
                    scrollBy(v);
                    resetTextView();

                    v.setBackgroundResource(R.drawable.testbg_low);
                    ((TextView)v).setTextColor(Color.WHITE);
                    mViewPager.setCurrentItem((int) v.getTag());
                }
            });
            // Every box has the same fixed size; only the margins differ.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.box_width_wxtk), getResources().getDimensionPixelSize(R.dimen.box_height_wxtk));
            lp.leftMargin = list.get(0);
            lp.topMargin = list.get(1);
            textViews.add(tv);
            relativeLayout.addView(tv, lp);
        }
        // The pager is created after the boxes, so its pages come into use only once their boxes
        // exist.
        initViewPager(listMap.size());
    }

    private void scrollBy(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Compares the box's screen y with the pager's screen top less 10 dp. While the box is at
        // or below that line, ScrollRunnable scrolls 30 px and calls this again after 10 ms,
        // repeating until the box sits above it or the passage can scroll no further.
        int[] pagerLocation = new int[2];
        mViewPager.getLocationOnScreen(pagerLocation);
        // Example: on a screen where dip2px(10) is 30, a pager top at y=1500 gives a line at 1470;
        // a box at y=1465 gives 1475 > 1470 and scrolls, while a box at y=1455 gives 1465 and
        // stops.
        if (location[1] + 10 > pagerLocation[1] - ScreenUtil.dip2px(10) && scrollView.canScrollVertically(1)) {
            mScrollRunnable.setView(v);
            mHandler.postDelayed(mScrollRunnable, 10);
        }
    }

    private void resetTextView() {
        for (int i = 0; i < textViews.size(); i++) {
            TextView tv = textViews.get(i);
            // More characters than the number plus a space means the blank holds an answer
            // ("2 abc"), so it stays transparent. "2", "2 " or "12 " gets the empty box back.
            if(tv.getText().toString().length() > String.valueOf(i + 1).length() + 1){
                tv.setTextColor(Color.BLACK);
                tv.setBackgroundResource(R.drawable.testbg_trans);
            }else {
                tv.setBackgroundResource(R.drawable.testbg);
            }
        }
    }

    public void initViewPager(int length) {
        // This runs once per fragment, since addTextView follows only the guarded first build;
        // that is why only one page listener is ever added.
        pagerAdapter = new EnglishHisAnsChoosePagerAdapter(getChildFragmentManager(), optionList, questionDetail, 1);

        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page change clears every highlight and scrolls to the box with the page's
                // index, without highlighting it again.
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

    private void initRxBus() {
        // rxBus must be set here, before registerRxBus subscribes through it.
        rxBus = RxBus.getIntanceBus();

        this.<EventUpdateFillBankNew>registerRxBus(EventUpdateFillBankNew.class, new Consumer<EventUpdateFillBankNew>() {
            @Override
            public void accept(@NonNull EventUpdateFillBankNew eventUpdateFillBankNew) throws Exception {
                // event.index is both a box and a page index. A chosen answer is written into its
                // box. If the next box is still empty (2 characters or fewer, ignoring spaces), the
                // pager moves there and returns, skipping the last-blank check. Clearing restores
                // the number-only box.
                if (textViews != null && textViews.size() > 0) {
                    TextView textView = textViews.get(eventUpdateFillBankNew.index);
                    if (eventUpdateFillBankNew.isChoosed) {
                        textView.setText(eventUpdateFillBankNew.index + 1 + " " + eventUpdateFillBankNew.body);
                        textView.setBackgroundResource(R.drawable.testbg_trans);
                        textView.setTextColor(Color.BLACK);
                        if (eventUpdateFillBankNew.index + 1 < pagerAdapter.getCount() && textViews.get(eventUpdateFillBankNew.index + 1).getText().toString().trim().length() <= 2) {
                            mViewPager.setCurrentItem(eventUpdateFillBankNew.index + 1);
                            scrollBy(textViews.get(eventUpdateFillBankNew.index + 1));
                            return;

                        }
                    } else {
                        textView.setTextColor(Color.WHITE);
                        textView.setText(eventUpdateFillBankNew.index + 1 + " ");
                        textView.setBackgroundResource(R.drawable.testbg);
                    }

                } else if (eventUpdateFillBankNew.index < optionList.size() - 1) {
                    mViewPager.setCurrentItem(eventUpdateFillBankNew.index + 1);
                }

                // Answering the last blank asks the host, which must be
                // LearnEnglishHisActivity, to select a new fragment with this question's index.
                if (eventUpdateFillBankNew.isChoosed && eventUpdateFillBankNew.index == optionList.size() - 1){
                    ((LearnEnglishHisActivity)getActivity()).selectNewFragment(index);
                }
            }
        });
    }


    /**
     * Subscribes the action for eventType and only logs errors; the disposable is filed under this
     * fragment, so onDestroy can release every subscription with one unSubscribe call.
     */
    public <T> void  registerRxBus( Class<T> eventType, Consumer<T> action) {
        Disposable disposable = rxBus.doSubscribe(eventType, action, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                Log.e("NewsMainPresenter", throwable.toString());
            }
        });
        rxBus.addSubscription(this, disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending box creation and scroll steps are cancelled so they cannot run against the views
        // of a destroyed fragment.
        mHandler.removeCallbacks(mTextViewRunnable);
        mHandler.removeCallbacks(mScrollRunnable);
        // The bus subscriptions filed under this fragment are released with it.
        if (rxBus != null) {
            rxBus.unSubscribe(this);
        }
    }

    /**
     * The argument is ignored; the height follows the field's value before it is flipped. First
     * call: the field is false, so the height becomes 600 px and the field turns true; the second
     * call gives 1036 px and clears it.
     */
    public void setScrollViewHight(boolean isExpan) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        if (this.isExpan){
            params.height = 1036;
        }else {
            params.height = 600;
        }
        this.isExpan = !this.isExpan;
        scrollView.setLayoutParams(params);
    }

    @Override
    public void initViews() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_learn_english_his;
    }

    @Override
    protected void onScreenFirstVisible() {
        super.onScreenFirstVisible();

    }

    @Override
    protected void onScreenVisibleChange(boolean b) {
        // initData is empty for this page. Arguments are read and the passage is built on the
        // first visibility change only.
        super.onScreenVisibleChange(b);
        if (isContentBuilt) {
            return;
        }
        isContentBuilt = true;
        initRxBus();
        questionData = getArguments().getParcelable("item");
        index = getArguments().getInt("index", 0);
        questionDetail = questionData.getQuestionDetail();

        initTextContent(questionData.getQuestionTitle());
        // Assigning after initTextContent is enough, because the pager that reads optionList is
        // created in addTextView, which the handler runs later.
        optionList = questionData.getOptionList();
    }

    /**
     * Each run scrolls the passage down 30 px and checks again through scrollBy, which reposts it;
     * the loop ends once the box clears the line or the ScrollView can scroll no further.
     */
    private class ScrollRunnable implements Runnable {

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

}
