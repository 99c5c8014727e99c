/*
 * Builds the course home screen: a vertical list of the user's courses whose header holds a
 * three-week study calendar pager, the lessons for one day, shortcut buttons and a tag-filter
 * popup. Requests go out through CourseHomePresenter, which answers through the CourseHomeView
 * callbacks here, so homeCoueseSuccess, homeTagCoueseSuccess, homeCoueseDayStudy and liveTimetable
 * fill the views. initViews must run before initData, because initData attaches headView and uses
 * the header RecyclerViews that initViews builds. onResume issues the loads, and EventBus events
 * trigger reloads after login, a day change, or rewriting live lessons into the system calendar.
 * isFirst and selectType decide whether a resume reloads everything or only the chosen tag.
 */
package com.eltavel.mba.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.binioter.guideview.GuideBuilder;
import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseHomeBean;
import com.eltavel.mba.model.CourseHomeDayStudyBean;
import com.eltavel.mba.model.CouseStudyEventBus;
import com.eltavel.mba.model.HomeCourseTopBean;
import com.eltavel.mba.model.HomeMyCourseBean;
import com.eltavel.mba.model.LiveTimeTableBean;
import com.eltavel.mba.model.MonthStudyBean;
import com.eltavel.mba.model.StudyDateBean;
import com.eltavel.mba.ui.activity.CourseBagDetailActivity;
import com.eltavel.mba.ui.activity.CourseDetailNewActivity;
import com.eltavel.mba.ui.activity.CourseLiveDeatilActivity;
import com.eltavel.mba.ui.activity.MainActivity;
import com.eltavel.mba.ui.activity.MyCourseListActivity;
import com.eltavel.mba.ui.activity.MyDownLoadActivity;
import com.eltavel.mba.ui.activity.RemindDialogActivity;
import com.eltavel.mba.ui.activity.ScheduleActivity;
import com.eltavel.mba.ui.activity.ServiceCourseSaleActivity;
import com.eltavel.mba.ui.activity.TrainingGampSaleActivity;
import com.eltavel.mba.ui.activity.VipChatActivity;
import com.eltavel.mba.ui.activity.WebViewActivity;
import com.eltavel.mba.ui.activity.WxCourseActivity;
import com.eltavel.mba.ui.adapter.DayCourseListAdapter;
import com.eltavel.mba.ui.adapter.HomeLastListAdapter;
import com.eltavel.mba.ui.adapter.MyCoursePopAdapter;
import com.eltavel.mba.ui.adapter.TopTableAdapter;
import com.eltavel.mba.ui.component.SimpleComponentFive;
import com.eltavel.mba.ui.component.SimpleComponentFour;
import com.eltavel.mba.ui.presenter.CourseHomePresenter;
import com.eltavel.mba.ui.view.CourseHomeView;
import com.eltavel.mba.util.CalendarUtils;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.util.SharedPreferencesUtils;
import com.eltavel.mba.util.StringUtils;
import com.eltavel.mba.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that is also the presenter's view and owns the header, popup and guide overlays; it is
 * registered on the default EventBus from initViews until onDestroy.
 */
public class CourseHomeListFragment extends BaseFragment implements CourseHomeView, View.OnClickListener {

    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    private HomeLastListAdapter homeLastListAdapter;
    private Context context;
    /**
     * Result of the READ_CALENDAR check; liveTimetable writes calendar events only when both this
     * and the WRITE_CALENDAR result are true.
     */
    private boolean permission1;
    private boolean permission;
    private RelativeLayout headView;
    private LinearLayout ll_empty;
    private TextView tv_course_count;
    private RelativeLayout ll_my_course;
    private View view_empty;
    private CourseHomePresenter coursePresenter;
    private RecyclerView top_timetable_recyview;
    private DayCourseListAdapter dayCourseListAdapter;
    private TextView tv_empty;
    private RecyclerView home_live_recyview;
    private LinearLayout ll_my_down;
    private LinearLayout ll_study_report;
    private TextView tv_select;
    private MyCoursePopAdapter popAdapter;
    private PopupWindow popupWindow;

