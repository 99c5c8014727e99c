/*
 * Shows a course's sale page and moves the user into purchase, free sign-up or group-buy flows.
 * When the activity resumes it asks SignboardCoursePresenter for the course detail. The presenter
 * calls back courseInfoDetail, which caches the course fields and sets prices, buttons, the
 * countdown, the sold-out state and the open-group list. Click handlers read that cached state to
 * pick the next screen, and onActivityResult updates isSign once an order page returns. A
 * CountDownTimer, a Handler-driven progress dialog and the group adapter's own timer are all
 * stopped in onDestroy.
 */
package com.eltavel.mba.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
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
import com.eltavel.mba.ui.fragment.ShareFragment;
import com.eltavel.mba.ui.presenter.SignboardCoursePresenter;
import com.eltavel.mba.ui.view.SignboardCourseView;
import com.eltavel.mba.util.LogUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The SignboardCourseView callbacks this page has no use for are left empty, so only
 * courseInfoDetail, signSuccess and returnDisposable change any state.
 */
public class ServiceCourseSaleActivity extends BaseActivity implements SignboardCourseView {


    /**
     * Main sign button. courseInfoDetail gives it the sold-out background when stock is shown and
     * is zero, and the normal background when stock is not shown.
     */
    @BindView(R.id.ll_sign_course)
    LinearLayout ll_sign_course;
    /**
     * Shows the course images. Its scroll state also decides whether the open-group bar rl_bottom
     * is visible.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_sign_collage)
    LinearLayout llSignCollage;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;

    @BindView(R.id.tv_countdown_time)
    TextView tv_countdown_time;
    @BindView(R.id.tv_count_user)
    TextView tv_count_user;

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;
    @BindView(R.id.tv_more)
    TextView tv_more;

    @BindView(R.id.tv_price_single)
    TextView tvPriceSingle;
    @BindView(R.id.tv_price_group)
    TextView tvPriceGroup;
    @BindView(R.id.tv_sign)
    TextView tvSign;

    @BindView(R.id.ll_sign_course_sigle)
    LinearLayout llSignCourseSigle;
    @BindView(R.id.ll_sign_course_group)
    LinearLayout llSignCorseGroup;

    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_img_right)
    ImageView mainImgRight;
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;

    @BindView(R.id.tv_collage_price)
    TextView tvCollagePrice;
    @BindView(R.id.tv_pay_talk_collage)
    TextView tv_pay_talk_collage;
    /**
     * Lists the open groups held in mList, which has at most two entries.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Bottom bar with the open groups. It is hidden whenever the user is already signed up,
     * already in a group, when group-buy is off or when no groups exist.
     */
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    /**
     * A new presenter is created on every onResume, so each return to this page requests the
     * detail again.
     */
    private SignboardCoursePresenter signboardCoursePresenter;
    private String courseId;
    private String courseType;
    private String coursePrice;
    private String courseCover;
    private String shareContent;

