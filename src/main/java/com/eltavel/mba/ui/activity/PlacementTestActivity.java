/*
 * Shows an entrance test screen with a contact id and an image taken from the intent, and lets the
 * user start a test or build a study plan. getIntentDate reads the extras, initView shows them and
 * registers with EventBus, and onDestroy unregisters. Tapping create plan asks a StudyPresenter
 * for plan options; onPlanSpecificationCustomBean shows them in a dialog, and the user's choice
 * goes back to the presenter through choicePlan. A reply of "0" to onReturnMsg, or a
 * PlanCompEventBus from elsewhere, closes the screen after it posts its own event.
 */
package com.eltavel.mba.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.eltavel.mba.R;
import com.eltavel.mba.model.PlanCompDialogEventBus;
import com.eltavel.mba.model.PlanCompEventBus;
import com.eltavel.mba.model.PlanSpecificationBean;
import com.eltavel.mba.model.PlanSpecificationCustomBean;
import com.eltavel.mba.model.PlanStudyDataBean;
import com.eltavel.mba.model.StudyCardData;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.dialog.CreatePlanDialogFragment;
import com.eltavel.mba.ui.presenter.StudyPresenter;
import com.eltavel.mba.ui.view.StudyView;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.util.SpannableStrUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 入学测试
 */
public class PlacementTestActivity extends BaseActivity implements StudyView {


    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.ivTestWechat)
    ImageView ivTestWechat;
    @BindView(R.id.tvTitle1)
    TextView tvTitle1;
    @BindView(R.id.tvTitle3)
    TextView tvTitle3;

    /**
     * Both values come from getIntentDate, which must run before initView reads them.
     */
    private String testWechat;
    private String testImg;

    private StudyPresenter studyPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_placement_text;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        testWechat = getIntent().getStringExtra("testWechat");
        testImg = getIntent().getStringExtra("testImg");
    }

    @Override
    public void initView() {

        mainTopTitle.setText("入学测试");
        // This registration pairs with the unregister in onDestroy; onDataSynEvent receives events
        // only while the activity is registered.
        EventBus.getDefault().register(this);
        Glide.with((Context) context).load(testImg).into(ivTestWechat);

        // SpannableStrUtils builds styled text from three pieces and a color; the first line puts
        // testWechat after the label in a blue, and the second line uses black.
        SpannableStringBuilder testWei = SpannableStrUtils.setDiverseColorTxt("扫描添加老师微信：", testWechat, "", Color.parseColor("#089FEE"));
        SpannableStringBuilder testGroup = SpannableStrUtils.setDiverseColorTxt("免费解答", "备考疑问，加入", "备考群", Color.parseColor("#000000"));

        tvTitle1.setText(testWei);
        tvTitle3.setText(testGroup);
    }

    @Override
    public void initData() {

        // The presenter is used only later, when create plan is tapped or the dialog returns a
        // choice.
        studyPresenter = new StudyPresenter(this);

    }

    /**
     * 同步数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PlanCompEventBus eventBus) {
        // Forwards the plan id and day from the incoming event in a new PlanCompDialogEventBus.
        // The screen finishes first, but the post still goes out because it uses the default bus
        // rather than this activity.
        String planDay = eventBus.getPlanDay();
        String planId = eventBus.getPlanId();


        finish();
        EventBus.getDefault().post(new PlanCompDialogEventBus(planId, planDay));
    }

    @OnClick({R.id.main_top_left, R.id.ivStartTest, R.id.ivCreatePlan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.ivStartTest:
                // Passes a fixed history id to the test screen.
                startActivity(new Intent(context, PlanStatrtTestActivity.class).putExtra("historyId", "92"));
                break;
            case R.id.ivCreatePlan:
                studyPresenter.getPlanSpecificationCustom();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onFaild() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onStudydata(List<PlanStudyDataBean> data) {

    }

    @Override
    public void onReturnMsg(String msg) {
        // Only "0" acts: it broadcasts the plain string "changSuccess" to other subscribers and
        // then closes the screen; any other message is ignored.
        if ("0".equals(msg)) {
            EventBus.getDefault().post("changSuccess");
            finish();
        }
    }

    @Override
    public void onPlanSpecificationData(ArrayList<PlanSpecificationBean.DataBean> data) {

    }

    @Override
    public void onPlanSpecificationCustomBean(ArrayList<PlanSpecificationCustomBean.DataBean> planSpecificationCustomBeanData) {
        // A null or empty list shows no dialog, so the tap does nothing visible.
        if (planSpecificationCustomBeanData != null && planSpecificationCustomBeanData.size() > 0) {
            CreatePlanDialogFragment createPlanDialogFragment = CreatePlanDialogFragment.newInstance(planSpecificationCustomBeanData);
            createPlanDialogFragment.setOnSetPositionListener(new CreatePlanDialogFragment.OnSetPositionListener() {
                @Override
                public void OnSetPosition(String isShort, String days, String planStartTime, String planGoalScore) {
                    LogUtil.e("dddddddddd", isShort);
                    // The dialog's four choices go straight to choicePlan, after an empty first
                    // argument and "1".
                    studyPresenter.choicePlan("", "1", isShort, days, planStartTime, planGoalScore);
                }
            });
            // Not cancelable, so neither back nor an outside touch dismisses the dialog; only the
            // dialog's own controls can close it.
            createPlanDialogFragment.setCancelable(false);
            createPlanDialogFragment.show(getFragmentManager(), "CreatePlanDialogFragment");
        }

    }

    @Override
    public void onStudyCardData(StudyCardData.DataBean data) {

    }

}