    /**
     * Backing list of the main adapter; click positions index into it, so it must be the same list
     * last given to setNewData.
     */
    private List<CourseHomeBean> courseList = new ArrayList<CourseHomeBean>();
    /**
     * Lessons for the shown day; item clicks on the day list read course ids from here by
     * position.
     */
    private List<CourseHomeDayStudyBean.DataBean> dayStudyDataList = new ArrayList<>();
    /**
     * Holds the three week pages of the top calendar; it is cleared on every home result and
     * refilled only when exactly 21 dates arrive.
     */
    private List<HomeCourseTopBean> courseDayList = new ArrayList<HomeCourseTopBean>();
    /**
     * Computed once when the fragment is created, so a fragment kept past midnight still requests
     * the earlier day in onResume.
     */
    private String currentDay = TimeUtils.nosLongToData(System.currentTimeMillis());
    private List<LiveTimeTableBean.DataBean> liveTimeList = new ArrayList<>();
    /**
     * Parses live lesson times such as "2020-03-05 19:30:00" when they are written to the system
     * calendar.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private LinearLayoutManager topLayoutManager;
    /**
     * Index of the tag marked selected by the server; stays at its previous value, initially 0,
     * when no tag is marked.
     */
    private int mCurrentPosition = 0;
    /**
     * Tag list shown in the filter popup; replaced by each non-empty tag list from
     * homeCoueseSuccess.
     */
    private List<HomeMyCourseBean.DataBean.TagListBean> list = new ArrayList<>();
    /**
     * True until the user picks a tag in the popup; while true, onResume reloads the whole home
     * page instead of one tag.
     */
    private boolean isFirst = true;
    /**
     * Type of the last tag picked in the popup, sent to getDataByTag on later resumes.
     */
    private String selectType = "";
    private int guideResourceId = 0;  //第一次打开显示的view

    /**
     * Stores taskId under the key "taskId" in the arguments bundle, which survives fragment
     * recreation.
     */
    public static Fragment newInstance(@NonNull String taskId) {
        Bundle bundle = new Bundle();
        bundle.putString("taskId", taskId);
        CourseHomeListFragment fragment = new CourseHomeListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // context is assigned here rather than in initViews, so every later use of context depends
        // on getLayoutId having been called first.
        context = getActivity();
        return R.layout.fragment_course_home;
    }

    @Override
    public void initViews() {
        // Reset so the first onResume after building views loads the full home page.
        isFirst = true;
        coursePresenter = new CourseHomePresenter(this);
        // Both calendar permissions are checked once, against the fixed package name
        // "com.eltavel.mba". liveTimetable needs both to write events; otherwise it opens
        // RemindDialogActivity.
        PackageManager pm = getActivity().getPackageManager();//判断是否开启日历权限
        permission = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.WRITE_CALENDAR", "com.eltavel.mba"));
        permission1 = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.READ_CALENDAR", "com.eltavel.mba"));
        EventBus.getDefault().register(this);
        // Sizes the placeholder view to the status bar height so the title sits below the status
        // bar.
        ViewGroup.LayoutParams layoutParams = textview.getLayoutParams();
        layoutParams.height = getStatusBarHeight();
        textview.setLayoutParams(layoutParams);
        mainTopTitle.setText("我的课程");
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyview.setLayoutManager(llm);
        // The header is inflated without a parent; it only becomes visible once initData adds it
        // as the main adapter's header view.
        headView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.head_fragment_course, null);
        rl_guild = (RelativeLayout) headView.findViewById(R.id.rl_guild);
        ll_empty = (LinearLayout) headView.findViewById(R.id.ll_empty);
        TextView tvJoinLive = (TextView) headView.findViewById(R.id.tv_join_live);
        // Sends the user to MainActivity with tab index 0 when the empty state's button is tapped.
        tvJoinLive.setOnClickListener(v -> startActivity(new Intent(context, MainActivity.class).putExtra("currentTab", 0)));
        //top_timetable_recyview
        topLayoutManager = new LinearLayoutManager(getActivity());
        // Horizontal so the three week pages sit side by side; PagerSnapHelper in initData snaps
        // between them.
        topLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        top_timetable_recyview = (RecyclerView) headView.findViewById(R.id.top_timetable_recyview);
        top_timetable_recyview.setLayoutManager(topLayoutManager);

