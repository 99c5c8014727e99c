/*
 * Shows the user's collected English questions as an expandable list grouped by type, and opens a
 * practice screen for the entry that is tapped. initData creates a QuestionPresenter, asks it for
 * the collected list and sets the child click handler. The presenter answers through
 * onEnglshErrorDetailList, which stores the groups in mList and fills the adapter. The click
 * handler reads mList by group and child position, so mList has to hold the same groups the
 * adapter shows. Of the QuestionView callbacks, only the list, progress and disposable ones do
 * anything here.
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
import com.eltavel.mba.ui.adapter.EnglishCollectDetailAdapter;
import com.eltavel.mba.ui.presenter.QuestionPresenter;
import com.eltavel.mba.ui.view.QuestionView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 英语收藏二级界面
 */
public class EnglishCollectDetailActivity extends BaseActivity implements QuestionView {
    @BindView(R.id.expandable_list)
    ExpandableListView expandableList;
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    private QuestionPresenter questionPresenter;
    private String title;
    /**
     * Holds the dialog opened by showProgress so that hideProgress can close it.
     */
    private DialogProgressHelper dialogProgressHelper;
    private EnglishCollectDetailAdapter englishErrorDetailAdapter;
    /**
     * The same group list that is given to the adapter. The click handler reads each group's type
     * name and each child's question type id from here.
     */
    private List<EnglishErrorDetailBean.DataBean> mList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_english_error;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void initView() {
        mainTopTitle.setText(title);
        // The adapter is created here, but it is attached to the list only when data arrives in
        // onEnglshErrorDetailList.
        englishErrorDetailAdapter = new EnglishCollectDetailAdapter(context);

    }

    @Override
    public void initData() {
        questionPresenter = new QuestionPresenter(this);
       questionPresenter.getEnglishCollectDetailList();
       expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
           @Override
           public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPositin, int childPosition, long l) {
               // A group whose type name contains "阅读" opens LearnEnglishReadActivtiy, and any
               // other group opens LearnEnglishFillBankActivtiy. Both screens receive the tapped
               // child's questionTypeId.
               String title = mList.get(groupPositin).getTypeName();
               String questionTypeId = mList.get(groupPositin).getTypeList().get(childPosition).getQuestionTypeId();
               Intent intent ;
               if (title.contains("阅读")){
                    intent = new Intent(context,LearnEnglishReadActivtiy.class);
                   intent.putExtra("questionTypeId",questionTypeId);
               }else {
                     intent = new Intent(context,LearnEnglishFillBankActivtiy.class);
                   intent.putExtra("questionTypeId",questionTypeId);
               }
               startActivity(intent);
               // Returning true marks the click as handled, so the list does not also apply its
               // default handling to it.
               return true;
           }
       });
    }


    @OnClick(R.id.main_top_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onResultBean(SaveQuestiomResultBean.DataBean resultBean) {

    }

    @Override
    public void onFaild() {
    }

    @Override
    public void onSuccess(List<QuestionBean.DataBean> dataBeanList) {

    }

    @Override
    public void onQuestionList(List<QuestionListBean> list) {

    }

    @Override
    public void onSubjectSuccess(List<LevelTypeListBean> levelTypeListBeans) {

    }

    @Override
    public void onFillBank(QuestionFillBankBean.DataBean dataBean) {
    }

    @Override
    public void questionAllPointBean(List<QuestionAllPointBean.DataBean> dataBeanList) {

    }

    @Override
    public void onErrorList(List<MyErrorQuestionBean.DataBean> mList) {

    }

    @Override
    public void onErrorDetailList(ErrorDetailListBean.DataBean data) {

    }

    @Override
    public void onEnglshErrorDetailList(List<EnglishErrorDetailBean.DataBean> dataBeans) {

        // Clearing before adding makes each response replace the stored groups rather than add to
        // them.
        this.mList.clear();
        mList.addAll(dataBeans);
        expandableList.setAdapter(englishErrorDetailAdapter);
        englishErrorDetailAdapter.addMoreData(dataBeans);
    }

    @Override
    public void showProgress() {
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context,null);
    }

    @Override
    public void hideProgress() {
   AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable mDisposable) {
        // Adds the presenter's subscriptions to the disposables container inherited from
        // BaseActivity.
        disposables.add(mDisposable);
    }

    @Override
    public void onLearnWrite(LearnWriteBean.DataBean dataBean) {

    }

    @Override
    public void onPlanSuccess(PlanAnswerResultBean.DataBean planAnswerResultBean) {

    }

    @Override
    public void onReturnMsg(String msg) {

    }
}
