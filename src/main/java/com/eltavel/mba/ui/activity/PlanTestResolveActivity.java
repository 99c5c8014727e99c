/*
 * Shows a read-only pager of answered questions with their resolutions. It takes the question
 * list, a collect flag and a question count from the launching intent and hands all three to the
 * pager adapter. Each call to selectNewFragment moves forward one page, and the back icon closes
 * the screen.
 */
package com.eltavel.mba.ui.activity;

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
import com.eltavel.mba.ui.adapter.PlanTestResolveChoosePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 练习解析页面  有问题答案解析
 */

public class PlanTestResolveActivity extends BaseActivity {

    @BindView(R.id.iv_black)
    ImageView ivBlack;

    @BindView(R.id.tv_question_num)
    TextView tvQuestionNum;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private List<QuestionCollectListBean> questionList = new ArrayList<>();
    private int collect = 0;
    private int totalNun = 0;//题数

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // getParcelableArrayListExtra returns null when the extra is absent, and initData checks
        // for that before building an adapter.
        questionList = getIntent().getParcelableArrayListExtra("questionList");
        collect = getIntent().getIntExtra("collect", 0);
        // Both numbers default to 0 when the caller omits them.
        totalNun = getIntent().getIntExtra("totalNun", 0);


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
            PlanTestResolveChoosePagerAdapter adapter = new PlanTestResolveChoosePagerAdapter(getSupportFragmentManager(), questionList, collect, totalNun);
            viewpager.setAdapter(adapter);
            viewpager.setCurrentItem(0);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learn_english_his_resolve;
    }


    @OnClick({R.id.iv_black})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;

        }
    }

    /**
     * 选择题目
     */
    public void selectNewFragment(int currentPosition) {
        // At the last index, for example 4 of 5, this asks for page 5; ViewPager clamps that to
        // the last page, so the screen stays where it is.
        if (currentPosition < questionList.size()) {
            viewpager.setCurrentItem(currentPosition + 1);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen started with request code 110 that returns RESULT_OK closes this one as well.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            finish();
        }
    }


}
