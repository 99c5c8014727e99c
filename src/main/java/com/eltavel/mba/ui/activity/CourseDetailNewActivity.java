/*
 * Shows one course's detail page: a collapsing header with price, stock and sign-up buttons, a
 * three-page ViewPager of fragments, and an embedded video player driven by the player SDK. The
 * course id from the intent is handed to SignboardCoursePresenter, whose callbacks
 * (courseInfoDetail, signSuccess, markInfoDetail, markInfoNext, onReturnMsg) rebuild the screen
 * from string flags such as isSign, isCollage and signType. Playback starts from a "playVid" or
 * "pauseVid" broadcast. A play log of start position, current position, duration and vid is saved
 * when a video completes, a new chapter arrives, the back key is pressed or iv_back_two is tapped.
 * Purchase buttons open order, package and group screens with request codes 100, 101 and 105, and
 * onActivityResult turns their results into success, address or refresh steps. EventBus and the
 * receiver are registered in onCreate and released in onDestroy together with both timers.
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
import com.eltavel.mba.ui.dialog.BaseDialogFragment;
import com.eltavel.mba.ui.dialog.PackagePriDialogFragment;
import com.eltavel.mba.ui.dialog.QuestionnaireDialogFragment;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements SignboardCourseView so the presenter can push course data, sign-up results and
 * questionnaire items back into this screen; most decisions below read string flags copied from
 * the last full course response rather than the response itself.
 */
