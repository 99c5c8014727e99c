/*
 * Hosts the app's five-tab home screen: the bound tab buttons in mTabs and the index
 * currentTabIndex decide which of five fragments sits in R.id.frameLayout, and addOrShowFragment
 * hides the previous one and shows or adds the next. The starting tab comes from the "currentTab"
 * extra read in getIntentDate and applied in initData; onNewIntent and tab clicks change it later.
 * On each resume a stored phone number triggers a user-info request through LoginPresenter, whose
 * LoginSuccess callback copies the profile into AppApplication and shared preferences, and
 * isShowPlan fetches the study plan state to record groupId. EventBus string events open a
 * one-time guide overlay or rerun that user refresh, and VIEW intents carrying an "action" query
 * parameter are turned into an activity launch.
 */
package com.eltavel.mba.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.binioter.guideview.GuideBuilder;
import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.LoginResBean;
import com.eltavel.mba.model.StudyPlanState;
import com.eltavel.mba.model.UserInfoBean;
import com.eltavel.mba.net.exception.ExceptionHandle;
import com.eltavel.mba.net.retrofit.ObserverCallBack;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.component.SimpleComponentThree;
import com.eltavel.mba.ui.fragment.CourseHomeListFragment;
import com.eltavel.mba.ui.fragment.MainProductFragment;
import com.eltavel.mba.ui.fragment.MineFragment;
import com.eltavel.mba.ui.fragment.QuestionFragment;
import com.eltavel.mba.ui.fragment.TrainingCampFragment;
import com.eltavel.mba.ui.presenter.LoginPresenter;
import com.eltavel.mba.ui.view.LoginView;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.util.SharedPreferencesUtils;
import com.eltavel.mba.util.X5InitUtils;
import com.mob.MobSDK;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements LoginView so it can be passed to LoginPresenter; of the callbacks, only LoginSuccess
 * does any work here.
 */
public class MainActivity extends BaseActivity implements LoginView {
    /**
     * Set from the study plan response in isShowPlan and passed to StudyPlanInviteActivity when
     * iv_main is tapped by a user of type "4"; it stays null until a successful response arrives.
     */
    private String groupId;
    @BindView(R.id.btn_tab_main)
    Button btnTabMain;
    @BindView(R.id.btn_tab_course)
    Button btnTabCourse;
    @BindView(R.id.btn_tab_study)
    Button btnTabStudy;
    @BindView(R.id.btn_tab_question)
    Button btnTabQuestion;
    @BindView(R.id.btn_tab_my)
    Button btnTabMy;
    private MainProductFragment mainFragment;//首页
    private TrainingCampFragment planFragment;//备考
    private CourseHomeListFragment courseHomeListFragment; //课程
    /**
     * Unlike the other tab fragments this one is created up front, so showQuestionFragment always
     * takes its remove-and-recreate branch.
     */
    private QuestionFragment questionFragment = new QuestionFragment();//刷题
    private MineFragment myFragment; //我的
    /**
     * Fragment currently visible in R.id.frameLayout; it is null until the first addOrShowFragment
     * call, which then adds or shows without hiding anything.
     */
    private Fragment currentFragmnet;
    @BindView(R.id.iv_main)
    ImageView ivMain;

    /**
     * Slots 0 to 4 hold main, course, study, question and my, matching the index checks in
     * initData, onNewIntent and onViewClicked; currentTabIndex indexes this array directly, so it
     * must stay within 0 to 4.
     */
    private Button[] mTabs;
    private int currentTabIndex = 0;
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // A missing extra yields 0, the main tab.
        currentTabIndex = getIntent().getIntExtra("currentTab", 0);
        LogUtil.e("ffffff",currentTabIndex+"//");
        // The buttons copied here must already be bound, or mTabs holds nulls and the setSelected
        // call in initData throws.
        mTabs = new Button[5];
        mTabs[0] = btnTabMain;
        mTabs[1] = btnTabCourse;
        mTabs[2] = btnTabStudy;
        mTabs[3] = btnTabQuestion;
        mTabs[4] = btnTabMy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus();
        setStatusBarFontIconDark(true);
        //仅在此前已标记过时初始化X5
        boolean X5 = SharedPreferencesUtils.getIschecked(this, "X5InitUtils");
        if (X5) {
            X5InitUtils.init();
        }
        // The flag is written after it is read, so the first launch skips X5 init and each later
        // launch runs it: run 1 reads false and stores true, run 2 reads true.
        SharedPreferencesUtils.setIschecked(this, "X5InitUtils", true);

