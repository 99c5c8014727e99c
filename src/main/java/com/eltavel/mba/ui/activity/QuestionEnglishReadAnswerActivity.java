/*
 * Answer sheet for an English reading question. getIntentDate turns the passed answer map into
 * lists of option sort codes and user answers, and initData shows the answers in a grid. The
 * submit button checks that every answer is filled, asks for confirmation if one is not, then
 * sends comma-joined codes and answers with the elapsed seconds through QuestionPresenter. On
 * success onResultBean opens the result screen for a result and posts an EventBus message, and
 * onActivityResult passes that screen's result code back before finishing.
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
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
import com.eltavel.mba.model.OptionListBeanX;
import com.eltavel.mba.model.PlanAnswerResultBean;
import com.eltavel.mba.model.QuestionAllPointBean;
import com.eltavel.mba.model.QuestionBean;
import com.eltavel.mba.model.QuestionFillBankBean;
import com.eltavel.mba.model.QuestionListBean;
import com.eltavel.mba.model.SaveQuestiomResultBean;
import com.eltavel.mba.rcymanager.SpaceItemVerticalDecoration;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.QuestionAnswerAdapter;
import com.eltavel.mba.ui.dialog.BaseDialogFragment;
import com.eltavel.mba.ui.dialog.SelectDialogFragment;
import com.eltavel.mba.ui.presenter.QuestionPresenter;
import com.eltavel.mba.ui.view.QuestionView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 答题卡
 */