public class CourseDetailNewActivity extends BaseActivity implements SignboardCourseView {
    private static final String TAG = "CourseDetailNewActivity";
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_sign_course)
    LinearLayout ll_sign_course;
    /**
     * Set when a refresh reports a stock count of "0"; while it is true, tapping ll_sign_course
     * stops after the login check and starts no order.
     */
    private boolean shouqin = false;//售罄
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.title)
    RelativeLayout title;
    /**
     * Error panel over the player, shown by showErrorView and hidden again by the retry button
     * before replaying.
     */
    private LinearLayout videoErrorLayout;
    private String courseId;
    private String courseTitle;
    private boolean isCourseBag;
    /**
     * Created in initData; every server call and every play-log save goes through this one
     * presenter, so callbacks that use it must come after initData.
     */
    private SignboardCoursePresenter coursePresenter;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.ll_sign_course_group)
    LinearLayout llSignCorseGroup;
    @BindView(R.id.ll_sign_course_sigle)
    LinearLayout llSignCourseSigle;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_price_group)
    TextView tvPriceGroup;
    @BindView(R.id.tv_price_single)
    TextView tvPriceSingle;
    @BindView(R.id.ll_sign_collage)
    LinearLayout llSignCollage;
    @BindView(R.id.tv_collage_price)
    TextView tvCollagePrice;
    @BindView(R.id.main_img_right)
    ImageView mainImgRight;
    @BindView(R.id.main_top_title)
    TextView main_top_title;
    @BindView(R.id.tv_course_title)
    TextView tv_course_title;
    @BindView(R.id.tv_course_time)
    TextView tv_course_time;
    @BindView(R.id.iv_bg)
    ImageView ivBg;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_num)
    TextView tv_num;

    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    @BindView(R.id.tv_pay_talk)
    TextView tv_pay_talk;
    @BindView(R.id.rl_fisrt)
    RelativeLayout rl_fisrt;
    @BindView(R.id.rl_two)
    RelativeLayout rl_two;
    @BindView(R.id.rl_three)
    RelativeLayout rl_three;
    @BindView(R.id.rl_fisrt_two)
    RelativeLayout rl_fisrt_two;
    @BindView(R.id.rl_two_two)
    RelativeLayout rl_two_two;
    @BindView(R.id.rl_three_two)
    RelativeLayout rl_three_two;
    @BindView(R.id.tv_first)
    TextView tv_first;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_first_two)
    TextView tv_first_two;
    @BindView(R.id.tv_two_two)
    TextView tv_two_two;
    @BindView(R.id.tv_three_two)
    TextView tv_three_two;
    @BindView(R.id.view_first)
    View view_first;
    @BindView(R.id.view_two)
    View view_two;
    @BindView(R.id.view_three)
    View view_three;
    @BindView(R.id.view_first_two)
    View view_first_two;
    @BindView(R.id.view_two_two)
    View view_two_two;
    @BindView(R.id.view_three_two)
    View view_three_two;
    @BindView(R.id.iv_test)
    ImageView iv_test;
    @BindView(R.id.iv_test_two)
    ImageView iv_test_two;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Backing list for the pager adapter; initFragment clears and refills it with three fragments
     * on every full refresh.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyview;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_middle_one)
    TextView tv_middle_one;
    @BindView(R.id.tv_middle_two)
    TextView tv_middle_two;

    /**
     * Course info from the most recent full refresh; the order buttons read prices, cover, chapter
     * count and total time from it, so it stays null until the first courseInfoDetail.
     */
    private CourseDetailInfoBean.DataBean.CourseInfoBean courseData;
    private CourseDetailIntrFragment courseDetailIntrFragment;
    private CourseDetailOutlineFragment courseDetailOutlineFragment;
    private CourseDetailEvaFragment courseDetailEvaFragment;
    private CourseDetailNotesFragment courseDetailNotesFragment;
    @BindView(R.id.et_eval)
    EditText etEval;
    @BindView(R.id.ll_eval)
    LinearLayout llEval;
    @BindView(R.id.tv_send)
    TextView tvSend;
    /**
     * Switches the next courseInfoDetail into outline-only mode; set by onReturnMsg("playSuccess")
     * and cleared by the refresh it triggers.
     */
    private boolean savePlayLog = false;
    /**
     * Makes the next full refresh of a signed-up course land on page 2, the comments page, instead
     * of page 0, then resets itself.
     */
    private boolean isEvaSuccess = false;
    /**
     * Threshold for the pinned title bar: AppBarLayout offsets are 0 when fully expanded and grow
     * negative as it collapses, so the title shows once the offset drops below this value.
     * courseInfoDetail replaces it according to sign-up state, group state and whether tags are
     * shown.
     */
    private int hight = -940;

    //联报
    @BindView(R.id.ll_preferential)
    RelativeLayout ll_preferential;
    @BindView(R.id.tvPackageTitle)
    TextView tvPackageTitle;
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_img_right_two)
    ImageView mainImgRightTwo;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_sigle)
    TextView tv_sigle;
    @BindView(R.id.tv_course_num)
    TextView tv_course_num;
    @BindView(R.id.tv_course_stock)
    TextView tv_course_stock;
    private String haveAudition;
    /**
     * Server flags compared against "1", "2" or "3"; isNeedMail starts at "0" so an order result
     * that arrives before any refresh skips the address screen.
     */
    private String isSign, isCollage, signType, isNeedMail = "0", isShowTime, havaPackage, packageTitle;
    /**
     * Advert image and link copied from each refresh and handed to the introduction fragment
     * together with the image list.
     */
    private String advertImg;
    private String advertUrl;
    @BindView(R.id.tv_countdown_time)
    TextView tv_countdown_time;
    /**
     * Pre-sale countdown; replaced by startTime and cancelled in onDestroy.
     */
    private CountDownTimer timer;
    /**
     * Holds at most the first two users from the last refresh's group list and backs the invite
     * RecyclerView; userList keeps the full list for the more-groups screen.
     */
    private ArrayList<UserListBean> mList = new ArrayList<>();
    private StudyPlanInviteUserAdapter studyPlanInviteUserAdapter;
    private List<UserListBean> userList;
    /**
     * Group id taken from the refresh when isSign is "2" and passed on to the group detail screen.
     */
    private String groupId = "";

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        courseId = getIntent().getStringExtra("courseId");
        isCourseBag = getIntent().getBooleanExtra("isCourseBag", false);
    }

    private RelativeLayout viewLayout = null;
    private LinearLayout ll_below_vedio = null;
    private PolyvVideoView videoView = null;
    private PolyvPlayerMediaController mediaController = null;
    private PolyvPlayerPreviewView firstStartView = null; // 开始播放视频前看到的view
    private PolyvPlayerLightView lightView = null; // 用于显示亮度百分比
    private PolyvPlayerVolumeView volumeView = null; // 用于显示音量百分比
    private PolyvPlayerProgressView progressView = null; // 用于显示视频快进、快退
    /**
     * Audio cover shown by the controller; its animation follows play and pause, and play hides it
     * when the player's priority mode is "video".
     */
    private PolyvPlayerAudioCoverView coverView = null;
    /**
     * Seek target in milliseconds built up across swipe callbacks; 0 means no swipe is in
     * progress, which is why the left swipe parks at -1 rather than 0.
     */
    private int fastForwardPos = 0;
    /**
     * Whether the player was playing when the activity stopped, as returned by onActivityStop;
     * onResume only calls onActivityResume when this is true.
     */
    private boolean isPlay = false;
    /**
     * Chapter whose play log is still pending; empty until the first "playVid" broadcast records
     * one.
     */
    private String currentChapterId = "";
    /**
     * Passed as the initial bitrate on every play call; this class never assigns it, so it stays
     * 0.
     */
    private int bitrate = 0;
    @BindView(R.id.rl_middle)
    RelativeLayout rl_middle;
    /**
     * Height of rl_middle plus 20dp, used as the scroll distance past which the strip below the
     * video may appear for a course not yet signed up.
     */
    private int middleHeight;

    /**
     * Measures rl_middle just before its next draw, when its size is known, and adds 20dp; for
     * example 300px measured at a density of 3 gives 300 + 60 = 360. The listener removes itself
     * first so the value is taken once per call, and courseInfoDetail calls this after each full
     * refresh because the block's contents change.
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

    @BindView(R.id.tv_count_user)
    TextView tv_count_user;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Computes the 16:9 height that the receiver later applies to ivBg through getHeight16_9.
        PolyvScreenUtils.generateHeight16_9(this); // 高度按照16:9
        // The playMode extra is optional; the portrait code is the default, and an unknown code
        // maps to null and falls back to portrait below.
        PolyvPlayerActivity.PlayMode playMode = PolyvPlayerActivity.PlayMode.getPlayMode(getIntent().getIntExtra("playMode", PolyvPlayerActivity.PlayMode.portrait.getCode()));
        playMode = playMode == null ? PolyvPlayerActivity.PlayMode.portrait : playMode;

        switch (playMode) {
            case landScape:
                mediaController.changeToLandscape();
                break;
            case portrait:
                mediaController.changeToPortrait();
                break;
        }

        // Handles the two actions in the filter below: "pauseVid" pauses, and anything else is
        // treated as "playVid", carrying the vid, title, chapter id, isTest flag and whether to
        // autoplay.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtil.e("xxxxxx", intent.getAction());
                if ("pauseVid".equals(intent.getAction())) {
                    isPlay = false;
                    videoView.pause();
                } else {
                    vedioVid = intent.getStringExtra("vedioVid");
                    vedioTitle = intent.getStringExtra("vedioTitle");
                    String chapterId = intent.getStringExtra("chapterId");//章节id
                    isTest = intent.getStringExtra("isTest");
                    // This local isPlay is the autoplay extra, defaulting to true, and is separate
                    // from the field of the same name that onResume reads.
                    boolean isPlay = intent.getBooleanExtra("isPlay", true);//是否直接播放
                    // The first broadcast only records its chapter; each later one first saves the
                    // log for the chapter that was playing, using the start point noted in onPlay
                    // and the player's current position and duration, then posts "playCourseVedio"
                    // and switches chapters.
                    if (TextUtils.isEmpty(currentChapterId)) {
                        currentChapterId = chapterId;
                    } else {
                        coursePresenter.saveVedioPlayLog(courseId, currentChapterId, startplayPosion + "", videoView.getCurrentPosition() + "", videoView.getDuration() + "", videoView.getCurrentVid());
                        EventBus.getDefault().post("playCourseVedio");
                        currentChapterId = chapterId;
                    }
                    Log.e("xxxxxx", isTest + "//" + vedioVid + "/" + vedioTitle + "//" + startplayPosion + "//" + videoView.getDuration());
                    // Reveals the player area, which is hidden until some chapter is chosen.
                    viewLayout.setVisibility(View.VISIBLE);
                    // A signed-up course always shows the strip below the video. Otherwise it is
                    // shown at once only if the header has already scrolled past the middle block;
                    // clickPlay lets the offset listener show it later once the user scrolls that
                    // far.
                    if ("1".equals(isSign)) {//已报名
                        ll_below_vedio.setVisibility(View.VISIBLE);
                    } else {//未报名
                        if (verticalHeight < -middleHeight) {
                            clickPlay = true;
                            ll_below_vedio.setVisibility(View.VISIBLE);
                        } else {
                            clickPlay = true;
                        }
                    }
                    // Resizes the cover image to the 16:9 player height so it covers the same area
                    // as the video.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBg.getLayoutParams();
                    layoutParams.height = PolyvScreenUtils.getHeight16_9();
                    ivBg.setLayoutParams(layoutParams);
                    // Gives the pager a 10dp top margin; the cast expects its parent to be a
                    // CoordinatorLayout, and any failure is only printed.
                    try {
                        CoordinatorLayout.LayoutParams layoutParams1 = (CoordinatorLayout.LayoutParams) viewPager.getLayoutParams();
                        layoutParams1.topMargin = DisplayUtils.dip2px(CourseDetailNewActivity.this, 10);
                        viewPager.setLayoutParams(layoutParams1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogUtil.e("xxxxxx", isPlay + "///");
                    // Autoplay loads the vid at once; otherwise play shows the preview view and
                    // waits for the user to tap start.
                    if (isPlay) {
                        play(vedioVid, bitrate, true, isMustFromLocal);
                    } else {
                        play(vedioVid, bitrate, false, isMustFromLocal);
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("playVid");
        filter.addAction("pauseVid");
        context.registerReceiver(broadcastReceiver, filter);
    }

    @Override
    public void initView() {
        main_top_title.setText("课程详情");
        mainImgRight.setVisibility(View.VISIBLE);
        mainImgRight.setImageResource(R.mipmap.icon_course_fenxiang);
        mainImgRightTwo.setVisibility(View.VISIBLE);
        mainImgRightTwo.setImageResource(R.mipmap.icon_course_down_change);
        // ORs in the strike-through flag so the original price is crossed out without losing the
        // paint's other flags.
        tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setLiveType(position);
                setLiveTypeTwo(position);
                if (isSign != null && isSign.equals("1") && position == 2) {
                    llEval.setVisibility(View.VISIBLE);
                } else {
                    llEval.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //监听AppBarLayout的位置
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                LogUtil.e("eeeeeeeeee", verticalOffset + "///");
                if (!"1".equals(isSign)) {//未报名
                    verticalHeight = verticalOffset;
                    if (verticalOffset > -middleHeight) {
                        ll_below_vedio.setVisibility(View.GONE);
                    } else {
                        if (clickPlay) {
                            ll_below_vedio.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // The title bar toggles on every offset change, independent of sign-up state.
                if (verticalOffset < hight) {
                    title.setVisibility(View.VISIBLE);
                } else {
                    title.setVisibility(View.GONE);
                }
            }
        });
        findIdAndNew();
        initVedioView();
    }

    /**
     * Binds the player widgets by id and wires the controller, audio cover and buffering spinner
     * into the video view; the invite list gets a vertical LinearLayoutTryCManager.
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
        // The controller is configured with the player container before the video view takes it,
        // so the controller can resize that container when switching modes.
        mediaController.initConfig(viewLayout);
        mediaController.setAudioCoverView(coverView);
        videoView.setMediaController(mediaController);
        videoView.setPlayerBufferingIndicator(loadingProgress);
        LinearLayoutTryCManager linearLayoutManager = new LinearLayoutTryCManager(context);
        //显示风格
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局
        recyview.setLayoutManager(linearLayoutManager);
    }

    /**
     * Turns on the SDK features (ads, teaser, questions, subtitles, preloading, marquee,
     * auto-continue, gestures) and registers the player listeners; brightness, volume and seek
     * gestures each update their own overlay view as they change.
     */
    private void initVedioView() {
        videoView.setOpenAd(true);
        videoView.setOpenTeaser(true);
        videoView.setOpenQuestion(true);
        //附加字幕
        videoView.setOpenSRT(true);
        // 开启预加载
        videoView.setOpenPreload(true, 2);

        // 走马灯可用
        videoView.setOpenMarquee(true);
        videoView.setAutoContinue(true);
        videoView.setNeedGestureDetector(true);

        ((PolyvVideoViewListenerEvent) videoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                // Once the video is ready the controller shows the title and the seek overlay
                // learns the duration it draws positions against.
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

        // 监听播放器播放状态
        videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {
                coverView.stopAnimation();
            }

            @Override
            public void onPlay() {
                // Each resume resets the start point, so a saved log covers the span since the
                // last play event, not since the video began.
                coverView.startAnimation();
                //视频开始播放的位置
                startplayPosion = videoView.getCurrentPosition();
            }

            @Override
            public void onCompletion() {
                coverView.stopAnimation();
                coursePresenter.saveVedioPlayLog(courseId, currentChapterId, startplayPosion + "", videoView.getCurrentPosition() + "", videoView.getDuration() + "", videoView.getCurrentVid());
                EventBus.getDefault().post("playCourseVedio");
                coursePresenter.getMarkInfo(courseId);
                // In landscape the chat icon is hidden when playback finishes.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    ivChat.setVisibility(View.GONE);
                }
            }
        });

        // 监听播放模式改变
        videoView.setOnChangeModeListener(new IPolyvOnChangeModeListener() {
            @Override
            public void onChangeMode(String newMode) {
                coverView.changeModeFitCover(videoView, newMode);
            }
        });

        videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int status) {
                // Codes below 60 are shown to the user as an error toast; higher codes are only
                // logged.
                if (status < 60) {//服务状态异常
                    Toast.makeText(context, "状态错误 " + status, Toast.LENGTH_SHORT).show();
                } else {
                    //正常
                    Log.d(TAG, String.format("状态正常 %d", status));
                }
            }
        });

        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int playErrorReason) {
                // Combines the SDK's message for the reason with its numeric code, shows it in the
                // error panel, and returns true.
                String errorStr = PolyvErrorMessageUtils.getPlayErrorMessage(playErrorReason) + "(error code " + playErrorReason + ")";
                showErrorView(errorStr);
                return true;
            }
        });

        videoView.setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                // A generic player error shows a fixed message both in the error panel and as a
                // toast.
                String erroStr = "当前视频无法播放，请尝试切换网络重新播放或者向管理员反馈(error code 20001)";
                showErrorView(erroStr);
                Toast.makeText(CourseDetailNewActivity.this, erroStr, Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        ((PolyvVideoViewListenerEvent) videoView).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
            }
        });

        // 监听手势操作左侧上下滑动。亮度调节和音量调节。
        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean moved, boolean isEnd) {
                Log.d(TAG, String.format("LeftUp %b %b brightness %d", moved, isEnd, videoView.getBrightness(CourseDetailNewActivity.this)));
                int brightness = videoView.getBrightness(CourseDetailNewActivity.this) + 5;
                if (brightness > 100) {
                    brightness = 100;
                }
                videoView.setBrightness(CourseDetailNewActivity.this, brightness);
                lightView.setViewLightValue(brightness, isEnd);
            }
        });
        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean moved, boolean isEnd) {
                Log.d(TAG, String.format("LeftDown %b %b brightness %d", moved, isEnd, videoView.getBrightness(CourseDetailNewActivity.this)));
                int brightness = videoView.getBrightness(CourseDetailNewActivity.this) - 5;
                if (brightness < 0) {
                    brightness = 0;
                }
                videoView.setBrightness(CourseDetailNewActivity.this, brightness);
                lightView.setViewLightValue(brightness, isEnd);
            }
        });
        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean moved, boolean isEnd) {
                Log.d(TAG, String.format("RightUp %b %b volume %d", moved, isEnd, videoView.getVolume()));
                int volume = videoView.getVolume() + 10;
                if (volume > 100) {
                    volume = 100;
                }
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, isEnd);
            }
        });
        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean moved, boolean isEnd) {
                Log.d(TAG, String.format("RightDown %b %b volume %d", moved, isEnd, videoView.getVolume()));
                int volume = videoView.getVolume() - 10;
                if (volume < 0) {
                    volume = 0;
                }
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, isEnd);
            }
        });
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean moved, boolean isEnd) {
                Log.d(TAG, String.format("SwipeLeft %b %b", moved, isEnd));
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.getCurrentPosition();
                }
                if (isEnd) {
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0;
                    }
                    videoView.seekTo(fastForwardPos);
                    if (videoView.isCompletedState()) {
                        videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos = fastForwardPos - 10000;
                    if (fastForwardPos <= 0) {
                        fastForwardPos = -1;
                    }
                }
                // The last argument marks the overlay as rewinding rather than forwarding.
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isEnd, false);
            }
        });
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean moved, boolean isEnd) {
                Log.d(TAG, String.format("SwipeRight %b %b", moved, isEnd));
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.getCurrentPosition();
                }
                if (isEnd) {
                    if (fastForwardPos > videoView.getDuration())
                        fastForwardPos = videoView.getDuration();
                    // 当视频播放完毕，快进seekto不生效
                    if (!videoView.isCompletedState())
                        videoView.seekTo(fastForwardPos);
                    else if (videoView.isCompletedState() && fastForwardPos != videoView.getDuration()) { // 播放完毕后且不是拖动到视频末端，则播放器重新开始播放视频
                        videoView.seekTo(fastForwardPos);
                        videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos = fastForwardPos + 10000;
                    if (fastForwardPos > videoView.getDuration())
                        fastForwardPos = videoView.getDuration();
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isEnd, true);
            }
        });
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean moved, boolean isEnd) {
                if (videoView.isInPlaybackState() || videoView.isExceptionCompleted() && mediaController != null) {
                    if (mediaController.isShowing())
                        mediaController.hide();
                    else
                        mediaController.show();
                }
            }
        });

        // 重试按钮监听事件
        videoErrorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoErrorLayout.setVisibility(View.GONE);
                play(vedioVid, bitrate, true, isMustFromLocal);
            }
        });

        // The controller reports switches between portrait and full screen; the chat icon shows
        // only while full screen.
        if (mediaController != null) {
            mediaController.setVedioPortraitLenester(new PolyvPlayerMediaController.VedioPortraitLenester() {
                @Override
                public void onPortrait(boolean isFull) {
                    if (ivChat != null && isFull) {
                        ivChat.setVisibility(View.VISIBLE);
                    } else {
                        if (ivChat != null)
                            ivChat.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Starts a vid from scratch: an empty vid is ignored, the cover image is hidden, the previous
     * playback is released and the overlays are reset before anything loads. With fromBeginning
     * the video loads at once; otherwise the preview view shows and loading waits for its start
     * callback, which uses the student-id form of setVid. The audio cover is hidden when the
     * player's priority mode is "video".
     */
    public void play(final String vid, final int initBitrate, boolean fromBeginning, final boolean fromLocal) {
        if (TextUtils.isEmpty(vid))
            return;
        if ((iv_vlms_cover != null) && (iv_vlms_cover.getVisibility() == View.VISIBLE))
            iv_vlms_cover.setVisibility(View.GONE);
        videoView.release();
        mediaController.hide();
        loadingProgress.setVisibility(View.GONE);
        firstStartView.hide();
        progressView.resetMaxValue();

        if (fromBeginning) {
            videoView.setVid(vid, initBitrate, fromLocal);
        } else {
            firstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {
                @Override
                public void onClickStart() {
                    videoView.setVidWithStudentId(vid, initBitrate, fromLocal, "123");
                }
            });
            firstStartView.show(vid);
        }

        if ("video".equals(videoView.getPriorityMode())) {
            coverView.hide();
        }
    }

    /**
     * Drops pending gesture state in the player and hides the three overlays, so a half-finished
     * gesture does not stay on screen after onPause.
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
            public void onItemClick(View view, int position) {
                // 参团
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {
                    startActivityForResult(new Intent(context, ComfirmOrderActivtiy.class)
                            .putExtra("chapterNum", courseData.getChapterNum())
                            .putExtra("courseCover", courseData.getCourseCover())
                            .putExtra("totalTime", courseData.getTotalTime())
                            .putExtra("courseTitle", courseData.getCourseTitle())
                            .putExtra("coursePrice", courseData.getCollagePrice())
                            .putExtra("courseId", courseId)
                            .putExtra("orderType", 3)
                            .putExtra("collageId", mList.get(position).getGroupId()), 100);
                }
            }

            @Override
            public void invitePosition(final int position) {
                if (recyview.isComputingLayout()) {
                    recyview.post(new Runnable() {
                        @Override
                        public void run() {
                            // 刷新
                            mList.remove(position);
                            studyPlanInviteUserAdapter.notifyItemRemoved(position);
                            studyPlanInviteUserAdapter.notifyItemRangeChanged(position, mList.size());
                            if (mList.size() <= 0) {
                                rl_bottom.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    // 刷新
                    mList.remove(position);
                    studyPlanInviteUserAdapter.notifyItemRemoved(position);
                    studyPlanInviteUserAdapter.notifyItemRangeChanged(position, mList.size());
                }
                // In the posted case this check runs before the removal, which is why the posted
                // Runnable repeats it.
                if (mList == null || mList.size() <= 0) {
                    rl_bottom.setVisibility(View.GONE);
                }
            }
        });
        // The presenter is built here, so nothing that calls coursePresenter may run before
        // initData.
        coursePresenter = new SignboardCoursePresenter(this);
        coursePresenter.getCourseDetail(courseId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_signboard_course_detail;
    }

    private long startplayPosion;
    private BroadcastReceiver broadcastReceiver;

    @Override
    public void onResume() {
        super.onResume();
        // Only resumes the player when onStop recorded it as playing; the controller resumes
        // either way.
        if (isPlay)
            videoView.onActivityResume();
        mediaController.resume();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Gesture overlays are cleared so none is left showing when the user returns.
        clearGestureInfo();
        mediaController.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stores whether the player was playing at the moment it was stopped, for the next
        // onResume.
        isPlay = videoView.onActivityStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the player and its views, tells other screens to refresh home data, and
        // unregisters EventBus and the receiver; both the adapter's timer and the countdown are
        // stopped so no further ticks update these views.
        super.onDestroy();
        videoView.destroy();
        firstStartView.hide();
        coverView.hide();
        mediaController.disable();

        EventBus.getDefault().post("refreshHomeData");
        EventBus.getDefault().unregister(this);
        if (broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver);
        if (studyPlanInviteUserAdapter != null) {
            studyPlanInviteUserAdapter.stopTimer();
        }
        if (timer != null)
            timer.cancel();
    }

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
        // A successful order (request 100) finishes this screen: with isNeedMail "1" it opens
        // address entry with the returned orderSign, otherwise the success screen. If the mail
        // case returns no data, nothing happens and this screen stays open.
        if (requestCode == 100 && resultCode == RESULT_OK) {

            if ("1".equals(isNeedMail)) {//需要填写邮寄资料
                if (data != null) {
                    String orderSign = data.getStringExtra("orderSign");
                    startActivity(new Intent(context, EditAddressActivity.class).putExtra("courseTitle", courseTitle).putExtra("orderSign", orderSign).putExtra("courseId", courseId).putExtra("isCourseBag", isCourseBag));
                    finish();
                }
            } else {
                startActivity(new Intent(context, SignSuccessActivity.class)
                        .putExtra("courseTitle", courseTitle).putExtra("courseId", courseId).putExtra("isCourseBag", isCourseBag));
                finish();
            }
        } else if (requestCode == 105 && resultCode == RESULT_OK) {  //套餐购买成功
            coursePresenter.getCourseDetail(courseId);
            String courseTitles = data.getStringExtra("courseTitles");
            if (TextUtils.isEmpty(courseTitles)) {
                courseTitles = courseTitle;
            }
            startActivity(new Intent(context, SignSuccessActivity.class).putExtra("courseTitle", courseTitles).putExtra("courseId", courseId).putExtra("isCourseBag", isCourseBag));
            finish();
        } else if (requestCode == 100 && resultCode == 0) {

        } else if (requestCode == 201 && resultCode == RESULT_OK) {
            coursePresenter.getCourseDetail(courseId);
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            coursePresenter.getCourseDetail(courseId);
            llSignCourseSigle.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.GONE);
            isSign = "2";
            tvCollagePrice.setText("查看详情");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (PolyvScreenUtils.isLandscape(this) && mediaController != null) {
                mediaController.changeToPortrait();
                return true;
            }
            if (!TextUtils.isEmpty(videoView.getCurrentVid())) {
                coursePresenter.saveVedioPlayLog(courseId, currentChapterId, startplayPosion + "", videoView.getCurrentPosition() + "", videoView.getDuration() + "", videoView.getCurrentVid());
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows an error message in the panel over the player; the panel stays until the retry button
     * hides it.
     */
    public void showErrorView(String errorMsg) {
        videoErrorLayout.setVisibility(View.VISIBLE);
        videoErrorContent.setText(errorMsg);
    }

    @Override
    public void onReturnMsg(String msg) {
        if ("0".equals(msg)) {
            isEvaSuccess = true;
            if (dialogProgressHelper != null)
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
            Toast.makeText(context, "评论成功", Toast.LENGTH_SHORT).show();
            coursePresenter.getCourseDetail(courseId);
            viewPager.setCurrentItem(2);
            etEval.setText("");
        } else if ("playSuccess".equals(msg)) {
            savePlayLog = true;
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // isPlaySuccess outlives the outline-only refresh and is handed to the outline
            // fragment on the next full one.
            isPlaySuccess = true;
            coursePresenter.getCourseDetail(courseId);
        }
    }

    @Override
    public void courseInfoDetail(CourseDetailInfoBean.DataBean dataBean) {
        if (savePlayLog) {
            //课程目录
            if (dataBean != null && dataBean.getChapterList() != null) {
                courseDetailOutlineFragment.setRefeshData(dataBean.getChapterList());
            }
            savePlayLog = false;

        } else {
            //课程基本信息
            courseData = dataBean.getCourseInfo();
            isSign = dataBean.getIsSign();
            isCollage = courseData.getIsCollage();

            signType = dataBean.getCourseInfo().getSignType();
            isNeedMail = dataBean.getCourseInfo().getIsNeedMail();//需要邮寄
            haveAudition = dataBean.getCourseInfo().getHaveAudition();//是否有试听课程
            String isShowStock = dataBean.getCourseInfo().getIsShowStock();
            isShowTime = dataBean.getCourseInfo().getIsShowTime();
            havaPackage = dataBean.getHavaPackage();

            LogUtil.e("xxxxxxxxxx", isNeedMail + "///");
            courseTitle = dataBean.getCourseInfo().getCourseTitle();
            tv_course_title.setText(courseTitle);
            tv_course_num.setText("课时:" + dataBean.getCourseInfo().getTotalTime());
            tv_course_time.setText(dataBean.getCourseInfo().getShowDate());

            //倒计时
            if ("1".equals(isShowTime)) {
                tv_sign.setText("距离开售还有");
                tv_sigle.setText("距离开售还有");//单独购买
                tv_num.setVisibility(View.GONE);
                tv_countdown_time.setVisibility(View.VISIBLE);
                startTime(Long.parseLong(courseData.getHaveSecond()));
                // Prices are strings compared with "0" by text order; a value that sorts after
                // "0", such as "99" or "0.5", is shown as a price and anything else as free.
                if (dataBean.getCourseInfo().getCoursePrice().compareTo("0") > 0) {
                    tv_price.setText("￥" + dataBean.getCourseInfo().getCoursePrice());
                } else {
                    tv_price.setText("免费");
                }
            } else {
                tv_countdown_time.setVisibility(View.GONE);
                tv_num.setVisibility(View.VISIBLE);
                // Outside pre-sale the local signType is replaced from the price: "3" sends
                // ll_sign_course to the order screen and "1" to free sign-up; during pre-sale the
                // server's value is kept.
                if (dataBean.getCourseInfo().getCoursePrice().compareTo("0") > 0) {
                    tv_price.setText("￥" + dataBean.getCourseInfo().getCoursePrice());
                    signType = "3";
                    tv_sign.setText("立即购买");
                    tv_sigle.setText("立即购买");//单独购买
                } else {
                    tv_price.setText("免费");
                    tv_sign.setText("立即报名");
                    tv_sigle.setText("立即报名");
                    signType = "1";
                }
            }


            tv_old_price.setText("原价 ￥" + dataBean.getCourseInfo().getGroupPrice());
            tv_num.setText("已有" + dataBean.getCourseInfo().getTotalSignNum() + "人购买");
            tvPriceSingle.setText("￥" + dataBean.getCourseInfo().getCoursePrice());
            tvPriceGroup.setText("￥" + dataBean.getCourseInfo().getCollagePrice());

            ImageLoader.getInstance().displayImage(dataBean.getCourseInfo().getCourseCover(), ivBg);
            LogUtil.e("dddddddd", isSign + "//" + signType);
            // initFragment reads isSign and haveAudition, so it has to run after both are set
            // above.
            initFragment();
            // Group courses show the two-button group bar instead of the single sign-up bar; the
            // sign-up branches below may hide both again.
            if ("1".equals(isCollage)) {
                llSignCollage.setVisibility(View.VISIBLE);
                llSign.setVisibility(View.GONE);

            } else {
                llSignCollage.setVisibility(View.GONE);
                llSign.setVisibility(View.VISIBLE);
            }
            // With stock shown, the remaining count is drawn in red, and a count of "0" switches
            // the purchase button to the sold-out background and label.
            if ("1".equals(isShowStock)) {
                tv_course_stock.setVisibility(View.VISIBLE);
                SpannableStringBuilder spannableStringBuilder = StringUtils.setDiverseColorTxt("库存：剩余", dataBean.getCourseInfo().getStockCount() + "", "个", Color.parseColor("#FE0000"));
                tv_course_stock.setText(spannableStringBuilder);
                if ("0".equals(dataBean.getCourseInfo().getStockCount())) {
                    shouqin = true;
                    ll_sign_course.setBackgroundResource(R.drawable.bg_course_sign_shouqin);
                    tv_sigle.setText("已售磬");
                }
            } else {
                ll_sign_course.setBackgroundResource(R.drawable.bg_course_sign);
                tv_course_stock.setVisibility(View.GONE);
            }
            if ("1".equals(havaPackage)) {//是否有套餐
                ll_preferential.setVisibility(View.VISIBLE);
            } else {
                ll_preferential.setVisibility(View.GONE);
            }


            // Without a package title from the server, a fixed promotional line is shown and also
            // passed to the package dialog.
            if (dataBean.getPackageInfo() != null && !TextUtils.isEmpty(dataBean.getPackageInfo().getPackageTitle())) {
                packageTitle = dataBean.getPackageInfo().getPackageTitle();
                tvPackageTitle.setText(dataBean.getPackageInfo().getPackageTitle());
            } else {
                packageTitle = "参与联报活动，最高立减500";
                tvPackageTitle.setText("参与联报活动，最高立减500");
            }

            advertImg = dataBean.getCourseInfo().getAdvertImg();
            advertUrl = dataBean.getCourseInfo().getAdvertUrl();
            // Signed up: purchase UI and the middle block are hidden, chat shows, this course and
            // its title are stored under keys prefixed by the current user, and the notes fragment
            // receives the file list.
            if ("1".equals(isSign)) {//已报名

                rl_bottom.setVisibility(View.GONE);
                SharedPreferencesUtils.setProperty(context, AppApplication.user + "courseId", courseId);
                SharedPreferencesUtils.setProperty(context, AppApplication.user + "courseTitle", dataBean.getCourseInfo().getCourseTitle());
                // A comment just posted keeps the user on the comments page; otherwise the pager
                // and both tab strips reset to page 0.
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
                //课程笔记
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
                setLiveType(0);
                setLiveTypeTwo(0);
                if (dataBean != null && dataBean.getCourseInfo().getImgList() != null && dataBean.getCourseInfo().getImgList().size() > 0) {
                    courseDetailIntrFragment.setData(dataBean.getCourseInfo().getImgList(), isSign, advertImg, advertUrl);
                }
            } else {//未报名
                // For a group course the bottom bar previews at most two open groups; for example
                // three listed groups give rows for the first two, while tv_more passes all three.
                // The count line is only updated when the list is non-empty.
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
                setLiveTypeTwo(0);
                if (dataBean != null && dataBean.getCourseInfo().getImgList() != null && dataBean.getCourseInfo().getImgList().size() > 0) {
                    courseDetailIntrFragment.setData(dataBean.getCourseInfo().getImgList(), isSign, advertImg, advertUrl);
                }
            }


            // The title threshold depends on whether the tag row is shown and on sign-up and group
            // state; only the plain unsigned case differs between the two branches, -940 with tags
            // and -850 without.
            List<String> showTags = dataBean.getCourseInfo().getShowTags();
            if (showTags != null && showTags.size() > 0) {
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
                // With a single tag the second slot turns invisible rather than gone, so it keeps
                // its space, and the first slot gets a left icon with 5px padding.
                if (showTags.size() == 1) {
                    tv_middle_two.setVisibility(View.INVISIBLE);
                    tv_middle_one.setText(showTags.get(0));
                    Drawable drawable = getResources().getDrawable(R.mipmap.course_live_right);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_middle_one.setCompoundDrawables(drawable, null, null, null);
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

            // The outline fragment receives the pending play-success flag before its data, and the
            // flag is cleared once handed over.
            if (dataBean != null && dataBean.getChapterList() != null) {
                courseDetailOutlineFragment.setSaveLog(isPlaySuccess);
                courseDetailOutlineFragment.setData(dataBean.getChapterList(), dataBean.getCourseInfo().getCourseCategory(), isSign, dataBean.getCourseInfo().getCourseCover(), courseId, dataBean.getCourseInfo().getCourseTitle());
                isPlaySuccess = false;
            }
            if (dataBean != null && dataBean.getNewCommentList() != null) {

                // Comments come in groups and only the first two are counted; for example groups
                // of 3 and 4 give "评论(7)" on both tab strips, while no groups or more than two
                // leave the count at 0.
                int size = 0;
                if (dataBean.getNewCommentList().size() == 1) {
                    size = dataBean.getNewCommentList().get(0).getCommentList().size();

                } else if (dataBean.getNewCommentList().size() == 2) {
                    size = dataBean.getNewCommentList().get(0).getCommentList().size() + dataBean.getNewCommentList().get(1).getCommentList().size();
                }
                courseDetailEvaFragment.setData(dataBean.getNewCommentList());
                tv_three.setText("评论(" + size + ")");
                tv_three_two.setText("评论(" + size + ")");
            }
            // Re-measures the middle block, whose contents and visibility this refresh just
            // changed.
            getllMiddleHight();
            // Share fields are kept for the share dialog opened from the three share buttons.
            shareContent = dataBean.getShareContent();
            shareIcon = dataBean.getShareIcon();
            shareUrl = dataBean.getShareUrl();
            shareTitle = dataBean.getShareTitle();
        }
    }

    @Override
    public void signSuccess() {
        if (dialogProgressHelper != null)
            AbDialogUtil.closeProcessDialog(dialogProgressHelper);
        Toast.makeText(context, "报名成功", Toast.LENGTH_SHORT).show();
        llSign.setVisibility(View.GONE);
        startActivity(new Intent(context, SignSuccessActivity.class).putExtra("courseId", courseId).putExtra("courseTitle", courseTitle));
        finish();
    }

    private String markType;
    private ArrayList<MarksInfoBean.DataBean.MarkInfoBean> markInfoList;

    @Override
    public void markInfoDetail(MarksInfoBean.DataBean dataBean) {
        markType = dataBean.getMarkType();
        if (dataBean != null && dataBean.getMarkInfo() != null)
            markInfoList = dataBean.getMarkInfo();
        QuestionnaireDialogFragment dialogFragment = QuestionnaireDialogFragment.newInstance(dataBean.getMarkInfo(), new BaseDialogFragment.OnThreeDialogClickListener() {
            @Override
            public void OnLeftClicked(BaseDialogFragment dialog) {
                submitQuestionnaire();
            }

            @Override
            public void OnRightClicked(BaseDialogFragment dialog) {

            }

            @Override
            public void OnBtnClicked(int position, int num) {
                LogUtil.e("dddddddd3333", position + "////==" + num);
                markInfoList.get(position).setMarkScore(num + "");
            }
        });
        dialogFragment.setCanCancel(false);
        dialogFragment.show(this);
    }

    /**
     * Joins item types and scores into two comma lists in list order; for example types a and b
     * scored 4 and 5 give "a,b" and "4,5". An item never scored contributes whatever getMarkScore
     * returns, and an empty list sends two empty strings.
     */
    private void submitQuestionnaire() {
        String markInfoType = "";
        String markInfoGrade = "";
        for (int i = 0; i < markInfoList.size(); i++) {
            MarksInfoBean.DataBean.MarkInfoBean markInfoBean = markInfoList.get(i);
            if (i == markInfoList.size() - 1) {
                markInfoType = markInfoType + markInfoBean.getMarkInfoType();
                markInfoGrade = markInfoGrade + markInfoBean.getMarkScore();
            } else {
                markInfoType = markInfoType + markInfoBean.getMarkInfoType() + ",";
                markInfoGrade = markInfoGrade + markInfoBean.getMarkScore() + ",";
            }
        }
        coursePresenter.saveMarkInfo(courseId, markType, markInfoType, markInfoGrade);
    }


    @Override
    public void markInfoNext() {
        //非试听时播放下一个视频
        if (courseDetailOutlineFragment != null && !"1".equals(isTest)) {
            courseDetailOutlineFragment.playNextVedio();
        }
    }

    //切换Tab选中样式
    private void setLiveType(int type) {
        if (type == 0) {
            view_first.setVisibility(View.VISIBLE);
            view_two.setVisibility(View.GONE);
            view_three.setVisibility(View.GONE);

            tv_first.setTextColor(Color.parseColor("#ff089FEE"));
            tv_two.setTextColor(Color.parseColor("#FF777777"));
            tv_three.setTextColor(Color.parseColor("#FF777777"));


        } else if (type == 1) {

            view_first.setVisibility(View.GONE);
            view_two.setVisibility(View.VISIBLE);
            view_three.setVisibility(View.GONE);

            tv_first.setTextColor(Color.parseColor("#FF777777"));
            tv_two.setTextColor(Color.parseColor("#ff089FEE"));
            tv_three.setTextColor(Color.parseColor("#FF777777"));

        } else if (type == 2) {

            view_first.setVisibility(View.GONE);
            view_two.setVisibility(View.GONE);
            view_three.setVisibility(View.VISIBLE);

            tv_first.setTextColor(Color.parseColor("#FF777777"));
            tv_two.setTextColor(Color.parseColor("#FF777777"));
            tv_three.setTextColor(Color.parseColor("#ff089FEE"));

        }
    }

    /**
     * Same as setLiveType for the second tab strip; every caller invokes both with the same index
     * so the strips agree.
     */
    private void setLiveTypeTwo(int type) {
        if (type == 0) {
            view_first_two.setVisibility(View.VISIBLE);
            view_two_two.setVisibility(View.GONE);
            view_three_two.setVisibility(View.GONE);

            tv_first_two.setTextColor(Color.parseColor("#ff089FEE"));
            tv_two_two.setTextColor(Color.parseColor("#FF777777"));
            tv_three_two.setTextColor(Color.parseColor("#FF777777"));


        } else if (type == 1) {

            view_first_two.setVisibility(View.GONE);
            view_two_two.setVisibility(View.VISIBLE);
            view_three_two.setVisibility(View.GONE);

            tv_first_two.setTextColor(Color.parseColor("#FF777777"));
            tv_two_two.setTextColor(Color.parseColor("#ff089FEE"));
            tv_three_two.setTextColor(Color.parseColor("#FF777777"));

        } else if (type == 2) {

            view_first_two.setVisibility(View.GONE);
            view_two_two.setVisibility(View.GONE);
            view_three_two.setVisibility(View.VISIBLE);


            tv_first_two.setTextColor(Color.parseColor("#FF777777"));
            tv_two_two.setTextColor(Color.parseColor("#FF777777"));
            tv_three_two.setTextColor(Color.parseColor("#ff089FEE"));

        }
    }

    /**
     * Builds new fragment instances on each full refresh and picks the order by isSign: signed-up
     * users get outline, notes and comments, others get introduction, outline and comments, with
     * the audition badge shown when haveAudition is "1". Page 2 is the comments fragment either
     * way, and an offscreen limit of 3 keeps all three pages loaded while swiping.
     */
    private void initFragment() {
        courseDetailIntrFragment = new CourseDetailIntrFragment();
        courseDetailOutlineFragment = new CourseDetailOutlineFragment();
        courseDetailEvaFragment = new CourseDetailEvaFragment();
        courseDetailNotesFragment = new CourseDetailNotesFragment();
        fragmentList.clear();

        if ("1".equals(isSign)) {
            tv_first.setText("课程目录");
            tv_first_two.setText("课程目录");

            tv_two.setText("讲义");
            tv_two_two.setText("讲义");

            iv_test.setVisibility(View.GONE);
            iv_test_two.setVisibility(View.GONE);
            fragmentList.add(courseDetailOutlineFragment);
            fragmentList.add(courseDetailNotesFragment);
            fragmentList.add(courseDetailEvaFragment);
        } else {
            tv_first.setText("课程介绍");
            tv_first_two.setText("课程介绍");

            tv_two.setText("课程目录");
            tv_two_two.setText("课程目录");
            if (!TextUtils.isEmpty(haveAudition) && "1".equals(haveAudition)) {
                iv_test.setVisibility(View.VISIBLE);
                iv_test_two.setVisibility(View.VISIBLE);
            } else {
                iv_test.setVisibility(View.GONE);
                iv_test_two.setVisibility(View.GONE);
            }
            fragmentList.add(courseDetailIntrFragment);
            fragmentList.add(courseDetailOutlineFragment);
            fragmentList.add(courseDetailEvaFragment);
        }
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList));
    }

    @Override
    public void onFaild() {

    }

    private DialogProgressHelper dialogProgressHelper;

    @Override
    public void showProgress() {
        // The helper is kept in a field so signSuccess and onReturnMsg can close the same dialog
        // later.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable mDisposable) {
        // Collects the presenter's subscriptions into the inherited disposables container.
        disposables.add(mDisposable);
    }

    private String shareContent, shareIcon, shareUrl, shareTitle;

    @Override
    public void onSignboardCourseData(SignboardCourseBean.DataBean dataBean) {

    }

    //秒 计算天 时 分 秒
    private String setTimeShow(long second) {
        long hour = second / 3600;
        int minute = (int) ((second / 60) % 60);
        int second1 = (int) (second % 60);
        String code;
        long day = hour / 24;
        // When the seconds are 0 the borrow runs through minutes and hours; for example 3600 gives
        // second2 -1, so 59 seconds, minute -1, so 59 minutes with hour 0, shown as "00:59:59".
        int second2 = second1 - 1;
        if (second2 < 0) {
            second2 = 59;
            minute -= 1;
            if (minute < 0) {
                hour -= 1;

                minute = 59;
            }
        }
        // Hours are not reduced to a day, so 90000 seconds is shown as "24:59:59".
        code = (hour < 10 ? "0" + hour : hour + "") + ":";
        code += (minute < 10 ? "0" + minute : minute + "") + ":";
        code += (second2 < 10 ? "0" + second2 : second2 + "");
        Log.e("ddddddd", code);
        return code;

    }


    /**
     * Cancels any countdown still running first, because every full refresh during pre-sale calls
     * this again; the new timer ticks once a second and passes the whole seconds left to
     * setTimeShow.
     */
    private void startTime(long seconds) {
        //millisInFuture总时长   countDownInterval间隔时间
        if (timer != null)
            timer.cancel();
        timer = new CountDownTimer(seconds * 1000, 1000) {
            //还剩的时间 毫秒为单位
            public void onTick(long millisUntilFinished) {
                tv_countdown_time.setText(setTimeShow(millisUntilFinished / 1000));
            }

            public void onFinish() {
                // At zero the pre-sale flag is cleared so ll_sign_course accepts orders, and the
                // buyer count replaces the countdown; the button labels keep their pre-sale text
                // until the next refresh.
                isShowTime = "0";
                tv_countdown_time.setVisibility(View.GONE);
                tv_num.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    @OnClick({R.id.iv_share, R.id.iv_back, R.id.ll_sign_course_sigle, R.id.ll_sign_course_group, R.id.ll_sign_course, R.id.ll_preferential, R.id.iv_chat, R.id.ll_sign, R.id.main_top_left, R.id.main_img_right_two,
            R.id.main_img_right, R.id.tv_pay_talk, R.id.tv_pay_talk_collage, R.id.iv_down, R.id.iv_download,
            R.id.rl_fisrt, R.id.rl_two, R.id.rl_three, R.id.tv_send,
            R.id.rl_fisrt_two, R.id.rl_two_two, R.id.rl_three_two, R.id.tv_more, R.id.iv_back_two, R.id.iv_share_course})
    public void onViewClicked(View view) {
        // One handler for every clickable view bound above; purchase and group actions start with
        // the inherited login check when no user is stored.
        switch (view.getId()) {
            case R.id.ll_preferential:
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {
                    startActivityForResult(new Intent(context, JointOfferActivity.class).putExtra("courseId", courseId), 105);
                }
                break;
            // Main purchase button: refused during pre-sale, needs login, and does nothing once
            // sold out.
            case R.id.ll_sign_course://课程报名购买
                if ("1".equals(isShowTime)) {
                    Toast.makeText(context, "课程暂未开售！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {
                    if (shouqin) {
                    } else {
                        // With a package on offer, a dialog lets the user choose a single order
                        // (request 100) or the package screen (request 105); the early return
                        // means the analytics event below is only sent for the direct paths.
                        if ("1".equals(havaPackage)) {//选择联报套餐或单独购买
                            PackagePriDialogFragment dialogFragment = PackagePriDialogFragment.newInstance(courseData.getCourseTitle(), packageTitle);
                            dialogFragment.setOnSetPositionListener(new PackagePriDialogFragment.OnSetPositionListener() {
                                @Override
                                public void OnSignSignl() {// 创建订单
                                    if (courseData != null) {
                                        startActivityForResult(new Intent(context, ComfirmOrderActivtiy.class)
                                                .putExtra("chapterNum", courseData.getChapterNum())
                                                .putExtra("courseCover", courseData.getCourseCover())
                                                .putExtra("totalTime", courseData.getTotalTime())
                                                .putExtra("courseTitle", courseData.getCourseTitle())
                                                .putExtra("coursePrice", courseData.getCoursePrice())
                                                .putExtra("courseId", courseId)
                                                .putExtra("orderType", 0), 100);
                                    }
                                }

                                @Override
                                public void OnPackagePri() {
                                    startActivityForResult(new Intent(context, JointOfferActivity.class).putExtra("courseId", courseId), 105);
                                }
                            });
                            dialogFragment.show(getFragmentManager(), "packagePriDialogFragment");
                            return;

                        } else {
                            // signType "1" and "2" both take the free sign-up call answered by
                            // signSuccess; "3" opens the paid order screen with request 100.
                            if ("1".equals(signType)) {//课程报名sigetype =1 免费
                                coursePresenter.signFreeCourse(courseId);
                            } else if ("2".equals(signType)) {
                                coursePresenter.signFreeCourse(courseId);
                            } else if ("3".equals(signType)) { //"3":金额购买课程
                                if (courseData != null) {
                                    startActivityForResult(new Intent(context, ComfirmOrderActivtiy.class)
                                            .putExtra("chapterNum", courseData.getChapterNum())
                                            .putExtra("courseCover", courseData.getCourseCover())
                                            .putExtra("totalTime", courseData.getTotalTime())
                                            .putExtra("courseTitle", courseData.getCourseTitle())
                                            .putExtra("coursePrice", courseData.getCoursePrice())
                                            .putExtra("courseId", courseId)
                                            .putExtra("orderType", 0), 100);
                                }
                            }
                        }


                        //百度统计
                        if (courseData != null) {
                            // Reports the button press with the course title to the analytics
                            // service.
                            HashMap<String, String> map = new HashMap<>();//新建一个HashMap
                            map.put("课程名称", courseData.getCourseTitle());//put添加数据
                            StatService.onEvent
                                    (this, "courseBm", "课程报名按钮点击", 1, map);
                        }
                    }
                }
                break;
            case R.id.ll_sign_course_group:
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {
                    // 立即订购

                    if (courseData != null) {
                        // After a group order the button opens that group's details; before it, a
                        // group order at the group price goes out with orderType 1 and request
                        // 101.
                        if ("2".equals(isSign)) {
                            startActivity(new Intent(context, CollageDetailActivity.class).putExtra("groupId", groupId).putExtra("courseId", courseId));
                        } else {
                            startActivityForResult(new Intent(context, ComfirmOrderActivtiy.class)
                                    .putExtra("chapterNum", courseData.getChapterNum())
                                    .putExtra("courseCover", courseData.getCourseCover())
                                    .putExtra("totalTime", courseData.getTotalTime())
                                    .putExtra("courseTitle", courseData.getCourseTitle())
                                    .putExtra("coursePrice", courseData.getCollagePrice())
                                    .putExtra("courseId", courseId)
                                    .putExtra("orderType", 1), 101);
                        }
                        //百度统计
                        HashMap<String, String> map = new HashMap<>();//新建一个HashMap
                        map.put("课程名称", courseData.getCourseTitle());//put添加数据
                        StatService.onEvent
                                (this, "courseBm", "课程报名按钮点击", 1, map);
                    }
                }
                break;
            // Single purchase from the group bar: same order screen as a paid sign-up, at the
            // course price with orderType 0 and request 100.
            case R.id.ll_sign_course_sigle:
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {
                    // 立即订购
                    if (courseData != null) {
                        startActivityForResult(new Intent(context, ComfirmOrderActivtiy.class)
                                .putExtra("chapterNum", courseData.getChapterNum())
                                .putExtra("courseCover", courseData.getCourseCover())
                                .putExtra("totalTime", courseData.getTotalTime())
                                .putExtra("courseTitle", courseData.getCourseTitle())
                                .putExtra("coursePrice", courseData.getCoursePrice())
                                .putExtra("courseId", courseId)
                                .putExtra("orderType", 0), 100);
                        //百度统计
                        HashMap<String, String> map = new HashMap<>();//新建一个HashMap
                        map.put("课程名称", courseData.getCourseTitle());//put添加数据
                        StatService.onEvent
                                (this, "courseBm", "课程报名按钮点击", 1, map);
                    }
                }
                break;
            // Both tab strips' headers move the pager to the same page; the page listener then
            // restyles the tabs.
            case R.id.rl_fisrt_two:
            case R.id.rl_fisrt:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_two_two:
            case R.id.rl_two:
                viewPager.setCurrentItem(1);
                break;
            case R.id.rl_three_two:
            case R.id.rl_three:
                // The comment input follows the same rule as in onPageSelected, shown only for
                // signed-up users.
                viewPager.setCurrentItem(2);
                if (isSign != null && isSign.equals("1")) {
                    llEval.setVisibility(View.VISIBLE);
                } else {
                    llEval.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_send:
                // Sends the trimmed text; the presenter's "0" reply in onReturnMsg clears the box
                // and shows the comments page.
                String content = etEval.getText().toString().trim();
                coursePresenter.evaluateCourse(courseId, content);
                break;

            case R.id.main_top_left:
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_chat:
            case R.id.tv_pay_talk:
            case R.id.tv_pay_talk_collage:
                startActivity(new Intent(context, VipChatActivity.class).putExtra("courseId", courseId));
                break;
            case R.id.iv_share:
            // All three share buttons open the dialog with the share fields from the last full
            // refresh.
            case R.id.main_img_right:
            case R.id.iv_share_course:
                ShareFragment.newInstance(shareIcon, shareUrl, shareTitle, shareContent).show(getFragmentManager(), "share");
                break;

            case R.id.iv_download://下载功能代码
            case R.id.main_img_right_two:
            case R.id.iv_down:
                // Each tap increments num and passes the running count to the outline fragment.
                num++;
                if (courseDetailOutlineFragment != null) {
                    courseDetailOutlineFragment.setDownVisible(num);
                }
                break;
            case R.id.iv_back_two:
                // In landscape this back button only returns to portrait; otherwise it saves the
                // play log, posts "playCourseVedio" and closes.
                if (PolyvScreenUtils.isLandscape(this) && mediaController != null) {
                    mediaController.changeToPortrait();
                } else {
                    coursePresenter.saveVedioPlayLog(courseId, currentChapterId, startplayPosion + "", videoView.getCurrentPosition() + "", videoView.getDuration() + "", videoView.getCurrentVid());
                    EventBus.getDefault().post("playCourseVedio");
                    finish();
                }
                break;
            case R.id.tv_more://更多参团
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {
                    // Opens the full list of open groups with the group price and course details,
                    // using request code 100 so a join is handled like any other order.
                    startActivityForResult(new Intent(context, CollageListActivity.class).putParcelableArrayListExtra("userList", (ArrayList<? extends Parcelable>) userList).putExtra("chapterNum", courseData.getChapterNum())
                            .putExtra("courseCover", courseData.getCourseCover())
                            .putExtra("totalTime", courseData.getTotalTime())
                            .putExtra("courseTitle", courseData.getCourseTitle())
                            .putExtra("coursePrice", courseData.getCollagePrice()).putExtra("courseId", courseId), 100);

                }
                break;
        }
    }

    /**
     * Count of taps on the download buttons, never reset in this class.
     */
    private int num = 0; //点击了几次
    /**
     * Last app bar offset, kept so the receiver can tell whether the header has already scrolled
     * past the middle block.
     */
    private int verticalHeight;
    private boolean isPlaySuccess = false;
    /**
     * Set once a video has been started on a course not signed up; from then on the offset
     * listener may show the strip below the video.
     */
    private boolean clickPlay = false;

    /**
     * Passed as the fromLocal argument of every play call; this class never assigns it, so it
     * stays false.
     */
    private boolean isMustFromLocal;
    /**
     * Vid and title of the last "playVid" broadcast, reused by the retry button and the prepared
     * callback.
     */
    private String vedioVid;
    private String vedioTitle;
    private TextView videoErrorContent;
    private TextView videoErrorRetry;
    private ImageView iv_vlms_cover;
    private ProgressBar loadingProgress = null; // 视频加载进度条
    /**
     * The trial flag from the last broadcast; "1" stops markInfoNext from moving on to the next
     * chapter.
     */
    private String isTest;

}
