/*
 * Runs a timed practice session over a list of questions: initData picks one of four presenter
 * loaders from the "oldType" extra, and the presenter hands the result back through the
 * QuestionView callbacks, mainly onQuestionList and onReturnMsg. onQuestionList fills a ViewPager
 * with one page per question and seeds resultJson with an empty answer for each question id. While
 * the user pages through, currentPosition, questionsId and isCollect follow the selected page, and
 * saveAnswer stores the answer for the current question and moves to the next page. submitAnswer
 * hands the answers, the elapsed time and the list to QuestionAnswerActivity, and onActivityResult
 * then either finishes, reloads everything for a retry, or clamps the position.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.os.Parcelable;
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
import com.eltavel.mba.ui.adapter.SelectQuestionChoosePagerAdapter;
import com.eltavel.mba.ui.presenter.QuestionPresenter;
import com.eltavel.mba.ui.view.QuestionView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.TimeUtils;
import com.eltavel.mba.util.DialogProgressHelper;
import com.eltavel.mba.util.LogUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LearnMathActivity extends BaseActivity implements QuestionView {
    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.tv_question_num)
    TextView tvQuestionNum;
    @BindView(R.id.tvCount)
    TextView tvCount;
    /**
     * Collect state of the shown question as the server strings "1" (collected) or "0"; it drives
     * both the star icon and which request the collect button sends.
     */
    private String isCollect;
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.tvSourceTitle)
    TextView tvSourceTitle;
    @BindView(R.id.main_top_right_collect)
    ImageView mainTopRightCollect;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private QuestionPresenter questionPresenter;
    private DialogProgressHelper dialogProgressHelper;
    /**
     * Index of the page being answered; saveAnswer can push it one past the last index, and
     * onActivityResult pulls it back.
     */
    private int currentPosition = 0;

    /**
     * Holds the same list object that is passed to the pager adapter, so clearing it here also
     * empties what the adapter sees.
     */
    List<QuestionListBean> questionList = new ArrayList<>();
    /**
     * Maps each question id to its answer string, starting at "" for unanswered questions; it is
     * serialized as a whole when answers are submitted.
     */
    private JSONObject resultJson = new JSONObject();

    //题型id
    private String questionTypeId;
    private String testType;
    private String questionType;
    private String subjectType;
    //知识点相关
    private String onePoint;
    private String twoPoint;
    /**
     * Picks the loader in initData and in the retry path: 1, 2 and 3 each select one presenter
     * call, and any other value uses the default detail list.
     */
    private int oldType;
    //答案的类型
    private int answerType;

    /**
     * Id of the question on the selected page; saveAnswer uses it as the key and the collect
     * request uses it as the target.
     */
    private String questionsId;
    private int testQuestionType = 0;


    private int isShowAgain;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        //题型id
        questionTypeId = getIntent().getStringExtra("questionTypeId");
        testType = getIntent().getStringExtra("testType");
        questionType = getIntent().getStringExtra("questionType");
        subjectType = getIntent().getStringExtra("subjectType");
        onePoint = getIntent().getStringExtra("onePoint");
        twoPoint = getIntent().getStringExtra("twoPoint");
        oldType = getIntent().getIntExtra("oldType", 0);
        answerType = getIntent().getIntExtra("answerType", 0);
        isShowAgain = getIntent().getIntExtra("isShowAgain", 0);
        testQuestionType = getIntent().getIntExtra("testQuestionType", 0);
    }

    @Override
    public void initView() {

        chronometer = findViewById(R.id.chronometer);
        // Starting the base at the current elapsed time makes the shown time count from zero when
        // the screen opens.
        chronometer.setBase(SystemClock.elapsedRealtime());
        // The base was set just before this line, so the difference is under a minute and the
        // result is 0, which makes the format "00:%s".
        int hour = (int) ((SystemClock.elapsedRealtime() - chronometer
                .getBase()) / 1000 / 60);
        chronometer.setFormat("0" + String.valueOf(hour) + ":%s");
        chronometer.setOnChronometerTickListener(TimeUtils.HOURS_MINUTES_SECONDS);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Everything tied to the visible question is updated here, so saveAnswer and the
                // collect button act on the page the user sees.
                currentPosition = position;
                tvCount.setText("" + (currentPosition + 1));
                tvSourceTitle.setText(questionList.get(position).getSourceTitle());
                questionsId = questionList.get(position).getQuestionId();
                setCollect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });
    }

    /**
     * Reads the stored flag of the question at position, so a toggle made earlier on that page is
     * shown again when the user returns to it.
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
        questionList.clear();
        questionPresenter = new QuestionPresenter(this);
        // Each branch takes different extras: history and the default list key on questionTypeId,
        // plan exercises add testType, and type 3 uses the subject and knowledge point strings
        // instead.
        if (1 == oldType) {
            Log.e("ddddddd11", "ddsdsdsd");
            questionPresenter.getHistoryQuestion(questionTypeId);
        } else if (2 == oldType) {
            questionPresenter.getPlanExercisesList(questionTypeId, testType);
        } else if (3 == oldType) {
            questionPresenter.getLearnQusetionDetailList(questionType, subjectType, onePoint, twoPoint);
        } else {
            questionPresenter.getQusetionDetailList(questionTypeId, testQuestionType);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Chronometer.stop only halts display updates and leaves the base alone, so time spent in
        // the background still counts once the screen starts again.
        chronometer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        chronometer.stop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learn_logic;
    }

    @Override
    public void onResultBean(SaveQuestiomResultBean.DataBean bean) {

    }


    @OnClick({R.id.iv_black, R.id.main_top_right_collect, R.id.main_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;
            case R.id.main_top_right:
                submitAnswer();
                break;
            case R.id.main_top_right_collect:
                //1：收藏 0:取消收藏
                if ("0".equals(isCollect)) {
                    questionPresenter.collectQuestion(questionsId, "1");
                } else {
                    questionPresenter.collectQuestion(questionsId, "0");
                }
                break;
            default:

        }
    }

    @Override
    public void onPlanSuccess(PlanAnswerResultBean.DataBean bean) {

    }

    @Override
    public void onLearnWrite(LearnWriteBean.DataBean writeBean) {

    }

    @Override
    public void onReturnMsg(String msg) {

        // The string "0" marks a successful collect request; the local flag, the icon and the bean
        // are flipped only then, so a failed request leaves the old state showing.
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
            // Writes the new flag back into the bean so setCollect shows it again when the user
            // leaves the page and comes back.
            questionList.get(viewpager.getCurrentItem()).setIsCollect(isCollect);
        } else {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onQuestionList(List<QuestionListBean> questionList) {
        if (questionList != null) {
            // Replaces the field with the presenter's list, which becomes the list the adapter,
            // saveAnswer and submitAnswer work on.
            this.questionList = questionList;
            Log.e("ddddddddddd", this.questionList.size() + "///");
            if (this.questionList != null && this.questionList.size() > 0) {
                tvTotalCount.setText("/" + this.questionList.size());
                // Uses currentPosition rather than 0, so after a retry reset it shows "1" again.
                tvCount.setText("" + (currentPosition + 1));
                tvSourceTitle.setText(this.questionList.get(0).getSourceTitle());
                questionsId = this.questionList.get(0).getQuestionId();
                setCollect(0);
                SelectQuestionChoosePagerAdapter adapter = new SelectQuestionChoosePagerAdapter(getSupportFragmentManager(), this.questionList);
                viewpager.setAdapter(adapter);
                viewpager.setCurrentItem(0);
                for (QuestionListBean bean : this.questionList) {
                    try {
                        // Every question starts with an empty answer, so the submitted JSON has a
                        // key for each question, even skipped ones; a repeated id keeps a single
                        // key.
                        resultJson.put(bean.getQuestionId(), "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onEnglshErrorDetailList(List<EnglishErrorDetailBean.DataBean> questionList) {

    }

    @Override
    public void onSuccess(List<QuestionBean.DataBean> list) {

    }

    @Override
    public void onFillBank(QuestionFillBankBean.DataBean questionList) {

    }


    @Override
    public void onErrorList(List<MyErrorQuestionBean.DataBean> list) {

    }

    @Override
    public void onErrorDetailList(ErrorDetailListBean.DataBean bean) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void questionAllPointBean(List<QuestionAllPointBean.DataBean> dataBeanList) {

    }

    @Override
    public void showProgress() {
        // Keeps only the newest helper, so hideProgress closes the dialog from the last
        // showProgress call.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Collected in the base class's disposables so the presenter's subscriptions can be
        // disposed together with the screen.
        disposables.add(disposable);
    }

    @Override
    public void onSubjectSuccess(List<LevelTypeListBean> list) {
    }


    /**
     * Called with the chosen answer for the visible question. With 5 questions and the user on
     * index 4, currentPosition becomes 5, which fails the 5 <= 4 check, so the pager stays on the
     * last page.
     */
    public void saveAnswer(String result) {
        Log.e("dddddddd", questionsId + "//" + result);
        try {
            resultJson.put(questionsId, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        currentPosition++;
        if (currentPosition <= questionList.size() - 1) {
            viewpager.setCurrentItem(currentPosition);
        }
    }

    public void submitAnswer() {
        // Request code 100 is matched in onActivityResult, and the cast needs the held list to be
        // an ArrayList of Parcelable beans for the list extra.
        startActivityForResult(new Intent(context, QuestionAnswerActivity.class)
                .putExtra("answerJson", resultJson.toString())
                .putExtra("time", chronometer.getText().toString())
                .putExtra("isShowAgain", isShowAgain)
                .putParcelableArrayListExtra("questionList", (ArrayList<? extends Parcelable>) questionList)
                .putExtra("courseType", "2")
                .putExtra("answerType", answerType), 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("ddddddd", requestCode + "//" + resultCode + "//" + currentPosition);
        // On RESULT_OK the session is over and the screen closes; the other branches test only
        // resultCode, whatever the request code.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finish();
        } else if (resultCode == 0) {
            //重做重置进度
            currentPosition = 0;
            tvCount.setText("" + (currentPosition + 1));
            // Clearing the shared list and notifying the adapter empties the pager before the new
            // load replaces the list in onQuestionList.
            questionList.clear();
            if (viewpager.getAdapter() != null) {
                viewpager.getAdapter().notifyDataSetChanged();
            }
            // Resets the timer to zero and drops all saved answers so the retry starts fresh.
            chronometer.setBase(SystemClock.elapsedRealtime());
            resultJson = new JSONObject();
            if (1 == oldType) {
                Log.e("ddddddd11", "ddsdsdsd");
                questionPresenter.getHistoryQuestion(questionTypeId);
            } else if (2 == oldType) {
                questionPresenter.getPlanExercisesList(questionTypeId, testType);
            } else if (3 == oldType) {
                questionPresenter.getLearnQusetionDetailList(questionType, subjectType, onePoint, twoPoint);
            } else {
                questionPresenter.getQusetionDetailList(questionTypeId, testQuestionType);
            }
        } else if (resultCode == 1) {
            // Pulls the index back in range after saveAnswer ran past the end: with 5 questions a
            // value of 5 becomes 4.
            if (currentPosition >= questionList.size()) {
                currentPosition = questionList.size() - 1;
            }
        }
    }

}