public class QuestionEnglishReadAnswerActivity extends BaseActivity implements QuestionView {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.tv_submit_answer)
    TextView tvSubmitAnswer;
    /**
     * optionSortList and answerlist are parallel: index i in both belongs to the same option.
     */
    private List<String> optionSortList = new ArrayList<>();
    private List<String> answerlist = new ArrayList<>();
    /**
     * Text of the form "s", "m:s" or "h:m:s", converted by getTimeSecond before submitting.
     */
    private String time;//用时
    private String questionTypeId;
    private LearnWriteBean.DataBean questionData;
    private QuestionPresenter questionPresenter;
    private DialogProgressHelper dialogProgressHelper;
    private HashMap<String, String> answerHashMap = new HashMap<>();
    private String optionSortCode = "";
    private String answer = "";
    private String questionId = "";
    private List<OptionListBeanX> questionList = new ArrayList<>();
    private int isShowAgain;//1 显示查看试题
    /**
     * Not used here, only forwarded to the result screen.
     */
    private int testQuestionType = 0;//测试还是练习


    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        answerHashMap = (HashMap<String, String>) getIntent().getSerializableExtra("answer");
        time = getIntent().getStringExtra("time");
        questionTypeId = getIntent().getStringExtra("questionTypeId");
        questionData = getIntent().getParcelableExtra("questionData");
        isShowAgain = getIntent().getIntExtra("isShowAgain", 0);
        testQuestionType = getIntent().getIntExtra("testQuestionType", 0);
        // questionId and questionList are taken from questionData before the answer map is
        // checked.
        questionId = questionData.getQuestion().getQuestionId();
        questionList = questionData.getOptionList();
        optionSortList.clear();

        // With no answer map both lists stay empty, so the grid is empty and submitting sends
        // empty strings with no confirmation.
        if (answerHashMap == null) {
            return;
        }
        for (OptionListBeanX optionListBeanX : questionList) {
            optionSortList.add(optionListBeanX.getOptionSortCode());
            // An option missing from the map adds null, which the completeness check treats as
            // unanswered.
            answerlist.add(answerHashMap.get(optionListBeanX.getOptionSortCode()));
        }


    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_question_answer;
    }

    @Override
    public void initView() {
        mainTopTitle.setText("答题卡");
        GridLayoutManager manager = new GridLayoutManager(context, 5);
        recyview.setLayoutManager(manager);
        recyview.addItemDecoration(new SpaceItemVerticalDecoration(39));
        // The presenter reports back through the QuestionView callbacks of this activity.
        questionPresenter = new QuestionPresenter(this);
    }

    @Override
    public void initData() {
        recyview.setAdapter(new QuestionAnswerAdapter(answerlist));
    }


    @OnClick({R.id.main_top_left, R.id.tv_submit_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_submit_answer:
                //判断是否全部答完，然后提交
                //如果未全部答完，给未答题目提示，是否继续提交，取消，提交
                boolean isCompleteAnswer = true;
                for (String answer : answerlist) {
                    if (TextUtils.isEmpty(answer)) {
                        isCompleteAnswer = false;
                        break;
                    }
                }

                if (isCompleteAnswer) {
                    submitAnswer();
                } else {
                    // The left button leaves without submitting; the right button submits anyway;
                    // the dialog cannot be dismissed any other way.
                    SelectDialogFragment.newInstance("试题还没有做完，确定提交吗？", "取消", "确定", new BaseDialogFragment.OnSelectDialogClickListener() {
                        @Override
                        public void OnLeftClicked(BaseDialogFragment dialogFragment) {
                            // Result code 1 tells the caller the user left without submitting.
                            setResult(1);
                            finish();


                        }

                        @Override
                        public void OnRightClicked(BaseDialogFragment dialogFragment) {
                            submitAnswer();
                        }
                    }).setCanCancel(false).show(this);


                }


                break;
        }
    }

    //提交答案
    private void submitAnswer() {

        // The strings are reset so that a repeated submit does not append to the previous attempt.
        optionSortCode = "";
        answer = "";
        // Unanswered options are skipped, and a comma is added only after something is present:
        // codes ["1","2","3"] with answers ["A","","C"] give "1,3" and "A,C".
        for (int i = 0; i < optionSortList.size(); i++) {
            if (!TextUtils.isEmpty(answerlist.get(i))) {
                if (!TextUtils.isEmpty(optionSortCode)) {
                    optionSortCode += ",";
                    answer += ",";
                }
                optionSortCode += optionSortList.get(i);
                answer += answerlist.get(i);
            }

        }
        Integer second = getTimeSecond(time);

        questionPresenter.putEnglishReadAnswerToService(questionId, optionSortCode, answer, "0", second + "");


    }

    /**
     * Splits on colons and weighs the parts from hours down: "01:02:03" gives 3600 + 120 + 3 =
     * 3723 and "5:07" gives 307. More than three parts return 0, and a non-numeric part throws
     * NumberFormatException.
     */
    public Integer getTimeSecond(String time) {
        String[] strings = time.split(":");

        Integer second = 0;
        if (strings.length == 1) {
            second = Integer.valueOf(strings[0]);
        } else if (strings.length == 2) {

            second = Integer.valueOf(strings[0]) * 60 + Integer.valueOf(strings[1]);
        } else if (strings.length == 3) {
            second = Integer.valueOf(strings[0]) * 60 * 60 + Integer.valueOf(strings[1]) * 60 + Integer.valueOf(strings[2]);
        }

        return second;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back only closes the sheet; no result is set here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        disposables.add(disposable);
    }


    /**
     * Callbacks with empty bodies ignore whatever the presenter delivers.
     */
    @Override
    public void onErrorList(List<MyErrorQuestionBean.DataBean> data) {

    }

    @Override
    public void onFillBank(QuestionFillBankBean.DataBean data) {

    }

    @Override
    public void onResultBean(SaveQuestiomResultBean.DataBean bean) {
        // Everything this screen received is passed on together with the server result; request
        // code 203 is matched in onActivityResult.
        startActivityForResult(new Intent(context, QuestionEnglishResultActivity.class).putExtra("answer", answerHashMap).putExtra("isShowAgain", isShowAgain).putExtra("time", time).putExtra("questionData", questionData).putExtra("questionTypeId", questionTypeId).putExtra("resultBean", bean).putExtra("testQuestionType", testQuestionType), 203);
        // Other listeners learn of the successful submit through this string event.
        EventBus.getDefault().post(new String("putAnswerSuccess"));
    }

    @Override
    public void onPlanSuccess(PlanAnswerResultBean.DataBean data) {

    }

    @Override
    public void onLearnWrite(LearnWriteBean.DataBean data) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 203 is handled: RESULT_OK and 0 are passed on, any other code leaves this
        // screen's result unchanged, and the sheet finishes in every case.
        if (requestCode == 203) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);


            } else if (resultCode == 0) {
                //取消
                setResult(0);
            }


            finish();
        }

    }

    @Override
    public void onEnglshErrorDetailList(List<EnglishErrorDetailBean.DataBean> data) {

    }

    @Override
    public void onErrorDetailList(ErrorDetailListBean.DataBean data) {

    }

    @Override
    public void onReturnMsg(String msg) {

        // A toast appears for every message other than "0".
        if (!"0".equals(msg)) {
            Toast.makeText(context, "提交失败", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onSubjectSuccess(List<LevelTypeListBean> data) {

    }

    @Override
    public void questionAllPointBean(List<QuestionAllPointBean.DataBean> data) {

    }

    @Override
    public void showProgress() {

        // The helper is stored so that hideProgress can close the same dialog.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);

    }

    /**
     * These remaining callbacks also have empty bodies and ignore their data.
     */
    @Override
    public void onSuccess(List<QuestionBean.DataBean> data) {

    }

    @Override
    public void onQuestionList(List<QuestionListBean> data) {

    }

    @Override
    public void onFaild() {

    }
}