        LinearLayoutManager llm1 = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        tv_course_count = (TextView) headView.findViewById(R.id.tv_course_count);
        tv_more = (TextView) headView.findViewById(R.id.tv_more);
        // Each shortcut follows the same gate: with no user id checkLogin is called, otherwise the
        // target screen opens.
        tv_more.setOnClickListener(v -> {
            if (TextUtils.isEmpty(AppApplication.user)) {
                checkLogin();//未登录跳转登录
            } else {
                startActivity(new Intent(getActivity(), ScheduleActivity.class));//课程日历
            }
        });
        tv_empty = (TextView) headView.findViewById(R.id.tv_empty);
        home_live_recyview = (RecyclerView) headView.findViewById(R.id.home_live_recyview);
        home_live_recyview.setLayoutManager(llm1);
        ll_my_course = (RelativeLayout) headView.findViewById(R.id.ll_my_course);
        view_empty = (View) headView.findViewById(R.id.view_empty);  //辅助定位view
        ll_my_course.setOnClickListener(v -> {
            if (TextUtils.isEmpty(AppApplication.user)) {
                checkLogin();//未登录跳转登录
            } else {
                startActivity(new Intent(getActivity(), MyCourseListActivity.class));
            }
        });
        ll_my_down = (LinearLayout) headView.findViewById(R.id.ll_my_down);
        ll_my_down.setOnClickListener(v -> {
            if (TextUtils.isEmpty(AppApplication.user)) {
                checkLogin();//未登录跳转登录
            } else {
                startActivity(new Intent(getActivity(), MyDownLoadActivity.class));
            }
        });
        ll_study_report = (LinearLayout) headView.findViewById(R.id.ll_study_report);
        ll_study_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();//未登录跳转登录
                } else {
                    // The report page receives the user id as a query parameter and opens in
                    // WebViewActivity with a fixed title.
                    String url = "http://m.courses.example/mobMba/kc_bg.html?userId=" + AppApplication.user;
                    startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("url", url).putExtra("title", "学习报告"));
                }
            }
        });
        tv_select = (TextView) headView.findViewById(R.id.tv_select);
        View view_middle = (View) headView.findViewById(R.id.view_middle);
        // Must run before the filter click can happen, because that listener uses popAdapter and
        // popupWindow created here.
        initPopWindow();
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each opening reloads the popup with the latest tag list, then highlights the
                // button text and arrow; the popup's dismiss listener undoes the highlight.
                popAdapter.setNewData(list);
                tv_select.setTextColor(Color.parseColor("#FF089FEE"));
                setTextviewDrawable(true);
                if (popupWindow != null) {
                    // Drops the popup just below view_middle with no offset.
                    popupWindow.showAsDropDown(view_middle, 0, 0);//显示PopupWindow
                }
            }
        });
    }

    @Override
    public void initData() {

        SharedPreferencesUtils.getIschecked(context, "tu_newguide_homecourse_header_img_one");
        SharedPreferencesUtils.getIschecked(context, "tu_newguide_homecourse_header_img_two");
        // The adapter starts with no data; homeCoueseSuccess and homeTagCoueseSuccess fill it
        // later.
        homeLastListAdapter = new HomeLastListAdapter(null);
        recyview.setAdapter(homeLastListAdapter);
        homeLastListAdapter.addHeaderView(headView);

        homeLastListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Two child views are handled: iv_join opens the VIP group chat for that course,
                // iv_start opens the course the same way an item click does.
                if (view.getId() == R.id.iv_join) {
                    //进入VIP训练群
                    if (courseList != null && courseList.size() > 0) {
                        // position indexes courseList, the list last handed to setNewData; the
                        // size check guards against clicks while it is empty.
                        String courseId = courseList.get(position).getCourseId();
                        startActivity(new Intent(getActivity(), VipChatActivity.class).putExtra("courseId", courseId));
                    }
                } else if (view.getId() == R.id.iv_start) {
                    //按课程类型进入课程
                    if (courseList != null && courseList.size() > 0) {
                        String courseType = courseList.get(position).getCourseType();
                        String courseId = courseList.get(position).getCourseId();
                        jumpCourse(courseType, courseId);
                    }
                }
            }
        });

        homeLastListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (courseList != null && courseList.size() > 0) {
                    String courseType = courseList.get(position).getCourseType();
                    String courseId = courseList.get(position).getCourseId();
                    jumpCourse(courseType, courseId);
                }
            }
        });
        /**
         * 顶部学习日历按页吸附
         */
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        // Makes the horizontal week pager settle on one whole week per swipe.
        pagerSnapHelper.attachToRecyclerView(top_timetable_recyview);
        //实例化对象
        dayCourseListAdapter = new DayCourseListAdapter(null);
        // The day lesson list also starts empty and is filled by homeCoueseDayStudy.
        home_live_recyview.setAdapter(dayCourseListAdapter);
        //实例化对象时默认给空数据。以免为NULL时出现异常
        dayCourseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, CourseLiveDeatilActivity.class);
                // Reads the course id from dayStudyDataList by position, the same list passed to
                // the adapter.
                intent.putExtra("courseLiveId", dayStudyDataList.get(position).getCourseId());
                startActivity(intent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CouseStudyEventBus studyEventBus) {
        // Only events typed "courseStudyBus" reload the day list; the event's area name is passed
        // where other callers pass a date string.
        if ("courseStudyBus".equals(studyEventBus.getType())) {
            if (coursePresenter != null) {
                coursePresenter.getDayStudy(AppApplication.user, studyEventBus.getAreaName());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String type) {
        // After login both the home page and the day list are reloaded with the new user id; the
        // presenter is created if views were not built yet.
        if ("loginSuccess".equals(type)) {
            if (coursePresenter == null) {
                coursePresenter = new CourseHomePresenter(this);
            }
            coursePresenter.getCourseHome(AppApplication.user);
            coursePresenter.getDayStudy(AppApplication.user, currentDay);
        } else if ("updataRili".equals(type)) {
            // Rewrites every known live lesson into the system calendar; liveTimeList holds what
            // liveTimetable last received.
            for (LiveTimeTableBean.DataBean dataBean : liveTimeList) {
                try {
                    String time = dataBean.getTime();
                    //直播日历的时间
                    // 获取Calendar对象，用于设置和获取日期和时间。
                    Calendar calndr = Calendar.getInstance();
                    long mmm = simpleDateFormat.parse(time).getTime();
                    calndr.setTime(new Date(mmm));
                    int year = calndr.get(Calendar.YEAR);
                    // Calendar.MONTH is zero-based, so a March lesson passes 2 here, and that
                    // value goes unchanged to addCalendarEvent.
                    int month = calndr.get(Calendar.MONTH);
                    int day = calndr.get(Calendar.DAY_OF_MONTH);
                    int hour = calndr.get(Calendar.HOUR_OF_DAY);
                    int minute = calndr.get(Calendar.MINUTE);
                    // An event with the same chapter title is deleted before the new one is added.
                    CalendarUtils.deleteCalendarEvent(context, dataBean.getChapterTitle());
                    CalendarUtils.addCalendarEvent(context, year, month, day, hour, minute, dataBean.getChapterTitle());
                } catch (Exception e) {
                    // Each lesson is wrapped separately, so a null or badly formatted time skips
                    // only that lesson.
                    LogUtil.e("wwwwwwww", e + "///");
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (coursePresenter == null) {
            coursePresenter = new CourseHomePresenter(this);
        }
        // First resume loads the full home page; after a tag was picked, a resume reruns only that
        // tag's query with selectType.
        if (isFirst) {
            coursePresenter.getCourseHome(AppApplication.user);

        } else {
            coursePresenter.getDataByTag(AppApplication.user, selectType);
        }
        // The day list is always refreshed for currentDay, whichever branch ran above.
        coursePresenter.getDayStudy(AppApplication.user, currentDay);
    }

    public void getLiveTimetable() {
        // Only asks for the live timetable when a user id is set; the result arrives in
        // liveTimetable.
        if (!TextUtils.isEmpty(AppApplication.user)) {
            if (coursePresenter != null) {
                coursePresenter.getLiveTimetable();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews so the fragment stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void fail() {

    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Hands the presenter's subscriptions to the base fragment's disposables.
        disposables.add(disposable);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void returnMsg(String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private RelativeLayout rl_guild;
    private TextView tv_more;

    @Override
    public void homeCoueseSuccess(HomeMyCourseBean.DataBean data) {
        if (data != null) {
            // A non-empty list replaces courseList and hides the empty state; otherwise the list
            // is cleared and the empty state shown.
            if (data.getCourseList() != null && data.getCourseList().size() > 0) {

                //初始化列表
                courseList = data.getCourseList();
                homeLastListAdapter.setNewData(courseList);
                homeLastListAdapter.notifyDataSetChanged();
                ll_empty.setVisibility(View.GONE);
            } else {
                courseList.clear();
                homeLastListAdapter.setNewData(courseList);
                homeLastListAdapter.notifyDataSetChanged();
                ll_empty.setVisibility(View.VISIBLE);
            }
            List<StudyDateBean> studyDateList = data.getStudyDate();
            courseDayList.clear();
            // The calendar is rebuilt only for exactly 21 dates, split into three weeks of seven:
            // 0 to 6, 7 to 13 and 14 to 20; any other count leaves the pager's adapter unchanged.
            if (studyDateList != null && data.getStudyDate().size() == 21) {
                //顶部学习日历
                HomeCourseTopBean topBean = new HomeCourseTopBean();
                topBean.setPosition(0);
                // subList returns a view backed by studyDateList, not a separate list.
                List<StudyDateBean> weekBeanList = studyDateList.subList(0, 7);
                topBean.setStudyDateBeanList(weekBeanList);
                courseDayList.add(topBean);

                HomeCourseTopBean topBean2 = new HomeCourseTopBean();
                topBean2.setPosition(1);
                List<StudyDateBean> weekBeanList2 = studyDateList.subList(7, 14);
                topBean2.setStudyDateBeanList(weekBeanList2);
                courseDayList.add(topBean2);

                HomeCourseTopBean topBean3 = new HomeCourseTopBean();
                topBean3.setPosition(2);
                List<StudyDateBean> weekBeanList3 = studyDateList.subList(14, 21);
                topBean3.setStudyDateBeanList(weekBeanList3);
                courseDayList.add(topBean3);

                // A new adapter is created per result, and each HomeCourseTopBean carries its page
                // index 0, 1 or 2.
                TopTableAdapter topTableAdapter = new TopTableAdapter(courseDayList);
                top_timetable_recyview.setAdapter(topTableAdapter);
                // Page 1, the middle week, is shown first.
                topLayoutManager.scrollToPosition(1);

            }
            List<HomeMyCourseBean.DataBean.TagListBean> tagBeanList = data.getTagList();  //初始化筛选数据
            if (tagBeanList != null && tagBeanList.size() > 0) {
                list = tagBeanList;
                // Picks the first tag whose isSelect is "1"; for flags "0", "1", "1" the position
                // becomes 1.
                for (int i = 0; i < list.size(); i++) {
                    if ("1".equals(list.get(i).getIsSelect())) {
                        mCurrentPosition = i;
                        break;
                    }
                }
                // Tells the popup which tag to mark; it is reapplied when the popup next opens
                // with the new list.
                popAdapter.setCurrentPosition(mCurrentPosition);
            }
        }
    }

    @Override
    public void homeCoueseDayStudy(List<CourseHomeDayStudyBean.DataBean> dayDataList) {
        // A non-empty result replaces the list, shows it and sets the count sentence with the
        // number in blue, for example 3 lessons; an empty or null result shows the no-task text
        // instead.
        if (dayDataList != null && dayDataList.size() > 0) {
            dayStudyDataList.clear();
            dayStudyDataList = dayDataList;
            dayCourseListAdapter.setNewData(dayStudyDataList);
            home_live_recyview.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.GONE);
            SpannableStringBuilder spannableStringBuilder = StringUtils.setDiverseColorTxt("当天共", dayDataList.size() + "", "节课", Color.parseColor("#089FEE"));
            tv_course_count.setText(spannableStringBuilder);
        } else {
            tv_course_count.setText("当天没有任务");
            home_live_recyview.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void monthStudyList(MonthStudyBean.DataBean bean) {

    }

    @Override
    public void liveTimetable(List<LiveTimeTableBean.DataBean> dataList) {
        // Null or empty timetables change nothing, leaving any earlier liveTimeList in place.
        if (dataList != null && dataList.size() > 0) {
            //获取到直播时间表
            liveTimeList = dataList;
            // The date of the last calendar sync is stored under "courseLiveTime" in the same
            // yyyy-MM-dd form written below.
            String oldTime = SharedPreferencesUtils.getProperty(context, "courseLiveTime");  //上次设置系统日历的日期
            if (!TextUtils.isEmpty(oldTime)) {  //不为空
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date beforeData = sdf.parse(oldTime);
                    // Today is formatted by the same helper that writes "courseLiveTime" and then
                    // parsed back, so both dates compare as whole days.
                    Date newData = sdf.parse(TimeUtils.nosLongToData(System.currentTimeMillis()));
                    long gapCount = TimeUtils.getGapCount(beforeData, newData);
                    // A positive gap means the last sync was on an earlier day; on the same day
                    // nothing happens and the stored date stays.
                    if (gapCount > 0) {
                        if (permission && permission1) {
                            // This post reaches this fragment's own onDataSynEvent(String) on the
                            // main thread, which reads the liveTimeList just assigned.
                            EventBus.getDefault().post("updataRili");
                        } else {
                            // Without both calendar permissions a reminder screen opens instead of
                            // writing events.
                            context.startActivity(new Intent(context, RemindDialogActivity.class));
                        }
                        // Today is saved whichever branch ran, so the sync or reminder happens at
                        // most once per day.
                        SharedPreferencesUtils.setProperty(context, "courseLiveTime", TimeUtils.nosLongToData(System.currentTimeMillis()));
                    }
                } catch (ParseException e) {
                    // A stored date that fails to parse is left as it is, so the same failure
                    // recurs on the next timetable.
                    e.printStackTrace();
                }
            } else {
                //第一次进入系统日历
                context.startActivity(new Intent(context, RemindDialogActivity.class));
                // With no stored date the reminder screen always opens once, and today is saved so
                // later calls use the gap check.
                SharedPreferencesUtils.setProperty(context, "courseLiveTime", TimeUtils.nosLongToData(System.currentTimeMillis()));
            }
        }
    }

    @Override
    public void homeTagCoueseSuccess(List<CourseHomeBean> dataList) {
        // Same update rule as the course part of homeCoueseSuccess, applied to a tag-filter
        // result.
        if (dataList != null && dataList.size() > 0) {
            //初始化列表
            courseList = dataList;
            homeLastListAdapter.setNewData(courseList);
            homeLastListAdapter.notifyDataSetChanged();
            ll_empty.setVisibility(View.GONE);
        } else {
            courseList.clear();
            homeLastListAdapter.setNewData(courseList);
            homeLastListAdapter.notifyDataSetChanged();
            ll_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 按课程类型跳转到对应页面
     *
     * @param courseType 课程类型
     * @param courseId   课程id
     */
    private void jumpCourse(String courseType, String courseId) {
        // Type codes pick the target screen as labeled; any other type, including null, opens
        // nothing.
        if ("1".equals(courseType) || "7".equals(courseType)) { //回播部分
            Intent intent = new Intent(context, CourseDetailNewActivity.class);
            intent.putExtra("courseId", courseId);
            startActivity(intent);
        } else if ("2".equals(courseType)) { //直播
            Intent intent = new Intent(context, CourseLiveDeatilActivity.class);
            intent.putExtra("courseLiveId", courseId);
            startActivity(intent);
        } else if ("3".equals(courseType)) { //课程包 isCourseBag
            Intent intent = new Intent(context, CourseBagDetailActivity.class);
            intent.putExtra("courseId", courseId);
            // Only the type "3" branch adds the isCourseBag flag.
            intent.putExtra("isCourseBag", true);
            startActivity(intent);
        } else if ("4".equals(courseType)) {  //训练营
            Intent intent = new Intent(context, TrainingGampSaleActivity.class);
            intent.putExtra("courseId", courseId);
            startActivity(intent);
        } else if ("5".equals(courseType)) { //微直播
            Intent intent = new Intent(context, WxCourseActivity.class);
            intent.putExtra("courseId", courseId);
            startActivity(intent);
        } else if ("6".equals(courseType)) { //服务
            Intent intent = new Intent(getActivity(), ServiceCourseSaleActivity.class);
            intent.putExtra("courseId", courseId);
            startActivity(intent);
        }
    }

    /**
     * First guide step: highlights rl_guild, and its dismissal records the first guide flag and
     * starts the second step.
     */
    public void showGuideView() {  //第一步 逻辑
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(rl_guild)
                .setAlpha(200)
                .setAutoDismiss(true)
                .setHighTargetGraphStyle(0);

        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                SharedPreferencesUtils.setIschecked(context, "tu_newguide_homecourse_header_img_one", true);
                // Chaining here keeps the two steps in order, since step two only starts after
                // step one is gone.
                showGuideView2();
            }
        });
        builder.addComponent(new SimpleComponentFour());
        builder.createGuide().show(getActivity());
    }

    /**
     * Second guide step: highlights view_empty, and its dismissal records the second flag and then
     * requests the live timetable.
     */
    public void showGuideView2() {   //第二步 逻辑
        try {
            GuideBuilder builder = new GuideBuilder();
            builder.setTargetView(view_empty)
                    .setAlpha(200)
                    .setAutoDismiss(true)
                    .setHighTargetGraphStyle(1);
            builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                @Override
                public void onShown() {

                }

                @Override
                public void onDismiss() {
                    SharedPreferencesUtils.setIschecked(context, "tu_newguide_homecourse_header_img_two", true);
                    if (!TextUtils.isEmpty(AppApplication.user)) {
                        // Requesting the timetable only after the guide ends means the first
                        // calendar reminder opens once the guide is gone.
                        coursePresenter.getLiveTimetable();//获取直播时间表。第一次提示完
                    }
                }
            });
            builder.addComponent(new SimpleComponentFive());
            builder.createGuide().show(getActivity());
        } catch (Exception e) {
            // Errors while building or showing the second guide are caught and printed.
            e.printStackTrace();
        }
    }

    /**
     * Alternative first step: lays a full-screen overlay over the parent of fl_homecourse and
     * returns quietly when that view is missing or its parent is not a FrameLayout.
     */
    private void addGuideImage() {
        guideResourceId = R.layout.guide_home_course_frag;
        View view = getActivity().getWindow().getDecorView().findViewById(R.id.fl_homecourse);
        if (view == null)
            return;
        ViewParent parent = view.getParent();
        if (parent instanceof FrameLayout) {
            final FrameLayout frameLayout = (FrameLayout) parent;
            // guideResourceId is set on the first line of this method, so this check passes every
            // time it is reached.
            if (guideResourceId != 0) {
                final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                final View viewG = LayoutInflater.from(context).inflate(guideResourceId, null);
                viewG.setLayoutParams(layoutParams);
                // The first guide flag is written as soon as the overlay is built, before the user
                // taps it.
                SharedPreferencesUtils.setIschecked(context, "tu_newguide_homecourse_header_img_one", true);
                viewG.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the overlay removes it and goes straight to the second guide
                        // step.
                        frameLayout.removeView(viewG);
                        showGuideView2();
                    }
                });
                frameLayout.addView(viewG);
            }
        }
    }

    private void initPopWindow() {
        View popupWindowView = getLayoutInflater().inflate(R.layout.pop_myproduct_course, null, false);
        // Full-width popup sized to its content and focusable, so taps outside close it; clipping
        // is off so it can extend past the screen edge.
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        RecyclerView recylerView = (RecyclerView) popupWindowView.findViewById(R.id.recylerView);
        recylerView.setHasFixedSize(true);
        // Tags are shown in a three-column grid.
        recylerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        popAdapter = new MyCoursePopAdapter(null);
        recylerView.setAdapter(popAdapter);
        popAdapter.setCurrentPosition(mCurrentPosition);
        popAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.e("dddddddddd", position + "///");
                if (list != null && list.size() > 0) {
                    // Guards against positions beyond the current tag list.
                    if (position < list.size()) {
                        HomeMyCourseBean.DataBean.TagListBean item = list.get(position);
                        popAdapter.setCurrentPosition(position);
                        // Remembering the type and clearing isFirst makes later resumes rerun this
                        // tag's query instead of the full home load.
                        selectType = item.getType();
                        tv_select.setText(item.getTitle());
                        isFirst = false;
                        if (coursePresenter != null) {
                            coursePresenter.getDataByTag(AppApplication.user, selectType);
                        }
                        // The popup closes after each valid pick, which also resets the button
                        // style through the dismiss listener.
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                }
            }
        });
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch reaching the popup root closes it; returning false leaves the event
                // unconsumed.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });

        //监听pop窗口消失事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss(); //销毁弹出框
                // Restores the grey text and normal arrow set before the popup opened.
                tv_select.setTextColor(Color.parseColor("#FF333333"));
                setTextviewDrawable(false);
            }
        });

    }

    /**
     * 改变筛选按钮右侧drawable样式
     *
     * @param isSelect 是否选择样式
     */
    private void setTextviewDrawable(boolean isSelect) {
        // isSelect picks the arrow icon: true gives the selected icon, false the normal one.
        Drawable end = isSelect ? getResources().getDrawable(R.mipmap.icon_couser_pop_select) :
                getResources().getDrawable(R.mipmap.icon_couser_pop_nomal);
        tv_select.setCompoundDrawablesWithIntrinsicBounds(null, null, end, null);
        // The gap between text and icon is 4 pixels.
        tv_select.setCompoundDrawablePadding(4);
    }

}
