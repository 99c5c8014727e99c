/*
 * Shows a finished question list read-only in a pager so the user can step through the resolved
 * questions. getIntentDate reads the list, the start page, and the isWrite and answerTime values,
 * and initData hands them to SelectQuestionResolvePagerAdapter. A page listener keeps the count
 * and source title in step with the visible question, and the back button closes the screen.
 */
package com.eltavel.mba.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.QuestionListBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.SelectQuestionResolvePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LearnSelectResolveActivity extends BaseActivity {
    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.tv_question_num)
    TextView tvQuestionNum;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.tvSourceTitle)
    TextView tvSourceTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private int currentPosition = 0;
    private List<QuestionListBean> questionList = new ArrayList<>();

    /**
     * Passed unchanged to the pager adapter along with answerTime; this class reads neither value
     * itself.
     */
    private int isWrite= 0;
    private String answerTime;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        questionList = getIntent().getParcelableArrayListExtra("questionList");
        // The pager opens at this page in initData, and the count text follows the selected page.
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        isWrite = getIntent().getIntExtra("isWrite", 0);
        answerTime = getIntent().getStringExtra("answerTime");
    }

    @Override
    public void initView() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tracks the visible page so the count shows its 1-based number, for example "3"
                // for index 2.
                currentPosition = position;
                tvCount.setText("" + (currentPosition + 1));
                tvSourceTitle.setText(questionList.get(position).getSourceTitle());
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });
    }

    @Override
    public void initData() {
        // A null or empty list leaves the counters, the title and the pager unset.
        if (questionList != null && questionList.size() > 0) {
            tvTotalCount.setText("/" + questionList.size());
            tvCount.setText("" + (currentPosition + 1));
            // The title starts from the first question; selecting another page through
            // setCurrentItem changes it through the page listener.
            tvSourceTitle.setText(questionList.get(0).getSourceTitle());
            // Built after the list is known, because the adapter receives the list itself.
            SelectQuestionResolvePagerAdapter adapter = new SelectQuestionResolvePagerAdapter(getSupportFragmentManager(), questionList,isWrite,answerTime);
            viewpager.setAdapter(adapter);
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

    /**
     * Only the back view is wired here, and it simply finishes the screen.
     */
    @OnClick(R.id.iv_black)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;

            default:

        }
    }

}
