/*
 * Lists past exam papers of one type and opens each one either as a file or as a quiz screen
 * chosen by its subject. initView reads the type from the intent and sets up a vertical list.
 * initData creates the empty adapter, asks a LearnPresenter for papers of that type, and attaches
 * the click handlers. The presenter replies through the LearnView callbacks: onOldExam copies the
 * papers into mList, which both click handlers index by position, and showProgress and
 * hideProgress open and close a shared dialog.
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
import com.eltavel.mba.model.ForecastExamBean;
import com.eltavel.mba.model.InviteTeamDetailBean;
import com.eltavel.mba.model.OldExamBean;
import com.eltavel.mba.model.PlanSpecificationBean;
import com.eltavel.mba.model.StudyPlanData;
import com.eltavel.mba.model.StudyPlanDetail;
import com.eltavel.mba.model.StudyPlanState;
import com.eltavel.mba.model.TrainExamBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.OldExamListAdapter;
import com.eltavel.mba.ui.presenter.LearnPresenter;
import com.eltavel.mba.ui.view.LearnView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class OldExamActivity extends BaseActivity implements LearnView {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    private OldExamListAdapter oldExamListAdapter;
    /**
     * Filled from the intent's "type" extra in initView and sent unchanged to getOldExam; it is
     * null if the extra is absent.
     */
    private String type = "";
    /**
     * Set by showProgress and read by hideProgress, so the two calls must come in pairs.
     */
    private DialogProgressHelper dialogProgressHelper;
    private List<OldExamBean.DataBean> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_year_exam;
    }

    @Override
    public void initView() {
        // Must run before initData, which sends type with the request.
        getIntentData();
        mainTopTitle.setText("历年真题");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyview.setLayoutManager(linearLayoutManager);

    }

    private void getIntentData() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
    }


    @Override
    public void initData() {
        // Starts with no rows; setNewData in onOldExam fills it.
        oldExamListAdapter = new OldExamListAdapter(null);
        recyview.setAdapter(oldExamListAdapter);
        LearnPresenter learnPresenter = new LearnPresenter(this);
        learnPresenter.getOldExam(type);
        // A tap on a child view inside a row opens that paper's file by URL and name; the size
        // check skips the tap while no papers have arrived.
        oldExamListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mList.size() > 0) {
                    String url = mList.get(position).getFileUrl();
                    String name = mList.get(position).getHistoryName();

                    FileDisplayActivity.show(context, url, name);
                }
            }


        });
        oldExamListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = null;
                // Subject codes "1" to "4" pick LearnMathActivity, LearnLogicActivity,
                // LearnEnglishHisActivity and LearnWriteActivityNew, and each screen gets the
                // paper's history id as questionTypeId.
                String historyId = mList.get(position).getHistoryId();
                String subjectType = mList.get(position).getSubjectType();
                if (subjectType.equals("1")) {
                    intent = new Intent(context, LearnMathActivity.class);
                    intent.putExtra("questionTypeId", historyId);
                } else if (subjectType.equals("2")) {
                    intent = new Intent(context, LearnLogicActivity.class);
                    intent.putExtra("questionTypeId", historyId);
                } else if (subjectType.equals("3")) {
                    intent = new Intent(context, LearnEnglishHisActivity.class);
                    intent.putExtra("questionTypeId", historyId);
                } else if (subjectType.equals("4")) {
                    intent = new Intent(context, LearnWriteActivityNew.class);
                    intent.putExtra("questionTypeId", historyId);
                }

                // unknown subject type: nothing to open
                if (intent == null) {
                    return;
                }
                // Both flags are the same for every subject. For example, a row with code "2"
                // opens LearnLogicActivity with its questionTypeId, oldType 1 and answerType 1.
                intent.putExtra("oldType", 1);
                intent.putExtra("answerType", 1);
                startActivity(intent);

            }
        });

    }

    @OnClick(R.id.main_top_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onFaild() {

    }

    @Override
    public void showProgress() {
        // Keeps the dialog helper so that hideProgress closes this same dialog; a second
        // showProgress without a hide in between replaces the reference.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Subscriptions go into BaseActivity's disposables.
        disposables.add(disposable);

    }

    @Override
    public void onReturnMsg(String msg) {

    }

    @Override
    public void onReturnInviteData(InviteTeamDetailBean data) {

    }

    @Override
    public void onOldExam(List<OldExamBean.DataBean> data) {
        // mList mirrors the adapter's data so that click positions map to the same paper; clear
        // followed by addAll replaces the papers rather than appending to them.
        mList.clear();
        mList.addAll(data);
        oldExamListAdapter.setNewData(data);

    }

    @Override
    public void onTrainExam(List<TrainExamBean.DataBean> data) {

    }

    @Override
    public void onForecastExam(List<ForecastExamBean.DataBean> data) {

    }

    @Override
    public void onPlanSpecificationData(List<PlanSpecificationBean.DataBean> data) {

    }

    @Override
    public void planData(StudyPlanData.DataBean data) {

    }

    @Override
    public void studyPlanDetail(StudyPlanDetail.DataBean data) {

    }

    @Override
    public void onReturnCourseStatus(StudyPlanState data) {

    }
}
