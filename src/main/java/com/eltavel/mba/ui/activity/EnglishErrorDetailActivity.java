/*
 * Shows English wrong-answer entries in a two-level list grouped by question type, and opens a
 * practice screen for the entry the user taps. The launching intent supplies the header title.
 * initData creates the presenter and asks it for the list, and the presenter answers through
 * onEnglshErrorDetailList. That callback copies the groups into mList and hands them to the
 * adapter. The child-click listener reads mList by group and child position, so mList must match
 * what the adapter shows; progress dialogs and disposables go through the QuestionView callbacks,
 * and the other callbacks do nothing here.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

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
import com.eltavel.mba.ui.adapter.EnglishErrorDetailAdapter;
import com.eltavel.mba.ui.presenter.QuestionPresenter;
import com.eltavel.mba.ui.view.QuestionView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class EnglishErrorDetailActivity extends BaseActivity implements QuestionView {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    /**
     * Read from the "title" extra in getIntentDate, which runs before initView puts it in the
     * header.
     */
    private String title;
    @BindView(R.id.expandable_list)
    ExpandableListView expandableList;
    private DialogProgressHelper dialogProgressHelper;
    private QuestionPresenter questionPresenter;
    private EnglishErrorDetailAdapter englishErrorDetailAdapter;
    /**
     * Groups from the latest list callback, kept so the click listener can turn list positions
     * back into type ids. The adapter is attached only once data arrives, so no child can be
     * tapped while this list is still empty.
     */
    private List<EnglishErrorDetailBean.DataBean> mList = new ArrayList<>();

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void initView() {
        mainTopTitle.setText(title);

        // The adapter is built here but attached to the list only in onEnglshErrorDetailList, so
        // the list stays blank until the presenter answers.
        englishErrorDetailAdapter = new EnglishErrorDetailAdapter(context);

    }

    @Override
    public void initData() {
        questionPresenter = new QuestionPresenter(this);
        // The answer comes back through onEnglshErrorDetailList, not as a return value.
        questionPresenter.getEnglishErrorDetailList();

        expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The group's type name picks the destination screen, and the tapped child
                // supplies the id passed to it.
                String typeName = mList.get(groupPosition).getTypeName();
                String questionTypeId = mList.get(groupPosition).getTypeList().get(childPosition).getQuestionTypeId();
                Intent intent;
                // Groups whose type name contains 阅读 (reading) open the reading screen, and every
                // other group opens the fill-bank screen. Both screens get the child's id under
                // the same "questionTypeId" key.
                if (typeName.contains("阅读")) {
                    intent = new Intent(context, LearnEnglishReadActivtiy.class);
                    intent.putExtra("questionTypeId", questionTypeId);
                } else {
                    intent = new Intent(context, LearnEnglishFillBankActivtiy.class);
                    intent.putExtra("questionTypeId", questionTypeId);
                }
                startActivity(intent);
                // Returning true tells the list view the click was handled.
                return true;
            }
        });
    }


    @Override
    public void questionAllPointBean(List<QuestionAllPointBean.DataBean> mList) {

    }

    @Override
    public void onSuccess(List<QuestionBean.DataBean> mList) {

    }

    @Override
    public void onQuestionList(List<QuestionListBean> mList) {

    }

    @Override
    public void onErrorList(List<MyErrorQuestionBean.DataBean> mList) {

    }

    @Override
    public void onResultBean(SaveQuestiomResultBean.DataBean dataBean) {

    }

    @Override
    public void onSubjectSuccess(List<LevelTypeListBean> mList) {

    }

    @Override
    public void onPlanSuccess(PlanAnswerResultBean.DataBean dataBean) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void onFillBank(QuestionFillBankBean.DataBean dataBean) {

    }

    @Override
    public void onLearnWrite(LearnWriteBean.DataBean mList) {

    }

    @Override
    public void onEnglshErrorDetailList(List<EnglishErrorDetailBean.DataBean> mList) {
        // Clearing before adding replaces the groups rather than appending them, so a repeated
        // callback leaves no duplicate groups for the click listener to index.
        this.mList.clear();
        this.mList.addAll(mList);
        expandableList.setAdapter(englishErrorDetailAdapter);

        // The adapter is given the same groups that were just copied into mList, which keeps click
        // positions and visible rows in step.
        englishErrorDetailAdapter.addMoreData(mList);
    }

    @Override
    public void onErrorDetailList(ErrorDetailListBean.DataBean mList) {


    }

    @Override
    public void showProgress() {
        // The helper is kept so hideProgress can close this same dialog.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void onReturnMsg(String msg) {

    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // The base activity's disposables container collects the presenter's subscriptions.
        disposables.add(disposable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_english_error;
    }

    /**
     * The header back button closes the screen.
     */
    @OnClick(R.id.main_top_left)
    public void onViewClicked() {
        finish();
    }
}
