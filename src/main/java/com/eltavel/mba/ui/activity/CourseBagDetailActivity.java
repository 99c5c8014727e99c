/*
 * Shows a course-bundle detail screen with an embedded Polyv video player. On start it asks
 * SignboardCoursePresenter for the course detail. courseInfoDetail then fills the price, stock,
 * countdown and group-buy list, and rebuilds the ViewPager, whose tabs depend on the sign-up flag
 * isSign. Videos start when a "playVid" broadcast arrives; each chapter switch, completion or exit
 * reports a play log to the presenter and posts "playCourseVedio" on EventBus. Purchase buttons
 * open order screens for a result, and onActivityResult sends the user on to a success or address
 * screen. The click handlers read fields such as isSign, signType and courseData, which
 * courseInfoDetail must have filled first.
 */
package com.eltavel.mba.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.eltavel.mba.ui.fragment.CourseBagDetailFragment;
import com.eltavel.mba.ui.fragment.CourseDetailEvaFragment;
import com.eltavel.mba.ui.fragment.CourseDetailIntrFragment;
import com.eltavel.mba.ui.fragment.CourseDetailNotesFragment;
import com.eltavel.mba.ui.fragment.CourseDetailOutlineFragment;
import com.eltavel.mba.ui.fragment.ShareFragment;
import com.eltavel.mba.ui.presenter.SignboardCoursePresenter;
import com.eltavel.mba.ui.view.SignboardCourseView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.eltavel.mba.util.DisplayUtils;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.util.SharedPreferencesUtils;
import com.eltavel.mba.util.StringUtils;
import com.easefun.polyvsdk.player.PolyvPlayerAudioCoverView;
import com.easefun.polyvsdk.player.PolyvPlayerLightView;
import com.easefun.polyvsdk.player.PolyvPlayerMediaController;
import com.easefun.polyvsdk.player.PolyvPlayerPreviewView;
import com.easefun.polyvsdk.player.PolyvPlayerProgressView;
import com.easefun.polyvsdk.player.PolyvPlayerVolumeView;
import com.easefun.polyvsdk.ui.PolyvPlayerActivity;
import com.easefun.polyvsdk.util.PolyvErrorMessageUtils;
import com.easefun.polyvsdk.util.PolyvScreenUtils;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnChangeModeListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreloadPlayListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements SignboardCourseView so the presenter can call back into it: courseInfoDetail delivers
 * course data, onReturnMsg reports comment and play-log results, signSuccess confirms a free
 * sign-up, and showProgress and hideProgress drive the loading dialog.
 */
