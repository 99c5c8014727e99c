/*
 * Shows the detail screen for one live course, named by the "courseLiveId" intent extra. initView
 * wires the pager, app-bar and list listeners. initData creates the SignboardCoursePresenter and
 * requests the detail, and courseInfoDetail (the view callback that takes the detail bean) fills
 * the header, prices, countdown and sign-up bars, then rebuilds the three pager pages from isSign
 * and isCollage. Order, joint-offer and free sign-up actions start from onViewClicked, and
 * onActivityResult turns request codes 100, 101, 105 and 201 into reloads and follow-up screens.
 * EventBus is registered in initView and unregistered in onDestroy, which also stops both timers.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseDetailInfoBean;
import com.eltavel.mba.model.MarksInfoBean;
import com.eltavel.mba.model.SignboardCourseBean;
import com.eltavel.mba.model.UserListBean;
import com.eltavel.mba.rcymanager.LinearLayoutTryCManager;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.FragmentAdapter;
import com.eltavel.mba.ui.adapter.StudyPlanInviteUserAdapter;
import com.eltavel.mba.ui.dialog.PackagePriDialogFragment;
import com.eltavel.mba.ui.fragment.CourseDetailEvaFragment;
import com.eltavel.mba.ui.fragment.CourseDetailIntrFragment;
import com.eltavel.mba.ui.fragment.CourseDetailLiveFragment;
import com.eltavel.mba.ui.fragment.CourseDetailNotesFragment;
import com.eltavel.mba.ui.fragment.ShareFragment;
import com.eltavel.mba.ui.presenter.SignboardCoursePresenter;
import com.eltavel.mba.ui.view.SignboardCourseView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseLiveDeatilActivity extends BaseActivity implements SignboardCourseView {
    private static final String TAG = "CourseLiveDeatilActivity";
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView main_top_title;
    @BindView(R.id.main_img_right)
    ImageView mainImgRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    /**
     * Backing list for the ViewPager adapter. initFragment clears and refills it on every detail
     * load, always with three pages whose order depends on isSign.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.tv_first)
    TextView tv_first;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.view_first)
    View view_first;
    @BindView(R.id.view_two)
    View view_two;
    @BindView(R.id.view_three)
    View view_three;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_course_title)
    TextView tv_course_title;
    @BindView(R.id.tv_course_num)
    TextView tv_course_num;
    @BindView(R.id.tv_course_time)
    TextView tv_course_time;
    @BindView(R.id.ll_sign_course)
    LinearLayout ll_sign_course;
    @BindView(R.id.tv_middle_one)
    TextView tv_middle_one;
    @BindView(R.id.tv_middle_two)
    TextView tv_middle_two;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * These four fragments are replaced with new instances each time initFragment runs, so any
     * setData call must come after that method in the same load.
     */
    private CourseDetailEvaFragment courseDetailEvaFragment;
    private CourseDetailIntrFragment courseDetailIntrFragment;
    private CourseDetailLiveFragment courseDetailLiveFragment;
    private CourseDetailNotesFragment courseDetailNotesFragment;
    /**
     * Created in initData. Every later reload (login event, activity results, comment and sign
     * success) goes through this instance.
     */
    private SignboardCoursePresenter coursePresenter;
    /**
     * Course id taken from the launching intent. It is passed to every presenter call and to every
     * screen this activity opens.
     */
    private String courseLiveId;

    /**
     * Holds the single pre-sale countdown. startTime cancels any previous one before replacing it,
     * and onDestroy cancels the last one.
     */
    private CountDownTimer timer;
    /**
     * Stays null until showProgress first runs, which is why the result callbacks check it before
     * closing the dialog.
     */
    private DialogProgressHelper dialogProgressHelper;
    @BindView(R.id.rl_middle)
    RelativeLayout rl_middle;
    @BindView(R.id.et_eval)
    EditText etEval;
    @BindView(R.id.tv_sigle)
    TextView tv_sigle;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    /**
     * Sign state from the server. "1" switches to the signed layout (catalogue, notes, comments).
     * "2" leads the group button to the group detail screen. Any other value is treated as not
     * signed. signSuccess sets it to "1" and request 101 sets it to "2" locally, before the reload
     * returns.
     */
    private String isSign;
    /**
     * "1" shows the group-buy bar llSignCollage and the joinable-group list instead of the plain
     * llSign bar.
     */
    private String isCollage;
    /**
     * Set by courseInfoDetail only outside pre-sale: "1" when the price does not sort after "0",
     * "3" otherwise. The ll_sign_course click signs up for free only on "1" and opens the order
     * screen for any other value, including the initial empty string.
     */
    private String signType = "";
    /**
     * Counts taps on main_img_down. The running total is passed to the catalogue fragment on every
     * tap.
     */
    private int num = 0;
    @BindView(R.id.ll_sign_course_sigle)
    LinearLayout llSignCourseSigle;
    @BindView(R.id.ll_sign_course_group)
    LinearLayout llSignCorseGroup;
    @BindView(R.id.tv_pay_talk)
    TextView tv_pay_talk;
    @BindView(R.id.tv_price_single)
    TextView tvPriceSingle;
    @BindView(R.id.tv_price_group)
    TextView tvPriceGroup;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.iv_test)
    ImageView iv_test;
    @BindView(R.id.ll_eval)
    LinearLayout ll_eval;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_countdown_time)
    TextView tv_countdown_time;

    @BindView(R.id.rl_fisrt)
    RelativeLayout rl_fisrt;
    @BindView(R.id.rl_three)
    RelativeLayout rl_three;
    @BindView(R.id.rl_two)
    RelativeLayout rl_two;
    @BindView(R.id.ll_sign_collage)
    LinearLayout llSignCollage;
    @BindView(R.id.tv_collage_price)
    TextView tvCollagePrice;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.recyclerView)
    RecyclerView recyview;
    @BindView(R.id.tv_count_user)
    TextView tv_count_user;
    private StudyPlanInviteUserAdapter studyPlanInviteUserAdapter;
    /**
     * Set when a comment is posted successfully, so the next courseInfoDetail opens the comments
     * page instead of page 0. It is reset there.
     */
    private boolean isEvaSuccess = false;
    private String haveAudition;
    @BindView(R.id.tv_course_stock)
    TextView tv_course_stock;
    @BindView(R.id.tv_more)
    TextView tv_more;
    /**
     * Full joinable-group list from the last detail. tv_more passes all of it on, while mList
     * shows at most two entries.
     */
    private List<UserListBean> userList;
    @BindView(R.id.ll_preferential)
    RelativeLayout ll_preferential;
    @BindView(R.id.tvPackageTitle)
    TextView tvPackageTitle;
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    /**
     * Collapse threshold for the app bar, in pixels of (negative) offset. The default -940 is
     * overwritten on each detail load.
     */
    private int hight = -940;
    private String courseTitle;
    /**
     * The same list instance is handed to the adapter in initData, so it is only changed in place
     * (clear, add, remove) and never reassigned.
     */
    private ArrayList<UserListBean> mList = new ArrayList<UserListBean>();
    /**
     * Group id saved from the detail when isSign is "2". The group button sends it to
     * CollageDetailActivity.
     */
    private String groupId = "";
    /**
     * "1" means a successful order (request 100) continues to EditAddressActivity with the
     * returned orderSign. Otherwise the success screen opens.
     */
    private String isNeedMail = "0";
    /**
     * "1" marks a course not yet on sale. The main sign button then only shows a toast until the
     * countdown's onFinish sets this to "0".
     */
    private String isShowTime;
    private String shareTitle, shareUrl, shareIcon, shareContent;
    private String havaPackage;
    private String packageTitle;
    /**
     * Becomes true when stock is shown and equals "0". After that, the ll_sign_course click
     * returns without doing anything.
     */
    private boolean shouqin=false;
    private String advertUrl;
    private String advertImg;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // getStringExtra yields null when the extra is missing, and that null would be passed as
        // is to the presenter and the outgoing intents.
        courseLiveId = getIntent().getStringExtra("courseLiveId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_live_detail;
    }

    @Override
    public void initView() {
        // Registration here is balanced by the unregister in onDestroy. The login event handled in
        // onDataSynEvent depends on it.
        EventBus.getDefault().register(this);
        main_top_title.setText("课程详情");
        mainImgRight.setVisibility(View.VISIBLE);
        mainImgRight.setImageResource(R.mipmap.icon_course_fenxiang);
        // OR-ing the flag keeps the paint's existing flags (such as antialiasing) and only adds
        // the strike-through.
        tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间加删除线

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab underline and colours in step with swipes as well as tab clicks.
                setLiveType(position);
                // The comment input appears only for a signed user who is on the third page, the
                // comments page in both layouts.
                if ("1".equals(isSign)) {
                    if (position == 2) {
                        ll_eval.setVisibility(View.VISIBLE);
                    } else {
                        ll_eval.setVisibility(View.GONE);
                    }
                } else {
                    ll_eval.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the bar is fully expanded and grows more negative as it
                // collapses. With hight -940, an offset of -1000 shows the title bar and -900
                // hides it.
                if (i < hight) {
                    title.setVisibility(View.VISIBLE);
                } else {
                    title.setVisibility(View.GONE);
                }
            }
        });

        LinearLayoutTryCManager linearLayoutTryCManager = new LinearLayoutTryCManager(context);
        linearLayoutTryCManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyview.setLayoutManager(linearLayoutTryCManager);
    }

    @Override
    public void initData() {
        // The adapter reads mList directly, so courseInfoDetail only has to refill mList and
        // notify the adapter.
        studyPlanInviteUserAdapter = new StudyPlanInviteUserAdapter(context, mList);
        recyview.setAdapter(studyPlanInviteUserAdapter);
        studyPlanInviteUserAdapter.setItemClickListener(new StudyPlanInviteUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int Position) {
                // An empty AppApplication.user is treated as logged out here and in every purchase
                // path, which all defer to checkLogin.
                if (TextUtils.isEmpty(AppApplication.user)){
                    checkLogin();
                }else {
                    // Joining an existing group uses orderType 3, the group price and the tapped
                    // row's group id. Request 100 shares its result handling with single purchase.
                    startActivityForResult(new Intent(context, ComfirmOrderActivtiy.class)
                            .putExtra("chapterNum", courseData.getChapterNum())
                            .putExtra("courseCover", courseData.getCourseCover())
                            .putExtra("totalTime", courseData.getTotalTime())
                            .putExtra("courseTitle", courseData.getCourseTitle())
                            .putExtra("coursePrice", courseData.getCollagePrice())
                            .putExtra("courseId", courseLiveId).putExtra("orderType", 3)
                            .putExtra("collageId", mList.get(Position).getGroupId()), 100);
                }

            }

            @Override
            public void invitePosition(final int position) {
                // RecyclerView throws IllegalStateException when its adapter is notified while it
                // is computing layout, so in that case the removal is deferred with post.
                if (recyview.isComputingLayout()) {
                    recyview.post(new Runnable() {
                        @Override
                        public void run() {
                            mList.remove(position);
                            studyPlanInviteUserAdapter.notifyItemRemoved(position);
                            // Rebinds the rows after the removed one so their stored positions
                            // match the shortened list.
                            studyPlanInviteUserAdapter.notifyItemRangeChanged(position, mList.size());
                            // The deferred branch needs its own empty check because, when the
                            // check below runs, the posted removal has not happened yet.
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
                // With immediate removal, removing the last of two entries leaves size 0 and hides
                // the group panel.
                if (mList==null||mList.size()<=0){
                    rl_bottom.setVisibility(View.GONE);
                }
            }
        });

        coursePresenter = new SignboardCoursePresenter(this);
        // Initial load. The data comes back through courseInfoDetail, which rebuilds the pages and
        // bars.
        coursePresenter.getLiveDetail(courseLiveId);
    }

    private void initFragment() {
        courseDetailIntrFragment = new CourseDetailIntrFragment();
        courseDetailLiveFragment = new CourseDetailLiveFragment();
        courseDetailEvaFragment = new CourseDetailEvaFragment();
        courseDetailNotesFragment = new CourseDetailNotesFragment();
        fragmentList.clear();
        // Signed users get catalogue, notes and comments. Everyone else gets introduction,
        // catalogue and comments, plus the audition badge only when haveAudition is "1".
        if ("1".equals(isSign)) {
            tv_first.setText("课程目录");
            tv_two.setText("讲义");
            iv_test.setVisibility(View.GONE);
            fragmentList.add(courseDetailLiveFragment);
            fragmentList.add(courseDetailNotesFragment);
            fragmentList.add(courseDetailEvaFragment);

        } else {
            tv_first.setText("课程介绍");
            tv_two.setText("课程目录");
            if (!TextUtils.isEmpty(haveAudition)) {
                if ("1".equals(haveAudition)) {
                    iv_test.setVisibility(View.VISIBLE);
                } else {
                    iv_test.setVisibility(View.GONE);
                }
            } else {
                iv_test.setVisibility(View.GONE);
            }
            fragmentList.add(courseDetailIntrFragment);
            fragmentList.add(courseDetailLiveFragment);
            fragmentList.add(courseDetailEvaFragment);
        }
        // A limit of 3 keeps all three pages attached, so pages are not destroyed and rebuilt when
        // the user jumps between tabs.
        viewPager.setOffscreenPageLimit(3);
        // A fresh adapter on each load replaces the previous set of pages.
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList));
    }

    @Override
    public void returnDisposable(CompositeDisposable disposables) {
        // Stores the presenter's subscriptions in the field inherited from BaseActivity.
        this.disposables = disposables;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 comes from the single, join-group, group-list and main sign buttons. After a
        // successful payment the detail is reloaded, then the flow continues either to the address
        // screen (closing this one) or to the success screen.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            coursePresenter.getLiveDetail(courseLiveId);
            if ("1".equals(isNeedMail)) {
                // When isNeedMail is "1" but no result intent came back, only the reload happens
                // and the user stays here.
                if (data != null) {
                    String orderSign = data.getStringExtra("orderSign");
                    startActivity(new Intent(context, EditAddressActivity.class)
                            .putExtra("courseTitle", courseTitle)
                            .putExtra("orderSign", orderSign)
                            .putExtra("courseId", courseLiveId)
                            .putExtra("liveType", 1));
                    finish();
                }
            } else {
                startActivity(new Intent(context, SignSuccessActivity.class)
                        .putExtra("courseId", courseLiveId)
                        .putExtra("courseTitle", courseTitle)
                        .putExtra("liveType", 1));
            }
        } else if (requestCode == 105 && resultCode == RESULT_OK) {
            // Joint-offer result (request 105). The returned course titles fall back to this
            // course's title when empty.
            String courseTitles = data.getStringExtra("courseTitles");
            if (TextUtils.isEmpty(courseTitles)) {
                courseTitles = courseTitle;
            }
            startActivity(new Intent(context, SignSuccessActivity.class)
                    .putExtra("courseId", courseLiveId)
                    .putExtra("courseTitle", courseTitles)
                   .putExtra("liveType",1));
        } else if (requestCode == 100 && resultCode == 0) {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        } else if (requestCode == 201 && resultCode == RESULT_OK) {
            coursePresenter.getLiveDetail(courseLiveId);
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            coursePresenter.getLiveDetail(courseLiveId);
            llSignCourseSigle.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.GONE);
            isSign = "2";
            tvCollagePrice.setText("查看详情");
        }
    }

    /**
     * Receives plain string events on the main thread. Only "loginSuccess" triggers anything: it
     * refreshes the VIP state via the base class and reloads the detail so prices and sign state
     * match the new user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String msg) {
        LogUtil.e("eeeeeeeee", msg + "");
        if ("loginSuccess".equals(msg)) {
            isShowVip();
            coursePresenter.getLiveDetail(courseLiveId);
        }
    }

    @Override
    public void onReturnMsg(String msg) {
        // "0" is treated as a successful comment post: the flag makes the next load land on the
        // comments page, the detail is reloaded, and the input is cleared. In every case the
        // progress dialog is closed and the message is toasted.
        if ("0".equals(msg)) {
            isEvaSuccess = true;
            if (dialogProgressHelper != null) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
            }
            Toast.makeText(context, "评论成功", Toast.LENGTH_SHORT).show();
            coursePresenter.getCourseDetail(courseLiveId);
            viewPager.setCurrentItem(2);
            etEval.setText("");
        } else {
            if (dialogProgressHelper != null) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
            }
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Course info from the latest detail. It stays null until the first load, and several click
     * paths check for that before building order intents.
     */
    private CourseDetailInfoBean.DataBean.CourseInfoBean courseData;

    @Override
    public void courseInfoDetail(CourseDetailInfoBean.DataBean dataBean) {
        // Every field read below comes from this response. Nothing carries over from a previous
        // load except the fields explicitly kept.
        courseData = dataBean.getCourseInfo();
        isNeedMail = dataBean.getCourseInfo().getIsNeedMail();
        haveAudition = dataBean.getCourseInfo().getHaveAudition();
        ImageLoader.getInstance().displayImage(dataBean.getCourseInfo().getCourseCover(), ivBg);
        courseTitle = dataBean.getCourseInfo().getCourseTitle();
        tv_course_title.setText(courseTitle);
        tv_course_num.setText("课时:" + dataBean.getCourseInfo().getTotalTime());
        tv_course_time.setText(dataBean.getCourseInfo().getShowDate());
        tvPriceSingle.setText("￥" + dataBean.getCourseInfo().getCoursePrice());
        tvPriceGroup.setText("￥" + dataBean.getCourseInfo().getCollagePrice());
        String showStock = dataBean.getCourseInfo().getIsShowStock();
        isShowTime = dataBean.getCourseInfo().getIsShowTime();
        havaPackage = dataBean.getHavaPackage();
        // When havaPackage is "1", the preferential row is shown and the main sign button later
        // opens the package dialog instead of ordering directly.
        if ("1".equals(havaPackage)) {
            ll_preferential.setVisibility(View.VISIBLE);
        } else {
            ll_preferential.setVisibility(View.GONE);
        }
        // Uses a fixed default package title when the package info or its title is missing. The
        // result is kept in packageTitle for the dialog.
        if (dataBean.getPackageInfo() != null) {
            if (!TextUtils.isEmpty(dataBean.getPackageInfo().getPackageTitle())) {
                packageTitle = dataBean.getPackageInfo().getPackageTitle();
                tvPackageTitle.setText(dataBean.getPackageInfo().getPackageTitle());
            } else {
                packageTitle = "参与联报活动，最高立减500";
                tvPackageTitle.setText("参与联报活动，最高立减500");
            }
        } else {
            packageTitle = "参与联报活动，最高立减500";
            tvPackageTitle.setText("参与联报活动，最高立减500");
        }
        // Pre-sale: the countdown starts from getHaveSecond, which must be a decimal count of
        // seconds, since Long.parseLong throws NumberFormatException otherwise. signType is left
        // unchanged in this branch.
        if ("1".equals(isShowTime)) {
            tv_sign.setText("距离开售还有");
            tv_sigle.setText("距离开售还有");
            tv_num.setVisibility(View.GONE);
            tv_countdown_time.setVisibility(View.VISIBLE);
            startTime(Long.parseLong(courseData.getHaveSecond()));
            // This is String.compareTo, so the price counts as paid when its text sorts after "0".
            // For example, "99" shows the price and "0" shows free.
            if (dataBean.getCourseInfo().getCoursePrice().compareTo("0") > 0) {
                tv_price.setText("￥" + dataBean.getCourseInfo().getCoursePrice());
            } else {
                tv_price.setText("免费");
            }
        } else {
            tv_countdown_time.setVisibility(View.GONE);
            tv_num.setVisibility(View.VISIBLE);
            if (dataBean.getCourseInfo().getCoursePrice().compareTo("0") > 0) {
                tv_price.setText("￥" + dataBean.getCourseInfo().getCoursePrice());
                tv_sign.setText("立即购买");
                tv_sigle.setText("立即购买");
                signType = "3";
            } else {
                tv_price.setText("免费");
                tv_sign.setText("立即报名");
                tv_sigle.setText("立即报名");
                signType = "1";
            }
        }
        // The stock line and the sold-out state apply only when showStock is "1". A stock count of
        // "0" switches the button to the sold-out background and text.
        if ("1".equals(showStock)) {
            tv_course_stock.setVisibility(View.VISIBLE);
            SpannableStringBuilder stringBuilder = StringUtils.setDiverseColorTxt("库存：剩余", dataBean.getCourseInfo().getStockCount() + "", "个", Color.parseColor("#FE0000"));
            tv_course_stock.setText(stringBuilder);
            if ("0".equals(dataBean.getCourseInfo().getStockCount())) {
                shouqin=true;
                ll_sign_course.setBackgroundResource(R.drawable.bg_course_sign_shouqin);
                tv_sigle.setText("已售磬");
            }
        } else {
            tv_course_stock.setVisibility(View.GONE);
            ll_sign_course.setBackgroundResource(R.drawable.bg_course_sign);
        }

        tv_old_price.setText("原价 ￥" + dataBean.getCourseInfo().getGroupPrice());
        tv_num.setText("已有" + dataBean.getCourseInfo().getTotalSignNum() + "人购买");

        isSign = dataBean.getIsSign();
        isCollage = dataBean.getCourseInfo().getIsCollage();
        // scroll offset below which the top title bar is shown
        if (dataBean.getIsSign().equals("1")) {
            hight = -550;
        } else if ("1".equals(isCollage)) {
            hight = -1140;
        } else {
            hight = -940;
        }
        // Only the single-tag case fills tv_middle_one and hides the second slot. With two or more
        // tags, just the container is shown.
        List<String> showTags = dataBean.getCourseInfo().getShowTags();
        if (showTags != null && showTags.size() > 0) {
            ll.setVisibility(View.VISIBLE);
            if (showTags.size() == 1) {
                tv_middle_two.setVisibility(View.INVISIBLE);
                tv_middle_one.setText(showTags.get(0));
                Drawable drawable = getResources().getDrawable(R.mipmap.course_live_right);
                // setCompoundDrawables uses the drawable's own bounds, so they must be set first
                // or the icon is drawn with empty bounds.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_middle_one.setCompoundDrawables(drawable, null, null, null);
                tv_middle_one.setCompoundDrawablePadding(5);
            }
        } else {
            ll.setVisibility(View.GONE);
        }

        // Must run before the setData calls below, because it creates the fragment instances those
        // calls target.
        initFragment();
        if ("1".equals(isCollage)) {
            llSignCollage.setVisibility(View.VISIBLE);
            llSign.setVisibility(View.GONE);
        } else {
            llSignCollage.setVisibility(View.GONE);
            llSign.setVisibility(View.VISIBLE);
        }

        advertImg = dataBean.getCourseInfo().getAdvertImg();
        advertUrl = dataBean.getCourseInfo().getAdvertUrl();

        // Signed: every purchase bar is hidden and chat is shown. The pager returns to the
        // comments page after a comment post, otherwise to page 0.
        if ("1".equals(isSign)) {
            llSign.setVisibility(View.GONE);
            llSignCollage.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.GONE);
            ivChat.setVisibility(View.VISIBLE);
            rl_middle.setVisibility(View.GONE);
            if (isEvaSuccess) {
                viewPager.setCurrentItem(2);
                isEvaSuccess = false;
            } else {
                viewPager.setCurrentItem(0);
                setLiveType(0);
            }
            if (dataBean != null) {
                courseDetailNotesFragment.setData(dataBean.getFileList());
            }
        } else if ("2".equals(isSign)) {
            if ("1".equals(isCollage)) {
                llSignCourseSigle.setVisibility(View.GONE);
                tvCollagePrice.setText("查看详情");
            }
            groupId = dataBean.getGroupId();
            rl_bottom.setVisibility(View.GONE);
            ivChat.setVisibility(View.GONE);
            rl_middle.setVisibility(View.VISIBLE);
            setLiveType(0);
            if (dataBean != null && dataBean.getCourseInfo().getImgList() != null && dataBean.getCourseInfo().getImgList().size() > 0) {
                courseDetailIntrFragment.setData(dataBean.getCourseInfo().getImgList(), isSign, advertImg, advertUrl);
            }
        } else {
            // Not signed, group course: mList is refilled with at most two joinable groups. For
            // example, 5 users give entries 0 and 1, and tv_count_user shows the server's group
            // user count.
            if ("1".equals(isCollage)) {
                rl_bottom.setVisibility(View.VISIBLE);
                LogUtil.e("xxxxxxxx", (dataBean.getUserList() == null ? 0 : dataBean.getUserList().size()) + "///" + courseData.getCollagePrice());
                userList = dataBean.getUserList();
                mList.clear();
                if (userList != null && userList.size() > 0) {
                    if (userList.size() >= 2) {
                        mList.add(userList.get(0));
                        mList.add(userList.get(1));
                    } else {
                        mList.add(userList.get(0));
                    }
                    studyPlanInviteUserAdapter.notifyDataSetChanged();
                    tv_count_user.setText(dataBean.getTuanUserCount() + "人在拼团，可直接参与");
                }
            } else {
                rl_bottom.setVisibility(View.GONE);
            }
            ivChat.setVisibility(View.GONE);
            rl_middle.setVisibility(View.VISIBLE);
            setLiveType(0);
            if (dataBean != null && dataBean.getCourseInfo().getImgList() != null && dataBean.getCourseInfo().getImgList().size() > 0) {
                courseDetailIntrFragment.setData(dataBean.getCourseInfo().getImgList(), isSign, advertImg, advertUrl);
            }
        }

        if (dataBean != null && dataBean.getChapterList() != null) {
            //传值到课程目录
            courseDetailLiveFragment.setSignData(isSign);
            courseDetailLiveFragment.setData(dataBean.getChapterList(), courseLiveId, dataBean.getCourseInfo().getCourseCover(), courseTitle, dataBean.getCourseInfo().getTeacherName());
        }
        // Sums comment counts over the first one or two comment groups. For example, groups of 3
        // and 4 give the label count 7. Any other number of groups leaves it at 0.
        int size = 0;
        if (dataBean != null && dataBean.getNewCommentList() != null) {
            if (dataBean.getNewCommentList().size() == 1) {
                size = dataBean.getNewCommentList().get(0).getCommentList().size();
            } else if (dataBean.getNewCommentList().size() == 2) {
                size = dataBean.getNewCommentList().get(0).getCommentList().size() + dataBean.getNewCommentList().get(1).getCommentList().size();
            }
            //传值到评论
            courseDetailEvaFragment.setData(dataBean.getNewCommentList());
            tv_three.setText("评论(" + size + ")");
        }
        // Kept for the two share buttons, which both build a ShareFragment from these four values.
        shareContent = dataBean.getShareContent();
        shareIcon = dataBean.getShareIcon();
        shareUrl = dataBean.getShareUrl();
        shareTitle = dataBean.getShareTitle();
    }

    /**
     * Shows the underline under the chosen tab and colours its label blue, with the other two
     * labels grey. Positions other than 0 to 2 change nothing.
     */
    private void setLiveType(int position) {
        if (position == 0) {
            view_first.setVisibility(View.VISIBLE);
            view_two.setVisibility(View.GONE);
            view_three.setVisibility(View.GONE);
            tv_first.setTextColor(Color.parseColor("#ff089FEE"));
            tv_two.setTextColor(Color.parseColor("#FF777777"));
            tv_three.setTextColor(Color.parseColor("#FF777777"));
        } else if (position == 1) {
            view_first.setVisibility(View.GONE);
            view_two.setVisibility(View.VISIBLE);
            view_three.setVisibility(View.GONE);
            tv_first.setTextColor(Color.parseColor("#FF777777"));
            tv_two.setTextColor(Color.parseColor("#ff089FEE"));
            tv_three.setTextColor(Color.parseColor("#FF777777"));
        } else if (position == 2) {
            view_first.setVisibility(View.GONE);
            view_two.setVisibility(View.GONE);
            view_three.setVisibility(View.VISIBLE);
            tv_first.setTextColor(Color.parseColor("#FF777777"));
            tv_two.setTextColor(Color.parseColor("#FF777777"));
            tv_three.setTextColor(Color.parseColor("#ff089FEE"));
        }
    }

    /**
     * Splits remaining seconds into hours, minutes and seconds, then shows one second less,
     * borrowing from minutes and hours. For example, 3661 gives "01:01:00" and 3600 gives
     * "00:59:59". Hours are not wrapped into days: 90000 gives "24:59:59".
     */
    private String setTimeShow(long time) {
        long s = time % 60;
        long m = time / 60 % 60;
        String i;
        long h = time / 3600;
        String n;
        long d = h / 24;
        if (s - 1 < 0) {
            s = 59;
            if (m - 1 < 0) {
                m = 59;
                h = h - 1;
            } else {
                m = m - 1;
            }
        } else {
            s = s - 1;
        }
        if (h < 10) {
            i = "0" + h;
        } else {
            i = "" + h;
        }
        if (m < 10) {
            n = "0" + m;
        } else {
            n = "" + m;
        }
        String j;
        if (s < 10) {
            j = "0" + s;
        } else {
            j = "" + s;
        }
        Log.e("ddddddd", i + ":" + n + ":" + j + "");
        return i + ":" + n + ":" + j;
    }

    @OnClick({R.id.iv_back, R.id.tv_pay_talk, R.id.tv_send, R.id.main_img_right, R.id.tv_more,
            R.id.iv_chat, R.id.ll_sign_course_sigle, R.id.ll_sign_course_group,
            R.id.iv_share, R.id.rl_three, R.id.rl_two, R.id.rl_fisrt, R.id.main_top_left, R.id.ll_sign_course, R.id.tv_pay_talk_collage, R.id.ll_preferential,
            R.id.ll_sign_collage, R.id.main_img_down})
    public void onViewClicked(View view) {
        // Routes every bound view's click. The purchase paths require a logged-in user and end in
        // an order, joint-offer or free sign-up flow.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_pay_talk:
            case R.id.tv_pay_talk_collage:
            case R.id.iv_chat:
                startActivity(new Intent(context, VipChatActivity.class)
                        .putExtra("courseId", courseLiveId));
                break;
            case R.id.iv_share:
                // Both share buttons build the same ShareFragment from the share fields set by the
                // last detail load. These are null before the first load.
                ShareFragment shareFragment1 = ShareFragment.newInstance(shareIcon, shareUrl, shareTitle, shareContent);
                shareFragment1.show(getFragmentManager(), "share");
                break;
            case R.id.ll_sign_course_sigle:
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {
                    if (courseData != null) {
                        // Single purchase uses orderType 0 and the normal price. The Baidu
                        // statistics event is logged with the course title after the order screen
                        // is launched.
                        startActivityForResult(new Intent(context, ComfirmOrderActivtiy.class)
                                .putExtra("chapterNum", courseData.getChapterNum())
                                .putExtra("courseCover", courseData.getCourseCover())
                                .putExtra("totalTime", courseData.getTotalTime())
                                .putExtra("courseTitle", courseData.getCourseTitle())
                                .putExtra("coursePrice", courseData.getCoursePrice())
                                .putExtra("courseId", courseLiveId)
                                .putExtra("orderType", 0), 100);
                        HashMap umMap = new HashMap<String, String>();
                        umMap.put("课程名称", courseData.getCourseTitle());
                        StatService.onEvent(this, "courseBm", "课程报名按钮点击", 1, umMap);
                    }
                }
                break;
            case R.id.ll_sign_course_group:
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {
                    if (courseData != null) {
                        // "2" opens the existing group's detail. Otherwise a group order starts
                        // with orderType 1 and request 101, whose result switches this screen to
                        // the "2" state.
                        if ("2".equals(isSign)) {
                            startActivity(new Intent(context, CollageDetailActivity.class)
                                    .putExtra("groupId", groupId)
                                    .putExtra("courseId", courseLiveId));
                        } else {
                            startActivityForResult(new Intent(context, ComfirmOrderActivtiy.class)
                                    .putExtra("chapterNum", courseData.getChapterNum())
                                    .putExtra("courseCover", courseData.getCourseCover())
                                    .putExtra("totalTime", courseData.getTotalTime())
                                    .putExtra("courseTitle", courseData.getCourseTitle())
                                    .putExtra("coursePrice", courseData.getCollagePrice())
                                    .putExtra("courseId", courseLiveId).putExtra("orderType", 1), 101);
                        }
                        HashMap umMap = new HashMap<String, String>();
                        umMap.put("课程名称", courseData.getCourseTitle());
                        StatService.onEvent(this, "courseBm", "课程报名按钮点击", 1, umMap);
                    }
                }
                break;
            case R.id.main_img_right:
                ShareFragment shareFragment = ShareFragment.newInstance(shareIcon, shareUrl, shareTitle, shareContent);
                shareFragment.show(getFragmentManager(), "share");
                break;
            case R.id.main_img_down:
                // The count keeps growing with each tap, and the catalogue fragment decides what
                // to show from the number it receives.
                num++;
                if (courseDetailLiveFragment != null) {
                    courseDetailLiveFragment.setDownVisible(num);
                }
                break;
            case R.id.rl_fisrt:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_two:
                viewPager.setCurrentItem(1);
                break;
            case R.id.rl_three:
                viewPager.setCurrentItem(2);
                if ("1".equals(isSign)) {
                    ll_eval.setVisibility(View.VISIBLE);
                } else {
                    ll_eval.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_more:
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {
                    // Passes the full userList rather than the two-entry mList. The cast requires
                    // the list elements to be Parcelable, and the result returns under request
                    // 100.
                    startActivityForResult(new Intent(context, CollageListActivity.class)
                            .putParcelableArrayListExtra("userList", (ArrayList<? extends Parcelable>) userList)
                            .putExtra("chapterNum", courseData.getChapterNum())
                            .putExtra("courseCover", courseData.getCourseCover())
                            .putExtra("totalTime", courseData.getTotalTime())
                            .putExtra("courseTitle", courseData.getCourseTitle())
                            .putExtra("coursePrice", courseData.getCollagePrice())
                            .putExtra("courseId", courseLiveId), 100);
                }
                break;
            case R.id.tv_send:
                // Trimmed text goes to the presenter, and the outcome arrives in onReturnMsg.
                String string = etEval.getText().toString().trim();
                coursePresenter.evaluateCourse(courseLiveId, string);
                break;
            case R.id.ll_sign_course:
                // During pre-sale, the button only shows a toast until the countdown finishes.
                if ("1".equals(isShowTime)) {
                    Toast.makeText(context, "课程暂未开售！", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(AppApplication.user)){
                        checkLogin();
                    }else {
                        if (shouqin){
                            return;
                        }
                        // With a package, the dialog offers either a normal purchase (request 100)
                        // or the joint offer (request 105). The statistics event is not logged on
                        // this path.
                        if ("1".equals(havaPackage)) {
                            PackagePriDialogFragment packagePriDialogFragment = PackagePriDialogFragment.newInstance(courseData.getCourseTitle(),packageTitle);
                            packagePriDialogFragment.setOnSetPositionListener(new PackagePriDialogFragment.OnSetPositionListener() {
                                @Override
                                public void OnSignSignl() {
                                    if (courseData != null) {
                                        startActivityForResult(new Intent(context, ComfirmOrderActivtiy.class)
                                                .putExtra("chapterNum", courseData.getChapterNum())
                                                .putExtra("courseCover", courseData.getCourseCover())
                                                .putExtra("totalTime", courseData.getTotalTime())
                                                .putExtra("courseTitle", courseData.getCourseTitle())
                                                .putExtra("coursePrice", courseData.getCoursePrice())
                                                .putExtra("courseId", courseLiveId), 100);
                                    }
                                }

                                @Override
                                public void OnPackagePri() {
                                    startActivityForResult(new Intent(context, JointOfferActivity.class)
                                            .putExtra("courseId", courseLiveId), 105);
                                }
                            });
                            packagePriDialogFragment.show(getFragmentManager(), "packagePriDialogFragment");
                        } else {
                            // A free course is signed up directly through the presenter, and
                            // success arrives in signSuccess. Any other signType opens the order
                            // screen.
                            if (signType.equals("1")) {
                                coursePresenter.signFreeCourse(courseLiveId);
                            } else {
                                if (courseData != null) {
                                    startActivityForResult(new Intent(context, ComfirmOrderActivtiy.class)
                                            .putExtra("chapterNum", courseData.getChapterNum())
                                            .putExtra("courseCover", courseData.getCourseCover())
                                            .putExtra("totalTime", courseData.getTotalTime())
                                            .putExtra("courseTitle", courseData.getCourseTitle())
                                            .putExtra("coursePrice", courseData.getCoursePrice())
                                            .putExtra("courseId", courseLiveId), 100);
                                }
                            }
                            if (courseData != null) {
                                HashMap umMap = new HashMap<String, String>();
                                umMap.put("课程名称", courseData.getCourseTitle());
                                StatService.onEvent(this, "courseBm", "课程报名按钮点击", 1, umMap);
                            }
                        }
                    }

                }
                break;
            case R.id.ll_preferential:
                // The preferential row goes straight to the joint offer, and its result is handled
                // under request 105.
                if (TextUtils.isEmpty(AppApplication.user)){
                    checkLogin();
                }else {
                    startActivityForResult(new Intent(context, JointOfferActivity.class)
                            .putExtra("courseId", courseLiveId), 105);
                }
                break;
        }

    }

    /**
     * The argument is in seconds and CountDownTimer takes milliseconds, so it is multiplied by
     * 1000 and ticks once per second. Any running timer is cancelled first, so repeated detail
     * loads never leave two countdowns writing the same view.
     */
    private void startTime(long parseLong) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(parseLong * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division floors the remaining milliseconds. For example, 59500 ms
                // becomes 59 seconds, which setTimeShow displays as "00:00:58".
                tv_countdown_time.setText(setTimeShow(l / 1000));
            }

            @Override
            public void onFinish() {
                // Ending the countdown lifts the pre-sale block on the main sign button and brings
                // back the buyer count.
                isShowTime = "0";
                tv_countdown_time.setVisibility(View.GONE);
                tv_num.setVisibility(View.VISIBLE);
            }
        };
        timer.start();
    }

    @Override
    public void signSuccess() {
        if (dialogProgressHelper != null) {
            AbDialogUtil.closeProcessDialog(dialogProgressHelper);
        }
        Toast.makeText(context, "报名成功", Toast.LENGTH_SHORT).show();
        llSign.setVisibility(View.GONE);
        isSign = "1";
        if (courseDetailLiveFragment != null) {
            courseDetailLiveFragment.setSignData("1");
        }
        coursePresenter.getCourseDetail(courseLiveId);
        startActivity(new Intent(context, SignSuccessActivity.class)
                .putExtra("courseId", courseLiveId)
                .putExtra("courseTitle", courseTitle)
              .putExtra("liveType",1));
    }

    /**
     * No action is taken for this view callback on this screen.
     */
    @Override
    public void markInfoDetail(MarksInfoBean.DataBean dataBean) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void markInfoNext() {

    }

    @Override
    public void showProgress() {
        // The returned helper is kept so hideProgress and the result callbacks can close the same
        // dialog.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(this, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void onSignboardCourseData(SignboardCourseBean.DataBean dataBean) {

    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimension "status_bar_height" by name. It returns 0 when the
        // resource id is not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        Log.e("ddddddd", "//" + result);
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts "refreshHomeData" to other subscribers before unregistering, so this activity does
        // not receive its own event.
        EventBus.getDefault().post("refreshHomeData");
        EventBus.getDefault().unregister(this);
        // Stops the adapter's timer and the countdown so neither keeps updating views after the
        // activity is destroyed.
        if (studyPlanInviteUserAdapter != null) {
            studyPlanInviteUserAdapter.stopTimer();
        }
        if (timer != null) {
            timer.cancel();
        }
    }
}
