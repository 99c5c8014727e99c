/*
 * Loads a set of logic questions, shows them one per page in a ViewPager, and collects the user's
 * answers into a JSON object keyed by question id while a chronometer tracks the elapsed time.
 * initData picks one of four presenter queries from oldType, and onQuestionList installs the
 * returned list, the pager adapter and an empty answer for every question. Page changes keep
 * currentPosition and questionsId in step, and saveAnswer writes under questionsId and then moves
 * to the next page. submitAnswer hands the answers, the time and the list to the answer screen,
 * and onActivityResult then finishes, restarts from the first question or resumes on that screen's
 * result code.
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
import com.eltavel.mba.ui.adapter.SelectQuestionLogicChoosePagerAdapter;
import com.eltavel.mba.ui.presenter.QuestionPresenter;
import com.eltavel.mba.ui.view.QuestionView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.TimeUtils;
import com.eltavel.mba.util.DialogProgressHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LearnLogicActivity extends BaseActivity implements QuestionView {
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
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.main_top_right_collect)
    ImageView mainTopRightCollect;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private int currentPosition = 0;    //当前题目位置
    private JSONObject resultJson = new JSONObject();   //答案集合
    /**
     * Questions in page order, so a list index equals a ViewPager position; it is replaced, not
     * copied into, by onQuestionList.
     */
    private List<QuestionListBean> questionList = new ArrayList<>();
    private String questionTypeId;    //专项类型id
    private String testType; //测试类型
    private String onePoint;    //一级知识点
    private String twoPoint;    //二级知识点
    private String questionType;    //试题类型
    private String subjectType;     //学科类型
    private String questionsId;        //试题唯一标识
    private String isCollect;       //收藏标识
    private int oldType = 0;    //上个界面类型，决定加载试题的方式
    private int testQuestionType= 0; //测试试题类型
    private int answerType = 0; //答题类型
    private int isShowAgain = 0; //是否继续测试
    private QuestionPresenter questionPresenter;
    private DialogProgressHelper dialogProgressHelper;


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
        oldType = getIntent().getIntExtra("oldType", 0);
        answerType = getIntent().getIntExtra("answerType",0);
        isShowAgain = getIntent().getIntExtra("isShowAgain",0);
        testQuestionType = getIntent().getIntExtra("testQuestionType",0);
    }

    @Override
    public void initView() {
        // The timer is reset first, so the hour value below is computed from a difference of about
        // 0 ms and comes out 0, giving the format prefix "00:".
        chronometer = (Chronometer) findViewById(R.id.chronometer);
        chronometer.setBase(SystemClock.elapsedRealtime());//计时器清零
        int hour = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000 / 60);
        chronometer.setFormat("0" + String.valueOf(hour) + ":%s");
        chronometer.setOnChronometerTickListener(TimeUtils.HOURS_MINUTES_SECONDS);
        // This listener keeps currentPosition, the page counter, the source title, questionsId and
        // the collect icon in step with the page on screen; saveAnswer depends on questionsId
        // being the visible question's id.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                tvCount.setText((currentPosition + 1) + "");
                tvSourceTitle.setText(questionList.get(position).getSourceTitle());
                questionsId = questionList.get(position).getQuestionId();
                setCollect(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * 设置开始收藏状态
     * @param position 试题位置
     */
    private void setCollect(int position) {
        // The question's flag is cached in isCollect so that the click handler and onReturnMsg
        // toggle from the state that is shown.
        isCollect = questionList.get(position).getIsCollect();
        if ("1".equals(isCollect)) {
            mainTopRightCollect.setImageResource(R.mipmap.icon_collect_select);
        } else {
            mainTopRightCollect.setImageResource(R.mipmap.icon_collect_nomal);
        }
    }

    @Override
    public void initData() {
        // oldType chooses the query: 1 is history, 2 is plan exercises, 3 is learning by knowledge
        // points, and any other value, including the default 0, is a question type detail list;
        // onActivityResult repeats this same choice for a restart.
        questionPresenter = new QuestionPresenter(LearnLogicActivity.this);
        if (1 == oldType) {
            questionPresenter.getHistoryQuestion(questionTypeId);
        } else if (2 == oldType) {
            questionPresenter.getPlanExercisesList(questionTypeId, testType);
        } else if(3 == oldType){
            questionPresenter.getLearnQusetionDetailList(questionType, subjectType, onePoint, twoPoint);
        }else{
            questionPresenter.getQusetionDetailList(questionTypeId, testQuestionType);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // A Chronometer derives its display from its base, so stopping it in onStop only pauses
        // updates, and time spent in the background still counts once it starts again.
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
                submitAnswer();
                break;
            case R.id.main_top_right_collect:
                // Only an exact "0" sends a collect request; "1", null before any list is loaded
                // or any other value sends an uncollect request.
                if ("0".equals(isCollect)) {
                    questionPresenter.collectQuestion(questionsId, "1");
                } else {    //取消收藏
                    questionPresenter.collectQuestion(questionsId, "0");
                }
                break;
        }
    }

    @Override
    public void onSuccess(List<QuestionBean.DataBean> bean) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void onReturnMsg(String result) {
        // A result of "0" counts as success, and the local flag is then flipped to match the
        // request that was sent; any other result is shown to the user as the message.
        if ("0".equals(result)) {
            if ("0".equals(isCollect)) {
                Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                isCollect = "1";
                mainTopRightCollect.setImageResource(R.mipmap.icon_collect_select);
            } else {
                Toast.makeText(context, "取消收藏", Toast.LENGTH_SHORT).show();
                isCollect = "0";
                mainTopRightCollect.setImageResource(R.mipmap.icon_collect_nomal);
            }
            // The new flag is written back into the list item, so setCollect shows the right icon
            // when the user returns to this page.
            questionList.get(viewpager.getCurrentItem()).setIsCollect(isCollect);
        } else {
            Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onResultBean(SaveQuestiomResultBean.DataBean resultBean) {
    }

    @Override
    public void questionAllPointBean(List<QuestionAllPointBean.DataBean> bean) {
    }

    @Override
    public void onSubjectSuccess(List<LevelTypeListBean> bean) {
    }

    @Override
    public void onQuestionList(List<QuestionListBean> data) {
        // A null list is ignored; an empty list still replaces questionList but leaves the
        // counters, adapter and answers untouched.
        if (data == null) {
            return;
        }
        this.questionList = data;
        Log.e("ddddddddddd", questionList.size()+"///");
        if (this.questionList != null && this.questionList.size() > 0) {
            tvTotalCount.setText("/" + this.questionList.size());
            tvCount.setText((currentPosition + 1) + "");
            tvSourceTitle.setText(questionList.get(0).getSourceTitle());
            questionsId = this.questionList.get(0).getQuestionId();
            setCollect(0);
            SelectQuestionLogicChoosePagerAdapter adapter = new SelectQuestionLogicChoosePagerAdapter(getSupportFragmentManager(), this.questionList);
            viewpager.setAdapter(adapter);
            viewpager.setCurrentItem(0);

            // Each question id is seeded with an empty answer so the answer screen gets a key for
            // every question, including ones never answered; a repeated id just overwrites the
            // same key.
            for(QuestionListBean questionListBean : questionList){
                try {
                    resultJson.put(questionListBean.getQuestionId(),"");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void showProgress() {
        // The helper is kept in a field so hideProgress can close the same dialog.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onPlanSuccess(PlanAnswerResultBean.DataBean planBean) {

    }

    @Override
    public void onErrorList(List<MyErrorQuestionBean.DataBean> errorList) {

    }

    @Override
    public void onErrorDetailList(ErrorDetailListBean.DataBean errorDetailList) {

    }

    @Override
    public void onEnglshErrorDetailList(List<EnglishErrorDetailBean.DataBean> listBean) {

    }

    @Override
    public void onFillBank(QuestionFillBankBean.DataBean fillBankBean) {

    }

    @Override
    public void onLearnWrite(LearnWriteBean.DataBean learnWriteBean) {

    }

    /**
     * 提交答案
     */
    public void submitAnswer() {
        // Request code 101 is the one onActivityResult checks to finish after a completed
        // submission; the time is the chronometer's current display text.
        startActivityForResult(new Intent(context, QuestionAnswerActivity.class)
                        .putExtra("answerJson", resultJson.toString()).putExtra("time", chronometer.getText().toString())
                        .putExtra("isShowAgain",isShowAgain)
                        .putParcelableArrayListExtra("questionList", (ArrayList) questionList)
                        .putExtra("courseType", "3")
                        .putExtra("answerType", answerType),
                101);
    }

    /**
     * 答案页面回调此处处理后续逻辑
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK only finishes when it answers request 101, while the codes 0 and 1 below are
        // acted on for any request code.
        if (requestCode == 101 && resultCode == RESULT_OK) { //结束逻辑界面
            finish();
        } else if (resultCode == 0) { //0从头重新测试
            // A restart resets the counter, the timer and the answers and empties the list before
            // querying again, so the pager shows nothing until onQuestionList installs a fresh
            // adapter.
            currentPosition = 0;
            tvCount.setText((currentPosition + 1) + "");
            chronometer.setBase(SystemClock.elapsedRealtime());//计时器清零
            questionList.clear();
            if (viewpager.getAdapter() != null) {
                viewpager.getAdapter().notifyDataSetChanged();
            }
            resultJson = new JSONObject();
            if (1 == oldType) {
                questionPresenter.getHistoryQuestion(questionTypeId);
            } else if (2 == oldType) {
                questionPresenter.getPlanExercisesList(questionTypeId, testType);
            } else if(3 == oldType){
                questionPresenter.getLearnQusetionDetailList(questionType, subjectType, onePoint, twoPoint);
            }else{
                questionPresenter.getQusetionDetailList(questionTypeId, testQuestionType);
            }
        } else if (resultCode == 1) { //1继续测试
            // saveAnswer can leave currentPosition one past the end, and this pulls it back to the
            // last index; for example, with 5 questions a value of 5 becomes 4.
            if (currentPosition >= questionList.size()) {
                currentPosition = (questionList.size() - 1);
            }
        }
    }

    /**
     * 保存答案并跳到下一题
     *
     * @param answer 当前试题的答案
     */
    public void saveAnswer(String answer) {
        try {
            // The answer is stored under the id of the page on screen, and answering the same
            // question again overwrites it.
            resultJson.put(questionsId, answer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        currentPosition++;
        // After the last question the position is still incremented but no page change happens;
        // for example, with 5 questions answering index 4 sets currentPosition to 5, and 5 <= 4
        // fails.
        if (currentPosition <= questionList.size() - 1) {
            viewpager.setCurrentItem(currentPosition);
        }
    }
}
