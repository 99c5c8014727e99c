/*
 * Shows previously collected English questions, one per ViewPager page, from a list passed in the
 * launching intent. getIntentDate reads the question list and a collect flag. initData builds the
 * pager adapter from them, so it relies on getIntentDate having run first. The back button closes
 * the screen, and selectNewFragment lets other code move the pager forward one page. A result with
 * request code 110 and RESULT_OK also closes this screen.
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.QuestionCollectListBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.EnglishHisResolveChoosePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LearnEnglishHisResolveActivity extends BaseActivity {
    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.tv_question_num)
    TextView tvQuestionNum;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Starts as an empty list, but getIntentDate overwrites it with whatever the intent holds.
     */
    private List<QuestionCollectListBean> questionList = new ArrayList<>();
    /**
     * Passed on to the pager adapter unchanged; it is 0 when the intent has no "collect" extra.
     */
    private int collect = 0;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // getParcelableArrayListExtra returns null when the extra is absent, which is why initData
        // checks for null before using the list.
        questionList = getIntent().getParcelableArrayListExtra("questionList");
        collect=getIntent().getIntExtra("collect",0);
    }

    @Override
    public void initView() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

    @Override
    public void initData() {
        // With a null or empty list no adapter is set, and the pager stays blank.
        if (questionList != null && questionList.size() > 0) {
            EnglishHisResolveChoosePagerAdapter adapter = new EnglishHisResolveChoosePagerAdapter(getSupportFragmentManager(), questionList,collect);
            viewpager.setAdapter(adapter);
            viewpager.setCurrentItem(0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learn_english_his_resolve;
    }

    @OnClick(R.id.iv_black)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;

        }
    }

    /**
     * Advances to the page after mPosition. With 5 questions, position 2 selects page 3. Position
     * 4 asks for page 5, which ViewPager clamps to the last page.
     */
    public void selectNewFragment(int mPosition) {
        if (mPosition < questionList.size()) {
            viewpager.setCurrentItem(mPosition + 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 110 closes this screen as well; other codes or
        // cancelled results leave it open.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