        //提交隐私合规授权结果
        StatService.setAuthorizedState(this, true);
        MobSDK.submitPolicyGrantResult(true, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Needed for onDataSynEvent to receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String str) {
        LogUtil.e("dddddd", str);
        if ("addGuids".equals(str)) {
            // This preference key is a shown-once marker that only onDismiss sets, so the guide
            // reappears on each "addGuids" event until the user dismisses it once.
            if (!SharedPreferencesUtils.getIschecked(context, "tu_newguide_daily_header_img_three")) {
                showGuideView();
            }
        } else if ("loginSuccess".equals(str)) {
            isShowVip();
        }
    }

    /**
     * Builds a guide overlay with mask alpha 200 that highlights view_empty, adds
     * SimpleComponentThree as its content, and shows it over this activity.
     */
    public void showGuideView() {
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
                SharedPreferencesUtils.setIschecked(context, "tu_newguide_daily_header_img_three", true);
            }
        });
        builder.addComponent(new SimpleComponentThree());

        builder.createGuide().show(MainActivity.this);
    }

    @BindView(R.id.view_empty)
    View view_empty;

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // The deep link is handled first, so its target activity starts while the tab selection
        // below is still set up underneath it.
        setUrlJump(getIntent());
        // Selects the starting tab's button; an index outside 0 to 4 would throw here because
        // mTabs has five slots.
        mTabs[currentTabIndex].setSelected(true);
        if (currentTabIndex == 1) {
            showCourseFragment();
        } else if (currentTabIndex == 2) {
            showStudyFragment();
        } else if (currentTabIndex == 3) {
            showQuestionFragment();
        } else if (currentTabIndex == 4) {
            showMyFragment();
        } else {
            showMainFragment();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only a stored phone number triggers the refresh, with this activity as the LoginView
        // that receives the result.
        String phone = SharedPreferencesUtils.getProperty(context, "phone");
        if (!TextUtils.isEmpty(phone)) {
            new LoginPresenter(this).getUserInfo("1", phone);
        }

        // Runs on every resume, logged in or not; isShowPlan sends "-1" when no user id is known.
        isShowPlan();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setUrlJump(intent);
        // The old button is deselected before the new index is read, so only one tab button stays
        // selected.
        mTabs[currentTabIndex].setSelected(false);
        currentTabIndex = intent.getIntExtra("currentTab", 0);
        int mainType = intent.getIntExtra("mainType", 0);
        // Both values stay empty unless mainType is 1, and they are forwarded only when the new
        // tab is 2.
        String testWechat = "", testImg = "";
        if (1 == mainType) {
            testWechat = intent.getStringExtra("testWechat");
            testImg = intent.getStringExtra("testImg");
            LogUtil.e("ffffff", currentTabIndex + "//11" + testWechat + "/" + testImg);
        }
        mTabs[currentTabIndex].setSelected(true);
        if (currentTabIndex == 1) {
            showCourseFragment();
        } else if (currentTabIndex == 2) {
            showStudyFragment();
            if (1 == mainType) {
                // The placement test opens on top of the freshly rebuilt study tab and carries the
                // two extras along.
                startActivity(new Intent(context, PlacementTestActivity.class).putExtra("testWechat", testWechat).putExtra("testImg", testImg));
            }
        } else if (currentTabIndex == 3) {
            showQuestionFragment();
        } else if (currentTabIndex == 4) {
            showMyFragment();
        } else {
            showMainFragment();
        }
    }

    @OnClick({R.id.btn_tab_study, R.id.btn_tab_course, R.id.btn_tab_question,
            R.id.btn_tab_main, R.id.btn_tab_my,
            R.id.rel_main, R.id.rel_course, R.id.rel_study, R.id.rel_question, R.id.rel_my, R.id.iv_main})
    public void onViewClicked(View view) {
        // Each tab has a button and a surrounding rel_ container that share one case; tapping the
        // active tab returns early, so the fragment is not re-shown, which for tabs 2 and 3 would
        // rebuild it.
        switch (view.getId()) {
            case R.id.rel_main:
            case R.id.btn_tab_main:
                if (currentTabIndex == 0) {
                    return;
                }
                mTabs[currentTabIndex].setSelected(false);
                currentTabIndex = 0;
                mTabs[currentTabIndex].setSelected(true);
                showMainFragment();
                break;
            case R.id.rel_course:
            case R.id.btn_tab_course:
                if (currentTabIndex == 1) {
                    return;
                }
                mTabs[currentTabIndex].setSelected(false);
                currentTabIndex = 1;
                mTabs[currentTabIndex].setSelected(true);
                showCourseFragment();
                if (courseHomeListFragment != null) {
                    // Asks the course fragment to reload its live timetable each time the tab is
                    // entered.
                    courseHomeListFragment.getLiveTimetable();
                }
                // Leaving the main tab hides iv_main; the main-tab case does not change its
                // visibility.
                ivMain.setVisibility(View.GONE);
                break;
            case R.id.rel_study:
            case R.id.btn_tab_study:
                if (currentTabIndex == 2) {
                    return;
                }
                mTabs[currentTabIndex].setSelected(false);
                currentTabIndex = 2;
                mTabs[currentTabIndex].setSelected(true);
                showStudyFragment();
                ivMain.setVisibility(View.GONE);
                break;
            case R.id.rel_question:
            case R.id.btn_tab_question:
                if (currentTabIndex == 3) {
                    return;
                }
                mTabs[currentTabIndex].setSelected(false);
                currentTabIndex = 3;
                mTabs[currentTabIndex].setSelected(true);
                showQuestionFragment();
                ivMain.setVisibility(View.GONE);
                break;
            case R.id.rel_my:
            case R.id.btn_tab_my:
                if (currentTabIndex == 4) {
                    return;
                }
                mTabs[currentTabIndex].setSelected(false);
                currentTabIndex = 4;
                mTabs[currentTabIndex].setSelected(true);
                showMyFragment();
                ivMain.setVisibility(View.GONE);
                break;
            case R.id.iv_main:
                // User type "4" goes to the invite screen with the groupId recorded by isShowPlan;
                // any other type opens StudyPlanActivity with request code 106.
                if ("4".equals(AppApplication.userType))
                    startActivity(new Intent(context, StudyPlanInviteActivity.class).putExtra("groupId", groupId));
                else
                    startActivityForResult(new Intent(context, StudyPlanActivity.class), 106);
                break;

        }
    }

    private void isShowPlan() {
        // An empty AppApplication.user is sent as "-1"; the request runs on the io scheduler and
        // the callbacks run on the main thread, so onSuccess can touch views.
        RetrofitClient.getInstance().getApiService().getStudyPlanState(TextUtils.isEmpty(AppApplication.user) ? "-1" : AppApplication.user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<StudyPlanState>() {

                    @Override
                    public void onSuccess(StudyPlanState studyPlanState) {
                        // groupId is stored only for return code "0" while the main tab is
                        // current; any other response leaves it unchanged.
                        if ("0".equals(studyPlanState.getReturnCode()) && currentTabIndex == 0) {
                            groupId = studyPlanState.getData().getGroupId();
                            if ("2".equals(AppApplication.userType))
                                ivMain.setVisibility(View.GONE);
                            else ivMain.setVisibility(View.GONE);

                        }

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The subscription goes into the inherited disposables container.
                        disposables.add(d);
                    }

                    // Failures are ignored, so groupId keeps its previous value.
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void showMainFragment() {
        // The main fragment is created once and reused on later switches, so its state survives
        // them.
        if (mainFragment == null) {
            mainFragment = new MainProductFragment();
        }
        addOrShowFragment(getSupportFragmentManager().beginTransaction(), mainFragment);
    }

    private void showCourseFragment() {
        if (courseHomeListFragment == null) {
            courseHomeListFragment = new CourseHomeListFragment();
        }
        addOrShowFragment(getSupportFragmentManager().beginTransaction(), courseHomeListFragment);
    }

    /**
     * Unlike main, course and my, the study fragment is replaced with a fresh instance on every
     * call after the first, so its content is rebuilt each time it is shown.
     */
    private void showStudyFragment() {
        if (planFragment == null) {
            planFragment = new TrainingCampFragment();
        } else {
            // The removal is committed in its own transaction before the add transaction below.
            getSupportFragmentManager().beginTransaction().remove(planFragment).commitAllowingStateLoss();
            planFragment = new TrainingCampFragment();
        }
        addOrShowFragment(getSupportFragmentManager().beginTransaction(), planFragment);
    }

    private void showQuestionFragment() {
        if (questionFragment == null) {
            questionFragment = new QuestionFragment();
        } else {
            getSupportFragmentManager().beginTransaction().remove(questionFragment).commitAllowingStateLoss();
            questionFragment = new QuestionFragment();
        }
        addOrShowFragment(getSupportFragmentManager().beginTransaction(), questionFragment);
    }

    private void showMyFragment() {
        if (myFragment == null) {
            myFragment = new MineFragment();
        }
        addOrShowFragment(getSupportFragmentManager().beginTransaction(), myFragment);
    }


    /**
     * 添加或者显示 fragment
     *
     * @param transaction
     * @param fragment
     */
    private void addOrShowFragment(FragmentTransaction transaction, Fragment fragment) {
        // A fragment that is already added is shown, otherwise it is added; later calls also hide
        // the current fragment in the same transaction. Example: with main current and course
        // never added, main is hidden and course is added; switching back hides course and shows
        // main. commitAllowingStateLoss lets this run after state is saved, as can happen from
        // onNewIntent, but the change may be lost if the activity is recreated.
        LogUtil.e("dddddddd", currentFragmnet + "//" + fragment);

        // On the first call there is no current fragment to hide.
        if (currentFragmnet == null) {
            if (fragment.isAdded())
                transaction.show(fragment).commitAllowingStateLoss();
            else
                transaction.add(R.id.frameLayout, fragment).commitAllowingStateLoss();
            currentFragmnet = fragment;
            return;
        }

        if (fragment.isAdded())
            transaction.hide(currentFragmnet).show(fragment).commitAllowingStateLoss();
        else
            transaction.hide(currentFragmnet).add(R.id.frameLayout, fragment).commitAllowingStateLoss();


        currentFragmnet = fragment;
    }

    private void setTranslucentStatus() {

        // On API 21 and up the content is drawn behind a transparent status bar; on 19 and 20 the
        // translucent flag is used instead, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * @param dark 是否把状态栏文字及图标颜色设置为深色
     */
    private void setStatusBarFontIconDark(boolean dark) {
        // 小米 ROM 状态栏文字字体颜色设置
        try {
            // The three attempts are independent: each vendor block fails on ROMs without its
            // private class or field, prints the exception and moves on.
            Window window = getWindow();
            Class clazz = getWindow().getClass();
            // If this class is absent, Class.forName throws and the rest of the block is skipped.
            @SuppressLint("PrivateApi") Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            @SuppressLint("DiscouragedPrivateApi") Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            // setExtraFlags takes a value and a mask: dark passes the flag for both to set it,
            // light passes 0 with the flag as mask to clear it.
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (dark) {
                //状态栏透明且黑色字体
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
            } else {
                //清除黑色字体
                extraFlagField.invoke(window, 0, darkModeFlag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 魅族 ROM 状态栏文字字体颜色设置
        try {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            @SuppressLint({"DiscouragedPrivateApi", "SoonBlockedPrivateApi"}) Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            @SuppressLint("DiscouragedPrivateApi") Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag is read with a null receiver, so it must be a static field.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // Sets or clears only this bit and keeps the other bits of meizuFlags.
            if (dark) {
                //状态栏透明且黑色字体
                value |= bit;
            } else {
                //清除黑色字体
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // setAttributes applies the changed params to the window.
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // android6.0 后可以改状态栏字体颜色，因此可以自行设置为黑色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                // Only dark is handled; passing false leaves the flags unchanged. This call
                // replaces the flags from setTranslucentStatus, keeping LAYOUT_FULLSCREEN but not
                // LAYOUT_STABLE.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    @Override
    public void LoginInitSuccess(String content) {
        //暂无处理
    }

    @Override
    public void thirdNoPhone(String userType) {
        //暂无处理
    }

    @Override
    public void thirdBindPhone() {
        //暂无处理
    }


    @Override
    public void LoginSuccess(LoginResBean loginResBean) {
        // Only return code "0" updates state. User id and type go into the AppApplication statics
        // read by isShowPlan and the iv_main click, and the stored "phone" is what onResume checks
        // before refreshing.
        if (loginResBean.getReturnCode().equals("0")) {
            AppApplication.user = loginResBean.getData().getUserId();
            AppApplication.userType = loginResBean.getData().getUserType();
            SharedPreferencesUtils.setProperty(context, "phone", loginResBean.getData().getPhone());
            SharedPreferencesUtils.setProperty(context, "memberID", loginResBean.getData().getUserId());

            SharedPreferencesUtils.setProperty(context, "memberType", loginResBean.getData().getUserType());
            SharedPreferencesUtils.setProperty(context, "workSchoolType", loginResBean.getData().getWorkSchoolType());
            SharedPreferencesUtils.setProperty(context, "intentSchool", loginResBean.getData().getIntentSchool());
            SharedPreferencesUtils.setProperty(context, "graduateSchool", loginResBean.getData().getGraduateSchool());
            SharedPreferencesUtils.setProperty(context, "headPic", loginResBean.getData().getHeadPic());
            SharedPreferencesUtils.setProperty(context, "nickName", loginResBean.getData().getNickName());
            SharedPreferencesUtils.setProperty(context, "email", loginResBean.getData().getEmail());
        }
    }


    @Override
    public void getCodeSuccess() {
        //暂无处理
    }

    @Override
    public void getCodeFail() {
        //暂无处理
    }

    @Override
    public void loginFail() {
        //暂无处理
    }

    @Override
    public void binded(UserInfoBean bean) {
        //暂无处理
    }

    @Override
    public void returnDisposable(CompositeDisposable compositeDisposable) {
        //暂无处理
    }

    @Override
    public void showProgress() {
        //暂无处理

    }

    @Override
    public void hideProgress() {
        //暂无处理
    }


    /**
     * Only ACTION_VIEW intents with data are handled. The "action" query parameter must be a JSON
     * object whose "className" names the activity to start, and every other key becomes an extra;
     * for example {"className":"X","id":"5"} starts X with extra id="5".
     */
    private void setUrlJump(Intent intent) {
        Uri data;
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            data = intent.getData();
            if (data != null) {
                try {
                    String urlJsonStr = data.getQueryParameter("action");

                    // A missing parameter, malformed JSON or an unknown class throws here or on
                    // the next lines and ends in the catch, so nothing is launched.
                    JSONObject json = new JSONObject(urlJsonStr);
                    Iterator<String> keys = json.keys();
                    Class<?> aClass = Class.forName(json.getString("className"));
                    Intent infoIntent = new Intent(context, aClass);
                    // NEW_TASK is set because the intent is started through context.
                    infoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    while (keys.hasNext()) {
                        String next = keys.next();
                        if (!next.equals("className")) {
                            // getString coerces numbers and booleans, so every extra arrives as a
                            // String.
                            String string = json.getString(next);
                            infoIntent.putExtra(next, string);
                        }
                    }
                    context.startActivity(infoIntent);
                    LogUtil.e("ddddddurl12", "///" + urlJsonStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts at 0, so the first back press always shows the hint toast.
     */
    private long mExitTime;//实现点击时间的记录

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two presses within 2000 ms leave: a press at 10000 ms shows the toast and records
            // the time, and a press at 11500 ms gives a gap of 1500 and goes home.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                showToast("    " + "再按一次退出程序" + "    ");
                mExitTime = System.currentTimeMillis();
            } else {
                // Leaving starts the home screen instead of finishing this activity; if that
                // launch throws, the default back handling runs instead.
                try {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    startActivity(intent);
                } catch (Exception e) {
                    return super.onKeyDown(keyCode, event);
                }
            }
            // The back key is consumed in both cases.
            return true;
        } else {//不是返回键直接调用父类方法
            return super.onKeyDown(keyCode, event);
        }
    }

    private Toast toastStart;

    /**
     * Shows a custom-layout toast near the top; a null context or an empty message shows nothing.
     */
    private void showToast(String mess) throws Resources.NotFoundException {
        if (context == null) return;
        if (mess == null || "".equals(mess)) return;
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.toast_linear_layout, null);
        TextView toastTextview = (TextView) layout.findViewById(R.id.tv_txt);
        toastTextview.setText(mess);

        // Cancelling the previous toast keeps repeated back presses from queueing toasts.
        if (toastStart != null) {
            toastStart.cancel();
        }
        //获取屏幕高度
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The offset is a third of the screen height: 1920 px gives 640 px down from the top.
        @SuppressWarnings("deprecation") int height = manager.getDefaultDisplay().getHeight();

        toastStart = new Toast(context);
        //显示在顶部，向下偏移屏幕高度的三分之一
        toastStart.setGravity(Gravity.TOP, 0, height / 3);
        //设置时长
        toastStart.setDuration(Toast.LENGTH_SHORT);
        //把inflate布局赋给view
        toastStart.setView(layout);
        //调用show方法展示
        toastStart.show();
    }

}
