/*
 * Shows an answer sheet for a finished set of questions and submits the chosen answers through
 * QuestionPresenter. Intent extras supply the question list, course type, elapsed time and a JSON
 * object mapping each question id to the chosen answer. getIntentDate splits that object into two
 * parallel lists, and initData gives the answer list to a five-column grid adapter. The submit
 * button joins both lists into comma-separated strings and sends them with the elapsed seconds.
 * When the presenter delivers a saved result to onResultBean, QuestionResultActivity opens with
 * request code 200, and its outcome is passed back to this activity's caller before it finishes.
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
import com.eltavel.mba.util.Utils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionAnswerActivity extends BaseActivity implements QuestionView {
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
     * questionIdlist and answerlist are parallel lists: entry i of each comes from the same JSON
     * key/value pair, and submitAnswer relies on that pairing.
     */
    private List<String> questionIdlist = new ArrayList<>();
    private List<String> answerlist = new ArrayList<>();
    /**
     * Both strings are rebuilt from scratch on every submitAnswer call. optionSortCode holds
     * question ids here, not option codes.
     */
    private String optionSortCode = "";
    private String answer = "";
    private DialogProgressHelper dialogProgressHelper;
    private ArrayList<QuestionListBean> questionList;
    private String courseType = "";
    /**
     * Not used on this screen; it is only forwarded to the result screen.
     */
    private int isShowAgain;
    /**
     * Sent to the server as a string and defaults to 0 when the extra is absent.
     */
    private int answerType = 0;
    /**
     * Expected as "H:M:S", "M:S" or plain seconds, the forms getTimeSecond understands.
     */
    private String time = "";
    private String answerJson;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        questionList = getIntent().getParcelableArrayListExtra("questionList");
        courseType = getIntent().getStringExtra("courseType");
        isShowAgain = getIntent().getIntExtra("isShowAgain", 0);
        answerType = getIntent().getIntExtra("answerType", 0);
        time = getIntent().getStringExtra("time");
        answerJson = getIntent().getStringExtra("answerJson");
        questionIdlist.clear();
        try {
            // Each key and its value are appended together, so position i of both lists always
            // describes the same question.
            JSONObject jsonObj = new JSONObject(answerJson);
            Iterator keys = jsonObj.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                String value = jsonObj.getString(key);
                questionIdlist.add("" + key);
                answerlist.add("" + value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_answer;
    }

    @Override
    public void initView() {
        mainTopTitle.setText("答题卡");
        // Five answer cells per grid row.
        GridLayoutManager manager = new GridLayoutManager(context, 5);
        recyview.setLayoutManager(manager);
        recyview.addItemDecoration(new SpaceItemVerticalDecoration(39));

        // submitAnswer depends on this presenter, so submission works only after initView has run.
        questionPresenter = new QuestionPresenter(this);

    }

    @Override
    public void initData() {
        // The grid shows one cell per entry of answerlist, in JSON key order.
        QuestionAnswerAdapter answerAdapter = new QuestionAnswerAdapter(answerlist);
        recyview.setAdapter(answerAdapter);
    }

    @OnClick({R.id.main_top_left, R.id.tv_submit_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                // Result code 1 is shared by the top-left button, the back key and the dialog's
                // left button, all of which leave without submitting.
                setResult(1);
                finish();
                break;
            case R.id.tv_submit_answer:
                // Despite its name, isempty stays true only when every answer is non-empty. For
                // ["A","","C"] the scan stops at index 1 and the dialog is shown instead.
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

                    // The dialog cannot be dismissed by cancelling. The left button leaves with
                    // result 1 without submitting, and the right button submits the partial
                    // answers.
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
        // Blank answers are skipped, so both strings list only answered questions in the same
        // order. For ids [q1,q2,q3] and answers ["A","","BC"], this gives optionSortCode "q1,q3"
        // and answer "A,BC".
        for (int i = 0; i < questionIdlist.size(); i++) {
            if (!TextUtils.isEmpty(answerlist.get(i))) {
                // The comma goes in only once something has been appended. Checking answer is
                // enough because only non-empty answers are ever added.
                if (!TextUtils.isEmpty(answer)) {
                    optionSortCode = optionSortCode + ",";
                    answer = answer + ",";
                }
                optionSortCode = optionSortCode + questionIdlist.get(i);
                answer = answer + answerlist.get(i);

            }
        }
        // For example, "01:02:03" becomes 3723 seconds.
        Integer timeSecond = getTimeSecond(time);
        questionPresenter.putSelcetAnswerToService(optionSortCode, answer, courseType, answerType + "", timeSecond + "");
    }

    @Override
    public void onReturnMsg(String result) {
        // Any reply other than "0" shows a failure toast. A successful save continues through
        // onResultBean instead.
        if (!"0".equals(result)) {
            Toast.makeText(context, "提交失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 matches the request code used in onResultBean. RESULT_OK and 0 are copied to this
        // activity's result, and any other code leaves the result unchanged. Every reply from that
        // screen finishes this one.
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
            } else if (resultCode == 0) {
                setResult(0);
            }
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key behaves like the top-left button: it sets result 1, finishes and consumes
        // the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Most QuestionView callbacks are left empty. This screen reacts only to onReturnMsg,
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
        // The chapterVid of each returned question is copied onto the question at the same index
        // in questionList, so the result screen receives it. Empty values keep the existing one.
        if (resultBean != null && resultBean.getQuestionList() != null && resultBean.getQuestionList().size() > 0) {
            for (int i = 0; i < resultBean.getQuestionList().size(); i++) {
                if (!TextUtils.isEmpty(resultBean.getQuestionList().get(i).getChapterVid())) {
                    questionList.get(i).setChapterVid(resultBean.getQuestionList().get(i).getChapterVid());
                }
            }
        }
        // The result screen opens whether or not any chapterVid was copied, and it receives the
        // original answerJson rather than the joined strings.
        startActivityForResult(new Intent(context, QuestionResultActivity.class)
                        .putParcelableArrayListExtra("questionList", questionList)
                        .putExtra("answerJson",answerJson)
                        .putExtra("time", time)
                        .putExtra("isShowAgain", isShowAgain)
                        .putExtra("courseType", courseType)
                        .putExtra("resultBean", resultBean)
                , 200);
        // Posts the plain string event "putAnswerSuccess" on the default EventBus for any
        // subscribers.
        EventBus.getDefault().post(new String("putAnswerSuccess"));
        Utils.getQuestionData();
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
        // The stored helper is the one hideProgress closes. Calling showProgress twice without
        // hiding replaces the reference.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // disposables comes from BaseActivity.
        disposables.add(disposable);
    }

    @Override
    public void onLearnWrite(LearnWriteBean.DataBean result) {

    }

    /**
     * Failure feedback on this screen comes only from onReturnMsg, so this callback does nothing.
     */
    @Override
    public void onFaild() {

    }

    /**
     * 将时分秒时间转换为秒
     *
     * @param time
     * @return
     */
    public Integer getTimeSecond(String time) {
        // Splits on ":" and weights the parts from the right. "05:30" gives 5*60+30 = 330. More
        // than three parts returns 0, and a non-numeric part makes Integer.valueOf throw
        // NumberFormatException.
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
}
