/*
 * Shows a translation question fetched from the server and submits the typed answer. getIntentDate
 * reads the question type id, initData creates the presenter and requests the question, and the
 * onLearnWrite callback stores the bean and its id and shows the title. Submit sends the trimmed
 * answer with that id, and onReturnMsg opens the solution screen on "0" or shows the returned text
 * otherwise. Most QuestionView callbacks are left empty here; only the question, result, progress
 * and disposable callbacks act.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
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
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.presenter.QuestionPresenter;
import com.eltavel.mba.ui.view.QuestionView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class LearnEnglishWriteActivity extends BaseActivity implements QuestionView {


    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.mtextview)
    TextView mtextview;
    private QuestionPresenter questionPresenter;
    private DialogProgressHelper dialogProgressHelper;
    /**
     * Passed on from the intent to the presenter's question request; a missing extra leaves it
     * null.
     */
    private String questionTypeId;
    /**
     * Stays null until onLearnWrite has delivered data, so a submit before that sends a null id.
     */
    private String questionId;
    private LearnWriteBean.DataBean questionData;
    /**
     * Kept as a field because onReturnMsg, which runs later, passes the same text to the solution
     * screen.
     */
    private String content;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        questionTypeId =getIntent().getStringExtra("questionTypeId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learn_english_write;
    }

    @Override
    public void initView() {

        // A scrolling movement method lets a long question title scroll inside the TextView.
        mtextview.setMovementMethod(ScrollingMovementMethod.getInstance());
        mainTopTitle.setText("翻译");


    }

    @Override
    public void initData() {


        // The presenter receives this activity as its view, so results come back through the
        // callbacks below.
        questionPresenter = new QuestionPresenter(LearnEnglishWriteActivity.this);
        questionPresenter.getWriteQuestionData(questionTypeId);
    }


    @OnClick({R.id.main_top_left, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_submit:
                 // Trimming first means input made only of whitespace counts as empty and only
                 // shows the toast.
                 content = editContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(context, "请输入你的答案", Toast.LENGTH_SHORT).show();
                } else {
                    questionPresenter.putContentToService(questionId,content);
                }
                break;
        }
    }

    @Override
    public void onSuccess(List<QuestionBean.DataBean> questionData) {

    }

    @Override
    public void onErrorList(List<MyErrorQuestionBean.DataBean> dataBeans) {

    }

    @Override
    public void onEnglshErrorDetailList(List<EnglishErrorDetailBean.DataBean> dataBeans) {

    }

    @Override
    public void onLearnWrite(LearnWriteBean.DataBean dataBeans) {
        // A null result is ignored, so the title and questionId keep their earlier values.
        if (dataBeans != null) {
            questionData = dataBeans;
            mtextview.setText(dataBeans.getQuestion().getQuestionTitle());
            questionId = dataBeans.getQuestion().getQuestionId();
        }

    }

    @Override
    public void onErrorDetailList(ErrorDetailListBean.DataBean dataBeans) {

    }

    @Override
    public void onSubjectSuccess(List<LevelTypeListBean> levelTypeListBeans) {

    }

    @Override
    public void onQuestionList(List<QuestionListBean> questionListBeans) {

    }

    @Override
    public void onResultBean(SaveQuestiomResultBean.DataBean saveQuestiomResultBean) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void questionAllPointBean(List<QuestionAllPointBean.DataBean> questionAllPointBeans) {

    }

    @Override
    public void onPlanSuccess(PlanAnswerResultBean.DataBean dataBeans) {

    }

    @Override
    public void onFillBank(QuestionFillBankBean.DataBean dataBeans) {

    }
    @Override
    public void onReturnMsg(String data) {
        // Only the string "0" counts as success; the activity is finished right after the solution
        // screen starts, and the question bean and submitted answer travel as extras.
        if("0".equals(data)){
            startActivity(new Intent(context,LearnWriteResolveActivtiy.class).putExtra("myAnswer",content).putExtra("questionData",questionData));
            finish();

        }else{
            // Any other returned text is shown to the user as the message.
            Toast.makeText(context, data, Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void showProgress() {
        // The helper returned here is kept so hideProgress can close the same dialog.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);

    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Added to the inherited disposables collection so the presenter's subscriptions are
        // gathered in one place.
        disposables.add(disposable);
    }

}
