/*
 * Shows the solution view for a reading question that arrives complete in the launching intent,
 * with no network call. getIntentDate reads the question bean, then initData fills the title text,
 * parses the analysis and answer JSON arrays into lists and hands them, with the option list and
 * question detail, to a ViewPager adapter. The back image finishes the screen, and
 * setScrollViewHight switches the scroll area between two fixed heights.
 */
package com.eltavel.mba.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.LearnWriteBean;
import com.eltavel.mba.model.OptionListBeanX;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.EnglishReadChoosePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class LearnEnglishReadResolveActivtiy extends BaseActivity {


    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.tv_question_num)
    TextView tvQuestionNum;
    @BindView(R.id.mtextview)
    TextView mtextview;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;



    private String questionTitle;

    /**
     * Read only from the "questionData" extra; initData dereferences it without a null check, so
     * the launching intent must supply it.
     */
    private LearnWriteBean.DataBean questionData;

    private List<OptionListBeanX> optionList;


    /**
     * Current height state of the scroll area, flipped on every setScrollViewHight call.
     */
    private boolean isExpan = false;
    /**
     * Both lists are allocated once and refilled by initData, so the adapter gets the same list
     * instances each time.
     */
    private List<String> questionAnalysis = new ArrayList<>();
    private List<String> questionAnswer=new ArrayList<>();


    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        questionData = getIntent().getParcelableExtra("questionData");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learn_english_read_resolve;
    }

    @Override
    public void initView() {


    }

    @Override
    public void initData() {
        // A null or empty option list is allowed here; it only stops the pager adapter from being
        // installed below.
        optionList = questionData.getOptionList();
        questionTitle = questionData.getQuestion().getQuestionTitle();
        mtextview.setText(questionTitle);
        //解析答案数组
        try {
            // Clearing first keeps a repeated initData from appending duplicate entries to the
            // reused lists.
            questionAnswer.clear();
            questionAnalysis.clear();
            // Both parses share one try block, so bad analysis JSON also skips the answer parse,
            // leaving questionAnswer empty; entries added before the failing element stay in the
            // list.
            JSONArray jsonArray1 = new JSONArray(questionData.getQuestion().getQuestionAnalysis());

            for (int i = 0; i < jsonArray1.length(); i++) {
                questionAnalysis.add(jsonArray1.getString(i));

            }
            JSONArray answerArray= new JSONArray(questionData.getQuestion().getQuestionAnswer());
            for (int i = 0; i < answerArray.length(); i++) {
                // Unlike the analysis loop, which converts each element with getString, this cast
                // expects every answer element to already be a JSON string.
                questionAnswer.add((String) answerArray.get(i));

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // With no options the pager gets no adapter and stays empty, while the title still shows.
        if (null != optionList && optionList.size()>0) {
            // The adapter gets the options, the question detail, both parsed lists and the
            // constant 1; the lists are complete here because parsing finished above.
            EnglishReadChoosePagerAdapter adapter=new EnglishReadChoosePagerAdapter(getSupportFragmentManager(),
                    optionList,questionData.getQuestion().getQuestionDetail(),questionAnalysis,1,questionAnswer);

            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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


    }




    /**
     * The argument is not read; only the field decides. Starting from false, the first call sets
     * 600 and flips to true, the next sets 1036 and flips back, and so on.
     */
    public void setScrollViewHight(boolean isExpan) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        if (this.isExpan) {
            lp.height = 1036;
        } else {
            lp.height = 600;
        }
        this.isExpan = !this.isExpan;
        // The changed params are set on the view again so the new height takes effect.
        scrollView.setLayoutParams(lp);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick(R.id.iv_black)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;

        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
