/*
 * Shows the training exams for one type, passed in the launching Intent, as an expandable list
 * where a tap leaves at most one group open. initView reads the type and sets the title, then
 * initData asks a LearnPresenter for the exams and installs the adapter. The presenter reports
 * back through the LearnView callbacks: onTrainExam feeds the adapter, the progress callbacks show
 * and hide a dialog, and returnDisposable hands subscriptions to the base class. The callbacks
 * with empty bodies have no effect here.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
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
import com.eltavel.mba.ui.adapter.TrainExamListAdapter;
import com.eltavel.mba.ui.presenter.LearnPresenter;
import com.eltavel.mba.ui.view.LearnView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class TrainExamActivity extends BaseActivity implements LearnView {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.expandable_list)
    ExpandableListView expandableList;
    private TrainExamListAdapter trainExamListAdapter;
    private DialogProgressHelper dialogProgressHelper;
    /**
     * Overwritten from the "type" extra; getStringExtra returns null when that extra is missing,
     * replacing this empty default.
     */
    private String type = "";
    /**
     * Index of the group the click handler last opened; starts at 0 to match the group that
     * onTrainExam expands when data arrives.
     */
    private int openItem = 0;

    @Override
    public void initView() {
        // initData sends type to both the presenter and the adapter, so this must run before it
        // for them to see the Intent's value.
        getIntentData();
        mainTopTitle.setText("专项训练");
    }

    private void getIntentData() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
    }

    @Override
    public void initData() {
        LearnPresenter learnPresenter = new LearnPresenter(this);
        learnPresenter.getTrainExam(type);

        trainExamListAdapter = new TrainExamListAdapter(context,type);
        expandableList.setAdapter(trainExamListAdapter);
        // Keep only one group expanded at a time
        expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                Log.e("TAG", "POSITION: " + groupPosition + "//" + parent.isGroupExpanded(groupPosition));
                // Example: with group 0 open, tapping group 2 collapses 0, records 2 and expands
                // 2; tapping 2 again skips this step and only collapses it.
                if (openItem >= 0 && openItem != groupPosition) {
                    expandableList.collapseGroup(openItem);
                }
                openItem = groupPosition;
                if (expandableList.isGroupExpanded(groupPosition)) {
                    expandableList.collapseGroup(groupPosition);
                } else {
                    expandableList.expandGroup(groupPosition);
                }

                // Returning true consumes the click, so the list's own toggle does not run on top
                // of the one above.
                return true;
            }
        });

    }

    @OnClick(R.id.main_top_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showProgress() {
        // The helper is kept so hideProgress can close the same dialog.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable compositeDisposable) {
        // Collects the presenter's subscriptions in the base class's disposables container.
        disposables.add(compositeDisposable);
    }

    @Override
    public void onFaild() {

    }

    @Override
    public void planData(StudyPlanData.DataBean studyPlanBean) {

    }

    @Override
    public void onOldExam(List<OldExamBean.DataBean> oldExamBean) {

    }

    @Override
    public void studyPlanDetail(StudyPlanDetail.DataBean studyPlanDetailData) {

    }

    @Override
    public void onTrainExam(List<TrainExamBean.DataBean> trainExamBean) {
        // A null or empty result leaves the list unchanged.
        if (trainExamBean != null && trainExamBean.size() > 0) {
            trainExamListAdapter.addMoreData(trainExamBean);
            // Opening group 0 here agrees with openItem's starting value, so the next tap on
            // another group collapses this one.
            expandableList.expandGroup(0);
        }
    }

    @Override
    public void onForecastExam(List<ForecastExamBean.DataBean> forecastExamBean) {

    }

    @Override
    public void onReturnInviteData(InviteTeamDetailBean inviteData) {

    }

    @Override
    public void onPlanSpecificationData(List<PlanSpecificationBean.DataBean> planSpecificationData) {

    }

    @Override
    public void onReturnCourseStatus(StudyPlanState studyPlanState) {

    }

    @Override
    public void onReturnMsg(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_train_exam;
    }
}
