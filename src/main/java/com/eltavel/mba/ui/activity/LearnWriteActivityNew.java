/*
 * Runs a paged set of writing questions. initData picks one of four presenter requests by oldType,
 * and the presenter answers through the QuestionView callbacks. onQuestionList builds the pager
 * and seeds resultJson with an empty answer for each question id. Page changes keep
 * currentPosition, questionsId and the collect icon in step, while saveAnswer stores an answer
 * under the current questionsId and moves to the next page. The top-right button hands the
 * answers, elapsed time and list to QuestionAnswerActivity, and its result code decides whether to
 * close the screen, reload from scratch or clamp the position. Collect toggles go to the presenter
 * and are confirmed in onReturnMsg.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.EnglishErrorDetailBean;
import com.eltavel.mba.model.ErrorDetailListBean;
import com.eltavel.mba.model.LearnWriteBean;
import com.eltavel.mba.model.LevelTypeListBean;
import com.eltavel.mba.model.MyErrorQuestionBean;
import com.eltavel.mba.model.PlanAnswerResultBean;
import com.eltavel.mba.model.QuestionAllPointBean;
import com.eltavel.mba.model.QuestionBean;
import com.eltavel.mba.model.QuestionFillBankBean;
import com.eltavel.mba.model.QuestionListBean;
import com.eltavel.mba.model.SaveQuestiomResultBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.WriteQuestionChoosePagerAdapter;
import com.eltavel.mba.ui.presenter.QuestionPresenter;
import com.eltavel.mba.ui.view.QuestionView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.TimeUtils;
import com.eltavel.mba.util.DialogProgressHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 习题类型的写作
 */

