/*
 * Shows a training-camp course's sale page and sends the user into buying it alone, starting a
 * group buy or joining an open group. Each onResume asks SignboardCoursePresenter for the course
 * details, and courseInfoDetail then fills the prices, picks the bottom bar from isCollage and
 * isSign, lists at most two open groups through mList, and loads the description images. Taps go
 * to login, ComfirmOrderActivtiy, group detail or list, or chat; request code 100 covers buying
 * alone and joining a group, and 101 covers starting a group. onActivityResult reacts to the
 * outcomes. EventBus is registered in initView and unregistered in onDestroy.
 */
package com.eltavel.mba.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseDetailInfoBean;
import com.eltavel.mba.model.MarksInfoBean;
import com.eltavel.mba.model.SignboardCourseBean;
import com.eltavel.mba.model.UserListBean;
import com.eltavel.mba.rcymanager.LinearLayoutTryCManager;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.CourseMorePicAdapter;
import com.eltavel.mba.ui.adapter.StudyPlanInviteUserAdapter;
import com.eltavel.mba.ui.presenter.SignboardCoursePresenter;
import com.eltavel.mba.ui.view.SignboardCourseView;
import com.eltavel.mba.util.LogUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 训练营
 */
public class TrainingGampSaleActivity extends BaseActivity implements SignboardCourseView {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    /**
     * Vertical list of course description images; its scroll listener also decides when rl_bottom,
     * the open-group panel, may show.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Open-group rows drawn by studyPlanInviteUserAdapter from mList.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Open-group panel; hidden when the image list sits at its top, when the course is bought or
     * grouped, or when no groups remain.
     */
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    /**
     * Bar shown instead of llSign when the course supports group buying.
     */
    @BindView(R.id.ll_sign_collage)
    LinearLayout llSignCollage;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    /**
     * Buy-alone button inside the group bar; hidden once the user is in a group so only the group
     * button, relabelled, stays.
     */
    @BindView(R.id.ll_sign_course_sigle)
    LinearLayout llSignCourseSigle;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_count_user)
    TextView tv_count_user;
    @BindView(R.id.ll_sign_course_group)
    LinearLayout llSignCorseGroup;
    @BindView(R.id.tv_collage_price)
    TextView tvCollagePrice;
    @BindView(R.id.tv_price_single)
    TextView tvPriceSingle;
    @BindView(R.id.tv_price_group)
    TextView tvPriceGroup;
    @BindView(R.id.tv_pay_talk)
    TextView tv_pay_talk;
    @BindView(R.id.tv_pay_talk_collage)
    TextView tv_pay_talk_collage;
    private SignboardCoursePresenter signboardCoursePresenter;
    private String courseId;
    private String coueseDesc;
    /**
     * Compared with equals against "1" and "2", so null or any other value takes the not-bought
     * path everywhere.
     */
    private String isSign;
    private String signNum;
    private String oldPrice;
    private String coursePrice;
    private CourseDetailInfoBean.DataBean.CourseInfoBean courseData;
    private RequestOptions options;
    private String courseCover;
    private String totalTime;
    private ProgressDialog progressDialog;
    private String isChoice;
    private String testWechat;
    private String testImg;
    /**
     * Screen width in pixels (for example 1080), handed to CourseMorePicAdapter to size the
     * images.
     */
    private int imgW;
    /**
     * Only "1" enables the group bar and the open-group list; null or any other value means buying
     * alone.
     */
    private String isCollage;
    private StudyPlanInviteUserAdapter studyPlanInviteUserAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Full open-group list from the server; mList holds at most its first two entries, and tv_more
     * passes this whole list on.
     */
    private List<UserListBean> userList;
    /**
     * When 1, a paid order returns to MainActivity tab 2 instead of the payment success page.
     */
    private int courseBag;
    private int mainType = 0;

    /**
     * Missing extras leave courseId null and both ints at 0, the same as the default values.
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        Intent intent = getIntent();
        courseId = intent.getStringExtra("courseId");
        courseBag = intent.getIntExtra("courseBag", 0);
        mainType = intent.getIntExtra("mainType", 0);

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        mainTopTitle.setText("训练营");
        // ORing with the current flags adds the strike-through without clearing flags the TextView
        // already uses.
        tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        // Delivers posted Strings to onDataSynEvent on the main thread; onDestroy must unregister
        // it.
        EventBus.getDefault().register(this);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // 挂载布局管理器
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only when a fling or drag has stopped, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically(-1) is false only at the very top of the list, so the
                    // panel is hidden while the user is at the start of the page.
                    if (!recyclerView.canScrollVertically(-1)) {
                        rl_bottom.setVisibility(View.GONE);
                    } else {
                        // Re-shows the panel only when every condition holds, so a course without
                        // group buying or with no open groups never gets it back.
                        if (rl_bottom != null && rl_bottom.getVisibility() == View.GONE && "1".equals(isCollage) && userList != null && userList.size() > 0 && !mList.isEmpty()) {
                            rl_bottom.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        LinearLayoutTryCManager linearLayoutManager = new LinearLayoutTryCManager(context);
        // 设置排列方向
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 挂载布局管理器
        recyclerView.setLayoutManager(linearLayoutManager);

    }

    /**
     * Only the "loginSuccess" string triggers isShowVip; every other String is just logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String str) {
        LogUtil.e("eeeeeeeee", str + "");
        if ("loginSuccess".equals(str)) {
            isShowVip();
        }
    }

    /**
     * Runs on first show and on every return, such as after login or an order screen, so the page
     * is rebuilt from fresh server data each time through courseInfoDetail.
     */
    @Override
    public void onResume() {
        super.onResume();
        signboardCoursePresenter = new SignboardCoursePresenter(this);
        signboardCoursePresenter.getCourseDetail(courseId);
    }

    @Override
    public void initData() {
        //获取屏幕宽度
        DisplayMetrics outMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        imgW = outMetrics.widthPixels;
        // The adapter shares mList, so every change to mList must be followed by a notify call
        // before the list redraws.
        studyPlanInviteUserAdapter = new StudyPlanInviteUserAdapter(context, mList);
        recyclerView.setAdapter(studyPlanInviteUserAdapter);
        studyPlanInviteUserAdapter.setItemClickListener(new StudyPlanInviteUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // An empty or null user counts as logged out.
                if (TextUtils.isEmpty(AppApplication.user)) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // Joins the tapped group as orderType 3 at the group price; request code 100
                    // makes a successful join finish the page like a single purchase.
                    startActivityForResult(new Intent(context, ComfirmOrderActivtiy.class)
                            .putExtra("chapterNum", courseData.getChapterNum())
                            .putExtra("courseCover", courseData.getCourseCover())
                            .putExtra("totalTime", courseData.getTotalTime())
                            .putExtra("courseTitle", courseData.getCourseTitle())
                            .putExtra("coursePrice", courseData.getCollagePrice())
                            .putExtra("courseId", courseId)
                            .putExtra("orderType", 3)
                            .putExtra("collageId", mList.get(position).getGroupId())
                            , 100);
                }
            }

            // Called by the adapter to drop a row, for example when that row's own timer ends;
            // removing position 0 of two rows leaves one and rebinds the range from 0 with count
            // 1.
            @Override
            public void invitePosition(final int position) {
                // Changing the adapter while the RecyclerView is computing layout throws
                // IllegalStateException, so the removal is posted to run after the layout pass.
                if (recyclerView.isComputingLayout()) {
                    recyclerView.post(new Runnable() {
                        public void run() {
                            mList.remove(position);
                            studyPlanInviteUserAdapter.notifyItemRemoved(position);
                            studyPlanInviteUserAdapter.notifyItemRangeChanged(position, mList.size());
                            if (mList.size() <= 0) {
                                rl_bottom.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    mList.remove(position);
                    studyPlanInviteUserAdapter.notifyItemRemoved(position);
                    studyPlanInviteUserAdapter.notifyItemRangeChanged(position, mList.size());
                }
                // In the posted branch the row is not removed yet, so this check can see the old
                // size; the posted Runnable therefore checks again itself.
                if (mList == null || mList.size() <= 0) {
                    rl_bottom.setVisibility(View.GONE);
                }

            }
        });
        // Given to CourseMorePicAdapter; SIZE_ORIGINAL loads each image at its own pixel size
        // rather than the view size.
        options = new RequestOptions()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存所有版本的图片
                .diskCacheStrategy(DiskCacheStrategy.NONE)//跳过磁盘缓存
                .diskCacheStrategy(DiskCacheStrategy.DATA)//只缓存原来分辨率的图片
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//只缓存最终的图片

    }

    @Override
    public void markInfoDetail(MarksInfoBean.DataBean data) {

    }

    @Override
    public void markInfoNext() {

    }

    /**
     * Main render callback. It needs studyPlanInviteUserAdapter from initData, and imgW and
     * options must already be set.
     */
    @Override
    public void courseInfoDetail(CourseDetailInfoBean.DataBean data) {
        courseData = data.getCourseInfo();
        coueseDesc = data.getCourseInfo().getCouresDesc();
        coursePrice = data.getCourseInfo().getCoursePrice();
        courseCover = data.getCourseInfo().getCourseCover();
        totalTime = data.getCourseInfo().getTotalTime();
        signNum = data.getCourseInfo().getTotalSignNum();
        // The group price is shown struck through as the original price beside the course price.
        oldPrice = data.getCourseInfo().getGroupPrice();
        isSign = data.getIsSign();//课程是否已经购买  0未購買 1已購買 2已凑团
        isCollage = data.getCourseInfo().getIsCollage();//课程是否支持拼团 1：支持
        isChoice = data.getIsChoice();
        testImg = data.getTestImg();
        testWechat = data.getTestWechat();
        tv_price.setText("￥" + coursePrice);
        tv_old_price.setText("原价 ￥" + oldPrice);
        tv_num.setText("已有" + signNum + "人购买");
        tvPriceSingle.setText("￥" + coursePrice);
        tvPriceGroup.setText("￥" + courseData.getCollagePrice());
        //默认全款支付，拼团的话这里判断切换
        if ("1".equals(isCollage)) {
            llSignCollage.setVisibility(View.VISIBLE);
            llSign.setVisibility(View.GONE);
        } else {
            llSign.setVisibility(View.VISIBLE);
            llSignCollage.setVisibility(View.GONE);
        }
        // Already bought: the single bar returns labelled "start learning", and its tap leads to
        // MainActivity instead of payment.
        if ("1".equals(isSign)) {
            tv_sign.setText("立即学习");
            rl_bottom.setVisibility(View.GONE);
            llSign.setVisibility(View.VISIBLE);
            llSignCollage.setVisibility(View.GONE);
        } else if ("2".equals(isSign)) {//已凑团
            // Kept so the group button can open CollageDetailActivity for the group the user
            // joined.
            groupId = data.getGroupId();
            rl_bottom.setVisibility(View.GONE);
            llSignCourseSigle.setVisibility(View.GONE);
            tvCollagePrice.setText("查看详情");
        } else {
            if ("1".equals(isCollage)) {
                LogUtil.e("xxxxxxxx", (data.getUserList() == null ? 0 : data.getUserList().size()) + "" + "///" + courseData.getCollagePrice());
                userList = data.getUserList();
                // Clearing first keeps rows from piling up, since each onResume refetches and
                // calls this method again.
                mList.clear();
                studyPlanInviteUserAdapter.notifyDataSetChanged();
                if (userList != null && userList.size() > 0) {
                    // Shows at most two groups; with five open groups rows 0 and 1 appear, and
                    // tv_more lists all of them.
                    if (userList.size() >= 2) {
                        mList.add(userList.get(0));
                        mList.add(userList.get(1));
                    } else {
                        mList.add(userList.get(0));
                    }
                    studyPlanInviteUserAdapter.notifyDataSetChanged();
                    // Server count of users in groups, which can exceed the rows shown.
                    tv_count_user.setText(data.getTuanUserCount() + "人在拼团，可直接参与");
                } else {
                    rl_bottom.setVisibility(View.GONE);
                }
            } else {
                rl_bottom.setVisibility(View.GONE);
            }
            tv_sign.setText("立即购买");
        }

        //弹窗加载
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("课程加载中");
        progressDialog.show();
        CourseMorePicAdapter courseMorePicAdapter = new CourseMorePicAdapter(data.getCourseInfo().getImgList(), imgW, options);
        mRecyclerView.setAdapter(courseMorePicAdapter);
        // The spinner closes after a fixed 1000 ms whether or not the images have loaded.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Created on the main thread with no looper argument, so it runs on the main looper; every
     * message, whatever its what value, closes the current dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            progressDialog.dismiss();
        }
    };

    @Override
    public void signSuccess() {

    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Adds the presenter's subscriptions to the disposables container this class uses.
        disposables.add(disposable);
    }

    @Override
    public void onReturnMsg(String msg) {

    }

    @Override
    public void onSignboardCourseData(SignboardCourseBean.DataBean data) {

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
    public int getLayoutId() {
        return R.layout.activity_traininggamp_sale;
    }

    @OnClick({R.id.main_top_left, R.id.ll_sign_course, R.id.tv_more, R.id.ll_sign_course_sigle, R.id.ll_sign_course_group, R.id.tv_pay_talk, R.id.tv_pay_talk_collage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                // 0 equals RESULT_CANCELED, so the caller sees a cancel when the back button is
                // pressed.
                setResult(0);
                finish();
                break;
            case R.id.ll_sign_course:
            case R.id.ll_sign_course_sigle://非拼团购买
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {
                    if ("1".equals(isSign)) {//如果已購買当前课程，判断加入学习成功的判断显示
                        // Elective flag "0" opens tab 2 with mainType 1 and the test contact
                        // details; any other value opens tab 2 with mainType 0.
                        if ("0".equals(isChoice)) {//非選修課商品，跳轉主頁，選中選修課頁面，加載數據
                            startActivity(new Intent(context, MainActivity.class).putExtra("mainType", 1).putExtra("currentTab", 2).putExtra("testWechat", testWechat).putExtra("testImg", testImg));
                        } else {
                            startActivity(new Intent(context, MainActivity.class).putExtra("currentTab", 2).putExtra("mainType", 0));
                        }
                        // Tells the caller the user went on to study, then closes this page.
                        setResult(RESULT_OK);
                        finish();
                    } else {//全款   去支付
                        // Buy alone at coursePrice as orderType 0, with request code 100.
                        startActivityForResult(new Intent(context, ComfirmOrderActivtiy.class)
                                .putExtra("chapterNum", "0")
                                .putExtra("courseCover", courseCover)
                                .putExtra("totalTime", totalTime)
                                .putExtra("courseTitle", "训练营")
                                .putExtra("coursePrice", coursePrice)
                                .putExtra("courseId", courseId)
                                .putExtra("orderType", 0)//默认课程单购
                                , 100);
                    }
                }
                break;
            case R.id.ll_sign_course_group://拼团购买
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {
                    // Already in a group: opens its detail instead of paying again.
                    if ("2".equals(isSign)) {
                        startActivity(new Intent(context, CollageDetailActivity.class).putExtra("groupId", groupId).putExtra("courseId", courseId));
                    } else if (courseData != null) {
                        startActivityForResult(new Intent(context, ComfirmOrderActivtiy.class)
                                .putExtra("chapterNum", "0")
                                .putExtra("courseCover", courseCover)
                                .putExtra("totalTime", totalTime)
                                .putExtra("courseTitle", "训练营")
                                .putExtra("coursePrice", courseData.getCollagePrice())
                                .putExtra("courseId", courseId)
                                .putExtra("orderType", 1)//0=课程单购；1=拼团
                                , 101);
                    }
                }
                break;
            case R.id.tv_more:
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else if (courseData != null) {
                    // The cast requires userList to be an ArrayList. When the server sent no
                    // list, it is null and an empty extra is sent.
                    startActivityForResult(new Intent(context, CollageListActivity.class)
                                    .putParcelableArrayListExtra("userList", (ArrayList<? extends Parcelable>) userList)
                                    .putExtra("chapterNum", "0")
                                    .putExtra("courseCover", courseCover)
                                    .putExtra("totalTime", totalTime)
                                    .putExtra("courseTitle", "训练营")
                                    .putExtra("coursePrice", courseData.getCollagePrice())
                                    .putExtra("courseId", courseId)
                            , 100);
                }
                break;
            case R.id.tv_pay_talk:
            case R.id.tv_pay_talk_collage:
                // Chat opens without any login check, unlike the other buttons.
                startActivity(new Intent(context, VipChatActivity.class).putExtra("courseId", courseId));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("ddddddddd", requestCode + "//" + resultCode);
        // A paid single order or group join closes this page after opening the next screen.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (1 == courseBag) {
                startActivity(new Intent(context, MainActivity.class).putExtra("currentTab", 2));
            } else {
                //支付完成页
                startActivity(new Intent(context, SignSuccessActivity.class)
                        .putExtra("courseId", courseId)
                        .putExtra("courseTitle", "训练营")
                        .putExtra("courseType", "4"));
                setResult(RESULT_OK);
            }
            finish();
        } else if (requestCode == 100 && resultCode == RESULT_CANCELED) {
            // A cancelled order leaves the page as it is; the following onResume still refetches
            // the details.
            return;
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            llSignCourseSigle.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.GONE);
            if (userList != null && userList.size() > 0) {
                // An empty userList stops the scroll listener from showing the open-group panel
                // again.
                userList.clear();
            }
            // Makes the next group-button tap open the group detail instead of paying again.
            isSign = "2";//状态置为已经凑团
            tvCollagePrice.setText("查看详情");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending dismiss message so it cannot run after the page is gone.
        handler.removeCallbacksAndMessages(null);
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        // Posted while still registered, so other subscribers can reload the home data when this
        // page closes.
        EventBus.getDefault().post("refreshHomeData");
        EventBus.getDefault().unregister(this);
        if (studyPlanInviteUserAdapter != null)
            studyPlanInviteUserAdapter.stopTimer();
    }

    /**
     * Rows shown by the open-group adapter. It is set when the object is built, so it exists
     * before initData passes it to the adapter.
     */
    private ArrayList<UserListBean> mList = new ArrayList<>();

    /**
     * Stays "" until the server reports the user is in a group.
     */
    private String groupId = "";
}