    private String shareIcon;
    private String shareUrl;
    private String totalTime;
    private String coueseDesc;
    private String courseTitle;
    /**
     * "1" means the user already has the course and "2" means the user is in a group. Any other
     * value means not signed up. onActivityResult sets the first two values locally before the
     * reload arrives.
     */
    private String isSign;
    private String isCollage;
    private String shareTitle;
    private String signNum;
    private String oldPrice;
    /**
     * "1" means free and "2" means paid. It is only assigned in courseInfoDetail's not-signed
     * branch, so it stays null until that branch has run.
     */
    private String signType;
    /**
     * Null until the first detail callback. The single-sign, group and more-groups handlers
     * dereference it without a check, so they rely on the detail having loaded.
     */
    private CourseDetailInfoBean.DataBean.CourseInfoBean courseData;
    /**
     * Created on each detail callback and dismissed about one second later through handler.
     */
    private ProgressDialog progressDialog;
    private RequestOptions options;
    /**
     * Screen width in pixels, read in initData and passed to the image adapter so images can be
     * sized to the full width.
     */
    private int imgW;
    private StudyPlanInviteUserAdapter studyPlanInviteUserAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * "1" while the course is in presale. The countdown's onFinish resets it to "0", which
     * unblocks the main sign button.
     */
    private String isShowTime;
    /**
     * Full list of open groups from the server, forwarded to the more-groups page. mList holds
     * only its first two entries.
     */
    private List<UserListBean> userList;
    private boolean isFire = false;
    private CountDownTimer timer;
    /**
     * Backing list shared with studyPlanInviteUserAdapter. It must be changed in place, never
     * replaced, because the adapter was built on this instance.
     */
    private ArrayList<UserListBean> mList = new ArrayList<>();
    /**
     * Set from the detail only when isSign is "2". Until then it is empty, so the group-detail
     * page gets an empty id.
     */
    private String groupId="";
    /**
     * Dismisses progressDialog once a WebView reports full progress. This needs progressDialog to
     * exist already, and it is only assigned in courseInfoDetail.
     */
    public  class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress==100){
                progressDialog.dismiss();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }
    }

    /**
     * Defaults to "0", so a paid result that arrives before any detail has loaded goes to the
     * success page rather than the address page.
     */
    private String isNeedMail="0";
    /**
     * Receives the delayed message posted at the end of courseInfoDetail and closes the loading
     * dialog. onDestroy clears its queue so no dismiss runs after the activity is gone.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            progressDialog.dismiss();
        }
    };
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Null if the caller sent no "courseId" extra. That null is passed straight to the
        // presenter and to every outgoing intent.
        courseId = getIntent().getStringExtra("courseId");
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        mainTopTitle.setText("课程详情");
        mainImgRight.setImageResource(R.mipmap.icon_course_share);
        mainImgRight.setVisibility(View.VISIBLE);
        // ORs the strike-through bit into the existing paint flags, so other flags such as
        // anti-aliasing are kept.
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Acts only when scrolling stops, so the bar does not flicker while the list is moving.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView list, int newState) {
                super.onScrollStateChanged(list, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Back at the top of the list, the group bar is hidden so it does not cover
                    // the course header.
                    if (!list.canScrollVertically(-1)) {
                        rl_bottom.setVisibility(View.GONE);
                    } else {
                        // Scrolled away from the top, the bar reappears only if group-buy is on
                        // and at least one open group was loaded. A bar hidden by a removed group
                        // stays hidden unless userList still has entries.
                        if (rl_bottom != null && rl_bottom.getVisibility() == View.GONE&&"1".equals(isCollage)) {
                            if (userList!=null&&userList.size()>0){
                                rl_bottom.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

        });
        //设置RecyclerView 布局
        LinearLayoutTryCManager linearLayoutManager = new LinearLayoutTryCManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Vertical layout for the open-group list, using the project's own manager subclass.
        recyclerView.setLayoutManager(linearLayoutManager);
    }
    @Override
    public void onResume() {
        super.onResume();
        signboardCoursePresenter = new SignboardCoursePresenter(this);
        // Requesting the detail in onResume means the page refreshes after returning from the
        // order, address or group screens. Android delivers onActivityResult before onResume, so
        // the server's isSign then overwrites the locally set value.
        signboardCoursePresenter.getCourseDetail(courseId);

    }
    @Override
    public void initData() {
        //屏幕信息
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Reads the full display width in pixels, for example 1080 on a 1080x1920 screen.
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        imgW = outMetrics.widthPixels;

        studyPlanInviteUserAdapter = new StudyPlanInviteUserAdapter(context, mList);
        recyclerView.setAdapter(studyPlanInviteUserAdapter);
        // Tapping a group row joins that group. invitePosition is called by the adapter to drop a
        // row, for example one whose own countdown has run out.
        studyPlanInviteUserAdapter.setItemClickListener(new StudyPlanInviteUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // AppApplication.user being empty is treated as logged out here and in every sign
                // handler.
                if (TextUtils.isEmpty(AppApplication.user)) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // Joining an existing group uses orderType 3 with that group's id and the
                    // group price. It uses request code 100, so a paid join is handled like a
                    // normal purchase in onActivityResult.
                    startActivityForResult(new Intent(context, ComfirmOrderActivtiy.class)
                            .putExtra("chapterNum", courseData.getChapterNum())
                            .putExtra("courseCover", courseData.getCourseCover())
                            .putExtra("totalTime", courseData.getTotalTime())
                            .putExtra("courseTitle", courseData.getCourseTitle())
                            .putExtra("coursePrice", courseData.getCollagePrice())
                            .putExtra("courseId", courseId)
                            .putExtra("orderType", 3)
                            .putExtra("collageId", mList.get(position).getGroupId()) , 100);
                }
            }

            @Override
            public void invitePosition(final int position) {
                // Changing adapter data while the RecyclerView is computing layout is not allowed,
                // so in that case the removal is posted to run after the current layout pass.
                if (recyclerView.isComputingLayout()){
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            mList.remove(position);
                            studyPlanInviteUserAdapter.notifyItemRemoved(position);//刷新被删除的地方
                            // Rebinds the rows after the removed one so their positions match
                            // mList again. For example, removing row 0 of 2 rebinds from 0 with a
                            // count of 1.
                            studyPlanInviteUserAdapter.notifyItemRangeChanged(position, mList.size()); //刷新被删除数据，以及其后面的数据
                            if (mList.size()<=0){
                                rl_bottom.setVisibility(View.GONE);
                            }
                        }
                    });
                }else {
                    mList.remove(position);
                    studyPlanInviteUserAdapter.notifyItemRemoved(position);//刷新被删除的地方
                    studyPlanInviteUserAdapter.notifyItemRangeChanged(position, mList.size()); //刷新被删除数据，以及其后面的数据
                }

                // For a deferred removal this check runs before the posted Runnable, so that
                // Runnable repeats it once the list has actually shrunk.
                if (mList==null||mList.size()<=0){
                    rl_bottom.setVisibility(View.GONE);
                }
            }
        });
        // In Glide, Integer.MIN_VALUE is the original-size value, so images load unscaled. Each
        // diskCacheStrategy call replaces the previous one, so RESOURCE is the strategy that
        // applies.
        options= new RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .diskCacheStrategy(DiskCacheStrategy.ALL).diskCacheStrategy(DiskCacheStrategy.NONE).diskCacheStrategy(DiskCacheStrategy.DATA).diskCacheStrategy(DiskCacheStrategy.RESOURCE);//设置硬盘缓存
    }
    /**
     * Sold-out flag. It is only ever set to true, in courseInfoDetail when the shown stock is "0",
     * and it then blocks the main sign button for the rest of this instance.
     */
    private boolean shouqin=false;
    /**
     * Each sign path checks login first. The main button then runs its gates in a fixed order:
     * presale, sold out, detail loaded. Only after these does it branch on isSign.
     */
    @OnClick({R.id.main_top_left, R.id.ll_sign_course_sigle,R.id.ll_sign_course,R.id.ll_sign_course_group,R.id.tv_pay_talk,R.id.tv_more, R.id.main_img_right, R.id.tv_pay_talk_collage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sign_course://课程报名
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                    return;
                }
                // A presale course cannot be bought until the countdown's onFinish sets isShowTime
                // to "0".
                if ("1".equals(isShowTime)){
                    Toast.makeText(context,"课程暂未开售！",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (shouqin){
                    return;
                }
                // This check also keeps the statistics block below from dereferencing a null
                // courseData.
                if (courseData == null) {
                    return;
                }
                // Already signed up: course type "6" opens the service chat for this course. Any
                // other type opens the course list and closes this page.
                if ("1".equals(isSign)) {
                    if ("6".equals(courseType)){
                        startActivity(new Intent(context, ServiceChatActivity.class).putExtra("courseId",courseId));
                    }else {
                        startActivity(new Intent(context, MyCourseListActivity.class));
                        finish();
                    }
                } else {
                    // A free course is registered through the presenter, which reports back
                    // through signSuccess. A paid course opens the order page with request code
                    // 100.
                    if ("1".equals(signType)) {//免费
                        signboardCoursePresenter.signFreeCourse(courseId);
                    } else {
                        if (courseData!=null){
                            startActivityForResult(new Intent(context, ComfirmOrderActivtiy.class).putExtra("chapterNum", courseData.getChapterNum())
                                    .putExtra("courseCover", courseData.getCourseCover())
                                    .putExtra("totalTime", courseData.getTotalTime())
                                    .putExtra("courseTitle", courseData.getCourseTitle())
                                    .putExtra("coursePrice", courseData.getCoursePrice())
                                    .putExtra("courseId", courseId), 100);
                        }

                    }
                }
                // The click is logged to Baidu Mobile Statistics under the "courseBm" event with
                // the course title. This happens for every branch that gets past the gates above,
                // including the already-signed-up one.
                HashMap<String, String> map = new HashMap<>();
                map.put("课程名称", courseData.getCourseTitle());
                StatService.onEvent(this, "courseBm", "课程报名按钮点击", 1, map);
                break;
            case R.id.ll_sign_course_group://拼团报名
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                    return;
                }
                // State "2" means the user is already in a group, so the button opens that group's
                // detail using groupId instead of starting a new order.
                if ("2".equals(isSign)){
                    startActivity(new Intent(context,CollageDetailActivity.class)
                            .putExtra("groupId",groupId)
                            .putExtra("courseId",courseId));
                }else {
                    // Starting a new group uses orderType 1 and the group price. Request code 101
                    // makes onActivityResult switch the page into the in-group state.
                    startActivityForResult(new Intent(context, ComfirmOrderActivtiy.class)
                            .putExtra("chapterNum", "0")
                            .putExtra("courseCover", courseCover)
                            .putExtra("totalTime", totalTime)
                            .putExtra("courseTitle", courseData.getCourseTitle())
                            .putExtra("coursePrice", courseData.getCollagePrice())
                            .putExtra("courseId", courseId)
                            .putExtra("orderType", 1), 101);
                }
                HashMap<String, String> map22 = new HashMap<>();
                map22.put("课程名称", courseData.getCourseTitle());
                StatService.onEvent(this, "courseBm", "课程报名按钮点击", 1, map22);
                break;
            case R.id.tv_pay_talk://咨询
                startActivity(new Intent(context, VipChatActivity.class)
                        .putExtra("courseId",courseId)
                );
                break;
            case R.id.tv_more://查看更多拼团
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                    return;
                }
                // Passes the full userList, not the two-item mList, so the list page can show
                // every open group. It uses request code 100, so a purchase made there counts as
                // signed up here.
                startActivityForResult(new Intent(context, CollageListActivity.class)
                        .putParcelableArrayListExtra("userList", (ArrayList<? extends Parcelable>) userList)
                             .putExtra("chapterNum", "0")
                        .putExtra("courseCover", courseCover)
                        .putExtra("totalTime", totalTime)
                        .putExtra("courseTitle", courseData.getCourseTitle())
                        .putExtra("coursePrice", courseData.getCollagePrice())
                        .putExtra("courseId", courseId),100);
                break;
            case R.id.ll_sign_course_sigle://单独报名
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                    return;
                }
                // Already signed up: opens the main screen on tab index 2, returns RESULT_OK to
                // the caller and closes this page.
                if ("1".equals(isSign)) {
                    startActivity(new Intent(context, MainActivity.class).putExtra("currentTab", 2));
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // signType is unboxed with equals on the field itself, so this path expects
                    // courseInfoDetail's not-signed branch to have run.
                    if (signType.equals("1")) {//免费
                        signboardCoursePresenter.signFreeCourse(courseId);
                    } else {
                        // Buying alone uses orderType 0 and the single price cached from the
                        // detail, with request code 100.
                        startActivityForResult(new Intent(context, ComfirmOrderActivtiy.class)
                                .putExtra("chapterNum", "0")
                                .putExtra("courseCover", courseCover)
                                .putExtra("totalTime", totalTime)
                                .putExtra("courseTitle", courseData.getCourseTitle())
                                .putExtra("coursePrice", coursePrice)
                                .putExtra("courseId", courseId)
                                .putExtra("orderType", 0), 100);
                    }
                }

                HashMap<String, String> map2 = new HashMap<>();
                map2.put("课程名称", courseData.getCourseTitle());
                StatService.onEvent(this, "courseBm", "课程报名按钮点击", 1, map2);
                break;
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_img_right://分享
                // The share fields are null until the first detail callback fills them.
                ShareFragment.newInstance(shareIcon, shareUrl, shareTitle, shareContent).show(getFragmentManager(), "share");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts a plain string event so EventBus subscribers for it can reload the home data after
        // this page closes.
        EventBus.getDefault().post("refreshHomeData");
        if (studyPlanInviteUserAdapter!=null){
            studyPlanInviteUserAdapter.stopTimer();
        }
        if (timer!=null){
            timer.cancel();
        }
        // Passing null removes every pending message, including the delayed dialog dismiss.
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            isSign = "1";
            tvSign.setText("立即学习");
            // A course that needs mailing sends the user to the address page with the order's
            // "orderSign" and course type "6". This page then closes. With no result data, nothing
            // further happens.
            if ("1".equals(isNeedMail)){
                if (data!=null){
                    String orderSign = data.getStringExtra("orderSign");
                    startActivity(new Intent(context, EditAddressActivity.class).putExtra("courseTitle",courseTitle)
                            .putExtra("orderSign",orderSign)
                            .putExtra("courseId", courseId)
                            .putExtra("courseType", "6") );
                    finish();
                }
            }else {
                startActivity(new Intent(context, SignSuccessActivity.class)
                        .putExtra("courseTitle",courseTitle)
                        .putExtra("courseId", courseId));
            }
        }else if (requestCode == 100 && resultCode == RESULT_CANCELED) {
            // Any cancelled result for request 100, including the user simply backing out of the
            // order page, shows the payment-failed toast.
            Toast.makeText(context,"支付失败",Toast.LENGTH_SHORT).show();

        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            // A started group switches the page to the in-group state: the single-buy button and
            // the group bar are hidden, and the group button becomes the detail link.
            llSignCourseSigle.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.GONE);
            isSign = "2";
            tvCollagePrice.setText("查看详情");
        }
    }

    @Override
    public void onFaild() {

    }

    @Override
    public void courseInfoDetail(CourseDetailInfoBean.DataBean dataBean) {
        courseData = dataBean.getCourseInfo();
        coueseDesc = dataBean.getCourseInfo().getCouresDesc();
        courseType = dataBean.getCourseInfo().getCourseType();
        coursePrice = dataBean.getCourseInfo().getCoursePrice();
        courseCover = dataBean.getCourseInfo().getCourseCover();
        totalTime = dataBean.getCourseInfo().getTotalTime();
        signNum = dataBean.getCourseInfo().getTotalSignNum();
        // The struck-through "original price" text takes its value from the course's group price
        // field.
        oldPrice = dataBean.getCourseInfo().getGroupPrice();
        isSign = dataBean.getIsSign();
        isCollage = dataBean.getCourseInfo().getIsCollage();
        isNeedMail = dataBean.getCourseInfo().getIsNeedMail();
        courseTitle = dataBean.getCourseInfo().getCourseTitle();
        String isShowStock = dataBean.getCourseInfo().getIsShowStock();
        isShowTime = dataBean.getCourseInfo().getIsShowTime();

        tvOldPrice.setText("原价 ￥"+oldPrice);
        tvPayNum.setText("已有" + signNum+"人购买");

        tvPriceSingle.setText("￥"+coursePrice);
        tvPriceGroup.setText("￥"+courseData.getCollagePrice());

        // 是否开启拼团功能   1是
        if ("1".equals(isCollage)){
            // With group-buy on, the group and single buttons replace the plain sign button. The
            // signed-up branch below reverses this choice.
            llSignCollage.setVisibility(View.VISIBLE);

            llSign.setVisibility(View.GONE);
        }else {
            llSign.setVisibility(View.VISIBLE);
            llSignCollage.setVisibility(View.GONE);
        }

        // A signed-up user always gets the plain sign button, whatever isCollage is, and no price
        // texts.
        if ("1".equals(isSign)) {//1已加入
            tvSign.setText("立即学习");
            rl_bottom.setVisibility(View.GONE);
            llSign.setVisibility(View.VISIBLE);
            llSignCollage.setVisibility(View.GONE);

            tvOldPrice.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
        }else if ("2".equals(isSign)){
            // groupId is only read from the detail in this state, and the collage-detail button
            // needs it.
            groupId=dataBean.getGroupId();
            rl_bottom.setVisibility(View.GONE);
            llSignCourseSigle.setVisibility(View.GONE);
            tvCollagePrice.setText("查看详情");

            tvOldPrice.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
        } else {
            if ("1".equals(isCollage)){
                LogUtil.e("xxxxxxxx",(dataBean.getUserList() == null ? 0 : dataBean.getUserList().size())+"///"+courseData.getCollagePrice());
                userList=dataBean.getUserList();
                mList.clear();
                if (userList!=null&&userList.size()>0){
                    // At most two groups are shown inline. For example, a userList of 5 fills
                    // mList with entries 0 and 1, and tv_more leads to the rest.
                    if (userList.size()>=2){
                        mList.add(userList.get(0));
                        mList.add(userList.get(1));
                    }else {
                        mList.add(userList.get(0));
                    }
                    // The count text uses the server's tuanUserCount, not the size of userList.
                    tv_count_user.setText(dataBean.getTuanUserCount()+"人在拼团，可直接参与");
                } else {
                    rl_bottom.setVisibility(View.GONE);
                }
                // Called whenever group-buy is on and the user is not signed up, so a list that
                // has just become empty is cleared on screen too.
                studyPlanInviteUserAdapter.notifyDataSetChanged();

            }else {
                rl_bottom.setVisibility(View.GONE);
            }


            //需要显示开启时间
            if ("1".equals(isShowTime)){//1 需要
                tvSign.setText("距离开售还有");

                tvPayNum.setVisibility(View.GONE);
                tv_countdown_time.setVisibility(View.VISIBLE);
                // getHaveSecond must be a decimal integer string, or parseLong throws
                // NumberFormatException. The value is the number of seconds until sale opens.
                startTime(Long.parseLong(courseData.getHaveSecond()));
                // This is a string comparison with "0", not a numeric one. For example "19.9"
                // compares greater than "0" and is paid, while exactly "0" compares equal and is
                // free.
                if ((dataBean.getCourseInfo().getCoursePrice()).compareTo("0") > 0) {
                    tvPrice.setText( "￥" + dataBean.getCourseInfo().getCoursePrice());
                    signType = "2";
                } else {
                    tvPrice.setText( "免费" );
                    signType = "1";
                }
            } else {
                tv_countdown_time.setVisibility(View.GONE);
                tvPayNum.setVisibility(View.VISIBLE);
                //大于0 需要付款
                if ((dataBean.getCourseInfo().getCoursePrice()).compareTo("0") > 0) {
                    tvPrice.setText( "￥" + coursePrice);
                    signType = "2";
                    tvSign.setText("立即购买");

                    tvOldPrice.setVisibility(View.VISIBLE);
                    tvPrice.setVisibility(View.VISIBLE);
                } else {
                    signType = "1";
                    tvSign.setText("立即报名");
                    tvPrice.setText( "免费" );

                    tvOldPrice.setVisibility(View.GONE);
                    tvPrice.setVisibility(View.GONE);
                }
            }
        }

        // 是否需要显示库存 0否 1 是
        if ("1".equals(isShowStock)){
            // Only an exact "0" stock string marks the course sold out. With stock shown and
            // non-zero, the background is left as it was.
            String stockCount = dataBean.getCourseInfo().getStockCount();
            if ("0".equals(stockCount)){
                shouqin=true;
                ll_sign_course.setBackgroundResource(R.drawable.bg_course_sign_shouqin);
                tvSign.setText("已售磬");
            }
        }else {
            ll_sign_course.setBackgroundResource(R.drawable.bg_course_sign);
        }




        shareContent = dataBean.getShareContent();
        shareIcon = dataBean.getShareIcon();
        shareUrl = dataBean.getShareUrl();
        shareTitle = dataBean.getShareTitle();
        // Each call builds a new dialog. handler dismisses it after 1000 ms, and the WebView
        // client also dismisses it once loading is complete.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("课程加载中");
        progressDialog.show();
        // A new image adapter is built per response, using the screen width and the Glide options
        // from initData.
        mRecyclerView.setAdapter(new CourseMorePicAdapter(dataBean.getCourseInfo().getImgList(), imgW, options));
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onSignboardCourseData(SignboardCourseBean.DataBean dataBean) {

    }

    @Override
    public void markInfoDetail(MarksInfoBean.DataBean dataBean) {

    }

    @Override
    public void markInfoNext() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onReturnMsg(String data) {

    }

    @Override
    public void signSuccess() {
        // Called after a successful free sign-up. It opens the success page but keeps this page
        // open, and the next onResume reloads it as signed up.
        Toast.makeText(context, "报名成功", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(context, SignSuccessActivity.class)
                .putExtra("courseTitle",courseTitle)
                .putExtra("courseId", courseId));
    }

    @Override
    public void returnDisposable(CompositeDisposable compositeDisposable) {
        // Adds the presenter's subscriptions to the disposables container inherited from the base
        // activity, so the base activity can dispose of them.
        disposables.add(compositeDisposable);
    }

    /**
     * Formats the remaining seconds as HH:MM:SS after taking off one more second. The hours are
     * not wrapped at 24. For example, 3725 gives h=1, m=2, s=5, then s=4, so "01:02:04". 3600
     * gives s=0, which borrows to s=59 and m=-1, then m=59 and h=0, so "00:59:59". 90000 gives
     * "24:59:59".
     */
    private String setTimeShow(long second) {
        long day = second / 3600 / 24;
        int h = (int) (second / 3600);
        int m = (int) (second / 60 % 60);
        int s = (int) (second % 60);
        // The borrow only reaches the hours when the minutes are also 0. Seconds equal to 0
        // overall would produce h=-1.
        if (s - 1 < 0) {
            s = 59;
            m -= 1;
            if (m < 0) {
                m = 59;
                h -= 1;
            }
        } else {
            s -= 1;
        }
        // Pads each part to two digits. Hours of 100 or more print in full, for example "100:".
        String dd = h < 10 ? "0" + h + ":" : h + ":";
        String mm = m < 10 ? "0" + m + ":" : m + ":";
        String ss = s < 10 ? "0" + s : s + "";
        String date = dd + mm + ss;
        Log.e("ddddddd", date);

        return date;

    }

    /**
     * Any previous timer is cancelled first, because every onResume reload can call this again for
     * a presale course.
     */
    private void startTime(long seconds) {
        if (timer != null) {
            timer.cancel();
        }

        // Counts down seconds*1000 milliseconds with one-second ticks. For example, 90 seconds
        // gives 90000 ms.
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished is floored to whole seconds before formatting. For example,
                // 89400 ms becomes 89, which displays as "00:01:28".
                tv_countdown_time.setText(setTimeShow(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Clearing the presale flag lets the main sign button through its presale check.
                // The button's label is not changed here.
                isShowTime = "0";
                tv_countdown_time.setVisibility(View.GONE);
                tvPayNum.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    @Override
    public int getLayoutId() {
        // Layout inflated by the base activity. Every @BindView id above must exist in it.
        return R.layout.activity_service_course_sale;
    }
}
