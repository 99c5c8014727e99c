/*
 * Shows one course: a Polyv video player above a three-tab pager (introduction, outline,
 * evaluation) and a sign-up bar. initData creates the CoursePresenter and requests the course
 * detail, and the presenter answers through the CourseView callbacks; courseDetail fills the
 * title, price, sign-up label, cover and fragments. A "playVid" broadcast switches the playing
 * chapter, and a play log of chapter, start position, current position, duration and vid is saved
 * whenever playback leaves a chapter. Sign-up, evaluation and play-log results come back through
 * signSuccess and returnMsg, and each refetches the detail. The savePlayLog, isEvaSuccess and
 * isFirstSign flags tell courseDetail which kind of refresh it is handling.
 */
package com.eltavel.mba.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseDetailBean;
import com.eltavel.mba.model.CourseLiveDetailBean;
import com.eltavel.mba.model.GiftSDataBean;
import com.eltavel.mba.model.HomeCourseListBean;
import com.eltavel.mba.model.HomeInfoTopBean;
import com.eltavel.mba.model.MoreCourseListBean;
import com.eltavel.mba.model.MyCourseBean;
import com.eltavel.mba.model.MyCourseLearnRateBean;
import com.eltavel.mba.model.MyCourseTypeBean;
import com.eltavel.mba.model.StudyToolsBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.FragmentAdapter;
import com.eltavel.mba.ui.fragment.CourseDetailEvaFragment;
import com.eltavel.mba.ui.fragment.CourseDetailIntrFragment;
import com.eltavel.mba.ui.fragment.CourseDetailOutlineFragment;
import com.eltavel.mba.ui.fragment.ShareFragment;
import com.eltavel.mba.ui.presenter.CoursePresenter;
import com.eltavel.mba.ui.view.CourseView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseDetailActivity extends BaseActivity implements CourseView {

    /**
     * Log tag used by the player status and gesture listeners.
     */
    private static final String TAG = CourseDetailActivity.class.getSimpleName();
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_download)
    ImageView iv_download;
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.iv_course_play)
    ImageView ivCoursePlay;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.et_eval)
    EditText etEval;
    @BindView(R.id.ll_eval)
    LinearLayout llEval;
    /**
     * Course cover image shown over the player until the first call to play hides it.
     */
    private ImageView iv_vlms_cover;
    /**
     * Error overlay made visible by showErrorView; its retry button hides it again and replays
     * vedioVid.
     */
    private LinearLayout videoErrorLayout;
    private TextView videoErrorRetry;
    private TextView videoErrorContent;

    /**
     * 视频代码区/屏联动区
     */
    private RelativeLayout viewLayout = null;

    private PolyvVideoView videoView = null;

    private PolyvPlayerMediaController mediaController = null;

    private PolyvPlayerPreviewView firstStartView = null;

    private PolyvPlayerLightView lightView = null;

    private PolyvPlayerVolumeView volumeView = null;

    private PolyvPlayerProgressView progressView = null;

    private PolyvPlayerAudioCoverView coverView = null;

    /**
     * Seek target in milliseconds built up during a horizontal swipe. A value of 0 means no swipe
     * is in progress, so the next swipe callback seeds it from the current position. A left swipe
     * sets it to -1 at the start of the video so that it stays non-zero.
     */
    private int fastForwardPos = 0;

    // 是否是在播放状态
    private boolean isPlay = false;


    private ProgressBar loadingProgress = null;
    /**
     * Created in initData; every click handler, the broadcast receiver and the player completion
     * path call into it, so none of them may run before initData.
     */
    private CoursePresenter coursePresenter;
    private DialogProgressHelper dialogProgressHelper;
    /**
     * Pages in pager order: introduction at index 0, outline at 1, evaluation at 2. The radio
     * buttons and every setCurrentItem call rely on this order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private CourseDetailOutlineFragment courseDetailOutlineFragment;
    private CourseDetailIntrFragment courseDetailIntrFragment;
    private CourseDetailEvaFragment courseDetailEvaFragment;
    /**
     * Vid of the video to play. courseDetail sets it to the course cover video, and each "playVid"
     * broadcast replaces it with a chapter video.
     */
    private String vedioVid;
    private String vedioTitle;
    private String courseId;
    /**
     * Bitrate passed to every play call made in this class.
     */
    private int bitrate = 0;
    /**
     * Share fields cached from the course detail and handed to ShareFragment when the share icon
     * is tapped.
     */
    private String shareContent;
    private String shareIcon;
    private String shareUrl;
    private String shareTitle;
    private BroadcastReceiver broadcastReceiver;

    /**
     * Starts as an empty string so the signType.equals checks in onViewClicked do not throw before
     * the detail arrives. "1" and "2" lead to free sign-up and "3" to the order screen.
     */
    private String signType = "";

    /**
     * Enrollment flag from the detail. The value "1" hides the sign-up bar and shows the
     * evaluation input on the evaluation tab.
     */
    private String isSign;
    /**
     * Chapter of the video now playing. It stays empty until the first "playVid" broadcast, and
     * while it is empty no play log is written on a chapter switch or in onDestroy.
     */
    private String currentChapterId = "";
    /**
     * Player position captured at every onPlay callback; it becomes the start position of the next
     * saved play log.
     */
    private long startplayPosion;
    /**
     * Set when the sign-up button is tapped; courseDetail reads it once the detail reports
     * enrollment.
     */
    private boolean isFirstSign = false;
    private int num = 0;
    /**
     * Set by a successful evaluation in returnMsg. The next courseDetail call then selects the
     * evaluation tab and clears the flag.
     */
    private boolean isEvaSuccess = false;
    /**
     * Latest course detail; the order screen takes its extras from it, so a purchase tap before
     * the first detail does nothing.
     */
    private CourseDetailBean.DataBean courseData;
    private String courseCateGory;
    /**
     * When true, the next courseDetail call only refreshes the outline chapter list and then
     * clears the flag. returnMsg sets it for the "playSuccess" message.
     */
    private boolean savePlayLog = false;
    private boolean isMustFromLocal;

    @Override
    protected void getIntentDate() {
        // Reads the course id used by every presenter request, plus the course category. A
        // category of "1" excludes the course from the free sign-up given to userType "2".
        super.getIntentDate();
        courseId = getIntent().getStringExtra("courseId");
        courseCateGory = getIntent().getStringExtra("courseCateGory");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mediaController is used just below, so the player widgets must already be bound when
        // super.onCreate returns.
        PolyvScreenUtils.generateHeight16_9(this);
        // The play mode comes from the "playMode" extra and defaults to the portrait code. An
        // unknown code makes getPlayMode return null, which the next line maps to portrait.
        PolyvPlayerActivity.PlayMode playMode = PolyvPlayerActivity.PlayMode.getPlayMode(getIntent().getIntExtra("playMode", PolyvPlayerActivity.PlayMode.portrait.getCode()));
        if (playMode == null)
            playMode = PolyvPlayerActivity.PlayMode.portrait;
        switch (playMode) {
            case portrait:
                mediaController.changeToPortrait();
                break;
            case landScape:
                mediaController.changeToLandscape();
                break;
        }
        // Each "playVid" broadcast carries a chapter's vid, title and chapterId. On the first
        // broadcast the chapter is only recorded. On later broadcasts a log for the previous
        // chapter is saved before play() releases the player, because the log reads the position,
        // duration and vid from the player that is still loaded.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ivCoursePlay.setVisibility(View.GONE);
                vedioVid = intent.getStringExtra("vedioVid");
                vedioTitle = intent.getStringExtra("vedioTitle");
                String chapterId = intent.getStringExtra("chapterId");
                if (TextUtils.isEmpty(currentChapterId)) {
                    currentChapterId = chapterId;
                } else {
                    coursePresenter.saveVedioPlayLog(courseId, currentChapterId, startplayPosion + "", videoView.getCurrentPosition() + "", videoView.getDuration() + "", videoView.getCurrentVid());
                    currentChapterId = chapterId;
                }
                Log.e("dddddd", vedioVid + "/" + vedioTitle + "//" + startplayPosion + "//" + videoView.getDuration());
                play(vedioVid, bitrate, true, isMustFromLocal);

            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("playVid");
        // Registered here and unregistered in onDestroy; broadcasts are received in between.
        context.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void initView() {
        // Widgets must be looked up before initVedioView attaches listeners to them.
        findIdAndNew();
        initVedioView();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
                // The evaluation input shows only on page 2 and only for enrolled users; every
                // other page hides it.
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
        // Tapping a tab moves the pager. The evaluation tab repeats the enrollment check so the
        // input box appears even when the page was already selected.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_course_introduce:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_course_outline:
                        viewPager.setCurrentItem(1);
                        break;
                    case R.id.rb_course_evaluation:
                        viewPager.setCurrentItem(2);
                        if (isSign != null && isSign.equals("1")) {
                            llEval.setVisibility(View.VISIBLE);
                        } else {
                            llEval.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // The detail request runs before initFragment, but courseDetail writes into the outline
        // and introduction fragments, so those fragments have to exist by the time the presenter
        // delivers the result.
        coursePresenter = new CoursePresenter(this);
        coursePresenter.getCourseDetail(courseId);
        initFragment();
    }

    private void findIdAndNew() {
        iv_vlms_cover = (ImageView) findViewById(R.id.iv_vlms_cover);
        videoErrorLayout = (LinearLayout) findViewById(R.id.video_error_layout);
        videoErrorContent = (TextView) findViewById(R.id.video_error_content);
        videoErrorRetry = (TextView) findViewById(R.id.video_error_retry);
        /**
         * 新建控件实例
         */
        viewLayout = (RelativeLayout) findViewById(R.id.view_layout);
        videoView = (PolyvVideoView) findViewById(R.id.polyv_video_view);
        mediaController = (PolyvPlayerMediaController) findViewById(R.id.polyv_player_media_controller);
        firstStartView = (PolyvPlayerPreviewView) findViewById(R.id.polyv_player_first_start_view);
        lightView = (PolyvPlayerLightView) findViewById(R.id.polyv_player_light_view);
        volumeView = (PolyvPlayerVolumeView) findViewById(R.id.polyv_player_volume_view);
        progressView = (PolyvPlayerProgressView) findViewById(R.id.polyv_player_progress_view);
        loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);
        coverView = (PolyvPlayerAudioCoverView) findViewById(R.id.polyv_cover_view);

        /**
         * 初始化
         */
        mediaController.initConfig(viewLayout);
        mediaController.setAudioCoverView(coverView);
        videoView.setMediaController(mediaController);
        videoView.setPlayerBufferingIndicator(loadingProgress);
    }

    /**
     * Turns on the player features and attaches every player listener. The listeners share
     * fastForwardPos, startplayPosion and currentChapterId with the rest of the activity.
     */
    private void initVedioView() {
        videoView.setOpenAd(true);
        videoView.setOpenTeaser(true);
        videoView.setOpenQuestion(true);
        videoView.setOpenSRT(true);
        videoView.setOpenPreload(true, 2);
        videoView.setOpenMarquee(true);
        videoView.setAutoContinue(true);
        videoView.setNeedGestureDetector(true);

        ((PolyvVideoViewListenerEvent) videoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                mediaController.preparedView("");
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

        videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {
                coverView.stopAnimation();
            }

            // Each time playback starts or resumes, the current position is recorded as the start
            // of the span that the next play log will report.
            @Override
            public void onPlay() {
                coverView.startAnimation();
                startplayPosion = videoView.getCurrentPosition();
            }

            @Override
            public void onCompletion() {
                coverView.stopAnimation();
                coursePresenter.saveVedioPlayLog(courseId, currentChapterId, startplayPosion + "", videoView.getCurrentPosition() + "", videoView.getDuration() + "", videoView.getCurrentVid());
                if (courseDetailOutlineFragment != null) {
                    courseDetailOutlineFragment.playNextVedio();
                }
            }
        });

        videoView.setOnChangeModeListener(new IPolyvOnChangeModeListener() {
            @Override
            public void onChangeMode(String videoPriority) {
                coverView.changeModeFitCover(videoView, videoPriority);
            }
        });

        // 视频状态
        videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int status) {
                // A status below 60 is shown to the user as a toast; any other status is only
                // logged.
                if (status < 60) {
                    Toast.makeText(context, "状态错误 " + status, Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(TAG, String.format("状态正常 %d", status));
                }
            }
        });
        // 播放错误
        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            // The SDK's message for the reason code, with the numeric code appended, is shown in
            // the error overlay. Returning true reports the error as handled.
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int reason) {
                String msg = PolyvErrorMessageUtils.getPlayErrorMessage(reason);
                String fullErrorMsg = msg + "(error code " + reason + ")";
                showErrorView(fullErrorMsg);
                return true;
            }
        });
        // 播放器或广告出错
        videoView.setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                String errorMsg = "当前视频无法播放，请尝试切换网络重新播放或者向管理员反馈(error code 20001)";
                showErrorView(errorMsg);
                Toast.makeText(CourseDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        // 播放结束
        ((PolyvVideoViewListenerEvent) videoView).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {

            }
        });
        /**
         * 左向上滑动
         * 左侧屏幕向上滑动调整屏幕亮度
         */
        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean left, boolean end) {
                Log.d(TAG, String.format("LeftUp %b %b brightness %d", left, end, videoView.getBrightness(CourseDetailActivity.this)));
                int brightness = videoView.getBrightness(CourseDetailActivity.this) + 5;
                if (brightness > 100)
                    brightness = 100;
                videoView.setBrightness(CourseDetailActivity.this, brightness);
                lightView.setViewLightValue(brightness, end);
            }
        });

        /**
         * 左向下滑动
         * 左侧屏幕向下滑动调整屏幕亮度
         */
        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean left, boolean end) {
                Log.d(TAG, String.format("LeftDown %b %b brightness %d", left, end, videoView.getBrightness(CourseDetailActivity.this)));
                int brightness = videoView.getBrightness(CourseDetailActivity.this) - 5;
                if (brightness < 0)
                    brightness = 0;
                videoView.setBrightness(CourseDetailActivity.this, brightness);
                lightView.setViewLightValue(brightness, end);
            }
        });

        /**
         * 右向上滑动
         * 右侧屏幕向上滑动增大音量
         */
        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean right, boolean end) {
                Log.d(TAG, String.format("RightUp %b %b volume %d", right, end, videoView.getVolume()));
                int volume = videoView.getVolume() + 10;
                if (volume > 100)
                    volume = 100;
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, end);
            }
        });

        /**
         * 右向下滑动
         * 右侧屏幕向下滑动减低音量
         */
        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean right, boolean end) {
                Log.d(TAG, String.format("RightDown %b %b volume %d", right, end, videoView.getVolume()));
                int volume = videoView.getVolume() - 10;
                if (volume < 0)
                    volume = 0;
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, end);
            }
        });

        /**
         * 滑动调整播放进度
         * 向左滑动观看上一段视频内容
         * 向右滑动跳过部分视频内容
         */
        /**
         * 向左滑动观看上一段视频内容
         */
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean left, boolean end) {
                Log.d(TAG, String.format("SwipeLeft %b %b", left, end));
                if (fastForwardPos == 0)
                    fastForwardPos = videoView.getCurrentPosition();
                if (end) {
                    if (fastForwardPos < 0)
                        fastForwardPos = 0;
                    videoView.seekTo(fastForwardPos);
                    if (videoView.isCompletedState())
                        videoView.start();
                    fastForwardPos = 0;
                } else {
                    fastForwardPos -= 10000;
                    if (fastForwardPos <= 0)
                        fastForwardPos = -1;
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), end, false);
            }
        });

        /**
         * 向右滑动跳过部分视频内容
         */
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean right, boolean end) {
                Log.d(TAG, String.format("SwipeRight %b %b", right, end));
                if (fastForwardPos == 0)
                    fastForwardPos = videoView.getCurrentPosition();
                if (end) {
                    if (fastForwardPos > videoView.getDuration())
                        fastForwardPos = videoView.getDuration();
                    if (!videoView.isCompletedState())
                        videoView.seekTo(fastForwardPos);
                        /**
                         * 当向右滑动到结尾完成视频时，需要调用seekTo和start
                         */
                    else if (videoView.isCompletedState() && fastForwardPos != videoView.getDuration()) {
                        videoView.seekTo(fastForwardPos);
                        videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos += 10000;
                    if (fastForwardPos > videoView.getDuration())
                        fastForwardPos = videoView.getDuration();
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), end, true);
            }
        });

        /**
         * 单击事件
         * 点击屏幕可显示和隐藏mediaController控制视频播放状态
         */
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean left, boolean end) {
                if (videoView.isInPlaybackState() || (videoView.isExceptionCompleted() && mediaController != null)) {
                    if (mediaController.isShowing())
                        mediaController.hide();
                    else
                        mediaController.show();
                }
            }
        });

        videoErrorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoErrorLayout.setVisibility(View.GONE);
                play(vedioVid, bitrate, true, isMustFromLocal);
            }
        });

        // In portrait the chat icon is shown or hidden together with the media controller.
        if (mediaController != null) {
            mediaController.setVedioPortraitLenester(new PolyvPlayerMediaController.VedioPortraitLenester() {
                @Override
                public void onPortrait(boolean isShowing) {
                    if (ivChat != null && isShowing) {
                        ivChat.setVisibility(View.VISIBLE);
                    } else if (ivChat != null) {
                        ivChat.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * 视频播放
     *
     * @param vid 视频vid
     * @param bitrate 播放视频的码率
     * @param startNow 是否立刻开始播放
     */
    public void play(final String vid, final int bitrate, boolean startNow, final boolean isMustFromLocal) {
        // An empty vid does nothing, so the cover image and the current video stay as they are
        // when a course has no cover video.
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        if (iv_vlms_cover != null && iv_vlms_cover.getVisibility() == View.VISIBLE) {
            iv_vlms_cover.setVisibility(View.GONE);
        }

        /**
         * 以下为播放视频
         */
        videoView.release();

        mediaController.hide();
        loadingProgress.setVisibility(View.GONE);
        firstStartView.hide();
        progressView.resetMaxValue();

        /**
         * 直接开始播放
         */
        if (startNow)
            videoView.setVid(vid, bitrate, isMustFromLocal);
            /**
             * 当不自动连续播放下个视频时，使用此种方法，点击播放按钮才开始播放
             */
        else {
            firstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {
                @Override
                public void onClickStart() {
                    videoView.setVidWithStudentId(vid, bitrate, isMustFromLocal, "123");
                }
            });
            firstStartView.show(vid);
        }

        // 视频模式下隐藏音频封面
        if ("video".equals(videoView.getPriorityMode()))
            coverView.hide();
    }

    /**
     * 清除手势操作的相关信息（主要是解决手势调整进度）
     */
    private void clearGestureInfo() {
        videoView.clearGestureInfo();
        progressView.hide();
        volumeView.hide();
        lightView.hide();
    }

    @OnClick({R.id.iv_back, R.id.iv_share_course, R.id.iv_chat, R.id.iv_course_play, R.id.tv_sign, R.id.iv_download, R.id.tv_send})
    public void onViewClicked(View view) {
        Log.e("dddddddd","icsdff "+view.getId());
        switch (view.getId()) {
            // In landscape, back only returns to portrait. In portrait it posts the
            // "playCourseVedio" event on the EventBus and then closes the screen.
            case R.id.iv_back:
                if (PolyvScreenUtils.isLandscape(this) && mediaController != null)
                    mediaController.changeToPortrait();
                else {
                    EventBus.getDefault().post("playCourseVedio");
                    finish();
                }

                break;
            case R.id.iv_chat:
                startActivity(new Intent(context, VipChatActivity.class));
                break;
            case R.id.iv_course_play:
                // Plays the course cover video that courseDetail stored, and hides the play icon.
                play(vedioVid, bitrate, true, isMustFromLocal);
                ivCoursePlay.setVisibility(View.GONE);
                break;
            case R.id.iv_share_course:
                ShareFragment.newInstance(shareIcon, shareUrl, shareTitle, shareContent).show(getFragmentManager(), "share");
                break;
            case R.id.tv_sign:
                // A user who is not logged in goes to login, and no sign-up flag is set.
                if (TextUtils.isEmpty(AppApplication.user)) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                isFirstSign = true;
                // UserType "2" gets free sign-up on any course whose category is not "1", whatever
                // its signType. Otherwise signType "1" and "2" sign up free, and "3" opens the
                // order screen with request code 100.
                if ("2".equals(AppApplication.userType) && !"1".equals(courseCateGory)) {
                    coursePresenter.signFreeCourse(courseId);
                } else {
                    if (signType.equals("1")) {
                        coursePresenter.signFreeCourse(courseId);
                    } else if (signType.equals("2")) {
                        coursePresenter.signFreeCourse(courseId);
                    } else if (signType.equals("3")) {
                        if (courseData != null) {
                            startActivityForResult(new Intent(context, ComfirmOrderActivtiy.class)
                                    .putExtra("chapterNum", courseData.getChapterNum())
                                    .putExtra("courseCover", courseData.getCourseCover())
                                    .putExtra("totalTime", courseData.getTotalTime())
                                    .putExtra("courseTitle", courseData.getCourseTitle())
                                    .putExtra("coursePrice", courseData.getCoursePrice()).putExtra("courseId", courseId), 100);
                        }

                    }
                }

                break;
            case R.id.tv_send:
                String evaContent = etEval.getText().toString().trim();
                // Sends the trimmed evaluation text; the result comes back through returnMsg.
                coursePresenter.evaluateCourse(courseId, evaContent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A completed order (request 100 with RESULT_OK) refetches the detail so the enrollment
        // state and tabs update.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            coursePresenter.getCourseDetail(courseId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes only if onStop reported that the video was playing when the screen was
        // left.
        if (isPlay)
            videoView.onActivityResume();
        mediaController.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        clearGestureInfo();
        mediaController.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Records whether the player was playing, for onResume.
        isPlay = videoView.onActivityStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The final play log is saved only when a chapter was selected and a video is loaded. It
        // is written before destroy() because the log reads the position, duration and vid from
        // the player.
        if (!TextUtils.isEmpty(currentChapterId) && !TextUtils.isEmpty(videoView.getCurrentVid())) {
            coursePresenter.saveVedioPlayLog(courseId, currentChapterId, startplayPosion + "", videoView.getCurrentPosition() + "", videoView.getDuration() + "", videoView.getCurrentVid());
        }
        videoView.destroy();
        firstStartView.hide();
        coverView.hide();
        mediaController.disable();
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape the back key returns to portrait and is consumed. Any other key, or back in
        // portrait, goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && PolyvScreenUtils.isLandscape(this) && mediaController != null) {
            mediaController.changeToPortrait();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showErrorView(String content) {
        videoErrorLayout.setVisibility(View.VISIBLE);
        videoErrorContent.setText(content);
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the system "status_bar_height" dimension by name and returns 0 if the platform
        // has no such resource.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        Log.e("ddddddd", "//" + result);
        return result;
    }


    private void initFragment() {
        courseDetailIntrFragment = new CourseDetailIntrFragment();
        courseDetailOutlineFragment = new CourseDetailOutlineFragment();
        courseDetailEvaFragment = new CourseDetailEvaFragment();
        fragmentList.add(courseDetailIntrFragment);
        fragmentList.add(courseDetailOutlineFragment);
        fragmentList.add(courseDetailEvaFragment);
        // A limit of 3 keeps all three pages alive once created, so setData calls and tab switches
        // reach fragments that have not been destroyed.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList));
    }

    @Override
    public void showProgress() {
        // The dialog helper is kept so that hideProgress, returnMsg and signSuccess can close this
        // dialog.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable disposables) {
        // Keeps the presenter's subscriptions in the base-class field.
        this.disposables = disposables;
    }


    /**
     * CourseView callbacks that this screen does not use are left empty.
     */
    @Override
    public void homeInfoTop(HomeInfoTopBean.DataBean dataBean) {

    }

    @Override
    public void homeGiftsData(GiftSDataBean.DataBean dataBean) {

    }

    @Override
    public void courseDetail(CourseDetailBean.DataBean courseDetailBean) {
        // This refresh follows a saved play log: only the outline's chapter list is updated, and
        // the flag is cleared so the next detail call goes through the full path.
        if (savePlayLog) {
            if(courseDetailBean!=null&&courseDetailBean.getChapterList()!=null){
                courseDetailOutlineFragment.setRefeshData(courseDetailBean.getChapterList());
            }
            savePlayLog = false;
            return;
        }
        isSign = courseDetailBean.getIsSign();
        this.courseData = courseDetailBean;
        signType = courseDetailBean.getSignType();
        // Enrolled: the sign-up bar is hidden and the outline tab is selected, or the evaluation
        // tab right after a successful evaluation. Not enrolled: the bar stays visible, and free
        // courses (signType "1") open on the outline.
        if (isSign.equals("1")) {
            if (isFirstSign) {
                viewPager.setCurrentItem(2);
            }
            llSign.setVisibility(View.GONE);
            if (isEvaSuccess) {
                viewPager.setCurrentItem(2);
                isEvaSuccess = false;
            } else {
                viewPager.setCurrentItem(1);
            }
        } else {
            if (signType.equals("1")) {
                viewPager.setCurrentItem(1);
            }
            llSign.setVisibility(View.VISIBLE);
        }
        tvCourseTitle.setText(courseDetailBean.getCourseTitle());
        tvPrice.setText(courseDetailBean.getCoursePrice());
        if ("2".equals(AppApplication.userType) && !"1".equals(courseCateGory)) {
            // The flag is ORed in so the paint keeps its other flags while the price is struck
            // through for the free sign-up.
            tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvSign.setText("免费报名");
        } else {
            if (signType.equals("1")) {
                tvSign.setText("免费报名");
            } else if (signType.equals("2")) {
                tvSign.setText("限时免费报名");
            } else if (signType.equals("3")) {
                tvSign.setText("立即购买");
            }
        }

        // The play icon is shown only when the course has a cover video to play.
        vedioVid = courseDetailBean.getCoverVideoVid();
        if (TextUtils.isEmpty(vedioVid)) {
            ivCoursePlay.setVisibility(View.GONE);
        } else {
            ivCoursePlay.setVisibility(View.VISIBLE);
        }
        // The same placeholder is used while loading, for an empty URL and on failure. RGB_565
        // stores 2 bytes per pixel instead of the 4 of ARGB_8888.
        ImageLoader.getInstance().displayImage(courseDetailBean.getCourseCover(), iv_vlms_cover,
                new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.polyv_demo)
                        .showImageForEmptyUri(R.drawable.polyv_demo)
                        .showImageOnFail(R.drawable.polyv_demo)
                        .bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).cacheOnDisk(true)
                        .build());
        if(courseDetailBean!=null&&courseDetailBean.getChapterList()!=null){
            // The outline receives the chapters, category, enrollment flag, cover, id and title it
            // needs to list and play chapters.
            courseDetailOutlineFragment.setData(courseDetailBean.getChapterList(), this.courseData.getCourseCategory(), isSign, courseDetailBean.getCourseCover(), courseId, courseDetailBean.getCourseTitle());
        }

        if(courseDetailBean!=null&&courseDetailBean.getCourseDesc()!=null){
            courseDetailIntrFragment.setData(courseDetailBean.getCourseDesc(), isSign, "", "");
        }
        shareContent = courseDetailBean.getShareContent();
        shareIcon = courseDetailBean.getShareIcon();
        shareUrl = courseDetailBean.getShareUrl();
        shareTitle = courseDetailBean.getShareTitle();
    }

    @Override
    public void studyToolList(List<StudyToolsBean.ToolListBean> toolListBeans) {

    }

    @Override
    public void courseListSuccess(List<MoreCourseListBean.DataBean> data) {

    }

    @Override
    public void homeCoueseSuccess(HomeCourseListBean.DataBean homeCouseList) {

    }

    @Override
    public void myCouseList(MyCourseBean data) {

    }

    @Override
    public void myCouseTypeList(MyCourseTypeBean.DataBean dataBeans) {

    }

    /**
     * "0" marks a successful evaluation: the flag is set so the refetched detail selects the
     * evaluation tab, and the input is cleared. "playSuccess" sets savePlayLog so the refetch
     * triggered here only refreshes the outline's chapter list.
     */
    @Override
    public void returnMsg(String msg) {
        if ("0".equals(msg)) {
            isEvaSuccess = true;
            if (dialogProgressHelper != null) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
            }
            Toast.makeText(context, "评论成功", Toast.LENGTH_SHORT).show();
            coursePresenter.getCourseDetail(courseId);
            viewPager.setCurrentItem(2);
            etEval.setText("");
        } else if ("playSuccess".equals(msg)) {
            savePlayLog = true;
            coursePresenter.getCourseDetail(courseId);
        }
    }

    @Override
    public void signSuccess() {
        if (dialogProgressHelper != null) {
            AbDialogUtil.closeProcessDialog(dialogProgressHelper);
        }
        Toast.makeText(context, "报名成功", Toast.LENGTH_SHORT).show();
        llSign.setVisibility(View.GONE);
        coursePresenter.getCourseDetail(courseId);
    }

    @Override
    public void myLearnRate(MyCourseLearnRateBean data) {

    }

    @Override
    public void liveDetail(CourseLiveDetailBean.DataBean liveDetail) {

    }

    @Override
    public void fail() {

    }
}