public class LearnWriteActivityNew extends BaseActivity implements QuestionView {

    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.tv_question_num)
    TextView tvQuestionNum;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.main_top_right_collect)
    ImageView mainTopRightCollect;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Loader arguments read from the intent in getIntentDate; which of them matter depends on
     * oldType. Type 3 uses questionType, subjectType, onePoint and twoPoint, while 1, 2 and the
     * default use questionTypeId.
     */
    private String questionTypeId;

    private String testType;

    private String questionType;
    private String subjectType;
    private String onePoint, twoPoint;
    /**
     * 决定加载题目的方式:1、2、3 各走不同的接口,其余走默认列表
     */
    private int oldType;
    /**
     * Read from the intent and only forwarded, together with isShowAgain, to
     * QuestionAnswerActivity in submitAnswer.
     */
    private int answerType = 0;

    /**
     * Index of the page being answered. saveAnswer can push it to questionList.size() after the
     * last page, and a result code of 1 in onActivityResult pulls it back to the last index.
     */
    private int currentPosition = 0;
    private DialogProgressHelper dialogProgressHelper;
    private QuestionPresenter questionPresenter;
    private HashMap<String, String> answerMap = new HashMap<>();
    /**
     * Keys are question ids and values are answer text. onQuestionList seeds every id with "" so
     * that unanswered questions still appear in the JSON passed on as answerJson.
     */
    private JSONObject resultJson = new JSONObject();//用于存储答案
    private List<QuestionListBean> questionList = new ArrayList<>();
    /**
     * Collect flag of the shown question, where "1" means collected. The click handler sends "1"
     * only when the flag is "0", so any other value, null included, makes the click send "0".
     */
    private String isCollect;

    /**
     * Id of the question on the current page, set on first load and on every page change. It is
     * the key used by saveAnswer and the target of collect requests.
     */
    private String questionsId;
    private int isShowAgain = 0;
    /**
     * Passed with questionTypeId to the default question-list request.
     */
    private int testQuestionType = 0;
    
    @Override
    public void onFaild() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learn_logic;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        questionTypeId = getIntent().getStringExtra("questionTypeId");
        testType = getIntent().getStringExtra("testType");
        questionType = getIntent().getStringExtra("questionType");
        subjectType = getIntent().getStringExtra("subjectType");
        onePoint = getIntent().getStringExtra("onePoint");
        twoPoint = getIntent().getStringExtra("twoPoint");
        // Missing int extras default to 0, so an intent without oldType falls through to the
        // default list request.
        oldType = getIntent().getIntExtra("oldType", 0);
        answerType = getIntent().getIntExtra("answerType", 0);
        isShowAgain = getIntent().getIntExtra("isShowAgain", 0);
        testQuestionType = getIntent().getIntExtra("testQuestionType", 0);
    }

    @Override
    public void initView() {
        chronometer = (Chronometer) findViewById(R.id.chronometer);
        chronometer.setBase(SystemClock.elapsedRealtime());//计时器清零
        // Each tick writes the elapsed time as HH:MM:SS. Five minutes twelve seconds shows as
        // "00:05:12".
        chronometer.setOnChronometerTickListener(TimeUtils.HOURS_MINUTES_SECONDS);
        // Each page selection updates the counter text, e.g. page index 2 of 5 shows "3/5", and
        // refreshes questionsId and the collect icon from the selected bean.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                tvQuestionNum.setText((currentPosition + 1) + "/" + questionList.size());
                questionsId = questionList.get(position).getQuestionId();
                setCollect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });
    }

    /**
     * Reads the collect flag from the bean at position and shows the selected icon only for "1";
     * any other value shows the normal icon.
     */
    private void setCollect(int position) {
        isCollect = questionList.get(position).getIsCollect();
        if ("1".equals(isCollect)) {
            mainTopRightCollect.setImageResource(R.mipmap.icon_collect_select);
        } else {
            mainTopRightCollect.setImageResource(R.mipmap.icon_collect_nomal);
        }
    }

    @Override
    public void initData() {
        questionPresenter = new QuestionPresenter(this);
        // Chooses the request by oldType. The same four-way choice is repeated in onActivityResult
        // for a reload, so both places must change together.
        if (1 == oldType) {
            questionPresenter.getHisWriteQuestionData(questionTypeId);
        } else if (2 == oldType) {
            questionPresenter.getWritePlanData(questionTypeId, testType);
        } else if (3 == oldType) {
            questionPresenter.getLearnQusetionDetailList(questionType, subjectType,
                    onePoint, twoPoint);
        } else {
            questionPresenter.getQusetionDetailList(questionTypeId,testQuestionType);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The chronometer ticks only while the activity is visible.
        chronometer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // stop only halts display updates. Because the base is not moved, time spent while stopped
        // still counts once the chronometer restarts.
        chronometer.stop();
    }

    @OnClick({R.id.iv_black, R.id.main_top_right, R.id.main_top_right_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                this.finish();
                break;
            case R.id.main_top_right:
                submitAnswer();
                break;
            case R.id.main_top_right_collect:
                // The request asks for the opposite of the current flag. isCollect itself flips
                // only when onReturnMsg gets a success reply.
                if ("0".equals(isCollect)) {
                    questionPresenter.collectQuestion(questionsId, "1");//1收藏
                } else {
                    questionPresenter.collectQuestion(questionsId, "0");//0取消收藏
                }
                break;
        }
    }

    @Override
    public void onSuccess(List<QuestionBean.DataBean> list) {

    }

    @Override
    public void onErrorList(List<MyErrorQuestionBean.DataBean> list) {

    }

    @Override
    public void onErrorDetailList(ErrorDetailListBean.DataBean list) {

    }

    @Override
    public void onFillBank(QuestionFillBankBean.DataBean list) {

    }

    @Override
    public void onReturnMsg(String msg) {
        // "0" is handled as a successful collect request; any other message is shown unchanged as
        // a toast.
        if ("0".equals(msg)) {
            if ("0".equals(isCollect)) {
                Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                isCollect = "1";
                mainTopRightCollect.setImageResource(R.mipmap.icon_collect_select);
            } else {
                Toast.makeText(context, "取消收藏", Toast.LENGTH_SHORT).show();
                isCollect = "0";
                mainTopRightCollect.setImageResource(R.mipmap.icon_collect_nomal);
            }
            // Writes the new flag back into the bean of the visible page so that setCollect shows
            // the right icon when the user pages back to it.
            questionList.get(viewpager.getCurrentItem()).setIsCollect(isCollect);
        } else {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    //问题列表
    @Override
    public void onQuestionList(List<QuestionListBean> list) {
        // A null list is ignored. An empty list still replaces questionList but leaves the pager,
        // counter and questionsId untouched.
        if (list != null) {
            questionList = list;
            Log.e("ddddddddddd", questionList.size() + "///");
            if (questionList != null && questionList.size() > 0) {
                // The counter uses currentPosition, which is 0 on first load and after the reset
                // in onActivityResult.
                tvQuestionNum.setText((currentPosition + 1) + "/" + questionList.size());
                questionsId = questionList.get(0).getQuestionId();
                setCollect(0);
                WriteQuestionChoosePagerAdapter mReorganiseFragAdapter = new WriteQuestionChoosePagerAdapter(getSupportFragmentManager(),
                        questionList);
                viewpager.setAdapter(mReorganiseFragAdapter);
                viewpager.setCurrentItem(0);//设置页码
                for (QuestionListBean bean : questionList) {
                    try {
                        // Seeds each question id with an empty answer; a duplicate id ends up as a
                        // single key.
                        resultJson.put(bean.getQuestionId(), "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void questionAllPointBean(List<QuestionAllPointBean.DataBean> list) {

    }

    @Override
    public void showProgress() {
        // Keeps the helper so that hideProgress can close this dialog; a second call before
        // hideProgress replaces the reference.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Adds the presenter's subscriptions to the inherited disposables collection.
        disposables.add(disposable);
    }

    @Override
    public void onSubjectSuccess(List<LevelTypeListBean> list) {

    }

    @Override
    public void onResultBean(SaveQuestiomResultBean.DataBean bean) {

    }

    @Override
    public void onPlanSuccess(PlanAnswerResultBean.DataBean bean) {

    }

    @Override
    public void onEnglshErrorDetailList(List<EnglishErrorDetailBean.DataBean> list) {

    }

    /**
     * 查看结果
     */
    public void submitAnswer() {
        // Request code 101 is matched in onActivityResult. time is the chronometer text in the
        // HH:MM:SS form set by the tick listener. The raw cast needs questionList to be an
        // ArrayList at runtime, since the list comes from the presenter.
        startActivityForResult(new Intent(context, QuestionAnswerActivity.class)
                .putExtra("isShowAgain", isShowAgain)
                .putExtra("answerJson", resultJson.toString())
                .putExtra("time", chronometer.getText().toString())
                .putParcelableArrayListExtra("questionList", (ArrayList) questionList)
                .putExtra("courseType", "5")
                .putExtra("answerType", answerType)
                , 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 and 0 are the platform values of RESULT_OK and RESULT_CANCELED. RESULT_OK on request
        // 101 closes the screen, while a 0 result from any request restarts the practice.
        if (requestCode == 101 && resultCode == -1) {
            this.finish();
        } else if (resultCode == 0) {
            // Position, list, pager, timer and answers are all reset before the reload, so
            // onQuestionList rebuilds from an empty state and resultJson holds only the new ids.
            currentPosition = 0;
            questionList.clear();
            if (viewpager.getAdapter() != null) {
                viewpager.getAdapter().notifyDataSetChanged();
            }
            chronometer.setBase(SystemClock.elapsedRealtime());//计时器清零
            resultJson = new JSONObject();
            if (1 == oldType) {
                questionPresenter.getHisWriteQuestionData(questionTypeId);
            } else if (2 == oldType) {
                questionPresenter.getWritePlanData(questionTypeId, testType);
            } else if (3 == oldType) {
                questionPresenter.getLearnQusetionDetailList(questionType, subjectType, onePoint, twoPoint);
            } else {
                questionPresenter.getQusetionDetailList(questionTypeId,testQuestionType);
            }
        } else if (resultCode == 1 && currentPosition >= questionList.size()) {
            currentPosition = questionList.size() - 1;
        }
    }

    public void saveAnswer(String answerValue) {
        try {
            // Stores the answer under questionsId, the id of the page shown when saveAnswer is
            // called.
            resultJson.put(questionsId, answerValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Advances to the next page when one exists. On the last page, e.g. index 2 of 3,
        // currentPosition becomes 3 and the pager stays where it is.
        currentPosition++;
        if (currentPosition <= questionList.size() - 1) {
            viewpager.setCurrentItem(currentPosition);
        }
    }

    @Override
    public void onLearnWrite(LearnWriteBean.DataBean bean) {

    }
    
}
