/*
 * Shows a study calendar: a seven-column month grid above a list of the courses for the selected
 * day. currentMoth holds an offset from the current month. The arrows and the day label change
 * that offset and ask the presenter for the matching month. The presenter answers through the
 * CourseHomeView callbacks: monthStudyList fills the grid, picks a day and requests its courses,
 * and homeCoueseDayStudy shows those courses or the empty view. Tapping a cell requests that day;
 * tapping a course opens its detail screen.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseHomeBean;
import com.eltavel.mba.model.CourseHomeDayStudyBean;
import com.eltavel.mba.model.HomeMyCourseBean;
import com.eltavel.mba.model.LiveTimeTableBean;
import com.eltavel.mba.model.MonthStudyBean;
import com.eltavel.mba.model.StudyDateBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.ScheduleCourseTableAdapter;
import com.eltavel.mba.ui.adapter.ScheduleTableAdapter;
import com.eltavel.mba.ui.presenter.CourseHomePresenter;
import com.eltavel.mba.ui.view.CourseHomeView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.eltavel.mba.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class ScheduleActivity extends BaseActivity implements CourseHomeView {

    @BindView(R.id.recyview1)
    RecyclerView recyview1;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_day)
    TextView tv_day;
    private ScheduleTableAdapter timeTableAdapter;

    private ScheduleCourseTableAdapter scheduleCourseTableAdapter;
    /**
     * Cells of the shown month, replaced on every non-null month reply. Grid taps index it by
     * position, so it must hold the same list the grid adapter shows.
     */
    private  List<StudyDateBean> studyDate;


    private DialogProgressHelper dialogProgressHelper;
  private CourseHomePresenter coursePresenter;

    /**
     * Courses of the selected day. Course taps index it by position, so it has to match what
     * scheduleCourseTableAdapter shows.
     */
    private  List<CourseHomeDayStudyBean.DataBean> dayStudyDataList =new ArrayList<>();
    /**
     * Selected day sent to getDayStudy; it starts as the current date.
     */
    private String currentDay =TimeUtils.nosLongToData(System.currentTimeMillis());

    // month offset relative to the current month
      private  int  currentMoth =0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule;
    }
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
    }

    @Override
    public void initView() {
        // Seven columns, one per weekday.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
        recyview1.setLayoutManager(layoutManager);
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyview.setLayoutManager(linearLayoutManager);
    }

    @OnClick({R.id.iv_left, R.id.iv_right,R.id.main_top_left,R.id.tv_day})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Example: starting from offset 0, two taps on iv_left send "-2", which is two
                // months back.
                currentMoth--;
                coursePresenter.getMonthStudy(AppApplication.user,currentMoth+"");
                break;
            case R.id.iv_right:
                currentMoth++;
                coursePresenter.getMonthStudy(AppApplication.user,currentMoth+"");
                break;
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_day:
                // tv_day jumps back to the current month.
                currentMoth=0;
                coursePresenter.getMonthStudy(AppApplication.user,currentMoth+"");
                break;
        }
    }
    @Override
    public void initData() {

        // The month request goes out before the adapters are created, and monthStudyList uses
        // timeTableAdapter, so its reply has to arrive after this method finishes.
        coursePresenter = new CourseHomePresenter(this);
        coursePresenter.getMonthStudy(AppApplication.user,currentMoth+"");
        timeTableAdapter = new ScheduleTableAdapter(null);
        recyview1.setAdapter(timeTableAdapter);
        timeTableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                timeTableAdapter.setCurrentPosition(position);
                // The tapped cell's date becomes the selected day, and its courses are requested.
                currentDay =studyDate.get(position).getDate();
                coursePresenter.getDayStudy(AppApplication.user,currentDay);

            }
        });
        scheduleCourseTableAdapter  =new ScheduleCourseTableAdapter(null);
        recyview.setAdapter(scheduleCourseTableAdapter);
        scheduleCourseTableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent =new Intent(context,CourseLiveDeatilActivity.class);
                // The course id is passed to CourseLiveDeatilActivity as the "courseLiveId" extra.
                intent.putExtra("courseLiveId",dayStudyDataList.get(position).getCourseId());
                startActivity(intent);
            }
        });
    }


    @Override
    public void showProgress() {
        // Keeps the helper so hideProgress can close the same dialog.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null, false);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void fail() {

    }

    @Override
    public void homeTagCoueseSuccess(List<CourseHomeBean> bean) {

    }

    @Override
    public void homeCoueseSuccess(HomeMyCourseBean.DataBean bean) {

    }

    @Override
    public void homeCoueseDayStudy(List<CourseHomeDayStudyBean.DataBean> dayStudyDataList ) {
        // Only a non-empty reply replaces the list. On an empty or null reply the earlier items
        // stay in the field while the list view is hidden.
        if (dayStudyDataList!=null&&dayStudyDataList.size()>0){
            // clear empties the previous list object, which the adapter last received. The field
            // then switches to the new list, which the adapter also shares.
            this.dayStudyDataList.clear();
            this.dayStudyDataList = dayStudyDataList;
            scheduleCourseTableAdapter.setNewData(dayStudyDataList);
            recyview.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
        }else {
            recyview.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void monthStudyList(MonthStudyBean.DataBean bean) {
        // If bean is null, nothing is redrawn. A month without dates empties the grid, so no cell
        // indexes an older studyDate, and no day request is made.
        if (bean!=null) {
            studyDate  =bean.getStudyDate();
            tv_month.setText(bean.getSelectMonth());
            timeTableAdapter.setNewData(studyDate);

            if (studyDate != null && studyDate.size() > 0) {
               // Example for another month: if cells 0 to 2 have an empty weekDate, cell 3 is
               // selected and its date is requested.
               if(currentMoth!=0){
                   // select the first real day of the month (grid may start with blank cells)
                   for (int i = 0; i < studyDate.size() ; i++) {
                       if (!"".equals(studyDate.get(i).getWeekDate())) {
                           currentDay =studyDate.get(i).getDate();
                           timeTableAdapter.setCurrentPosition(i);
                           break;
                       }
                   }
               }else if(currentMoth==0) {
                   // For the current month the selected day returns to the current date, and
                   // position -1 is passed, so this path marks no cell.
                   currentDay=TimeUtils.nosLongToData(System.currentTimeMillis());
                   timeTableAdapter.setCurrentPosition(-1);

               }
                // Each month reply with dates triggers one day request, including replies to arrow
                // taps.
                coursePresenter.getDayStudy(AppApplication.user,currentDay);
            }
        }

    }

    @Override
    public void liveTimetable(List<LiveTimeTableBean.DataBean> list) {

    }

    @Override
    public void returnMsg(String s) {

    }

    @Override
    public void returnDisposable(CompositeDisposable r) {
        // The presenter's subscriptions are kept in the inherited disposables container.
        disposables.add(r);
    }
}
