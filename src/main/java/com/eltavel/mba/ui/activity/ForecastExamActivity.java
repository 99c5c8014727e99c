/*
 * Shows a vertical list of predicted-exam question groups for one subject and opens the matching
 * practice screen when an item is tapped. The subject code arrives as the "type" intent extra, and
 * initData sends it to LearnPresenter. The presenter answers through the LearnView callbacks, of
 * which only onForecastExam, the progress pair and returnDisposable do anything here.
 * onForecastExam fills both mList and the adapter, and the click handler reads the tapped item
 * from mList by position, so the two must hold the same order.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.eltavel.mba.ui.adapter.ForecastExamListAdapter;
import com.eltavel.mba.ui.presenter.LearnPresenter;
import com.eltavel.mba.ui.view.LearnView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class ForecastExamActivity extends BaseActivity implements LearnView {
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    /**
     * Copy of the last list received, indexed by adapter position in the click handler.
     */
    private List<ForecastExamBean.DataBean> mList=new ArrayList<>();
    /**
     * Subject code from the intent; "1" to "4" choose which screen a tap opens.
     */
    private String type;
    private ForecastExamListAdapter forecastExamListAdapter;
    private DialogProgressHelper dialogProgressHelper;
    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_year_exam;
    }

    @Override
    public void initView() {
        // initData passes type to the presenter, so it must already be read from the intent.
        getIntentData();
        mainTopTitle.setText("押题预测");
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyview.setLayoutManager(linearLayoutManager);
    }

    private void getIntentData() {
        type=getIntent().getStringExtra("type");
    }

    @Override
    public void initData() {

        // The presenter is given this activity as its LearnView; the list comes back later through
        // onForecastExam.
        LearnPresenter learnPresenter=new LearnPresenter(this);
        learnPresenter.getForecastExam(type);

        // Starts with no items; onForecastExam supplies them once the presenter answers.
        forecastExamListAdapter=new ForecastExamListAdapter(null);
        recyview.setAdapter(forecastExamListAdapter);
        forecastExamListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("dddddddd",type+"//");
                // The tapped row's questionTypeId is sent as the "questionTypeId" extra to
                // whichever screen is chosen below.
                String questionTypeId=mList.get(position).getQuestionTypeId();
                Intent intent=null;
                if ("1".equals(type)){
                    intent=new Intent(context,LearnMathActivity.class);
                    intent.putExtra("questionTypeId",questionTypeId);
                }else if ("2".equals(type)){
                    intent=new Intent(context,LearnLogicActivity.class);
                    intent.putExtra("questionTypeId",questionTypeId);
                }else if ("3".equals(type)){
                    if (mList.get(position).getTypeName().contains("完型填空")){
                        intent=new Intent(context,LearnEnglishFillBankActivtiy.class);
                        intent.putExtra("questionTypeId",questionTypeId);
                    }else if (mList.get(position).getTypeName().contains("阅读理解")){
                        intent=new Intent(context,LearnEnglishReadActivtiy.class);
                        intent.putExtra("questionTypeId",questionTypeId);
                    }else {
                        intent=new Intent(context,LearnEnglishWriteActivity.class);
                        intent.putExtra("questionTypeId",questionTypeId);
                    }

                }else if ("4".equals(type)){
                    intent=new Intent(context,LearnWriteActivityNew.class);
                    intent.putExtra("questionTypeId",questionTypeId);
                }

                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.main_top_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Left empty: this screen reacts only to the forecast list, the progress callbacks and
     * returnDisposable.
     */
    @Override
    public void onReturnMsg(String s) {

    }

    @Override
    public void onPlanSpecificationData(List<PlanSpecificationBean.DataBean> dataBean) {

    }

    @Override
    public void onReturnCourseStatus(StudyPlanState studyPlanState) {

    }

    @Override
    public void planData(StudyPlanData.DataBean studyPlanData) {

    }

    @Override
    public void onReturnInviteData(InviteTeamDetailBean inviteTeamDetailBean) {

    }

    @Override
    public void studyPlanDetail(StudyPlanDetail.DataBean studyPlanDetail) {

    }

    @Override
    public void onTrainExam(List<TrainExamBean.DataBean> trainExamBean) {

    }

    @Override
    public void onOldExam(List<OldExamBean.DataBean> oldExamBean) {

    }

    @Override
    public void onForecastExam(List<ForecastExamBean.DataBean> forecastExamBean) {
        // mList is emptied on every call; on null or empty input it stays empty.
        mList.clear();
        if (forecastExamBean!=null && forecastExamBean.size()>0){
            mList.addAll(forecastExamBean);
            // The adapter is handed the incoming list itself, while mList holds its own copy of
            // the same elements.
            forecastExamListAdapter.setNewData(forecastExamBean);
            forecastExamListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFaild() {

    }

    @Override
    public void showProgress() {
        // Kept so hideProgress can close this same dialog.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }
    @Override
    public void returnDisposable(CompositeDisposable back) {
        // Collects the presenter's subscriptions in the inherited disposables container.
        disposables.add(back);
    }
}
