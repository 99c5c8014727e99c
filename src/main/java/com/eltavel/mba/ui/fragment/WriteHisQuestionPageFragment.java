/*
 * Shows one past writing question's title and hands the typed answer to a QuestionPresenter, then
 * asks the host activity to move on when the reply is "0". getInstance packs the question into the
 * arguments. initData creates the presenter, unpacks the question and shows its title. A tap on
 * the submit button calls putWriteAnswer with the question id and the answer text. The presenter
 * reports back through the QuestionView callbacks, and only onReturnMsg, showProgress,
 * hideProgress and returnDisposable do anything here.
 */
package com.eltavel.mba.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.EnglishErrorDetailBean;
import com.eltavel.mba.model.ErrorDetailListBean;
import com.eltavel.mba.model.LearnWriteBean;
import com.eltavel.mba.model.LearnWriteHistoryBean;
import com.eltavel.mba.model.LevelTypeListBean;
import com.eltavel.mba.model.MyErrorQuestionBean;
import com.eltavel.mba.model.PlanAnswerResultBean;
import com.eltavel.mba.model.QuestionAllPointBean;
import com.eltavel.mba.model.QuestionBean;
import com.eltavel.mba.model.QuestionFillBankBean;
import com.eltavel.mba.model.QuestionListBean;
import com.eltavel.mba.model.SaveQuestiomResultBean;
import com.eltavel.mba.ui.activity.LearnWriteHisActivity;
import com.eltavel.mba.ui.presenter.QuestionPresenter;
import com.eltavel.mba.ui.view.QuestionView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class WriteHisQuestionPageFragment extends BaseFragment implements QuestionView {
    @BindView(R.id.mtextview)
    TextView tvContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.edit_content)
    EditText editContent;
    /**
     * The submit handler reads this bean, so initData must have run before a submit tap.
     */
    private  LearnWriteHistoryBean.DataBean learnWriteHistoryBean;
    private String title="";
    private QuestionPresenter questionPresenter;
    private DialogProgressHelper dialogProgressHelper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_learn_write_his;
    }

    @Override
    public void initViews() {


    }

    /**
     * getInstance is the only creator here that sets the "item" argument initData reads. An
     * instance made with new has no arguments, so initData would throw when it calls getParcelable
     * on the missing bundle.
     */
    public static WriteHisQuestionPageFragment getInstance(LearnWriteHistoryBean.DataBean dataBean) {
        WriteHisQuestionPageFragment writeReviewFragment = new WriteHisQuestionPageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("item", dataBean);
        writeReviewFragment.setArguments(bundle);
        return writeReviewFragment;
    }

    @Override
    public void initData() {

        questionPresenter = new QuestionPresenter(this);
        // The key "item" must match the one getInstance writes, or this returns null and the next
        // line throws.
        learnWriteHistoryBean = getArguments().getParcelable("item");


        title= learnWriteHistoryBean.getQuestionTitle();

        tvContent.setText(title);

    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:

                // The answer is trimmed so whitespace-only input counts as empty: "  " becomes "",
                // is rejected with a toast, and never reaches the presenter.
                String content = editContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(getActivity(), "请输入你的答案", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the question id and the answer text are passed to the presenter, and its
                // outcome is handled in the QuestionView callbacks below.
                questionPresenter.putWriteAnswer( learnWriteHistoryBean.getQuestionId(),content);


                break;
        }
    }

    @Override
    public void onQuestionList(List<QuestionListBean> data) {

    }

    @Override
    public void onPlanSuccess(PlanAnswerResultBean.DataBean data) {

    }

    @Override
    public void onFillBank(QuestionFillBankBean.DataBean data) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void onSubjectSuccess(List<LevelTypeListBean> data) {

    }

    @Override
    public void onResultBean(SaveQuestiomResultBean.DataBean data) {

    }

    @Override
    public void onLearnWrite(LearnWriteBean.DataBean data) {

    }

    /**
     * The cast requires the host to be a LearnWriteHisActivity. Any other reply, including null,
     * is ignored because equals is called on the literal.
     */
    @Override
    public void onReturnMsg(String data) {

        //返回 "0" 时通知 Activity 切换页面
        if ("0".equals(data)){
            ((LearnWriteHisActivity)getActivity()).setCurrentFragment();
        }



    }

    @Override
    public void showProgress() {

        // The helper is stored so hideProgress can close the same dialog. A second showProgress
        // call replaces the stored helper.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(getActivity(), null);

    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void onSuccess(List<QuestionBean.DataBean> list) {

    }

    @Override
    public void questionAllPointBean(List<QuestionAllPointBean.DataBean> dataBeans) {

    }

    @Override
    public void onErrorDetailList(ErrorDetailListBean.DataBean data) {

    }

    @Override
    public void onErrorList(List<MyErrorQuestionBean.DataBean> list) {

    }

    @Override
    public void onEnglshErrorDetailList(List<EnglishErrorDetailBean.DataBean> data) {

    }


    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Each container the presenter hands over is added to the disposables collection that this
        // fragment inherits.
        disposables.add(disposable);
    }

}
