/*
 * Shows one writing question and sends the typed answer. initData asks the presenter for plan data
 * when oldType is 2 and for a write question otherwise. onLearnWrite displays the returned title
 * and keeps its question id. The submit click trims the text, warns with a toast when it is empty
 * and sends it through putWriteAnswer only once a question id has arrived. Most of the other
 * QuestionView callbacks are empty here.
 */
package com.eltavel.mba.ui.activity;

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

public class LearnWriteActivtiy extends BaseActivity implements QuestionView {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.mtextview)
    TextView mtextview;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
  
    private QuestionPresenter questionPresenter;
    private DialogProgressHelper dialogProgressHelper;
    private String questionTypeId;
    private LearnWriteBean.DataBean questionData;
    /**
     * Null until onLearnWrite runs. Submit does nothing while it is null, so a click before the
     * question loads sends no request.
     */
    private String questionId;
    /**
     * Last trimmed answer text read when submit is clicked.
     */
    private String content;
    
    private int oldType;
    private String testType;
    
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        questionTypeId = getIntent().getStringExtra("questionTypeId");
        testType = getIntent().getStringExtra("testType");
        // Defaults to 0, which selects the write-question request in initData.
        oldType = getIntent().getIntExtra("oldType",0);
    }

    @Override
    public void initView() {
        // Lets a long question title scroll inside the TextView instead of being cut off.
        mtextview.setMovementMethod(ScrollingMovementMethod.getInstance());
        mainTopTitle.setText("写作");
    }

    @Override
    public void initData() {
        questionPresenter = new QuestionPresenter(this);
        if (2 ==oldType){
            questionPresenter.getWritePlanData(questionTypeId,testType);
        }else{
            questionPresenter.getWriteQuestionData(questionTypeId);
        }
    }

    @OnClick({R.id.main_top_left, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                this.finish();
                break;
            case R.id.tv_submit:
                // Because the text is trimmed, input made only of spaces counts as empty and gets
                // the prompt toast.
                content = editContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(context, "请输入你的答案", Toast.LENGTH_SHORT).show();
                } else if (questionId != null) {
                    questionPresenter.putWriteAnswer(questionId, content);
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

    }

    @Override
    public void onQuestionList(List<QuestionListBean> list) {

    }

    @Override
    public void questionAllPointBean(List<QuestionAllPointBean.DataBean> list) {

    }

    @Override
    public void onFaild() {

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
    public void onLearnWrite(LearnWriteBean.DataBean bean) {
        questionData = bean;
        // bean.getQuestion() must be non-null here; its title is shown and its id enables
        // submitting.
        mtextview.setText(bean.getQuestion().getQuestionTitle());
        questionId = bean.getQuestion().getQuestionId();
    }

    @Override
    public void onEnglshErrorDetailList(List<EnglishErrorDetailBean.DataBean> list) {

    }

    @Override
    public void showProgress() {
        // Keeps the helper so that hideProgress closes this dialog; a second call before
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
    public int getLayoutId() {
        return R.layout.activity_learn_write;
    }
}
