/*
 * Shows the explanation for each wrong answer in a ViewPager, one page per question from the list
 * passed in, starting at the chosen position. getIntentDate reads the list and the index. initView
 * registers a page listener that updates the counter and the source title on each swipe. initData
 * shows the total, builds a fragment pager adapter over the same list and jumps to
 * currentPosition. When the list is missing or empty, no adapter is set and the counters stay
 * blank.
 */
package com.eltavel.mba.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.QuestionCollectListBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.ErrorSelectQuestionResolvePagerAdapter;

import java.util.ArrayList;
import java.util.List;

//错题查看解析
public class ErrorSelectResolveActivity extends BaseActivity {

    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.tv_question_num)
    TextView tvQuestionNum;
    @BindView(R.id.tvSourceTitle)
    TextView tvSourceTitle;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * A zero-based page index; the counter on screen shows one more.
     */
    private int currentPosition = 0;

    private List<QuestionCollectListBean> questionList = new ArrayList<>();

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Replaces the empty default list and is null if the extra is absent, a case initData
        // checks.
        questionList = getIntent().getParcelableArrayListExtra("questionList");
        currentPosition = getIntent().getIntExtra("currentPosition", 0);

    }

    @Override
    public void initView() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPosition = i;
                // Evaluated left to right, so index 0 gives 0 + 1 = 1 and then "1", not "01".
                tvCount.setText(currentPosition + 1 + "");
                tvSourceTitle.setText(questionList.get(i).getSourceTitle());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initData() {
        if (questionList != null && questionList.size() > 0) {
            // The slash prefix makes the two views read as a fraction, such as 3/10 next to
            // tvCount.
            tvTotalCount.setText("/" + questionList.size());
            tvCount.setText(currentPosition + 1 + "");
            tvSourceTitle.setText(questionList.get(0).getSourceTitle());
            ErrorSelectQuestionResolvePagerAdapter adapter = new ErrorSelectQuestionResolvePagerAdapter(getSupportFragmentManager(), questionList);
            viewpager.setAdapter(adapter);
            // Set after the adapter so the pager has pages to move to. ViewPager clamps an index
            // outside the range to the nearest page.
            viewpager.setCurrentItem(currentPosition);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learn_resolve;
    }

    @OnClick(R.id.iv_black)
    public void onViewClicked(View view) {
        // Only the back icon is bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;
        }
    }
}