public class CourseBagDetailActivity extends BaseActivity implements SignboardCourseView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_course_title)
    TextView tv_course_title;
    @BindView(R.id.tv_course_time)
    TextView tv_course_time;
    @BindView(R.id.tv_course_num)
    TextView tv_course_num;
    @BindView(R.id.tv_pay_talk)
    TextView tv_pay_talk;
    @BindView(R.id.recyclerView)
    RecyclerView recyview;
    @BindView(R.id.rl_fisrt)
    RelativeLayout rl_fisrt;
    @BindView(R.id.tv_first)
    TextView tv_first;
    @BindView(R.id.view_first)
    View view_first;
    @BindView(R.id.rl_two)
    RelativeLayout rl_two;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.view_two)
    View view_two;
    @BindView(R.id.rl_three)
    RelativeLayout rl_three;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.view_three)
    View view_three;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.rl_middle)
    RelativeLayout rl_middle;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_countdown_time)
    TextView tv_countdown_time;
    @BindView(R.id.tv_course_stock)
    TextView tv_course_stock;
    @BindView(R.id.ll_sign_collage)
    LinearLayout llSignCollage;
    @BindView(R.id.tv_collage_price)
    TextView tvCollagePrice;
    @BindView(R.id.tv_price_group)
    TextView tvPriceGroup;
    @BindView(R.id.tv_price_single)
    TextView tvPriceSingle;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_count_user)
    TextView tv_count_user;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.main_img_right)
    ImageView mainImgRight;
    @BindView(R.id.main_img_right_two)
    ImageView mainImgRightTwo;
    @BindView(R.id.main_top_title)
    TextView main_top_title;
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.et_eval)
    EditText etEval;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_eval)
    LinearLayout llEval;
    @BindView(R.id.tv_middle_one)
    TextView tv_middle_one;
    @BindView(R.id.tv_middle_two)
    TextView tv_middle_two;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.llMiddleHight)
    LinearLayout llMiddleHight;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.tv_sigle)
    TextView tv_sigle;
    @BindView(R.id.ll_sign_course)
    LinearLayout ll_sign_course;
    @BindView(R.id.ll_sign_course_group)
    LinearLayout llSignCorseGroup;
    @BindView(R.id.ll_sign_course_sigle)
    LinearLayout llSignCourseSigle;
    @BindView(R.id.tv_four)
    TextView tv_four;
    @BindView(R.id.view_four)
    View view_four;
    @BindView(R.id.rl_four)
    RelativeLayout rl_four;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.iv_test)
    ImageView iv_test;
    @BindView(R.id.rl_fisrt_two)
    RelativeLayout rl_fisrt_two;
    @BindView(R.id.tv_first_two)
    TextView tv_first_two;
    @BindView(R.id.view_first_two)
    View view_first_two;
    @BindView(R.id.rl_two_two)
    RelativeLayout rl_two_two;
    @BindView(R.id.tv_two_two)
    TextView tv_two_two;
    @BindView(R.id.view_two_two)
    View view_two_two;
    @BindView(R.id.rl_three_two)
    RelativeLayout rl_three_two;
    @BindView(R.id.tv_three_two)
    TextView tv_three_two;
    @BindView(R.id.view_three_two)
    View view_three_two;
    @BindView(R.id.iv_test_two)
    ImageView iv_test_two;
    @BindView(R.id.rl_four_two)
    RelativeLayout rl_four_two;
    @BindView(R.id.tv_four_two)
    TextView tv_four_two;
    @BindView(R.id.view_four_two)
    View view_four_two;
    @BindView(R.id.tvPackageTitle)
    TextView tvPackageTitle;
    @BindView(R.id.ll_preferential)
    RelativeLayout ll_preferential;
    /**
     * Container of the player views; it stays hidden until the first "playVid" broadcast makes it
     * visible.
     */
    private RelativeLayout viewLayout = null;
    /**
     * Strip below the player; onOffsetChanged and the broadcast receiver show or hide it depending
     * on sign-up state and scroll position.
     */
    private LinearLayout ll_below_vedio = null;
    private PolyvVideoView videoView = null;
    private PolyvPlayerMediaController mediaController = null;
    private PolyvPlayerPreviewView firstStartView = null;
    private PolyvPlayerLightView lightView = null;
    private PolyvPlayerVolumeView volumeView = null;
    private PolyvPlayerProgressView progressView = null;
    private PolyvPlayerAudioCoverView coverView = null;
    /**
     * Pending seek target in milliseconds while a horizontal swipe is in progress. 0 means no
     * swipe has started yet, and -1 marks a backward swipe that ran past the start.
     */
    private int fastForwardPos = 0;
    /**
     * Holds what videoView.onActivityStop returned in onStop, so onResume only resumes a video
     * that was playing. A "pauseVid" broadcast also clears it.
     */
    private boolean isPlay = false;
    private ProgressBar loadingProgress = null;
    /**
     * Chapter of the video now loaded. While it is empty, the next broadcast just records its
     * chapter; otherwise a log is first saved for this chapter before switching.
     */
    private String currentChapterId = "";
    private TextView videoErrorRetry;
    private LinearLayout videoErrorLayout;
    private TextView videoErrorContent;
    /**
     * Bitrate passed to every play call; it is never changed here, so the value 0 is always sent.
     */
    private int bitrate = 0;
    private static final String TAG = "CourseBagDetailActivity";
    private DialogProgressHelper dialogProgressHelper;
    /**
     * Sign-up state from the server. "1" means signed up, which gives three tabs, the comment box
     * and the chat icon. "2" makes the group-buy button open the group detail. Any other value
     * shows the purchase bar and four tabs.
     */
    private String isSign;
    private SignboardCoursePresenter coursePresenter;
    private CourseDetailIntrFragment courseDetailIntrFragment;
    private CourseDetailOutlineFragment courseDetailOutlineFragment;
    private CourseDetailEvaFragment courseDetailEvaFragment;
    private CourseDetailNotesFragment courseDetailNotesFragment;
    private CourseBagDetailFragment courseBagDetailFragment;
    /**
     * Counts clicks on the download icons; the running count is passed to the outline fragment on
     * each click.
     */
    private int num = 0;
    private List<Fragment> fragmentList = new ArrayList<>();
    private String courseId;
    /**
     * When true, the next courseInfoDetail only refreshes the chapter list and then clears the
     * flag. It is set after a play log is saved.
     */
    private boolean savePlayLog = false;
    /**
     * Playback position taken at each onPlay; every saved play log uses it as the start of the
     * segment watched.
     */
    private long startplayPosion;
    /**
     * Set when a comment is posted, so the next courseInfoDetail keeps the comments page (index 2)
     * open instead of jumping to page 0.
     */
    private boolean isEvaSuccess = false;
    private CountDownTimer timer;
    /**
     * "1" means the course is not on sale yet: the countdown shows and the sign button only
     * toasts. The timer's onFinish sets it to "0".
     */
    private String isShowTime;
    /**
     * When "1", a successful order (request 100) goes to the address screen instead of the success
     * screen.
     */
    private String isNeedMail = "0";
    private String courseTitle;
    /**
     * Backing list of the group-buy recycler; it holds at most the first two entries of userList.
     */
    private ArrayList<UserListBean> mList = new ArrayList<>();
    private StudyPlanInviteUserAdapter studyPlanInviteUserAdapter;
    /**
     * Full list of open groups from the server; the "more" button hands all of it to
     * CollageListActivity.
     */
    private List<UserListBean> userList;
    private CourseDetailInfoBean.DataBean.CourseInfoBean courseData;
    private String groupId = "";
    /**
     * Chooses what the sign button does: "1" or "2" signs up for free, "3" opens the order screen.
     * courseInfoDetail resets it from the price once the course is on sale.
     */
    private String signType;
    /**
     * Never assigned in this class, so every play call gets the default false.
     */
    private boolean isMustFromLocal;
    private String vedioVid;
    private String vedioTitle;
    private String isCollage;
    private String shareUrl, shareIcon, shareTitle, shareContent;
    private BroadcastReceiver broadcastReceiver;
    private String advertImg;
    private String advertUrl;
    private String isTest;
    private boolean isCourseBag;
    /**
     * "1" shows the package offer row and makes the sign button open the package dialog first.
     */
    private String havaPackage;
    private String haveAudition;
    private String packageTitle;

    /**
     * Reads the course id used by every presenter call, and the bundle flag that is forwarded to
     * the success and address screens.
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        courseId = getIntent().getStringExtra("courseId");
        isCourseBag = getIntent().getBooleanExtra("isCourseBag", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_bag_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onDataSynEvent to receive login and answer events; onDestroy removes the
        // registration.
        EventBus.getDefault().register(this);
        // Computes the 16:9 height that the broadcast receiver later reads through getHeight16_9
        // to size the cover image.
        PolyvScreenUtils.generateHeight16_9(this);
        // 设置播放模式
        PolyvPlayerActivity.PlayMode playMode = PolyvPlayerActivity.PlayMode.getPlayMode(getIntent().getIntExtra("playMode", PolyvPlayerActivity.PlayMode.portrait.getCode()));
        // If the intent carries no usable mode and getPlayMode gives null, portrait is used, so
        // the switch always hits one of its two cases.
        playMode = playMode == null ? PolyvPlayerActivity.PlayMode.portrait : playMode;
        switch (playMode) {
            case landScape:
                mediaController.changeToLandscape();
                break;
            case portrait:
                mediaController.changeToPortrait();
                break;
        }
/*-----------------------------------------------点播变量设置及初始化-----------------------------------------------------*/
        broadcastReceiver = new BroadcastReceiver() {
            // Handles the two actions registered below: "pauseVid" only pauses, while "playVid"
            // switches to a new video.
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtil.e("dddddd", intent.getAction());
                // Clearing isPlay as well as pausing stops onResume from restarting the video
                // after the user leaves and comes back.
                if ("pauseVid".equals(intent.getAction())) {
                    isPlay = false;
                    videoView.pause();
                    return;
                }
                // Extras sent by the sender of the broadcast: video id, title, chapter, and
                // isTest, which when "1" stops auto-advance to the next chapter after completion.
                vedioVid = intent.getStringExtra("vedioVid");
                vedioTitle = intent.getStringExtra("vedioTitle");
                String chapterId = intent.getStringExtra("chapterId");
                isTest = intent.getStringExtra("isTest");
                // The first play only remembers its chapter. Later plays first log the previous
                // chapter's watched segment: for example, a start at 30000 and a current position
                // of 95000 send "30000" and "95000", plus the duration and vid. The chapter is
                // switched only after that.
                if (TextUtils.isEmpty(currentChapterId)) {
                    currentChapterId = chapterId;
                } else {
                    coursePresenter.saveVedioPlayLog(courseId, currentChapterId, startplayPosion + "", videoView.getCurrentPosition() + "",
                            videoView.getDuration() + "", videoView.getCurrentVid());
                    EventBus.getDefault().post("playCourseVedio");
                    currentChapterId = chapterId;
                }
                Log.e("dddddd", isTest + "//" + vedioVid + "/" + vedioTitle + "//" + startplayPosion + "//" + videoView.getDuration());
                // Shows the player; it is hidden until the first video is requested.
                viewLayout.setVisibility(View.VISIBLE);
                // Signed-up users always see the strip. Others see it only if the app bar is
                // already scrolled past the middle block; for example, with middleHeight 300 and
                // verticalHeight -350 it shows at once. clickPlay is set so onOffsetChanged can
                // show it on later scrolls.
                if ("1".equals(isSign)) {
                    ll_below_vedio.setVisibility(View.VISIBLE);
                } else if(verticalHeight< -middleHeight){
                    clickPlay = true;
                    ll_below_vedio.setVisibility(View.VISIBLE);
                }else{
                    clickPlay = true;
                }
                // Makes the cover image exactly as tall as the 16:9 player area computed in
                // onCreate.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBg.getLayoutParams();
                layoutParams.height = PolyvScreenUtils.getHeight16_9();
                ivBg.setLayoutParams(layoutParams);
                // The cast only works when the pager's parent is a CoordinatorLayout; otherwise
                // the exception is caught and the margin is left as it was.
                try {
                    CoordinatorLayout.LayoutParams layoutParams1 = (CoordinatorLayout.LayoutParams) viewPager.getLayoutParams();
                    layoutParams1.topMargin = DisplayUtils.dip2px(CourseBagDetailActivity.this, 10);
                    viewPager.setLayoutParams(layoutParams1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Plays immediately (isDirect true) rather than through the preview view.
                play(vedioVid, bitrate, true, isMustFromLocal);

            }
        };
        // The same receiver serves both actions; onDestroy unregisters it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("playVid");
        intentFilter.addAction("pauseVid");
        context.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Last app-bar offset: 0 when fully expanded and more negative as it collapses. It is only
     * updated while the user is not signed up.
     */
    private int verticalHeight;
    /**
     * Height of rl_middle plus 20dp, measured by getllMiddleHight; the scroll threshold for the
     * below-video strip is its negative.
     */
    private int middleHeight;

    /**
     * Measures rl_middle just before its next draw, so the height reflects any visibility change
     * courseInfoDetail has just made. The listener removes itself first so it runs once per call,
     * and it returns true so the draw goes ahead.
     */
    private void getllMiddleHight() {
        final ViewTreeObserver vto = rl_middle.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                vto.removeOnPreDrawListener(this);
                middleHeight = rl_middle.getMeasuredHeight();
                middleHeight = middleHeight + DisplayUtils.dip2px(context, 20);
                LogUtil.e("eeeeeeeee", middleHeight + "///");
                return true;
            }
        });
    }

    /**
     * Sets up the fixed title bar, keeps the tab rows and the comment box in step with the pager,
     * and ties title and strip visibility to app-bar scrolling. It then looks up and configures
     * the player.
     */
    @Override
    public void initView() {
        main_top_title.setText("课程详情");
        mainImgRight.setVisibility(View.VISIBLE);
        mainImgRight.setImageResource(R.mipmap.icon_course_fenxiang);
        mainImgRightTwo.setVisibility(View.VISIBLE);
        mainImgRightTwo.setImageResource(R.mipmap.icon_course_down_change);
        // ORs the strike-through flag into the existing paint flags, so other flags such as
        // anti-aliasing are kept.
        tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //加删除线
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Both tab rows are updated together so they always mark the same page. The comment
            // box shows only on page 2 for signed-up users, because page 2 is the comments
            // fragment only in their three-page list.
            @Override
            public void onPageSelected(int i) {
                setLiveType(i);
                setLiveTypeTwo(i);
                if (isSign != null && isSign.equals("1") && i == 2) {
                    llEval.setVisibility(View.VISIBLE);
                } else {
                    llEval.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The offset i is 0 when the bar is fully expanded and negative as it scrolls up.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                LogUtil.e("eeeeeeeeee" ,i+"///");

                // For users who are not signed up, the strip stays hidden while the middle block
                // is still on screen. Once scrolled past it, the strip shows only if a video was
                // started (clickPlay). For example, with middleHeight 300, i = -200 hides it and i
                // = -400 shows it.
                if (!"1".equals(isSign)) {
                    verticalHeight = i;
                    if(i>-middleHeight){
                        ll_below_vedio.setVisibility(View.GONE);
                    }else {
                        if(clickPlay){
                            ll_below_vedio.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // The title bar appears once the offset goes below the threshold set by
                // courseInfoDetail; for example, with hight -940 an offset of -1000 shows it and
                // -900 hides it.
                if (i < hight) {
                    title.setVisibility(View.VISIBLE);
                } else {
                    title.setVisibility(View.GONE);
                }
            }
        });
        // Must run before initVedioView, because that method attaches listeners to the views
        // looked up here.
        findIdAndNew();
        initVedioView();

    }

    /**
     * Looks up the player views by hand, since they are not annotation-bound. It then ties the
     * media controller to the player container and audio cover, and gives the group-buy recycler
     * its layout manager.
     */
    private void findIdAndNew() {
        iv_vlms_cover = (ImageView) findViewById(R.id.iv_vlms_cover);
        videoErrorLayout = (LinearLayout) findViewById(R.id.video_error_layout);
        videoErrorContent = (TextView) findViewById(R.id.video_error_content);
        videoErrorRetry = (TextView) findViewById(R.id.video_error_retry);
        viewLayout = (RelativeLayout) findViewById(R.id.view_layout);
        ll_below_vedio = (LinearLayout) findViewById(R.id.ll_below_vedio);
        videoView = (PolyvVideoView) findViewById(R.id.polyv_video_view);
        mediaController = (PolyvPlayerMediaController) findViewById(R.id.polyv_player_media_controller);
        firstStartView = (PolyvPlayerPreviewView) findViewById(R.id.polyv_player_first_start_view);
        lightView = (PolyvPlayerLightView) findViewById(R.id.polyv_player_light_view);
        volumeView = (PolyvPlayerVolumeView) findViewById(R.id.polyv_player_volume_view);
        progressView = (PolyvPlayerProgressView) findViewById(R.id.polyv_player_progress_view);
        loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);
        coverView = (PolyvPlayerAudioCoverView) findViewById(R.id.polyv_cover_view);
        // The controller needs its container and audio cover before it is attached to videoView
        // below.
        mediaController.initConfig(viewLayout);
        mediaController.setAudioCoverView(coverView);
        // 设置 videoview 控制栏
        videoView.setMediaController(mediaController);

        // 设置 videoview 缓冲指示图
        videoView.setPlayerBufferingIndicator(loadingProgress);

        // Vertical layout for the recycler that lists open group buys.
        LinearLayoutTryCManager linearLayoutTryCManager = new LinearLayoutTryCManager(context);
        linearLayoutTryCManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyview.setLayoutManager(linearLayoutTryCManager);
    }

    private void initVedioView() {
        /*-----------------------------------------------点播初始化-----------------------------------------------------*/
        videoView.setOpenAd(true);
        // These SDK switches apply to every video that play loads later.
        videoView.setOpenTeaser(true);
        videoView.setOpenQuestion(true);
        videoView.setOpenSRT(true);
        // 开启视频预加载
        videoView.setOpenPreload(true, 2);
        // 开启跑马灯
        videoView.setOpenMarquee(true);
        // 开启自动续播
        videoView.setAutoContinue(true);

        // Turns on the gesture detection that the brightness, volume, seek and click callbacks
        // below respond to.
        videoView.setNeedGestureDetector(true);

        ((PolyvVideoViewListenerEvent) videoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                // Shows the title in the controller and sets the swipe progress overlay's maximum
                // to the video duration.
                mediaController.preparedView(vedioTitle);
                progressView.setViewMaxValue(videoView.getDuration());
            }
        });
        videoView.setOnPreloadPlayListener(new IPolyvOnPreloadPlayListener() {
            @Override
            public void onPlay() {
            }
        });
        ((PolyvVideoViewListenerEvent) videoView).setOnInfoListener(new IPolyvOnInfoListener2() {
            @Override
            public boolean onInfo(int what, int extra) {
                return true;
            }
        });
        // Play and pause keep the audio cover's animation in step with playback.
        videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {
                coverView.stopAnimation();
            }

            @Override
            public void onPlay() {
                coverView.startAnimation();
                // Each start or resume resets the segment start, so a later log covers only what
                // was watched since the last play.
                startplayPosion = videoView.getCurrentPosition();
            }

            // At the end of a video this logs the segment, tells listeners via "playCourseVedio",
            // hides the chat icon if the screen is landscape, and moves to the next chapter unless
            // the video is a trial (isTest "1").
            @Override
            public void onCompletion() {
                coverView.stopAnimation();
                //保存播放日志
                coursePresenter.saveVedioPlayLog(courseId, currentChapterId, startplayPosion + "", videoView.getCurrentPosition() + "",
                        videoView.getDuration() + "", videoView.getCurrentVid());
                EventBus.getDefault().post("playCourseVedio");
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    ivChat.setVisibility(View.GONE);
                }
                if (courseDetailOutlineFragment != null && !"1".equals(isTest)) {
                       courseDetailOutlineFragment.playNextVedio();
                }
            }
        });
        videoView.setOnChangeModeListener(new IPolyvOnChangeModeListener() {
            @Override
            public void onChangeMode(String mode) {
                // Lets the cover adapt its layout to the new player mode.
                coverView.changeModeFitCover(videoView, mode);
            }
        });
        videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int state) {
                // States below 60 are shown to the user as an error toast; all others are only
                // logged.
                if (state < 60) {
                    Toast.makeText(context, "状态错误 " + state, Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(TAG, String.format("状态正常 %d", state));
                }
            }
        });
        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int reason) {
                // Combines the SDK's readable message with the numeric reason, then shows it in
                // the error layout; returning true marks the error as handled.
                String errorMessage = PolyvErrorMessageUtils.getPlayErrorMessage(reason) + "(error code " + reason + ")";
                showErrorView(errorMessage);
                return true;
            }
        });
        videoView.setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                // Generic failure: the same text goes to the in-player error layout and to a
                // toast; the retry button in that layout replays vedioVid.
                showErrorView("当前视频无法播放，请尝试切换网络重新播放或者向管理员反馈(error code " + 20001 + ")");
                Toast.makeText(CourseBagDetailActivity.this, "当前视频无法播放，请尝试切换网络重新播放或者向管理员反馈(error code " + 20001 + ")", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        ((PolyvVideoViewListenerEvent) videoView).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
            }
        });
        // Each upward step on the left half raises brightness by 5, capped at 100; for example, 97
        // becomes 102 and is clamped to 100. The light overlay shows the new value.
        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean isTouchDown, boolean isFinish) {
                Log.d(TAG, String.format("LeftUp %b %b brightness %d", isTouchDown, isFinish, videoView.getBrightness(CourseBagDetailActivity.this)));
                int brightness = videoView.getBrightness(CourseBagDetailActivity.this) + 5;
                if (brightness > 100) {
                    brightness = 100;
                }
                videoView.setBrightness(CourseBagDetailActivity.this, brightness);
                lightView.setViewLightValue(brightness, isFinish);
            }
        });
        // Each downward step on the left lowers brightness by 5 and stops at 0.
        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean isTouchDown, boolean isFinish) {
                Log.d(TAG, String.format("LeftDown %b %b brightness %d", isTouchDown, isFinish, videoView.getBrightness(CourseBagDetailActivity.this)));
                int brightness = videoView.getBrightness(CourseBagDetailActivity.this) - 5;
                if (brightness < 0) {
                    brightness = 0;
                }
                videoView.setBrightness(CourseBagDetailActivity.this, brightness);
                lightView.setViewLightValue(brightness, isFinish);
            }
        });
        // Each upward step on the right raises volume by 10, capped at 100; for example, 95
        // becomes 100.
        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean isTouchDown, boolean isFinish) {
                Log.d(TAG, String.format("RightUp %b %b volume %d", isTouchDown, isFinish, videoView.getVolume()));
                int volume = videoView.getVolume() + 10;
                if (volume > 100) {
                    volume = 100;
                }
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, isFinish);
            }
        });
        // Each downward step on the right lowers volume by 10 and stops at 0.
        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean isTouchDown, boolean isFinish) {
                Log.d(TAG, String.format("RightDown %b %b volume %d", isTouchDown, isFinish, videoView.getVolume()));
                int volume = videoView.getVolume() - 10;
                if (volume < 0) {
                    volume = 0;
                }
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, isFinish);
            }
        });
        // The first callback of a swipe seeds the target from the current position; each further
        // step moves it back 10 s. A target of 0 or less becomes -1, so the next step is not
        // mistaken for an unset 0. For example, from 25000 three steps give 15000, 5000, then -1.
        // On finish -1 becomes 0, the player seeks there, restarts if it had completed, and the
        // target resets to 0.
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean isTouchDown, boolean isFinish) {
                Log.d(TAG, String.format("SwipeLeft %b %b", isTouchDown, isFinish));
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.getCurrentPosition();
                }
                if (isFinish) {
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0;
                    }
                    videoView.seekTo(fastForwardPos);
                    // 播放结束后滑动调整进度，重新开始播放
                    if (videoView.isCompletedState()) {
                        videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos -= 10000;
                    if (fastForwardPos <= 0) {
                        fastForwardPos = -1;
                    }
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isFinish, false);
            }
        });
        // Mirror of the left swipe: each step adds 10 s, capped at the duration; for example, with
        // a duration of 60000, a step from 55000 gives 60000. On finish a video that has not
        // completed just seeks. A completed one seeks and restarts only if the target is short of
        // the end, so a swipe to the very end does not replay it.
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean isTouchDown, boolean isFinish) {
                Log.d(TAG, String.format("SwipeRight %b %b", isTouchDown, isFinish));
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.getCurrentPosition();
                }
                if (isFinish) {
                    if (fastForwardPos > videoView.getDuration()) {
                        fastForwardPos = videoView.getDuration();
                    }
                    if (!videoView.isCompletedState()) {
                        videoView.seekTo(fastForwardPos);
                    } else if (videoView.isCompletedState() && fastForwardPos != videoView.getDuration()) {
                        videoView.seekTo(fastForwardPos);
                        videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos += 10000;
                    if (fastForwardPos > videoView.getDuration()) {
                        fastForwardPos = videoView.getDuration();
                    }
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isFinish, true);
            }
        });
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean isTouchDown, boolean isFinish) {
                // Taps toggle the controller only while a video is loaded and playing, or after an
                // abnormal completion; otherwise they are ignored.
                if (videoView.isInPlaybackState() || (videoView.isExceptionCompleted() && mediaController != null)) {
                    if (mediaController.isShowing()) {
                        mediaController.hide();
                    } else {
                        mediaController.show();
                    }
                }
            }
        });
        // Hides the error layout and reloads the last vid received by broadcast; an empty vid
        // makes play return at once.
        videoErrorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoErrorLayout.setVisibility(View.GONE);
                play(vedioVid, bitrate, true, isMustFromLocal);
            }
        });
        // The controller reports orientation changes; the chat icon is shown only in portrait.
        if (mediaController != null)
            mediaController.setVedioPortraitLenester(new PolyvPlayerMediaController.VedioPortraitLenester() {
                @Override
                public void onPortrait(boolean isPortrait) {
                    if (ivChat != null && isPortrait) {
                        ivChat.setVisibility(View.VISIBLE);

                    } else if (ivChat != null) {
                        ivChat.setVisibility(View.GONE);

                    }
                }
            });
    }

    /**
     * Optional cover over the player, looked up in findIdAndNew; play hides it on the first real
     * play.
     */
    private ImageView iv_vlms_cover;

    /**
     * 播放视频
     */
    public void play(final String vid, final int bitrate, boolean isDirect, final boolean isMustFromLocal) {
        // Without a vid nothing is touched, so the current video keeps playing.
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        if (iv_vlms_cover != null && iv_vlms_cover.getVisibility() == View.VISIBLE) {
            iv_vlms_cover.setVisibility(View.GONE);
        }
        // Releases the previous video and resets the controller, buffering spinner, preview and
        // progress maximum before loading the next one.
        videoView.release();
        mediaController.hide();
        loadingProgress.setVisibility(View.GONE);
        firstStartView.hide();
        progressView.resetMaxValue();
        // Direct mode loads the vid right away. Otherwise the preview view is shown and the vid
        // loads only when its start button is pressed. All callers here pass true.
        if (isDirect) {
            videoView.setVid(vid, bitrate, isMustFromLocal);
        } else {
            firstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {

                @Override
                public void onClickStart() {
                    videoView.setVidWithStudentId(vid, bitrate, isMustFromLocal, "123");
                }
            });
            firstStartView.show(vid);
        }
        // In video priority mode the audio cover is hidden so it does not cover the picture.
        if ("video".equals(videoView.getPriorityMode())) {
            coverView.hide();
        }
    }

    /**
     * Clears any half-finished gesture and its overlays; onPause calls it so nothing stays on
     * screen after returning.
     */
    private void clearGestureInfo() {
        videoView.clearGestureInfo();
        progressView.hide();
        volumeView.hide();
        lightView.hide();
    }

    @Override
    public void initData() {
        LogUtil.e("dddddd", courseId + "//");
        studyPlanInviteUserAdapter = new StudyPlanInviteUserAdapter(context, mList);
        recyview.setAdapter(studyPlanInviteUserAdapter);
        studyPlanInviteUserAdapter.setItemClickListener(new StudyPlanInviteUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Joining a group needs a login. Otherwise it opens the order screen with
                // orderType 3, the group price and the chosen group's id; the result comes back as
                // request 100.
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                    return;
                }
                startActivityForResult(new Intent(context, ComfirmOrderActivtiy.class).putExtra("chapterNum", courseData.getChapterNum())
                        .putExtra("courseCover", courseData.getCourseCover()).putExtra("totalTime", courseData.getTotalTime())
                        .putExtra("courseTitle", courseData.getCourseTitle()).putExtra("coursePrice", courseData.getCollagePrice())
                        .putExtra("courseId", courseId).putExtra("orderType", 3).putExtra("collageId", mList.get(position).getGroupId()), 100);
            }

            // Removes the group at the given position from the shown list.
            @Override
            public void invitePosition(final int position) {
                // RecyclerView does not allow adapter changes while it is computing layout, so in
                // that case the removal is posted to run after the layout pass.
                if (recyview.isComputingLayout()) {
                    recyview.post(new Runnable() {
                        @Override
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
                // In the posted branch this check runs before the removal, which is why the posted
                // runnable repeats the empty check itself.
                if (null == mList || mList.size() <= 0) {
                    rl_bottom.setVisibility(View.GONE);
                }
            }
        });
        // The presenter answers through the SignboardCourseView callbacks, mainly
        // courseInfoDetail.
        coursePresenter = new SignboardCoursePresenter(this);
        coursePresenter.getCourseDetail(courseId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes playback only if the video was playing when onStop ran.
        if (isPlay) {
            videoView.onActivityResume();
        }

        mediaController.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears gesture overlays and pauses the controller so nothing keeps updating while the
        // screen is hidden.
        clearGestureInfo();
        mediaController.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stores whether playback was active so onResume can decide whether to resume.
        isPlay = videoView.onActivityStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the player and controller, tells other screens to refresh home data, and undoes
        // the EventBus and broadcast registrations made in onCreate. It also stops the adapter's
        // timer and the sale countdown so neither calls into dead views.
        super.onDestroy();
        videoView.destroy();
        firstStartView.hide();
        coverView.hide();
        mediaController.disable();
        EventBus.getDefault().post("refreshHomeData");
        EventBus.getDefault().unregister(this);
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        if (studyPlanInviteUserAdapter != null) {
            studyPlanInviteUserAdapter.stopTimer();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Runs on the main thread. A posted answer or a successful login makes the screen re-fetch the
     * detail, because sign-up state and prices may have changed; login also re-checks the VIP
     * display.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String event) {
        LogUtil.e("eeeeeeeee", event + "");
        if ("putAnswerSuccess".equals(event)) {
            coursePresenter.getCourseDetail(courseId);
        } else if ("loginSuccess".equals(event)) {
            coursePresenter.getCourseDetail(courseId);
            isShowVip();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful order (single, collage list or joining a group) re-fetches the detail. When
        // mail is needed and a result intent exists, it opens the address screen with the returned
        // orderSign; otherwise it opens the success screen. Both branches close this screen.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            coursePresenter.getCourseDetail(courseId);
            LogUtil.e("xxxxxxxxxx", isNeedMail + "//" + data + "//" + (data != null ? data.getStringExtra("orderSign") : null));
            if ("1".equals(isNeedMail)) {
                if (data != null) {
                    String orderSign = data.getStringExtra("orderSign");
                    startActivity(new Intent(context, EditAddressActivity.class).putExtra("courseTitle", courseTitle).putExtra("orderSign", orderSign)
                            .putExtra("courseId", courseId).putExtra("isCourseBag", isCourseBag));
                    finish();
                }
            } else {
                startActivity(new Intent(context, SignSuccessActivity.class).putExtra("courseTitle", courseTitle)
                        .putExtra("courseId", courseId).putExtra("isCourseBag", isCourseBag));
                finish();
            }
        } else if (requestCode == 105 && resultCode == RESULT_OK) {
            coursePresenter.getCourseDetail(courseId);
            String courseTitles = data.getStringExtra("courseTitles");
            String title = TextUtils.isEmpty(courseTitles) ? courseTitle : courseTitles;
            LogUtil.e("xxxxxxxxxx", isNeedMail + "//" + data + "//" + data.getStringExtra("orderSign"));

            startActivity(new Intent(context, SignSuccessActivity.class).putExtra("courseTitle", title)
                    .putExtra("courseId", courseId).putExtra("isCourseBag", isCourseBag));
            finish();
        } else if (requestCode == 100 && resultCode == 0) {
            // 取消下单，不做处理
        } else if (requestCode == 201 && resultCode == RESULT_OK) {
            coursePresenter.getCourseDetail(courseId);
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            llSignCourseSigle.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.GONE);
            isSign = "2";
            tvCollagePrice.setText("查看详情");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in landscape only returns to portrait and consumes the key. Otherwise, if a video
        // is loaded, its watched segment is logged before the normal back handling closes the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (PolyvScreenUtils.isLandscape(this) && mediaController != null) {
                mediaController.changeToPortrait();
                return true;
            } else {
/*-----------------------------------------------保存退出时，播放的视频------------------------------------------*/
                if(!TextUtils.isEmpty(videoView.getCurrentVid())){
                    coursePresenter.saveVedioPlayLog(courseId, currentChapterId, startplayPosion + "", videoView.getCurrentPosition() + "",
                            videoView.getDuration() + "", videoView.getCurrentVid());
                }


            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Shows the in-player error layout; the retry button hides it again.
     */
    public void showErrorView(String errorContent) {
        videoErrorLayout.setVisibility(View.VISIBLE);
        videoErrorContent.setText(errorContent);
    }

    /**
     * Underlines and colours the tab for the given page. Page 2 means comments (third tab) for
     * signed-up users, whose list has three pages, and the outline (fourth tab) for others. Page 3
     * exists only for users who are not signed up and is their comments page, so it marks the
     * third tab.
     */
    private void setLiveType(int position) {
        if (position == 0) {
            view_first.setVisibility(View.VISIBLE);
            view_two.setVisibility(View.GONE);
            view_three.setVisibility(View.GONE);
            view_four.setVisibility(View.GONE);
            tv_first.setTextColor(Color.parseColor("#ff089FEE"));
            tv_two.setTextColor(Color.parseColor("#FF777777"));
            tv_three.setTextColor(Color.parseColor("#FF777777"));
            tv_four.setTextColor(Color.parseColor("#FF777777"));
        } else if (position == 1) {
            view_first.setVisibility(View.GONE);
            view_two.setVisibility(View.VISIBLE);
            view_three.setVisibility(View.GONE);
            view_four.setVisibility(View.GONE);
            tv_first.setTextColor(Color.parseColor("#FF777777"));
            tv_two.setTextColor(Color.parseColor("#ff089FEE"));
            tv_three.setTextColor(Color.parseColor("#FF777777"));
            tv_four.setTextColor(Color.parseColor("#FF777777"));
        } else if (position == 2) {
            // 已报名时第三页为评论，否则为课程大纲
            if ("1".equals(isSign)) {
                view_first.setVisibility(View.GONE);
                view_two.setVisibility(View.GONE);
                view_three.setVisibility(View.VISIBLE);
                tv_first.setTextColor(Color.parseColor("#FF777777"));
                tv_two.setTextColor(Color.parseColor("#FF777777"));
                tv_three.setTextColor(Color.parseColor("#ff089FEE"));
            } else {
                view_first.setVisibility(View.GONE);
                view_two.setVisibility(View.GONE);
                view_three.setVisibility(View.GONE);
                view_four.setVisibility(View.VISIBLE);
                tv_first.setTextColor(Color.parseColor("#FF777777"));
                tv_two.setTextColor(Color.parseColor("#FF777777"));
                tv_three.setTextColor(Color.parseColor("#FF777777"));
                tv_four.setTextColor(Color.parseColor("#ff089FEE"));
            }
        } else if (position == 3) {
            view_first.setVisibility(View.GONE);
            view_two.setVisibility(View.GONE);
            view_three.setVisibility(View.VISIBLE);
            view_four.setVisibility(View.GONE);
            tv_first.setTextColor(Color.parseColor("#FF777777"));
            tv_two.setTextColor(Color.parseColor("#FF777777"));
            tv_three.setTextColor(Color.parseColor("#ff089FEE"));
            tv_four.setTextColor(Color.parseColor("#FF777777"));
        }
    }

    /**
     * Same as setLiveType for the second tab row, so both rows always mark the same page.
     */
    private void setLiveTypeTwo(int position) {
        if (position == 0) {
            view_first_two.setVisibility(View.VISIBLE);
            view_two_two.setVisibility(View.GONE);
            view_three_two.setVisibility(View.GONE);
            view_four_two.setVisibility(View.GONE);
            tv_first_two.setTextColor(Color.parseColor("#ff089FEE"));
            tv_two_two.setTextColor(Color.parseColor("#FF777777"));
            tv_three_two.setTextColor(Color.parseColor("#FF777777"));
            tv_four_two.setTextColor(Color.parseColor("#FF777777"));
        } else if (position == 1) {
            view_first_two.setVisibility(View.GONE);
            view_two_two.setVisibility(View.VISIBLE);
            view_three_two.setVisibility(View.GONE);
            view_four_two.setVisibility(View.GONE);
            tv_first_two.setTextColor(Color.parseColor("#FF777777"));
            tv_two_two.setTextColor(Color.parseColor("#ff089FEE"));
            tv_three_two.setTextColor(Color.parseColor("#FF777777"));
            tv_four_two.setTextColor(Color.parseColor("#FF777777"));
        } else if (position == 2) {
            if ("1".equals(isSign)) {
                view_first_two.setVisibility(View.GONE);
                view_two_two.setVisibility(View.GONE);
                view_three_two.setVisibility(View.VISIBLE);
                view_four_two.setVisibility(View.GONE);
                tv_first_two.setTextColor(Color.parseColor("#FF777777"));
                tv_two_two.setTextColor(Color.parseColor("#FF777777"));
                tv_four_two.setTextColor(Color.parseColor("#FF777777"));
                tv_three_two.setTextColor(Color.parseColor("#ff089FEE"));
            } else {
                view_first_two.setVisibility(View.GONE);
                view_two_two.setVisibility(View.GONE);
                view_three_two.setVisibility(View.GONE);
                view_four_two.setVisibility(View.VISIBLE);
                tv_first_two.setTextColor(Color.parseColor("#FF777777"));
                tv_two_two.setTextColor(Color.parseColor("#FF777777"));
                tv_three_two.setTextColor(Color.parseColor("#FF777777"));
                tv_four_two.setTextColor(Color.parseColor("#ff089FEE"));
            }
        } else if (position == 3) {
            view_first_two.setVisibility(View.GONE);
            view_two_two.setVisibility(View.GONE);
            view_three_two.setVisibility(View.VISIBLE);
            view_four_two.setVisibility(View.GONE);
            tv_first_two.setTextColor(Color.parseColor("#FF777777"));
            tv_two_two.setTextColor(Color.parseColor("#FF777777"));
            tv_three_two.setTextColor(Color.parseColor("#ff089FEE"));
            tv_four_two.setTextColor(Color.parseColor("#FF777777"));
        }
    }


    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_pay_talk, R.id.tv_pay_talk_collage, R.id.tv_more, R.id.tv_send,
            R.id.iv_chat, R.id.rl_three, R.id.rl_two, R.id.rl_two_two, R.id.rl_three_two, R.id.rl_fisrt, R.id.rl_fisrt_two,
            R.id.ll_sign_course_sigle, R.id.iv_share_course, R.id.ll_sign_course_group, R.id.rl_four, R.id.rl_four_two,
            R.id.ll_sign_course, R.id.iv_down, R.id.main_img_right, R.id.main_top_left, R.id.iv_download, R.id.main_img_right_two,
            R.id.iv_back_two, R.id.ll_preferential, R.id.ll_sign_collage})
    public void onViewClicked(View view) {
        // One handler for every annotated click target, split by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();

                break;
            // In landscape this only returns to portrait. Otherwise it logs the watched segment
            // and notifies listeners before closing.
            case R.id.iv_back_two:
                if (PolyvScreenUtils.isLandscape(this) && mediaController != null) {
                    mediaController.changeToPortrait();
                } else {

                coursePresenter.saveVedioPlayLog(courseId, currentChapterId, startplayPosion + "", videoView.getCurrentPosition() + ""
                        , videoView.getDuration() + "", videoView.getCurrentVid());
                EventBus.getDefault().post("playCourseVedio");
                    finish();
                }

                break;
            // All three download buttons bump the same counter, and the outline fragment reacts to
            // the running count.
            case R.id.iv_down:
            case R.id.iv_download:
            case R.id.main_img_right_two:
                num++;
                if (courseDetailOutlineFragment != null) {
                    courseDetailOutlineFragment.setDownVisible(num);
                }
                break;
            case R.id.iv_share_course:
                ShareFragment.newInstance(shareIcon, shareUrl, shareTitle, shareContent).show(getFragmentManager(), "share");
                break;
            case R.id.rl_fisrt:
            case R.id.rl_fisrt_two:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_two:
            case R.id.rl_two_two:
                viewPager.setCurrentItem(1);
                break;
            // The comments tab is page 2 for signed-up users and page 3 for others. Only signed-up
            // users get the comment box.
            case R.id.rl_three:
            case R.id.rl_three_two:
                if ("1".equals(isSign)) {
                    viewPager.setCurrentItem(2);
                } else {
                    viewPager.setCurrentItem(3);
                }
                if (isSign != null && isSign.equals("1")) {
                    llEval.setVisibility(View.VISIBLE);
                } else {
                    llEval.setVisibility(View.GONE);
                }
                break;
            // The fourth tab exists only for users who are not signed up; it opens page 2, their
            // outline.
            case R.id.rl_four:
            case R.id.rl_four_two:
                viewPager.setCurrentItem(2);
                break;
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_send:
                //发送评语
                String evalContent = etEval.getText().toString().trim();
                coursePresenter.evaluateCourse(courseId, evalContent);
                break;
            case R.id.main_img_right:
                ShareFragment.newInstance(shareIcon, shareUrl, shareTitle, shareContent).show(getFragmentManager(), "share");
                break;
            case R.id.iv_chat:
            case R.id.tv_pay_talk:
            case R.id.tv_pay_talk_collage:
                startActivity(new Intent(context, VipChatActivity.class)
                        .putExtra("courseId", courseId));
                break;
            // Passes the full group list, not just the two shown entries, to the list screen; its
            // order result returns as request 100.
            case R.id.tv_more:
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                    return;
                }
                startActivityForResult(new Intent(context, CollageListActivity.class)
                        .putParcelableArrayListExtra("userList", (ArrayList<? extends Parcelable>) userList).putExtra("chapterNum", courseData.getChapterNum())
                        .putExtra("courseCover", courseData.getCourseCover()).putExtra("totalTime", courseData.getTotalTime())
                        .putExtra("courseTitle", courseData.getCourseTitle()).putExtra("coursePrice", courseData.getCollagePrice())
                        .putExtra("courseId", courseId), 100);
                break;
            case R.id.iv_share:
                ShareFragment.newInstance(shareIcon, shareUrl, shareTitle, shareContent).show(getFragmentManager(), "share");
                break;
            // The package offer opens the joint-offer screen; its result arrives as request 105.
            case R.id.ll_preferential:
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                    return;
                }
                startActivityForResult(new Intent(context, JointOfferActivity.class).putExtra("courseId", courseId), 105);

                break;
            // The sign button checks in order: not on sale yet, then not logged in, then sold out
            // (shouqin), then package on offer. Only if none of these stop it does signType decide
            // the action.
            case R.id.ll_sign_course:
                if ("1".equals(isShowTime)) {
                    Toast.makeText(context, "课程暂未开售！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                    return;
                }
                if (shouqin) {
                    return;
                }
                // With a package on offer, the dialog lets the user buy this course alone (order
                // request 100) or go to the package screen (request 105), and the handler ends
                // there.
                if ("1".equals(havaPackage)) {
                    PackagePriDialogFragment packagePriDialogFragment = PackagePriDialogFragment.newInstance(courseData.getCourseTitle(), packageTitle);
                    packagePriDialogFragment.setOnSetPositionListener(new PackagePriDialogFragment.OnSetPositionListener() {
                        @Override
                        public void OnSignSignl() {
                            if (courseData != null) {
                                startActivityForResult(new Intent(context, ComfirmOrderActivtiy.class).putExtra("chapterNum", courseData.getChapterNum())
                                        .putExtra("courseCover", courseData.getCourseCover()).putExtra("totalTime", courseData.getTotalTime())
                                        .putExtra("courseTitle", courseData.getCourseTitle()).putExtra("coursePrice", courseData.getCoursePrice())
                                        .putExtra("courseId", courseId).putExtra("orderType", 0), 100);
                            }
                        }

                        @Override
                        public void OnPackagePri() {
                            startActivityForResult(new Intent(context, JointOfferActivity.class).putExtra("courseId", courseId), 105);

                        }
                    });
                    packagePriDialogFragment.show(getFragmentManager(), "packagePriDialogFragment");
                    return;
                }
                // Types "1" and "2" sign up for free and report back through signSuccess. Type "3"
                // opens the order screen with orderType 0 and the single price.
                if ("1".equals(signType)) {
                    coursePresenter.signFreeCourse(courseId);

                } else if ("2".equals(signType)) {
                    coursePresenter.signFreeCourse(courseId);
                } else if ("3".equals(signType)) {
                    if (courseData != null) {
                        startActivityForResult(new Intent(context, ComfirmOrderActivtiy.class).putExtra("chapterNum", courseData.getChapterNum())
                                .putExtra("courseCover", courseData.getCourseCover()).putExtra("totalTime", courseData.getTotalTime())
                                .putExtra("courseTitle", courseData.getCourseTitle()).putExtra("coursePrice", courseData.getCoursePrice())
                                .putExtra("courseId", courseId).putExtra("orderType", 0), 100);

                    }
                }
                // The click statistics event is sent only when course data is loaded, since it
                // carries the course title.
                Map<String, String> map = new HashMap<>();
                if (courseData != null) {
                    map.put("课程名称", courseData.getCourseTitle());
                    StatService.onEvent(this, "courseBm", "课程报名按钮点击", 1, map);
                }
                break;
            // Once the user is in a group (isSign "2") this button shows that group. Otherwise it
            // starts a new group order with orderType 1 and the group price; the result returns as
            // request 101.
            case R.id.ll_sign_course_group:
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                    return;
                }
                if (courseData != null) {
                    if ("2".equals(isSign)) {
                        startActivity(new Intent(context, CollageDetailActivity.class).putExtra("groupId", groupId).putExtra("courseId", courseId));
                    } else {
                        startActivityForResult(new Intent(context, ComfirmOrderActivtiy.class).putExtra("chapterNum", courseData.getChapterNum())
                                .putExtra("courseCover", courseData.getCourseCover()).putExtra("totalTime", courseData.getTotalTime())
                                .putExtra("courseTitle", courseData.getCourseTitle()).putExtra("coursePrice", courseData.getCollagePrice())
                                .putExtra("courseId", courseId).putExtra("orderType", 1), 101);
                    }
                }
                map = new HashMap<>();
                map.put("课程名称", courseData.getCourseTitle());
                StatService.onEvent(this, "courseBm", "课程报名按钮点击", 1, map);
                break;
            // Buying alone opens the order screen with orderType 0 and the single price; the
            // result returns as request 100.
            case R.id.ll_sign_course_sigle:
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                    return;
                }
                if (courseData != null) {
                    startActivityForResult(new Intent(context, ComfirmOrderActivtiy.class).putExtra("chapterNum", courseData.getChapterNum())
                            .putExtra("courseCover", courseData.getCourseCover()).putExtra("totalTime", courseData.getTotalTime())
                            .putExtra("courseTitle", courseData.getCourseTitle()).putExtra("coursePrice", courseData.getCoursePrice())
                            .putExtra("courseId", courseId).putExtra("orderType", 0), 100);

                }
                map = new HashMap<>();
                map.put("课程名称", courseData.getCourseTitle());
                StatService.onEvent(this, "courseBm", "课程报名按钮点击", 1, map);
                break;
            default:
                break;
        }
    }


    @Override
    public void onReturnMsg(String data) {
        if ("0".equals(data)) {
            // After a comment, the flag makes the following courseInfoDetail keep page 2 open; the
            // input is cleared and the detail re-fetched so the new comment appears.
            isEvaSuccess = true;
            if (dialogProgressHelper != null) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
            }
            Toast.makeText(context, "评论成功", Toast.LENGTH_SHORT).show();
            coursePresenter.getCourseDetail(courseId);
            viewPager.setCurrentItem(2);
            etEval.setText("");
        } else if ("playSuccess".equals(data)) {
            // savePlayLog makes the coming courseInfoDetail refresh only the chapter list. The 500
            // ms sleep blocks the calling thread before the re-fetch.
            savePlayLog = true;
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            coursePresenter.getCourseDetail(courseId);
        }
    }


    @Override
    public void courseInfoDetail(CourseDetailInfoBean.DataBean bean) {
        // After a play log, only the outline's chapter progress is refreshed, and the rest of the
        // screen keeps its state.
        if (savePlayLog) {
            if (bean != null && bean.getChapterList() != null) {
                courseDetailOutlineFragment.setRefeshData(bean.getChapterList());
            }
            savePlayLog = false;
            return;
        }
        // Copies the server flags into fields that the click handlers, tab logic and
        // onActivityResult read later.
        courseData = bean.getCourseInfo();
        isSign = bean.getIsSign();
        isCollage = courseData.getIsCollage();
        signType = bean.getCourseInfo().getSignType();
        isNeedMail = bean.getCourseInfo().getIsNeedMail();
        haveAudition = bean.getCourseInfo().getHaveAudition();
        String isShowStock = bean.getCourseInfo().getIsShowStock();
        isShowTime = bean.getCourseInfo().getIsShowTime();
        havaPackage = bean.getHavaPackage();
        LogUtil.e("xxxxxxxxxx", isNeedMail + "///");
        courseTitle = bean.getCourseInfo().getCourseTitle();
        tv_course_title.setText(courseTitle);
        tv_course_num.setText("课时:" + bean.getCourseInfo().getTotalTime());
        tv_course_time.setText(bean.getCourseInfo().getShowDate());

        // The package row and the package dialog on the sign button both depend on havaPackage
        // being "1".
        if ("1".equals(havaPackage)) {
            ll_preferential.setVisibility(View.VISIBLE);
        } else {
            ll_preferential.setVisibility(View.GONE);
        }
        // A package title from the server is used when present; otherwise a built-in promotional
        // title fills both the field and the label.
        if (bean.getPackageInfo() != null && !TextUtils.isEmpty(bean.getPackageInfo().getPackageTitle())) {
            packageTitle = bean.getPackageInfo().getPackageTitle();
            tvPackageTitle.setText(bean.getPackageInfo().getPackageTitle());
        } else {
            packageTitle ="参与联报活动，最高立减500";
            tvPackageTitle.setText("参与联报活动，最高立减500");
        }
        // Before the sale starts, the countdown replaces the buyer count and runs for haveSecond
        // seconds; parseLong throws if that value is not a whole number.
        if ("1".equals(isShowTime)) {
            // 即将开售
            tv_sign.setText("距离开售还有");
            tv_sigle.setText("距离开售还有");
            tv_num.setVisibility(View.GONE);
            tv_countdown_time.setVisibility(View.VISIBLE);
            startTime(Long.parseLong(courseData.getHaveSecond()));
            // Strings are compared lexically, not as numbers: for example "199" versus "0"
            // compares '1' with '0' and is positive, so the price is shown, while "0" gives 0 and
            // shows "free".
            if (bean.getCourseInfo().getCoursePrice().compareTo("0") > 0) {
                tv_price.setText("￥" + bean.getCourseInfo().getCoursePrice());
            } else {
                tv_price.setText("免费");
            }

        } else {
            tv_countdown_time.setVisibility(View.GONE);
            tv_num.setVisibility(View.VISIBLE);
            // Once on sale, the price decides the sign action: a paid course is forced to type "3"
            // (order) and a free one to "1" (free sign-up), whatever the server sent.
            if (bean.getCourseInfo().getCoursePrice().compareTo("0") > 0) {
                tv_price.setText("￥" + bean.getCourseInfo().getCoursePrice());
                signType = "3";
                tv_sign.setText("立即购买");
                tv_sigle.setText("立即购买");
            } else {
                tv_price.setText("免费");
                tv_sign.setText("立即报名");
                tv_sigle.setText("立即报名");
                signType = "1";
            }
        }
        // With stock shown, a count of "0" marks the course sold out; shouqin is never reset
        // afterwards, so the sign button stays inactive for the life of the screen.
        if ("1".equals(isShowStock)) {
            tv_course_stock.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannableStringBuilder = StringUtils.setDiverseColorTxt("库存：剩余", bean.getCourseInfo().getStockCount() + "", "个", Color.parseColor("#FE0000"));
            tv_course_stock.setText(spannableStringBuilder);
            if ("0".equals(bean.getCourseInfo().getStockCount())) {
                shouqin = true;
                ll_sign_course.setBackgroundResource(R.drawable.bg_course_sign_shouqin);
                tv_sigle.setText("已售磬");
            }
        } else {
            tv_course_stock.setVisibility(View.GONE);
            ll_sign_course.setBackgroundResource(R.drawable.bg_course_sign);
        }
        // Fills the strike-through original price, the buyer count, and the single and group
        // prices of the two-button bar.
        tv_old_price.setText("原价 ￥" + bean.getCourseInfo().getGroupPrice());
        tv_num.setText("已有" + bean.getCourseInfo().getTotalSignNum() + "人购买");
        tvPriceSingle.setText("￥" + bean.getCourseInfo().getCoursePrice());
        tvPriceGroup.setText("￥" + bean.getCourseInfo().getCollagePrice());
        ImageLoader.getInstance().displayImage(bean.getCourseInfo().getCourseCover(), ivBg);
        LogUtil.e("dddddddd", isSign + "//" + signType);
        // Rebuilds the pages for the current sign-up state; this must come before the setData
        // calls below, which target the fragments it creates.
        initFragment();
        // Group-buy courses show the two-button bar (group and single); others show the single
        // sign bar.
        if ("1".equals(isCollage)) {
            llSignCollage.setVisibility(View.VISIBLE);
            llSign.setVisibility(View.GONE);
        } else {
            llSignCollage.setVisibility(View.GONE);
            llSign.setVisibility(View.VISIBLE);
        }
        advertImg = bean.getCourseInfo().getAdvertImg();
        advertUrl = bean.getCourseInfo().getAdvertUrl();
        // Signed-up users get no purchase UI, the chat icon and the notes page. The course id and
        // title are stored under keys prefixed with the current user.
        if ("1".equals(isSign)) {
            //已报名
            rl_bottom.setVisibility(View.GONE);
            SharedPreferencesUtils.setProperty(context, AppApplication.user + "courseId", courseId);
            SharedPreferencesUtils.setProperty(context, AppApplication.user + "courseTitle", bean.getCourseInfo().getCourseTitle());
            if (isEvaSuccess) {
                viewPager.setCurrentItem(2);
                isEvaSuccess = false;
            } else {
                viewPager.setCurrentItem(0);
                setLiveType(0);
                setLiveTypeTwo(0);
            }
            ivChat.setVisibility(View.VISIBLE);
            llSign.setVisibility(View.GONE);
            llSignCollage.setVisibility(View.GONE);
            rl_middle.setVisibility(View.GONE);
            if (bean != null) {
                courseDetailNotesFragment.setData(bean.getFileList());
            }
        } else if ("2".equals(isSign)) {
            if ("1".equals(isCollage)) {
                llSignCourseSigle.setVisibility(View.GONE);
                tvCollagePrice.setText("查看详情");
            }
            groupId = bean.getGroupId();
            rl_bottom.setVisibility(View.GONE);
            setLiveType(0);
            setLiveTypeTwo(0);
            if (bean != null && bean.getCourseInfo().getImgList() != null && bean.getCourseInfo().getImgList().size() > 0) {
                courseDetailIntrFragment.setData(bean.getCourseInfo().getImgList(), isSign, advertImg, advertUrl);
            }
        } else {
            if ("1".equals(isCollage)) {
                rl_bottom.setVisibility(View.VISIBLE);
                LogUtil.e("xxxxxxxx", (bean.getUserList() != null ? bean.getUserList().size() : 0) + "///" + courseData.getCollagePrice());
                userList = bean.getUserList();
                mList.clear();
                if (null != userList && userList.size() > 0) {
                    if (userList.size() >= 2) {
                        mList.add(userList.get(0));
                        mList.add(userList.get(1));
                    } else {
                        mList.add(userList.get(0));
                    }
                    studyPlanInviteUserAdapter.notifyDataSetChanged();
                    tv_count_user.setText(bean.getTuanUserCount() + "人在拼团，可直接参与");
                }
            } else {
                rl_bottom.setVisibility(View.GONE);
            }
            ivChat.setVisibility(View.GONE);
            rl_middle.setVisibility(View.VISIBLE);
            setLiveType(0);
            setLiveTypeTwo(0);
            if (bean != null && bean.getCourseInfo().getImgList() != null && bean.getCourseInfo().getImgList().size() > 0) {
                courseDetailIntrFragment.setData(bean.getCourseInfo().getImgList(), isSign, advertImg, advertUrl);
            }
        }
        // The title-bar threshold depends on layout height: -550 when signed up, -1240 for
        // group-buy courses, otherwise -940 with tags and -850 without. With exactly one tag the
        // second label is hidden and the first gets an icon.
        List<String> liveTagList = bean.getCourseInfo().getShowTags();
        if (liveTagList != null && liveTagList.size() > 0) {
            ll.setVisibility(View.VISIBLE);
            if ("1".equals(isSign)) {
                hight = -550;
            } else {
                if ("1".equals(isCollage)) {
                    hight = -1240;
                } else {
                    hight = -940;
                }
            }
            if (liveTagList.size() == 1) {
                tv_middle_two.setVisibility(View.INVISIBLE);
                tv_middle_one.setText(liveTagList.get(0));
                Drawable drawableLeft = getResources().getDrawable(R.mipmap.course_live_right);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                tv_middle_one.setCompoundDrawables(drawableLeft, null, null, null);
                tv_middle_one.setCompoundDrawablePadding(5);
            }
        } else {
            ll.setVisibility(View.GONE);
            if ("1".equals(isSign)) {
                hight = -550;
            } else {
                if ("1".equals(isCollage)) {
                    hight = -1240;
                } else {
                    hight = -850;
                }
            }
        }

        // Hands chapters, bundle courses and comments to the fragments rebuilt above.
        if (bean != null && bean.getChapterList() != null) {
            courseDetailOutlineFragment.setData(bean.getChapterList(), bean.getCourseInfo().getCourseCategory(), isSign, bean.getCourseInfo().getCourseCover(), courseId, bean.getCourseInfo().getCourseTitle());
        }
        if (bean != null && bean.getCourseCards() != null) {
            courseBagDetailFragment.setData(isSign, bean.getCourseCards(), courseId);
        }
        // Adds up the comments of the first one or two groups; for example, groups holding 3 and 4
        // comments give "comments(7)". Any other number of groups leaves the count at 0.
        int commentNum = 0;
        if (bean != null && bean.getNewCommentList() != null) {
            if (bean.getNewCommentList().size() == 1) {
                commentNum = bean.getNewCommentList().get(0).getCommentList().size();
            } else if (bean.getNewCommentList().size() == 2) {
                commentNum = bean.getNewCommentList().get(0).getCommentList().size() + bean.getNewCommentList().get(1).getCommentList().size();
            }
            courseDetailEvaFragment.setData(bean.getNewCommentList());
            tv_three.setText("评论(" + commentNum + ")");
            tv_three_two.setText("评论(" + commentNum + ")");
        }

        // Re-measures rl_middle after its visibility may have changed, so the strip threshold
        // matches the new layout.
        getllMiddleHight();

        //分享的数据
        shareContent = bean.getShareContent();
        shareIcon = bean.getShareIcon();
        shareUrl = bean.getShareUrl();
        shareTitle = bean.getShareTitle();
    }

    /**
     * App-bar offset in pixels below which the title bar shows; courseInfoDetail replaces this
     * default.
     */
    private int hight = -940;
    /**
     * Set once stock reaches "0"; the sign button then does nothing.
     */
    private boolean shouqin = false;
    /**
     * Set when a video is started by a user who is not signed up, so scrolling past the middle
     * block reveals the below-video strip.
     */
    private boolean clickPlay = false;

    @Override
    public void signSuccess() {
        if (dialogProgressHelper != null) {
            AbDialogUtil.closeProcessDialog(dialogProgressHelper);
        }
        Toast.makeText(context, "报名成功", Toast.LENGTH_SHORT).show();
        llSign.setVisibility(View.GONE);
        coursePresenter.getCourseDetail(courseId);
        startActivity(new Intent(context, SignSuccessActivity.class).putExtra("courseId", courseId)
                .putExtra("courseTitle", courseTitle));
    }

    @Override
    public void showProgress() {
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);

    }

    /**
     * Collects the presenter's subscriptions in the base activity's disposables.
     */
    @Override
    public void returnDisposable(CompositeDisposable compositeDisposable) {
        disposables.add(compositeDisposable);
    }

    /**
     * Creates new fragments on every detail load. Signed-up users get three pages (bundle courses,
     * notes, comments); others get four (introduction, bundle courses, outline, comments), with
     * the trial icon shown when haveAudition is "1". An offscreen limit of 3 keeps every page
     * alive, so the fragments' setData calls reach live instances.
     */
    private void initFragment() {
        courseDetailIntrFragment = new CourseDetailIntrFragment();
        courseDetailOutlineFragment = new CourseDetailOutlineFragment();
        courseDetailEvaFragment = new CourseDetailEvaFragment();
        courseDetailNotesFragment = new CourseDetailNotesFragment();
        courseBagDetailFragment = new CourseBagDetailFragment();
        fragmentList.clear();
        if ("1".equals(isSign)) {
            tv_first.setText("包含课程");
            tv_first_two.setText("包含课程");
            tv_two.setText("讲义");
            tv_two_two.setText("讲义");
            rl_four.setVisibility(View.GONE);
            rl_four_two.setVisibility(View.GONE);
            iv_test.setVisibility(View.GONE);
            iv_test_two.setVisibility(View.GONE);
            fragmentList.add(courseBagDetailFragment);
            fragmentList.add(courseDetailNotesFragment);
            fragmentList.add(courseDetailEvaFragment);
        } else {
            tv_first.setText("课程介绍");
            tv_first_two.setText("课程介绍");
            tv_two.setText("包含课程");
            tv_two_two.setText("包含课程");
            if (!TextUtils.isEmpty(haveAudition) && "1".equals(haveAudition)) {
                iv_test.setVisibility(View.VISIBLE);
                iv_test_two.setVisibility(View.VISIBLE);
            } else {
                iv_test.setVisibility(View.GONE);
                iv_test_two.setVisibility(View.GONE);
            }
            fragmentList.add(courseDetailIntrFragment);
            fragmentList.add(courseBagDetailFragment);
            fragmentList.add(courseDetailOutlineFragment);
            fragmentList.add(courseDetailEvaFragment);
        }
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList));
    }


    /**
     * Splits seconds into hours, minutes and seconds, then subtracts one second, borrowing from
     * the minute. For example, 3725 gives 1, 2, 5, which becomes "01:02:04"; 60 gives 0, 1, 0,
     * which becomes "00:00:59". Hours are not folded into days.
     */
    private String setTimeShow(long totalTime) {
        int hour = (int) (totalTime / 60 / 60);
        int minute = (int) (totalTime / 60 % 60);
        int second = (int) (totalTime % 60);
        long day = hour / 24;
        if (--second < 0) {
            if (--minute < 0) {
                minute = 59;
                hour--;
            }
            second = 59;
        }

        String showTime = (hour < 10 ? "0" + hour : hour + "") + ":" +
                (minute < 10 ? "0" + minute : minute + "") + ":" +
                (second < 10 ? "0" + second : second + "");

        Log.e("ddddddd", showTime);
        return showTime;
    }

    /**
     * These SignboardCourseView callbacks have no use on this screen and are left empty.
     */
    @Override
    public void markInfoDetail(MarksInfoBean.DataBean bean) {

    }

    @Override
    public void markInfoNext() {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void onSignboardCourseData(SignboardCourseBean.DataBean data) {

    }


    /**
     * Cancels any earlier countdown first, since each detail load can start a new one. It ticks
     * once per second from totalTime seconds.
     */
    private void startTime(long totalTime) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(
                totalTime * 1000,     //总时长,CountDownTimer内部是以毫秒为单位来执行的.
                1000) {           //计时的时间间隔
            @Override
            public void onTick(long millisUntilFinished) {//计时过程显示
                // millisUntilFinished is converted to whole seconds before formatting.
                tv_countdown_time.setText(setTimeShow(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {//计时完毕时触发
                // When the sale opens, clearing isShowTime re-enables the sign button's purchase
                // path, and the buyer count replaces the countdown.
                isShowTime = "0";
                tv_countdown_time.setVisibility(View.GONE);
                tv_num.setVisibility(View.VISIBLE);

            }
        };
        timer.start();
    }

}
