/*
 * Plays one course video in a portrait or landscape Polyv player and reports viewing progress to
 * the course service. onCreate reads the launch extras, binds views and listeners, then calls
 * play, which resets the player and loads the vid; the retry button on the error panel goes
 * through play again. The pause, play, completion and destroy paths update playEndTime and
 * videoLength, which collectLog sends through a CoursePresenter whenever AppApplication.user is
 * non-empty. The two swipe callbacks share fastForwardPos across one gesture. CourseView is
 * implemented so the presenter can hand back its subscriptions, which are cleared on destroy.
 */
package com.eltavel.mba.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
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
import com.eltavel.mba.ui.presenter.CoursePresenter;
import com.eltavel.mba.ui.view.CourseView;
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

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoPlayActivity extends AppCompatActivity implements CourseView {
    private static final String TAG = "VideoPlayActivity";
    private TextView tv_course_title;
    private RelativeLayout viewLayout = null;
    private PolyvVideoView videoView = null;
    private LinearLayout videoErrorLayout;
    private TextView videoErrorContent;
    private TextView videoErrorRetry;
    private PolyvPlayerMediaController mediaController = null;
    private PolyvPlayerPreviewView firstStartView = null;
    private PolyvPlayerLightView lightView = null;
    private PolyvPlayerVolumeView volumeView = null;
    private PolyvPlayerProgressView progressView = null;
    private PolyvPlayerAudioCoverView coverView = null;
    /**
     * Target seek position in milliseconds during a swipe. 0 means no swipe is in progress, so the
     * next swipe callback first captures the current position. -1 marks a backward swipe that went
     * past the start.
     */
    private int fastForwardPos = 0;
    private ProgressBar loadingProgress = null;

    /**
     * getIntentDate overwrites this with the "vid" extra before any play. An absent extra
     * therefore leaves it null, and play returns without loading anything.
     */
    private String vid = "c538856dde2600e0096215c16592d4d3_c";// 播放的视频vid
    /**
     * Passed unchanged to setVid. It is 0 when the extra is absent.
     */
    private int bitrate = 0;
    /**
     * Read by initView; a null value there is replaced by portrait.
     */
    private PolyvPlayerActivity.PlayMode playMode;// 默认使用竖屏播放器

    private String courseId;
    private String chapterId;
    /**
     * Last known playback position in milliseconds. It is set on pause, on completion (to the full
     * duration) and on destroy, and collectLog sends it as a string.
     */
    private long playEndTime;
    /**
     * Duration reported by the player, captured on play and on destroy. It stays 0 if collectLog
     * runs before either of those.
     */
    private long videoLength;
    private String title;
    private String currentDay;
    /**
     * Set to false on every launch by getIntentDate and passed as is to setVid and
     * setVidWithStudentId.
     */
    private boolean isMustFromLocal;

    /**
     * Holds subscriptions the presenter hands back through returnDisposable. onDestroy clears them
     * so pending requests stop with the activity.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Copies the launch extras into fields. It must run before initView, which reads playMode, and
     * before initData, which reads title and vid. Missing string extras become null. An absent
     * playMode extra defaults to the portrait code.
     */
    protected void getIntentDate() {
        vid = getIntent().getStringExtra("vid");
        bitrate = getIntent().getIntExtra("bitrate", 0);
        courseId = getIntent().getStringExtra("courseId");
        chapterId = getIntent().getStringExtra("chapterId");
        title = getIntent().getStringExtra("title");
        currentDay = getIntent().getStringExtra("currentDay");
        isMustFromLocal = false;
        int code = getIntent().getIntExtra("playMode", PolyvPlayerActivity.PlayMode.portrait.getCode());
        playMode = PolyvPlayerActivity.PlayMode.getPlayMode(code);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PolyvScreenUtils.generateHeight16_9(this);// 生成 16:9 竖屏的布局
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Immersive mode combined with hidden navigation keeps the navigation bar hidden until the
        // user swipes in from the screen edge.
        int flag = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        attributes.systemUiVisibility = flag;
        window.setAttributes(attributes);
        setContentView(R.layout.activity_video_play);
        // Binds only the back button click; initView looks up every other view with findViewById.
        ButterKnife.bind(this);
        // The order is required: the fields filled here are read by initView and initData, and
        // initView installs the listeners before initData starts the first play.
        getIntentDate();
        initView();
        initData();
    }


    /**
     * Finishes the activity from the back button. onDestroy then logs the final position.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Looks up the player widgets and attaches the controller, audio cover and buffering indicator
     * to the video view. It then installs all listeners and applies the portrait or landscape
     * layout to the controller.
     */
    public void initView() {
        tv_course_title = findViewById(R.id.tv_course_title);
        videoErrorLayout = (LinearLayout) findViewById(R.id.video_error_layout);
        videoErrorContent = (TextView) findViewById(R.id.video_error_content);
        videoErrorRetry = (TextView) findViewById(R.id.video_error_retry);
        viewLayout = (RelativeLayout) findViewById(R.id.view_layout);
        videoView = (PolyvVideoView) findViewById(R.id.polyv_video_view);
        mediaController = (PolyvPlayerMediaController) findViewById(R.id.polyv_player_media_controller);
        firstStartView = (PolyvPlayerPreviewView) findViewById(R.id.polyv_player_first_start_view);
        lightView = (PolyvPlayerLightView) findViewById(R.id.polyv_player_light_view);
        volumeView = (PolyvPlayerVolumeView) findViewById(R.id.polyv_player_volume_view);
        progressView = (PolyvPlayerProgressView) findViewById(R.id.polyv_player_progress_view);
        loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);
        coverView = (PolyvPlayerAudioCoverView) findViewById(R.id.polyv_cover_view);
        // The controller is configured with the surrounding layout before the video view receives
        // it.
        mediaController.initConfig(viewLayout);
        mediaController.setAudioCoverView(coverView);
        mediaController.setPortFinish(true);
        videoView.setMediaController(mediaController);
        videoView.setPlayerBufferingIndicator(loadingProgress);

        // 播放器中的控件部分
        initVedioView();

        // 控制器的横竖屏播放模式初化
        if (playMode == null) {
            // A switch on a null enum throws NullPointerException, so a null mode falls back to
            // portrait first.
            playMode = PolyvPlayerActivity.PlayMode.portrait;
        }
        switch (playMode) {
            case landScape:
                mediaController.changeToLandscape();
                break;
            case portrait:
                mediaController.changeToPortrait();
                break;
        }
    }

    /**
     * Shows the title and loads the intent's video with startNow true, so the preview start screen
     * is not used here.
     */
    public void initData() {
        tv_course_title.setText(title);
        // 播放vid视频
        play(vid, bitrate, true, isMustFromLocal);
    }

    /**
     * Turns on the player features and registers every player, gesture and retry listener. The
     * swipe listeners share fastForwardPos, and the pause and play listeners fill playEndTime and
     * videoLength for collectLog.
     */
    @SuppressWarnings("deprecation")
    private void initVedioView() {
        // 使用广告,片头广告、片尾广告
        videoView.setOpenAd(true);
        // 使用预告
        videoView.setOpenTeaser(true);
        // 使用问答
        videoView.setOpenQuestion(true);
        // 使用字幕
        videoView.setOpenSRT(true);
        // 使用预加载
        videoView.setOpenPreload(true, 2);
        // 使用水印（用于演示跑马灯）
        videoView.setOpenMarquee(true);
        // 设置自动续播，当视频播放出错时会自动重连
        videoView.setAutoContinue(true);

        videoView.setNeedGestureDetector(true);// 设置视频手势
        // 初始化播放器的监听器
        // 准备事件
        videoView.setOnPreparedListener(new IPolyvOnPreparedListener2() {
            public void onPrepared() {
                mediaController.preparedView(title);
                progressView.setViewMaxValue(videoView.getDuration());
            }
        });
        videoView.setOnPreloadPlayListener(new IPolyvOnPreloadPlayListener() {
            @Override
            public void onPlay() {
            }
        });

        // 视频播放时相关事件的监听
        videoView.setOnInfoListener(new IPolyvOnInfoListener2() {
            // Returns true for every info event without acting on it.
            public boolean onInfo(int what, int extra) {
                return true;
            }
        });

        // 播放暂停、开始播放的监听
        videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {
                coverView.stopAnimation();
                // Each pause stores the current position and, when AppApplication.user is
                // non-empty, reports progress right away.
                playEndTime = videoView.getCurrentPosition();
                if (!TextUtils.isEmpty(AppApplication.user)) {
                    collectLog();
                }
            }

            @Override
            public void onPlay() {
                coverView.startAnimation();
                // Refreshed on each play, so later pause logs carry the duration of the video now
                // loaded.
                videoLength = videoView.getDuration();
            }

            @Override
            public void onCompletion() {
                // On completion the end time becomes the full duration, so the next log reports
                // the video as played to its end.
                playEndTime = videoView.getDuration();
                coverView.stopAnimation();
            }
        });
        // 切换播放模式监听
        videoView.setOnChangeModeListener(new IPolyvOnChangeModeListener() {
            public void onChangeMode(String message) {
                coverView.changeModeFitCover(videoView, message);
            }
        });

        // 视频一些信息的监听
        videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            public void onStatus(int status) {
                // Statuses below 60 are shown to the user as a toast; all other statuses are only
                // logged.
                if (status < 60) {
                    Toast.makeText(VideoPlayActivity.this, "状态错误 " + status, Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(TAG, String.format("状态正常 %d", status));
                }
            }
        });

        // 视频播放错误的监听
        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int playErrorReason) {
                // Appends the numeric reason to the SDK's message text. For example, reason 3
                // gives that text followed by "(error code 3)".
                String toastMessage = PolyvErrorMessageUtils.getPlayErrorMessage(playErrorReason) + "(error code " + playErrorReason + ")";
                showErrorView(toastMessage);
                return true;
            }
        });

        // 切换视频出错时的监听
        videoView.setOnErrorListener(new IPolyvOnErrorListener2() {
            // Shows the same fixed message in the retry panel and as a toast.
            public boolean onError() {
                final String error = "当前视频无法播放，请尝试切换网络重新播放或者向管理员反馈(error code 20001)";

                showErrorView(error);
                Toast.makeText(VideoPlayActivity.this,
                        error,
                        Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        // 播放完成的监听
        videoView.setOnCompletionListener(new IPolyvOnCompletionListener2() {
            public void onCompletion() {
            }
        });

        // 屏幕亮度调整手势触发的监听
        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            // Each upward callback on the left side raises brightness by 5, capped at 100. For
            // example, 98 becomes 100.
            public void callback(boolean slide, boolean triggered) {
                Log.d(TAG, String.format("LeftUp %b %b brightness %d", slide, triggered,
                        videoView.getBrightness(VideoPlayActivity.this)));
                int brightness = videoView.getBrightness(VideoPlayActivity.this) + 5;
                brightness = brightness > 100 ? 100 : brightness;
                videoView.setBrightness(VideoPlayActivity.this, brightness);
                lightView.setViewLightValue(brightness, triggered);
            }
        });
        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            // Each downward callback on the left side lowers brightness by 5, floored at 0. For
            // example, 3 becomes 0.
            public void callback(boolean slide, boolean triggered) {
                Log.d(TAG, String.format("LeftDown %b %b brightness %d", slide, triggered,
                        videoView.getBrightness(VideoPlayActivity.this)));
                int brightness = videoView.getBrightness(VideoPlayActivity.this) - 5;
                brightness = brightness < 0 ? 0 : brightness;
                videoView.setBrightness(VideoPlayActivity.this, brightness);
                lightView.setViewLightValue(brightness, triggered);
            }
        });

        // 音量调整手势触发的监听
        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            // Each upward callback on the right side raises volume by 10, capped at 100. For
            // example, 95 becomes 100.
            public void callback(boolean slide, boolean triggered) {
                Log.d(TAG, String.format("RightUp %b %b volume %d", slide, triggered,
                        videoView.getVolume()));
                int volume = videoView.getVolume() + 10;
                volume = volume > 100 ? 100 : volume;
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, triggered);
            }
        });
        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            // Each downward callback on the right side lowers volume by 10, floored at 0. For
            // example, 4 becomes 0.
            public void callback(boolean slide, boolean triggered) {
                Log.d(TAG, String.format("RightDown %b %b volume %d", slide, triggered,
                        videoView.getVolume()));
                int volume = videoView.getVolume() - 10;
                volume = volume < 0 ? 0 : volume;
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, triggered);
            }
        });

        // 向左滑动（后退）视频手势触发的监听
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            // Each non-final callback moves the target back 10 seconds from the position captured
            // at the first callback. The final, triggered callback seeks to the target and resets
            // it. Example: from 25000 ms, two steps give 15000 and 5000, and a third gives -5000,
            // which is stored as -1. The final callback clamps -1 to 0 and seeks to the start.
            public void callback(boolean slide, boolean triggered) {
                Log.d(TAG, String.format("SwipeLeft %b %b", slide, triggered));
                if (fastForwardPos == 0)
                    fastForwardPos = videoView.getCurrentPosition();
                if (triggered) {
                    if (fastForwardPos < 0)
                        fastForwardPos = 0;
                    // 滑动触发结束后设置视频的播放位置
                    videoView.seekTo(fastForwardPos);
                    // If the video had already finished, playback is started again after seeking
                    // back.
                    if (videoView.isCompletedState()) {

                        videoView.start();
                    }
                    // Resetting to 0 makes the next swipe capture a fresh current position.
                    fastForwardPos = 0;
                } else {
                    fastForwardPos -= 10 * 1000;
                    // 退到开头时用-1标记，避免下次被当作未开始而重新取当前位置
                    if (fastForwardPos <= 0)
                        fastForwardPos = -1;
                }
                // 设置要显示的播放位置
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(),
                        triggered, false);
            }
        });

        // 向右滑动（快进）视频手势触发的监听
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            // Each non-final callback moves the target forward 10 seconds, clamped to the
            // duration. For example, at 55000 ms in a 60000 ms video, one step gives 60000. On the
            // final callback, a finished video is sought and restarted only when the target lies
            // before the end, so swiping forward at the end leaves it completed.
            public void callback(boolean slide, boolean triggered) {
                Log.d(TAG, String.format("SwipeRight %b %b", slide, triggered));
                if (fastForwardPos == 0)
                    fastForwardPos = videoView.getCurrentPosition();
                if (triggered) {
                    if (fastForwardPos > videoView.getDuration())
                        fastForwardPos = videoView.getDuration();
                    if (!videoView.isCompletedState()) {
                        videoView.seekTo(fastForwardPos);
                    }
                    else if (videoView.isCompletedState() && fastForwardPos != videoView.getDuration()) {
                        videoView.seekTo(fastForwardPos);
                        videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos += 10 * 1000;
                    if (fastForwardPos > videoView.getDuration())
                        fastForwardPos = videoView.getDuration();
                }
                // 设置要显示的播放位置
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(),
                        triggered, true);
            }
        });

        // 单击手势触发的监听
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            public void callback(boolean slide, boolean triggered) {
                // Toggles the controller only while a video is in a playback state or after an
                // exceptional completion. In every other state a tap does nothing.
                if (videoView.isInPlaybackState() || (videoView.isExceptionCompleted() && mediaController != null)) {
                    if (mediaController.isShowing()) {
                        mediaController.hide();
                    } else {
                        mediaController.show();
                    }
                }
            }
        });

        // Hides the error panel and reloads the same vid and bitrate through play, which first
        // releases the failed player.
        videoErrorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoErrorLayout.setVisibility(View.GONE);
                play(vid, bitrate, true, isMustFromLocal);
            }
        });
    }

    /**
     * 切换视频，非第一次播放视频时可以用这个函数进行切换播放
     */
    public void play(final String vid, int bitrate, boolean startNow, boolean isMustFromLocal) {
        // An empty or null vid leaves the current player and overlays untouched.
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        // Releases the old video and resets the controller, loader, preview and seek overlay
        // before loading, so none of them keep the previous video's state.
        videoView.release();
        mediaController.hide();
        loadingProgress.setVisibility(View.GONE);
        firstStartView.hide();
        progressView.resetMaxValue();

        // Logs the outgoing video's progress before switching. On the first play, playEndTime and
        // videoLength are still 0.
        if (!TextUtils.isEmpty(AppApplication.user)) {
            collectLog();
        }
        // With startNow the video loads at once. Otherwise the preview screen is shown, and
        // loading waits for its start button, which passes a fixed student id.
        if (startNow) {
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

        // In "video" priority mode the audio cover is hidden; in other modes it is left as is.
        if ("video".equals(videoView.getPriorityMode())) {
            coverView.hide();
        }
    }

    /**
     * Shows msg in the error panel. The panel stays visible until the retry button hides it.
     */
    public void showErrorView(String msg) {
        videoErrorLayout.setVisibility(View.VISIBLE);
        videoErrorContent.setText(msg);
    }

    @Override
    public void onPause() {
        // Hides the gesture overlays, then pauses both the video and the controller when the
        // activity leaves the foreground.
        super.onPause();
        clearGestureInfo();
        if (videoView != null) {
            videoView.pause();
        }
        mediaController.pause();
    }


    @Override
    protected void onDestroy() {
        // Clears presenter subscriptions, captures the final duration and position, and logs them
        // when AppApplication.user is non-empty. It then tears down the player and its overlays.
        super.onDestroy();
        disposables.clear();
        if (videoView != null) {
            videoLength = videoView.getDuration();
            playEndTime = videoView.getCurrentPosition();
            if (!TextUtils.isEmpty(AppApplication.user)) {
                collectLog();
            }
        }
        videoView.destroy();
        firstStartView.hide();
        coverView.hide();
        mediaController.disable();
        // Subscribers for String events on the default bus receive "playVedio" as this screen
        // closes.
        EventBus.getDefault().post("playVedio");
    }

    /**
     * 清除手势操作的界面
     */
    private void clearGestureInfo() {
        // Resets the video view's gesture state and hides the seek, volume and brightness
        // overlays.
        videoView.clearGestureInfo();
        progressView.hide();
        volumeView.hide();
        lightView.hide();
    }

    /**
     * Sends the course, chapter, end position, length, vid and currentDay through a new
     * CoursePresenter that reports back to this view; the constant "0" is passed as is. Numbers
     * become strings: playEndTime 125000 and videoLength 600000 are sent as "125000" and "600000".
     */
    private void collectLog() {
        CoursePresenter presenter = new CoursePresenter(this);
        presenter.saveVedioPlayLog(courseId, chapterId, "0", playEndTime + "", videoLength + "", vid, currentDay);
    }

    /**
     * The presenter's progress and result callbacks below are left empty, because this screen
     * shows nothing for the log request.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void fail() {

    }

    @Override
    public void returnMsg(String msg) {

    }

    @Override
    public void signSuccess() {

    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Keeps each presenter subscription so onDestroy can clear it.
        disposables.add(disposable);
    }

    /**
     * The detail and list callbacks of CourseView are not used by this screen and do nothing.
     */
    @Override
    public void liveDetail(CourseLiveDetailBean.DataBean liveDetail) {

    }

    @Override
    public void courseDetail(CourseDetailBean.DataBean courseDetail) {

    }

    @Override
    public void courseListSuccess(List<MoreCourseListBean.DataBean> dataBeans) {

    }

    @Override
    public void homeCoueseSuccess(HomeCourseListBean.DataBean dataBean) {

    }

    @Override
    public void homeGiftsData(GiftSDataBean.DataBean dataBean) {

    }

    @Override
    public void homeInfoTop(HomeInfoTopBean.DataBean data) {

    }

    @Override
    public void myCouseList(MyCourseBean data) {

    }

    @Override
    public void myCouseTypeList(MyCourseTypeBean.DataBean dataBean) {

    }

    @Override
    public void myLearnRate(MyCourseLearnRateBean dataBean) {

    }

    @Override
    public void studyToolList(List<StudyToolsBean.ToolListBean> dataBean) {

    }
}
