/*
 * Replays answered English questions. Depending on oldType, the presenter fetches either a detail
 * list or a history list, and onLearnEnglishHis fills a pager with one page per question. Each
 * question's sub-items become "questionId@optionSortCode" keys in an ordered answer map, which
 * saveAnswe fills. That map, as text, is sent with the list and the elapsed time to
 * QuestionHisAnswerActivity. onPageSelected keeps questionId, the collect icon and the sub-item
 * number in step with the page. The collect button asks the presenter to toggle, and its reply
 * arrives in onReturnMsg.
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.LearnWriteHistoryBean;
import com.eltavel.mba.model.OptionListBeanCollect;
import com.eltavel.mba.model.QuestionCollectListBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.EnglishHisChoosePagerAdapter;
import com.eltavel.mba.ui.presenter.LearnHistoryPresenter;
import com.eltavel.mba.ui.view.LearnHistoryView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.TimeUtils;
import com.eltavel.mba.util.DialogProgressHelper;
import com.eltavel.mba.util.LogUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 功能:英语-做过的题
 */
public class LearnEnglishHisActivity extends BaseActivity implements LearnHistoryView {
    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.tv_question_num)
    TextView tvQuestionNum;
    @BindView(R.id.main_top_right)
    ImageView mainTopRight;
    @BindView(R.id.main_top_right_collect)
    ImageView mainTopRightCollect;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    private LearnHistoryPresenter questionPresenter;
    private List<QuestionCollectListBean> questionList = new ArrayList<>();
    private String questionType;
    private String questionId;
    private String subjectType;
    private String onePoint;
    private String isCollect;
    /**
     * Page index set by onPageSelected. onReturnMsg stores the new collect state on the question
     * at this index.
     */
    private int currentPosition = 0;
    /**
     * Number of distinct keys in answerMap, meaning sub-items across all questions.
     */
    int totalNum = 0;
    /**
     * Set to the page's first sub-item number by setTileQuestionNum, then raised by one for each
     * saved answer.
     */
    int currentNum = 1;
    private String questionTypeId;
    private DialogProgressHelper dialogProgressHelper;
    private String twoPoint;
    /**
     * Insertion order follows question order, then option order, so toString lists entries in
     * pager order. An example before any answer is {7@1=, 7@2=}.
     */
    private LinkedHashMap<String, String> answerMap = new LinkedHashMap<>();
    private int oldType = 0;
    private int answerType = 0;
    private int isShowAgain = 0;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        questionTypeId = getIntent().getStringExtra("questionTypeId");
        questionType = getIntent().getStringExtra("questionType");
        subjectType = getIntent().getStringExtra("subjectType");
        onePoint = getIntent().getStringExtra("onePoint");
        twoPoint = getIntent().getStringExtra("twoPoint");
        oldType = getIntent().getIntExtra("oldType", 0);
        answerType = getIntent().getIntExtra("answerType", 0);
        isShowAgain = getIntent().getIntExtra("isShowAgain", 0);

        LogUtil.e("dddddddd", questionTypeId + "//");
    }

    @Override
    public void initView() {
        mainTopRight.setVisibility(View.VISIBLE);
        ll_title.setVisibility(View.GONE);
        chronometer = (Chronometer) findViewById(R.id.chronometer);
        chronometer.setBase(SystemClock.elapsedRealtime());
        int i =(int) ((SystemClock.elapsedRealtime() - chronometer.getBase())/1000/60);
        // Computed right after the base is set to now, so i is 0 and the format prefix is "00:".
        chronometer.setFormat("0"+String.valueOf(i)+":%s");
        chronometer.setOnChronometerTickListener(TimeUtils.HOURS_MINUTES_SECONDS);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                setTileQuestionNum(currentPosition);
                // Needs position within questionList, which onLearnEnglishHis replaces on each
                // load.
                questionId = questionList.get(position).getQuestionId();
                setCollect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        questionList.clear();
        questionPresenter = new LearnHistoryPresenter(this);
        // oldType 3 requests by type, subject and the two points. Any other value requests by
        // questionTypeId.
        if (3 == oldType) {
            questionPresenter.getLearnQusetionDetailList(questionType, subjectType, onePoint, twoPoint);
        } else {
            questionPresenter.  getHistoryFillBackList(questionTypeId);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learn_logic;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the stop in onStop, so the timer runs only while the activity is visible.
        chronometer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        chronometer.stop();
    }

    @OnClick({R.id.iv_black, R.id.main_top_right, R.id.main_top_right_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;
            case R.id.main_top_right:
                // The request code 110 is matched in onActivityResult.
                startActivityForResult(new Intent(context,QuestionHisAnswerActivity.class)
                        .putExtra("answer",answerMap.toString())
                        .putExtra("courseType","4")
                        .putExtra("questionTypeId",questionTypeId)
                        .putExtra("isShowAgain",isShowAgain)
                        .putExtra("answerType",answerType)
                        .putExtra("time",chronometer.getText().toString())
                        .putParcelableArrayListExtra("questionList",(ArrayList)questionList)
                        ,110);
                break;
            case R.id.main_top_right_collect:
                // "0" asks to collect. Any other value, including null before data arrives, asks
                // to un-collect.
                if ("0".equals(isCollect)) {
                    questionPresenter.collectQuestion(questionId, "1");
                } else {
                    questionPresenter.collectQuestion(questionId, "0");
                }
                break;
        }
    }

    @Override
    public void onLearnWriteHis(List<LearnWriteHistoryBean.DataBean> resultBean) {

    }

    @Override
    public void onLearnEnglishHis(List<QuestionCollectListBean> questionList) {
        if (questionList != null) {
            // The list reference is replaced, not merged. A non-empty result resets the pager to
            // page 0 and refreshes the collect icon.
            this.questionList = questionList;
            if (this.questionList != null && this.questionList.size() > 0) {
                questionId = this.questionList.get(0).getQuestionId();
                setCollect(0);
                EnglishHisChoosePagerAdapter taskPagerAdapter = new EnglishHisChoosePagerAdapter(getSupportFragmentManager(), this.questionList);
                viewpager.setAdapter(taskPagerAdapter);
                viewpager.setCurrentItem(0);
                for (QuestionCollectListBean questionCollectListBean : this.questionList) {
                    for (OptionListBeanCollect option : questionCollectListBean.getOptionList()) {
                        // On a reload, keys already present keep their place, but their answers
                        // are overwritten with "".
                        answerMap.put(questionCollectListBean.getQuestionId() + "@" + option.getOptionSortCode(),"");
                    }
                }
                Log.e("eeeeeee", answerMap.size() + "//");
                // Sort codes that repeat within one question share a key and count once.
                totalNum = answerMap.size();
            }

        }
    }

    private void setCollect(int position) {
        // Needs position within questionList.
        isCollect = questionList.get(position).getIsCollect();
        if ("1".equals(isCollect)) {
            mainTopRightCollect.setImageResource(R.mipmap.icon_collect_select);
        } else {
            mainTopRightCollect.setImageResource(R.mipmap.icon_collect_nomal);
        }
    }

    @Override
    public void onReturnMsg(String data) {
        // Skips the reply when the current page no longer exists in the list.
        if (currentPosition >= questionList.size())
            return;
        // "0" means the toggle succeeded, and any other reply is shown as the message.
        if ("0".equals(data)) {
            if ("0".equals(isCollect)) {
                Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                isCollect = "1";
                mainTopRightCollect.setImageResource(R.mipmap.icon_collect_select);
            } else {
                Toast.makeText(context, "取消收藏", Toast.LENGTH_SHORT).show();
                isCollect = "0";
                mainTopRightCollect.setImageResource(R.mipmap.icon_collect_nomal);
            }
            // Stored on the question so that revisiting its page shows the new state.
            questionList.get(currentPosition).setIsCollect(isCollect);
        } else {
            Toast.makeText(context, data, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFaild() {

    }

    /**
     * @param position 选择题传过来的 position
     */
    public void selectNewFragment(int position) {
        // The last page opens the summary, lower positions advance one page, and positions at or
        // past the size are ignored.
        if (position == questionList.size() - 1) {
            startActivityForResult(new Intent(context,QuestionHisAnswerActivity.class)
                    .putExtra("answer",answerMap.toString())
                    .putExtra("courseType","4")
                    .putExtra("questionTypeId",questionTypeId)
                    .putParcelableArrayListExtra("questionList",(ArrayList)questionList)
                    .putExtra("time",chronometer.getText().toString())
                    ,110);
        } else if (position < questionList.size()) {
            viewpager.setCurrentItem(position + 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK closes this screen. A cancel repeats the same request as initData, and
        // onLearnEnglishHis then rebuilds the pager and blanks the answers.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            finish();
        }else if (requestCode == 110 && resultCode == Activity.RESULT_CANCELED) {
            if (3 == oldType) {
                questionPresenter.getLearnQusetionDetailList(questionType, subjectType, onePoint, twoPoint);
            } else {
                questionPresenter. getHistoryFillBackList(questionTypeId);
            }
        }
    }

    @Override
    public void showProgress() {
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable addDis) {
        // Collected into the base class's disposables.
        disposables.add(addDis);
    }

    public void saveAnswe(String questionQuestionId, String answerId) {
        Log.e("eeeeeee", questionId + "//" + questionQuestionId);
        // The key uses the questionId of the page on screen. Saving again for the same sub-item
        // replaces the earlier answer.
        answerMap.put(questionId + "@" + questionQuestionId,answerId);
        setTitleNum();
    }

    public void setTitleNum() {
        // Increments on every save, including a repeat answer to the same sub-item.
        currentNum++;
    }

    /**
     * 计算当前题号：之前各页的小题数之和加一
     *
     * @param position 当前页
     */
    private void setTileQuestionNum(int position) {
        // For example, with pages of 3 and 2 sub-items, position 2 gives 1 + 3 + 2 = 6.
        currentNum = 1;
        for (int i = 0; i < position; i++) {
            currentNum += questionList.get(i).getOptionList().size();
        }
    }
}
