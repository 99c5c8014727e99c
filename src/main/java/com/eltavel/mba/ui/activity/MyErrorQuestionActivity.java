/*
 * Shows the user's wrong-answer list, one row per subject, and opens a detail screen chosen by
 * subject name when a row is tapped. initView sets the title and a vertical layout manager.
 * initData then creates a QuestionPresenter, asks it for the error list and attaches an adapter
 * over mList. The presenter answers through QuestionView callbacks: onErrorList appends rows and
 * refreshes the adapter, showProgress and hideProgress manage a dialog, and returnDisposable
 * collects subscriptions. The remaining callbacks have empty bodies.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.eltavel.mba.ui.adapter.MyErrorQuestionListAdapter;
import com.eltavel.mba.ui.presenter.QuestionPresenter;
import com.eltavel.mba.ui.view.QuestionView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class MyErrorQuestionActivity extends BaseActivity implements QuestionView{


    /**
     * The adapter is given this same list object. Adding to it and then calling
     * notifyDataSetChanged is how rows appear, so replacing the list with a new object would leave
     * the adapter showing the old one.
     */
    private List<MyErrorQuestionBean.DataBean> mList=new ArrayList<>();
    private MyErrorQuestionListAdapter myErrorQuestionListAdapter;
    /**
     * Holds the dialog from showProgress so hideProgress closes the same one; it is null until
     * showProgress runs.
     */
    private DialogProgressHelper dialogProgressHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_question;
    }

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.recyview)
    RecyclerView recyview;

    @Override
    public void initView() {
        mainTopTitle.setText("我的错题");
        LinearLayoutManager layoutManager=new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyview.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
        QuestionPresenter questionPresenter = new QuestionPresenter(this);
        // onErrorList uses myErrorQuestionListAdapter, which is only assigned on the next lines,
        // so the result has to be delivered after initData returns.
        questionPresenter.getMyErrorList();
        myErrorQuestionListAdapter = new MyErrorQuestionListAdapter(mList);
        recyview.setAdapter(myErrorQuestionListAdapter);
        myErrorQuestionListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // title is the row's subject name. "英语" (English) opens
                // EnglishErrorDetailActivity, "数学" (math) opens MathErrorDetailActivity, and any
                // other name, including null, opens ErrorDetailActivity. Each screen receives the
                // same title and subjectType extras.
                String title = mList.get(position).getSubjectName();
                String subjectType = mList.get(position).getSubjectType();
                if ("英语".equals(title)) {
                    startActivity(new Intent(context,EnglishErrorDetailActivity.class)
                            .putExtra("title",title)
                            .putExtra("subjectType",subjectType));
                }else if ("数学".equals(title)){
                    startActivity(new Intent(context,MathErrorDetailActivity.class)
                            .putExtra("title",title)
                            .putExtra("subjectType",subjectType));
                }
                else {
                    startActivity(new Intent(context,ErrorDetailActivity.class)
                            .putExtra("title",title)
                            .putExtra("subjectType",subjectType));
                }
            }
        });
    }

    /**
     * The back button only closes this screen.
     */
    @OnClick(R.id.main_top_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * This QuestionView callback and the other empty ones below are required by the interface and
     * do nothing on this screen.
     */
    @Override
    public void onSuccess(List<QuestionBean.DataBean> dataBeans) {

    }

    @Override
    public void onErrorList(List<MyErrorQuestionBean.DataBean> dataBeans) {
        // A null result is ignored. A non-null list is appended rather than swapped in, so
        // delivering the same three rows twice would show six.
        if (dataBeans!=null){
            mList.addAll(dataBeans);
            myErrorQuestionListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onErrorDetailList(ErrorDetailListBean.DataBean dataBeans) {

    }

    @Override
    public void onSubjectSuccess(List<LevelTypeListBean> levelTypeListBeans) {

    }

    @Override
    public void questionAllPointBean(List<QuestionAllPointBean.DataBean> dataBean) {

    }

    @Override
    public void onFillBank(QuestionFillBankBean.DataBean dataBeans) {

    }

    @Override
    public void onResultBean(SaveQuestiomResultBean.DataBean dataBeans) {

    }

    @Override
    public void onPlanSuccess(PlanAnswerResultBean.DataBean dataBeans) {

    }

    @Override
    public void onLearnWrite(LearnWriteBean.DataBean dataBeans) {

    }

    @Override
    public void onReturnMsg(String message) {

    }

    @Override
    public void onEnglshErrorDetailList(List<EnglishErrorDetailBean.DataBean> dataBeans) {

    }

    @Override
    public void showProgress() {
        // A second call before hideProgress overwrites the stored helper, so only the latest
        // dialog can be closed.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void onFaild() {
    }
    @Override
    public void returnDisposable(CompositeDisposable d) {
        // Adds the presenter's subscriptions to the disposables container inherited from
        // BaseActivity.
        disposables.add(d);
    }
    @Override
    public void onQuestionList(List<QuestionListBean> dataBean) {

    }
}
