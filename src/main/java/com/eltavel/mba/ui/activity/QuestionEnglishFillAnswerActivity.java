/*
 * Shows the answer sheet for a single English fill-in question and submits its blanks through
 * QuestionPresenter. Intent extras supply the question data, a map from option sort code to the
 * user's answer, elapsed time and flags. initData walks the question's options in order, building
 * parallel lists of sort codes and looked-up answers that feed the grid adapter. Submitting joins
 * the non-empty answers with their sort codes and sends them with the question id and elapsed
 * seconds. In onResultBean, QuestionEnglishFillResultActivity opens with request code 202, and its
 * RESULT_OK or 0 is passed back to this activity's caller.
 */
package com.eltavel.mba.ui.activity;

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

public class QuestionEnglishFillAnswerActivity extends BaseActivity implements QuestionView {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.tv_submit_answer)
    TextView tvSubmitAnswer;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    private QuestionPresenter questionPresenter;

    /**
     * optionSortList and answerlist are parallel: index i holds an option's sort code and the
     * answer recorded for it.
     */
    private List<String> optionSortList = new ArrayList<>();
    private List<String> answerlist = new ArrayList<>();
    /**
     * Keyed by option sort code. getIntentDate replaces it with the extra, so it is null when that
     * extra is absent.
     */
    private HashMap<String, String> answerHashMap = new HashMap<>();
    private String optionSortCode = "";
    private String answer = "";
    private DialogProgressHelper dialogProgressHelper;
    private String time = "";
    private int isShowAgain;
    private String questionTypeId = "";
    /**
     * Required: initData dereferences it without a check.
     */
    private QuestionFillBankBean.DataBean questionData;
    private List<OptionListBeanX> questionList = new ArrayList<>();
    private String questionId = "";
    private int testQuestionType = 0;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        questionData = getIntent().getParcelableExtra("questionData");
        // Unchecked cast of the serializable extra to the map type.
        answerHashMap = (HashMap<String, String>) getIntent().getSerializableExtra("answer");
        time = getIntent().getStringExtra("time");
        questionTypeId = getIntent().getStringExtra("questionTypeId");
        isShowAgain = getIntent().getIntExtra("isShowAgain", 0);
        testQuestionType = getIntent().getIntExtra("testQuestionType", 0);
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

        questionPresenter = new QuestionPresenter(this);

    }

    @Override
    public void initData() {

        // The question id and options are read before the map check, so they are set even when no
        // answers arrive.
        questionId = questionData.getQuestion().getQuestionId();
        questionList = questionData.getOptionList();
        optionSortList.clear();
        // Without an answer map, the method returns before any adapter is set. The grid stays
        // empty, and submitting then sends empty code and answer strings.
        if (answerHashMap == null) {
            return;
        }
        // Options without an entry in the map add null. TextUtils.isEmpty treats null as empty, so
        // those count as unanswered. For options [1,2,3] and map {1:"go",3:"went"}, answerlist
        // becomes ["go",null,"went"].
        for (OptionListBeanX Option : questionList) {
            optionSortList.add(Option.getOptionSortCode());
            answerlist.add(answerHashMap.get(Option.getOptionSortCode()));
        }


        QuestionAnswerAdapter answerAdapter = new QuestionAnswerAdapter(answerlist);
        recyview.setAdapter(answerAdapter);
    }

    @OnClick({R.id.main_top_left, R.id.tv_submit_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                // The top-left button and the back key finish without setting a result. Only the
                // dialog's left button sets result 1 here.
                finish();
                break;
            case R.id.tv_submit_answer:
                // isempty stays true only when every blank has a non-empty answer. The first blank
                // found triggers the confirmation dialog instead.
                boolean isempty = true;
                for (String answer : answerlist) {
                    if (TextUtils.isEmpty(answer)) {
                        isempty = false;
                        break;
                    }
                }
                if (isempty) {
                    submitAnswer();
                } else {

                    // The dialog cannot be cancelled. The left button leaves with result 1, and
                    // the right button submits the partial answers.
                    SelectDialogFragment.newInstance("试题还没有做完，确定提交吗？", "取消", "确定", new BaseDialogFragment.OnSelectDialogClickListener() {
                        @Override
                        public void OnLeftClicked(BaseDialogFragment fragment) {
                            setResult(1);
                            finish();
                        }

                        @Override
                        public void OnRightClicked(BaseDialogFragment fragment) {
                            submitAnswer();
                        }
                    }).setCanCancel(false).show(this);
                }
                break;
        }
    }

    private void submitAnswer() {
        optionSortCode = "";
        answer = "";
        for (int i = 0; i < optionSortList.size(); i++) {
            if (!TextUtils.isEmpty(answerlist.get(i))) {
                // The separator is added only after the first non-empty answer. The example above
                // gives optionSortCode "1,3" and answer "go,went".
                if (answer.isEmpty()) {
                    optionSortCode = optionSortCode + optionSortList.get(i);
                    answer = answer + answerlist.get(i);
                } else {
                    optionSortCode = optionSortCode + "," + optionSortList.get(i);
                    answer = answer + "," + answerlist.get(i);
                }
            }
        }
        // For example, "02:15" becomes 135 seconds.
        Integer timeSecond = getTimeSecond(time);

        // Sends the question id, the joined codes and answers, two fixed string arguments and the
        // elapsed seconds as a string.
        questionPresenter.putEnglishAnswerToService(questionId,optionSortCode,answer,"4","0",timeSecond+"");
    }

    /**
     * 将时分秒时间转换为秒
     * @param time
     * @return
     */
    public Integer getTimeSecond(String time) {
        // Parts are weighted from the right: one part is seconds, two are minutes and seconds, and
        // three are hours, minutes and seconds. Any other count returns 0, and a non-numeric part
        // throws NumberFormatException.
        Integer second = 0;
        String[] timeString = time.split(":");

        if (timeString.length == 1) {
            second = Integer.valueOf(timeString[0]);
        } else if (timeString.length == 2) {
            second = Integer.valueOf(timeString[0]) * 60 + Integer.valueOf(timeString[1]);
        } else if (timeString.length == 3) {
            second = Integer.valueOf(timeString[0]) * 60 * 60 + Integer.valueOf(timeString[1]) * 60 + Integer.valueOf(timeString[2]);
        }
        return second;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onReturnMsg(String result) {
        // Only "0" counts as success. Other replies show the failure toast, and the screen stays
        // open.
        if (!"0".equals(result)) {
            Toast.makeText(context, "提交失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 202 matches the request code in onResultBean. RESULT_OK and 0 are forwarded, and the
        // activity finishes after any reply from the result screen.
        if (requestCode == 202) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
            } else if (resultCode == 0) {
                setResult(0);
            }
            finish();
        }
    }

    /**
     * Most QuestionView callbacks are empty here. This screen reacts only to onReturnMsg,
     * onResultBean and the progress and disposable hooks.
     */
    @Override
    public void onSuccess(List<QuestionBean.DataBean> result) {

    }

    @Override
    public void onFillBank(QuestionFillBankBean.DataBean result) {

    }

    @Override
    public void onQuestionList(List<QuestionListBean> result) {

    }

    @Override
    public void onResultBean(SaveQuestiomResultBean.DataBean resultBean) {
        // Forwards the original answer map and question data, not the joined strings, together
        // with the server's result bean.
        startActivityForResult(new Intent(context, QuestionEnglishFillResultActivity.class)
                        .putExtra("time", time)
                        .putExtra("answer", answerHashMap)
                        .putExtra("questionData", questionData)
                        .putExtra("isShowAgain", isShowAgain)
                        .putExtra("questionTypeId", questionTypeId)
                        .putExtra("testQuestionType", testQuestionType)
                        .putExtra("resultBean", resultBean)
                , 202);
        // Posts the same "putAnswerSuccess" string event as the multiple-choice answer sheet.
        EventBus.getDefault().post(new String("putAnswerSuccess"));
    }

    @Override
    public void onEnglshErrorDetailList(List<EnglishErrorDetailBean.DataBean> result) {

    }

    @Override
    public void onErrorDetailList(ErrorDetailListBean.DataBean result) {

    }

    @Override
    public void onSubjectSuccess(List<LevelTypeListBean> data) {

    }

    @Override
    public void onPlanSuccess(PlanAnswerResultBean.DataBean result) {

    }

    @Override
    public void onErrorList(List<MyErrorQuestionBean.DataBean> result) {

    }
    @Override
    public void questionAllPointBean(List<QuestionAllPointBean.DataBean> dataBeans) {

    }

    @Override
    public void showProgress() {
        // hideProgress closes the helper stored here.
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
    public void onLearnWrite(LearnWriteBean.DataBean result) {

    }

    @Override
    public void onFaild() {

    }
}
