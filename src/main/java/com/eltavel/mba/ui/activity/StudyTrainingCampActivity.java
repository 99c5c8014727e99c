/*
 * Shows one day of a study plan as an expandable list and lets the user step between days. The
 * current day and total day count come from intent extras. initData creates the presenter,
 * requests that day's tasks and attaches the adapter. The presenter answers through onStudydata,
 * which fills the adapter and expands every group. The previous and next buttons keep currentDay
 * within 1..totalDay and request the new day. A "playVedio" string posted on EventBus reloads the
 * current day. Registration happens in initView and is undone in onDestroy.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.PlanSpecificationBean;
import com.eltavel.mba.model.PlanSpecificationCustomBean;
import com.eltavel.mba.model.PlanStudyDataBean;
import com.eltavel.mba.model.StudyCardData;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.StudyPlanAdapter;
import com.eltavel.mba.ui.presenter.StudyPresenter;
import com.eltavel.mba.ui.view.StudyView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.eltavel.mba.util.LogUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyTrainingCampActivity extends BaseActivity implements StudyView {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_img_right)
    ImageView mainTopRight;
    @BindView(R.id.last)
    ImageView last;
    @BindView(R.id.next)
    ImageView next;
    @BindView(R.id.tv_current_day)
    TextView tvCurrentDay;
    @BindView(R.id.expandable_list)
    ExpandableListView expandableList;
    //课程进度
    private int currentDay = 1;
    /**
     * Stays at 1 unless overwritten in getIntentDate. An empty extra sets it to 0, and then every
     * next press shows the last-day toast.
     */
    private int totalDay = 1;
    private StudyPlanAdapter studyPlanAdapter;
    private StudyPresenter studyPresenter;
    private DialogProgressHelper dialogProgressHelper;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        String studyDay = getIntent().getStringExtra("studyDay");
        String planTotalDay = getIntent().getStringExtra("planTotalDay");
        // Unlike planTotalDay, studyDay gets no empty check, so a missing or non-numeric extra
        // makes parseInt throw NumberFormatException.
        currentDay = Integer.parseInt(studyDay);
        if (TextUtils.isEmpty(planTotalDay)) {
            totalDay = 0;
        } else {
            totalDay = Integer.parseInt(planTotalDay);
        }
    }

    @Override
    public void initView() {
        mainTopTitle.setText("上岸训练营");
        // This must be paired with the unregister in onDestroy, or the bus keeps a reference to a
        // destroyed activity.
        EventBus.getDefault().register(this);
        mainTopRight.setImageResource(R.mipmap.icon_more_talk);
        mainTopRight.setVisibility(View.VISIBLE);
        // Concatenating with "" turns the int into text. setText(int) would treat the number as a
        // string resource id.
        tvCurrentDay.setText("" + currentDay);
    }

    @OnClick({R.id.main_img_right, R.id.main_top_left, R.id.rl_next, R.id.rl_last})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_next:
                // The day is incremented first and rolled back when it overshoots. With currentDay
                // 5 and totalDay 5, it becomes 6 > 5, the toast shows, it returns to 5 and no
                // request is sent.
                currentDay = currentDay + 1;
                if (currentDay > totalDay) {
                    Toast.makeText(context, "当前已是最后一天", Toast.LENGTH_SHORT).show();
                    currentDay = currentDay - 1;
                    return;
                }
                tvCurrentDay.setText("" + currentDay);
                studyPresenter.getDayStudyTask("" + currentDay);
                break;
            case R.id.rl_last:
                // Same pattern at the lower bound. From day 1 it drops to 0 ≤ 0, the toast shows,
                // the day is restored to 1 and there is no reload.
                currentDay = currentDay - 1;
                if (currentDay <= 0) {
                    Toast.makeText(context, "当前是第一天", Toast.LENGTH_SHORT).show();
                    currentDay = currentDay + 1;
                    return;
                }

                tvCurrentDay.setText("" + currentDay);
                studyPresenter.getDayStudyTask("" + currentDay);
                break;
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_img_right:
                startActivity(new Intent(context, VipChatActivity.class).putExtra("courseId", "0"));
                break;
        }
    }

    @Override
    public void initData() {
        studyPresenter = new StudyPresenter(this);
        // The request goes out before the adapter exists. onStudydata dereferences
        // studyPlanAdapter, so the response must arrive after the next two lines run.
        studyPresenter.getDayStudyTask("" + currentDay);
        studyPlanAdapter = new StudyPlanAdapter(context, "" + currentDay);
        expandableList.setAdapter(studyPlanAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_training_camp;
    }

    /**
     * MAIN mode delivers on the UI thread. Every String posted to the default bus reaches this
     * method, but only "playVedio" triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String event) {
        LogUtil.e("dddddd", event);
        if ("playVedio".equals(event)) {
            try {
                // Sleeps on the UI thread, so the screen is blocked for 500 ms before the reload
                // request goes out.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            studyPresenter.getDayStudyTask("" + currentDay);


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStudyCardData(StudyCardData.DataBean dataBean) {

    }

    @Override
    public void onPlanSpecificationData(ArrayList<PlanSpecificationBean.DataBean> data) {

    }

    @Override
    public void onPlanSpecificationCustomBean(ArrayList<PlanSpecificationCustomBean.DataBean> data) {

    }

    @Override
    public void onStudydata(List<PlanStudyDataBean> studyDataBean) {
        LogUtil.e("eeeeeee", (studyDataBean == null ? 0 : studyDataBean.size()) + "//");
        // A null or empty result leaves the adapter and list untouched.
        if (studyDataBean != null && studyDataBean.size() > 0) {
            studyPlanAdapter.addMoreData(studyDataBean);
            studyPlanAdapter.setCurrentDay("" + currentDay);
            // Expands group indexes 0 to size-1, one for each returned item, so all task groups
            // open after loading.
            for (int i = 0; i < studyDataBean.size(); i++) {
                expandableList.expandGroup(i);
            }
        }
    }

    @Override
    public void onFaild() {

    }

    @Override
    public void onReturnMsg(String returnMsg) {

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
    public void returnDisposable(CompositeDisposable disposable) {
        // Adds the presenter's container to the inherited disposables set rather than replacing
        // it.
        disposables.add(disposable);
    }


}
