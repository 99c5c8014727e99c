/*
 * Shows a training-camp plan screen with remaining days, a completion percentage, study streak and
 * lesson counts per subject, using the data the presenter returns. initViews registers with
 * EventBus and initData requests the state. onCourseStatus fills the views and stores planState,
 * planInfo, studyDay and the test fields that the click handler routes on. State "0" goes to the
 * sale page (request 100), "1" goes to the placement test (101), and any other state goes to the
 * study card (102) or the study-camp screen. Activity results and EventBus events request the
 * state again, and a presenter message of "0" triggers getTrainingCampStateNew.
 */
package com.eltavel.mba.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.PlanCompDialogEventBus;
import com.eltavel.mba.model.TrainingCampBean;
import com.eltavel.mba.ui.activity.PlacementTestActivity;
import com.eltavel.mba.ui.activity.RecommendPlanDialgoActivity;
import com.eltavel.mba.ui.activity.StudyCardActivity;
import com.eltavel.mba.ui.activity.StudyTrainingCampActivity;
import com.eltavel.mba.ui.activity.TrainingGampSaleActivity;
import com.eltavel.mba.ui.dialog.RecommendPlanDialogFragment;
import com.eltavel.mba.ui.presenter.TrainingCampPresenter;
import com.eltavel.mba.ui.view.TrainingCampView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.util.SpannableStrUtils;
import com.eltavel.mba.util.StringUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainingCampFragment extends BaseFragment implements TrainingCampView {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_current_day)
    TextView tvCurrentDay;
    @BindView(R.id.pb_play)
    ProgressBar progressBar;
    @BindView(R.id.tv_study_rate)
    TextView tvStudyRate;
    @BindView(R.id.tv_study_dates)
    TextView tvStudyDates;
    @BindView(R.id.tv_study_num)
    TextView tvStudyNum;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_math_chapter)
    TextView tvMathChapter;
    @BindView(R.id.tv_logic_chapter)
    TextView tvLogicChapter;
    @BindView(R.id.tv_english_chapter)
    TextView tvEnglishChapter;
    @BindView(R.id.tv_write_chapter)
    TextView tvWriteChapter;
    @BindView(R.id.tv_start_study)
    TextView tvStartStudy;

    /**
     * Compared against "0", "1" and "2". It is null before the first response, so clicks made then
     * fall to the else branches.
     */
    private String planState;

    private String planId, planDay;

    TrainingCampPresenter trainingCampPresenter;
    /**
     * Defaults to "0" until onCourseStatus copies the plan's last day into it.
     */
    private String studyDay = "0";
    private String planTotalDay;
    private DialogProgressHelper dialogProgressHelper;

    /**
     * Stores taskId in the argument bundle under the key "taskId".
     */
    public static Fragment newInstance(@NonNull String taskId) {
        Bundle args = new Bundle();
        args.putString("taskId", taskId);
        Fragment fragment = new TrainingCampFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_training_camp;
    }

    @Override
    public void initViews() {

        // Paired with unregister in onDestroy; without registering, neither onDataSynEvent
        // overload would receive events.
        EventBus.getDefault().register(this);

        // Sets the height of textview to getStatusBarHeight().
        ViewGroup.LayoutParams layoutParams = textview.getLayoutParams();
        layoutParams.height = getStatusBarHeight();
        textview.setLayoutParams(layoutParams);

        mainTopLeft.setVisibility(View.GONE);

        mainTopTitle.setText("训练营");
    }

    @Override
    public void initData() {
        trainingCampPresenter = new TrainingCampPresenter(this);
        trainingCampPresenter.getTrainingCampState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("dddddddd", requestCode + "//" + resultCode);
        // After a successful purchase (100, RESULT_OK), planState is set to "1" at once. Clicks
        // made before the refresh returns then route to the placement test.
        if (requestCode == 100 && resultCode == -1) {
            planState = "1";
            trainingCampPresenter.getTrainingCampState();
        } else if (requestCode == 100 && resultCode == 0) {
            // purchase page cancelled: nothing to refresh
        } else if (requestCode == 101 && resultCode == -1) {
            // After the placement flow (101, RESULT_OK), the plan is chosen with the planId stored
            // by the last PlanCompDialogEventBus event.
            trainingCampPresenter.choicePlan(planId, "0", "0", "0", "0", "0");
        } else if (requestCode == 102 && resultCode == -1) {//从练习卡返回，刷新当前进度
            trainingCampPresenter.getTrainingCampState();
        }
    }

    /**
     * Runs on the main thread. "playVedio" waits 100 ms and then refreshes, "changSuccess"
     * refreshes at once, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String dataSynEvent) {
        LogUtil.e("dddddd", dataSynEvent);
        if ("playVedio".equals(dataSynEvent)) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            trainingCampPresenter.getTrainingCampState();
        } else if ("changSuccess".equals(dataSynEvent)) {
            trainingCampPresenter.getTrainingCampState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PlanCompDialogEventBus planCompDialogEventBus) {
        // Stored so that the 101 result handler can pass planId to choicePlan.
        planId = planCompDialogEventBus.getPlanId();
        planDay = planCompDialogEventBus.getPlanDay();

        LogUtil.e("dddddd", planId + "//" + planDay);
        startActivityForResult(new Intent(getActivity(), RecommendPlanDialgoActivity.class)
                .putExtra("planId", planId).putExtra("planDay", planDay), 101);
    }

    /**
     * Shows a recommend-plan dialog that cannot be cancelled. Its button calls choicePlan with the
     * literal values written here, regardless of the date and plan it receives.
     */
    private void showRecommendPlanDialog(String count, String s) {
        RecommendPlanDialogFragment.newInstance(count, s, new RecommendPlanDialogFragment.OnThreeDialogClickListener() {
                    @Override
                    public void onBtnClicked(String date, String studyPlan) {
                        trainingCampPresenter.choicePlan("1000001", "0", "60", "60", "60", "60");
                    }
                }).
                setCanCancel(false).show(getActivity());
    }

    @Override
    public void onFaild() {

    }

    @OnClick({R.id.tv_card, R.id.tv_start_study})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_card:
                // The tv_card and tv_start_study branches match for states "0" and "1". planInfo
                // must already be set, otherwise getCourseId fails.
                if ("0".equals(planState)) {
                    startActivityForResult(new Intent(getActivity(), TrainingGampSaleActivity.class)
                            .putExtra("courseId", planInfo.getCourseId()).putExtra("courseBag", 0), 100);
                } else if ("1".equals(planState)) {
                    startActivityForResult(new Intent(getActivity(), PlacementTestActivity.class)
                            .putExtra("courseId", planInfo.getCourseId()).putExtra("testWechat", testWechat).putExtra("testImg", testImg), 101);
                } else {
                    startActivityForResult(new Intent(getActivity(), StudyCardActivity.class)
                            .putExtra("studyDay", studyDay), 102);
                }
                break;
            case R.id.tv_start_study:
                if ("0".equals(planState)) {
                    startActivityForResult(new Intent(getActivity(), TrainingGampSaleActivity.class)
                            .putExtra("courseId", planInfo.getCourseId()).putExtra("courseBag", 0), 100);
                } else if ("1".equals(planState)) {
                    startActivityForResult(new Intent(getActivity(), PlacementTestActivity.class)
                            .putExtra("courseId", planInfo.getCourseId()).putExtra("testWechat", testWechat).putExtra("testImg", testImg), 101);
                } else {
                    // Started without a result, so returning from this screen does not reach
                    // onActivityResult.
                    startActivity(new Intent(getActivity(), StudyTrainingCampActivity.class)
                            .putExtra("studyDay", studyDay).putExtra("planTotalDay", planTotalDay));
                }
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showProgress() {
        // The helper is kept so that hideProgress closes the same dialog.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(getActivity(), null);

    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onReturnMsg(String msg) {
        // "0" triggers getTrainingCampStateNew, and any other message is shown as a short toast.
        if ("0".equals(msg)) {
            trainingCampPresenter.getTrainingCampStateNew();
        } else {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Filled by onCourseStatus and read by onViewClicked when it builds its intents.
     */
    private TrainingCampBean.DataBean.PlanInfoBean planInfo;
    private String testImg;
    private String testWechat;

    @Override
    public void onCourseStatus(TrainingCampBean.DataBean dataBeans) {
        // An exception anywhere stops the rest of the update. For example, a failed parse skips
        // the later assignments, so planState and planInfo keep their previous values.
        try {
            LogUtil.e("ffffff", dataBeans.getEndStudyDay());
            //设置剩余天数字体颜色
            SpannableStringBuilder style = StringUtils.setDiverseColorTxt("剩余", dataBeans.getEndStudyDay(), "天", Color.parseColor("#089FEE"));
            tvDays.setText(style);
            int fen = 0;
            // The zero checks skip the division when either count is "0". Worked case: 7 complete
            // of 20 total gives 7*100/20 = 35, using integer division.
            if (!"0".equals(dataBeans.getPlanTotalWorks()) && !"0".equals(dataBeans.getPlanCompleteWorks())) {
                fen = Integer.parseInt(dataBeans.getPlanCompleteWorks()) * 100 / Integer.parseInt(dataBeans.getPlanTotalWorks());
            }
            progressBar.setProgress(fen);
            tvStudyRate.setText("已完成 " + fen + "%");
            tvStudyDates.setText(dataBeans.getPlanCompleteWorks() + " / " + dataBeans.getPlanTotalWorks() + "节");
            tvStudyNum.setText("你已经坚持 " + dataBeans.getTotalStudyDay() + " 天，离上岸不远了");
            tvCurrentDay.setText(SpannableStrUtils.setDiverseColorTxt("--第", dataBeans.getPlanLastDay(), "天--", Color.parseColor("#089FEE")));
            List<TrainingCampBean.DataBean.PlanWorkListBean> planWorkList = dataBeans.getPlanWorkList();
            planTotalDay = dataBeans.getPlanTotalDay();
            // Reads four entries in order, shown on the math, logic, English and writing views.
            if (planWorkList != null && planWorkList.size() > 0) {
                tvMathChapter.setText(planWorkList.get(0).getPlanCount() + "节");
                tvLogicChapter.setText(planWorkList.get(1).getPlanCount() + "节");
                tvEnglishChapter.setText(planWorkList.get(2).getPlanCount() + "节");
                tvWriteChapter.setText(planWorkList.get(3).getPlanCount() + "节");
            }
            studyDay = dataBeans.getPlanLastDay();
            planState = dataBeans.getPlanState();
            planInfo = dataBeans.getPlanInfo();
            testImg = dataBeans.getTestImg();
            testWechat = dataBeans.getTestWechat();
            // Guests (empty AppApplication.user) and plan state "0" hide the card button, and
            // state "2" shows it. Any other state leaves its visibility unchanged.
            if (TextUtils.isEmpty(AppApplication.user)) { //游客模式和计划未领取隐藏练习卡按钮
                tvCard.setVisibility(View.GONE);
            } else if ("0".equals(planState)) {
                tvCard.setVisibility(View.GONE);
            } else if ("2".equals(planState)) {
                tvCard.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
