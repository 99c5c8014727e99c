/*
 * Runs a screen that shows one topic's signature courses: a header with a cover image and an
 * embedded Polyv video player, above a vertical list of courses. Setup starts in initView, which
 * builds the header and wires the player's views and listeners; initData then starts the presenter
 * request, whose result arrives in onSignboardCourseData to fill the cover, video id and list.
 * Tapping the header's play button or the error view's retry calls play with the stored video id
 * and bitrate. The player's pause and resume across lifecycle callbacks is carried between onStop
 * and onResume through the isPlay flag.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseDetailInfoBean;
import com.eltavel.mba.model.MarksInfoBean;
import com.eltavel.mba.model.SignboardCourseBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.SignboardCourseAdapter;
import com.eltavel.mba.ui.presenter.SignboardCoursePresenter;
import com.eltavel.mba.ui.view.SignboardCourseView;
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @fileName com.eltavel.mba.ui.activity SignboardCourseActivity.java
 * @Description 选择(招牌)课程
 */
public class SignboardCourseActivity extends BaseActivity implements SignboardCourseView {

    /**
     * Log tag for the player's gesture and status messages.
     */
    private static final String TAG = "SignboardCourseActivity";
    /**
     * Course list; it gets its layout manager in initView and its adapter, with the header view
     * added, in initData.
     */
    @BindView(R.id.recy)
    RecyclerView recyview;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_img_right)
    ImageView mainImgRight;
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;

    /**
     * Created in initData; onSignboardCourseData later hands it the course list returned by the
     * presenter.
     */
    private SignboardCourseAdapter courseAdapter;
    @BindView(R.id.rel_title_all)
    RelativeLayout rel_title_all;
    /**
     * Header inflated in initView with no parent, then attached to the list through the adapter's
     * addHeaderView in initData.
     */
    private RelativeLayout headView;
    /**
     * Topic id read from the intent extra "topId" and passed to the presenter as the request key.
     */
    private String topId;
    private String topTitle;
    /**
     * Options for the header cover image, built in initData and used again in
     * onSignboardCourseData.
     */
    private DisplayImageOptions imageOptions;
    private ImageView iv_signboard_cover;
    private ImageView iv_vlms_cover;
    private ImageView ivCoursePlay;

    /**
     * Container of the player views; hidden until the header play button is tapped, which shows it
     * in place of the cover.
     */
    private RelativeLayout viewLayout = null;
    private PolyvVideoView videoView = null;
    private PolyvPlayerMediaController mediaController = null;
    private PolyvPlayerPreviewView firstStartView = null;//开始播放（播放按钮）
    private PolyvPlayerLightView lightView = null;
    private PolyvPlayerVolumeView volumeView = null;
    private PolyvPlayerProgressView progressView = null;
    private PolyvPlayerAudioCoverView coverView = null;

    private LinearLayout videoErrorLayout;
    private TextView videoErrorRetry;
    private TextView videoErrorContent;

    /**
     * Target position in milliseconds for the current horizontal swipe; 0 means no swipe is in
     * progress, so the next swipe callback starts from the current playback position.
     */
    private int fastForwardPos = 0;
    /**
     * Result of videoView.onActivityStop in onStop; onResume lets the player resume only when this
     * is true.
     */
    private boolean isPlay = false;
    /**
     * Never assigned in this class, so it stays false and every play call asks for the video
     * without requiring a local copy.
     */
    private boolean isMustFromLocal;
    /**
     * Video id from the server data; an empty value keeps the play button hidden and makes play
     * return without doing anything.
     */
    private String vedioVid;//视频ID
    private String vedioTitle;
    private ProgressBar loadingProgress = null;


    /**
     * Starts empty so the adapter has a list before any data arrives; onSignboardCourseData
     * replaces it with the server list.
     */
    private List<SignboardCourseBean.DataBean.CourseListBean> courseList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The base class runs first, so the 16:9 height and play-mode switch below act on whatever
        // it has already set up.
        super.onCreate(savedInstanceState);
        //视频屏幕适配
        PolyvScreenUtils.generateHeight16_9(this);
        //接收播放模式
        PolyvPlayerActivity.PlayMode playMode = PolyvPlayerActivity.PlayMode.getPlayMode(
                getIntent().getIntExtra("playMode", PolyvPlayerActivity.PlayMode.portrait.getCode()));
        // getPlayMode returns null for an unknown code, so any unrecognised extra falls back to
        // portrait.
        if (playMode == null) {
            playMode = PolyvPlayerActivity.PlayMode.portrait;
        }
        // Puts the media controller in the layout that matches the mode asked for by the caller; a
        // missing extra means portrait, as in the default above.
        switch (playMode) {
            case landScape:
                mediaController.changeToLandscape();
                break;
            case portrait:
                mediaController.changeToPortrait();
                break;
            default:
                break;
        }
    }


    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Both extras may be null if the caller does not supply them; the title then stays empty
        // and the presenter gets a null id.
        topId = getIntent().getStringExtra("topId");//专题id
        topTitle = getIntent().getStringExtra("topTitle");

    }

    @Override
    public void initView() {
        // Depends on getIntentDate having run first, because topTitle is only filled there.
        mainTopTitle.setText(topTitle);
        mainImgRight.setImageResource(R.mipmap.course_talk);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyview.setLayoutManager(manager);
        // The header layout is inflated with no parent; the cover, play button and list header all
        // come from this view.
        headView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.head_signboard_course, null);
        iv_signboard_cover = (ImageView) headView.findViewById(R.id.iv_signboard_cover);
        ivCoursePlay = (ImageView) headView.findViewById(R.id.ivCoursePlay);
        // Tapping play starts the stored video at once with the current bitrate, then swaps the
        // static cover and play button for the player container.
        ivCoursePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                play(vedioVid, bitrate, true, isMustFromLocal);
                iv_signboard_cover.setVisibility(View.GONE);
                viewLayout.setVisibility(View.VISIBLE);
                ivCoursePlay.setVisibility(View.GONE);
            }
        });

        // The player views come from the activity layout, so they must be found before
        // initVedioView attaches listeners to them.
        findIdAndNew();
        initVedioView();
    }


    private void findIdAndNew() {
        // Looked up in the activity layout, not in the header; play hides this cover when a video
        // starts.
        iv_vlms_cover = (ImageView) findViewById(R.id.iv_vlms_cover);
        videoErrorLayout = (LinearLayout) findViewById(R.id.video_error_layout);
        videoErrorContent = (android.widget.TextView) findViewById(R.id.video_error_content);
        videoErrorRetry = (android.widget.TextView) findViewById(R.id.video_error_retry);

        viewLayout = (RelativeLayout) findViewById(R.id.view_layout);
        videoView = (PolyvVideoView) findViewById(R.id.polyv_video_view);//视频视图
        mediaController = (PolyvPlayerMediaController) findViewById(R.id.polyv_player_media_controller);
        firstStartView = (PolyvPlayerPreviewView) findViewById(R.id.polyv_player_first_start_view);//开始播放（播放按钮）
        lightView = (PolyvPlayerLightView) findViewById(R.id.polyv_player_light_view);
        volumeView = (PolyvPlayerVolumeView) findViewById(R.id.polyv_player_volume_view);
        progressView = (PolyvPlayerProgressView) findViewById(R.id.polyv_player_progress_view);
        loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);//缓冲转圈
        coverView = (PolyvPlayerAudioCoverView) findViewById(R.id.polyv_cover_view);

        // Gives the controller the container it works on, the audio cover and the title bar, then
        // links it to the video view with the buffering spinner; all of this has to happen before
        // any video is set.
        mediaController.initConfig(viewLayout);
        mediaController.setAudioCoverView(coverView);
        mediaController.setTileLayout(rel_title_all);
        videoView.setMediaController(mediaController);
        videoView.setPlayerBufferingIndicator(loadingProgress);
    }

    /**
     * 视频观看
     */

    private void initVedioView() {
        // Each flag switches on one SDK feature; preload is enabled with a value of 2.
        videoView.setOpenAd(true); //设置片头广告功能
        videoView.setOpenTeaser(true);//设置片尾广告功能
        videoView.setOpenQuestion(true);//设置插入问答功能
        videoView.setOpenSRT(true);//设置开启中英字幕功能
        videoView.setOpenPreload(true, 2);//设置开启预加载功能
        videoView.setOpenMarquee(true);//设置开启跑马灯功能
        videoView.setAutoContinue(true); //设置开启自动从上次位置继续播放功能
        videoView.setNeedGestureDetector(true);//开启手势操作
        // Once the video is prepared, the controller is given an empty title and the swipe
        // progress view gets the video duration as its maximum, which the swipe handlers below use
        // for clamping.
        videoView.setOnPreparedListener(new IPolyvOnPreparedListener2() {//视频准备完毕
            @Override
            public void onPrepared() {
                mediaController.preparedView("");
                progressView.setViewMaxValue(videoView.getDuration());
            }
        });
        videoView.setOnPreloadPlayListener(new IPolyvOnPreloadPlayListener() {//预加载广告
            @Override
            public void onPlay() {
            }
        });
        // Returning true marks every info event as handled without showing anything.
        videoView.setOnInfoListener(new IPolyvOnInfoListener2() {//缓冲提示
            @Override
            public boolean onInfo(int what, int extra) {
                return true;
            }
        });
        // Keeps the audio cover animation in step with playback: it runs while playing and stops
        // on pause or completion.
        videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            //播放、暂停、结束的回调
            @Override
            public void onPause() {
                coverView.stopAnimation();
            }

            @Override
            public void onPlay() {
                coverView.startAnimation();
            }

            @Override
            public void onCompletion() {
                coverView.stopAnimation();
            }
        });
        videoView.setOnChangeModeListener(new IPolyvOnChangeModeListener() {
            //视频视图变换模式
            @Override
            public void onChangeMode(String newMode) {
                coverView.changeModeFitCover(videoView, newMode);
            }
        });
        videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            //视频状态是否正常
            @Override
            public void onStatus(int status) {
                // Any status value below 60 is reported to the user as an error; higher values are
                // only logged.
                if (status < 60) {
                    Toast.makeText(context, "状态错误 " + status, Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(TAG, String.format("状态正常 %d", status));
                }
            }
        });
        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int what) {
                // Builds the message from the SDK's text for the error code plus the code itself,
                // then shows it in the error layout; returning true marks the error as handled.
                String play_error = PolyvErrorMessageUtils.getPlayErrorMessage(what) + "(error code " + what + ")";
                showErrorView(play_error);
                return true;
            }
        });
        videoView.setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                // A general playback failure shows a fixed message both in the error layout and as
                // a toast.
                String errorMsg = "当前视频无法播放，请尝试切换网络重新播放或者向管理员反馈(error code 20001)";
                showErrorView(errorMsg);
                Toast.makeText(SignboardCourseActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        videoView.setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
            }
        });
        // Left-side upward drag raises brightness by 5 per callback and caps it at 100; for
        // example, 98 becomes 103 and is clamped to 100.
        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean isStart, boolean isEnd) {
                Log.d(TAG, String.format("LeftUp %b %b brightness %d", isStart, isEnd, videoView.getBrightness(SignboardCourseActivity.this)));
                int brightness10 = videoView.getBrightness(SignboardCourseActivity.this) + 5;
                if (brightness10 > 100)
                    brightness10 = 100;
                videoView.setBrightness(SignboardCourseActivity.this, brightness10);
                lightView.setViewLightValue(brightness10, isEnd);
            }
        });
        // Left-side downward drag lowers brightness by 5 per callback, never going below 0; for
        // example, 3 becomes -2 and is clamped to 0.
        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean isStart, boolean isEnd) {
                Log.d(TAG, String.format("LeftDown %b %b brightness %d", isStart, isEnd, videoView.getBrightness(SignboardCourseActivity.this)));
                int brightness10 = videoView.getBrightness(SignboardCourseActivity.this) - 5;
                if (brightness10 < 0)
                    brightness10 = 0;
                videoView.setBrightness(SignboardCourseActivity.this, brightness10);
                lightView.setViewLightValue(brightness10, isEnd);
            }
        });
        // Right-side upward drag raises volume by 10 per callback up to 100; for example, 95
        // becomes 105 and is clamped to 100.
        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean isStart, boolean isEnd) {
                Log.d(TAG, String.format("RightUp %b %b volume %d", isStart, isEnd, videoView.getVolume()));
                int volume10 = videoView.getVolume() + 10;
                if (volume10 > 100)
                    volume10 = 100;
                videoView.setVolume(volume10);
                volumeView.setViewVolumeValue(volume10, isEnd);
            }
        });
        // Right-side downward drag lowers volume by 10 per callback down to 0; for example, 4
        // becomes -6 and is clamped to 0.
        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean isStart, boolean isEnd) {
                Log.d(TAG, String.format("RightDown %b %b volume %d", isStart, isEnd, videoView.getVolume()));
                int volume10 = videoView.getVolume() - 10;
                if (volume10 < 0)
                    volume10 = 0;
                videoView.setVolume(volume10);
                volumeView.setViewVolumeValue(volume10, isEnd);
            }
        });
        // A left swipe rewinds by 10 seconds per callback and seeks only when the gesture ends,
        // after which the sentinel is reset to 0.
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean isStart, boolean isEnd) {
                Log.d(TAG, String.format("SwipeLeft %b %b", isStart, isEnd));
                // The first callback of a swipe reads the current position, because 0 is the value
                // that means no swipe is in progress.
                if (fastForwardPos == 0)
                    fastForwardPos = videoView.getCurrentPosition();
                if (isEnd) {
                    // -1 stands for "before the start" during the drag and becomes 0 here, so the
                    // seek always gets a valid position.
                    if (fastForwardPos < 0)
                        fastForwardPos = 0;
                    videoView.seekTo(fastForwardPos);
                    // If the video had already finished, seeking back alone would not play it, so
                    // playback is started again.
                    if (videoView.isCompletedState())
                        videoView.start();
                    fastForwardPos = 0;
                } else {
                    // Going to -1 instead of 0 keeps the sentinel from matching, so the next
                    // callback does not re-read the position. For example, 25000 goes to 15000,
                    // then 5000, then -5000, which becomes -1, and the seek on release goes to 0.
                    fastForwardPos -= 10000;
                    if (fastForwardPos <= 0)
                        fastForwardPos = -1;
                }
                // The last argument is false for a rewind, which the progress view gets along with
                // the target and the duration.
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isEnd, false);
            }
        });
        // A right swipe moves forward 10 seconds per callback, clamped to the duration, and seeks
        // only when the gesture ends.
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean isStart, boolean isEnd) {
                Log.d(TAG, String.format("SwipeRight %b %b", isStart, isEnd));
                if (fastForwardPos == 0)
                    fastForwardPos = videoView.getCurrentPosition();
                if (isEnd) {
                    // The target is clamped to the duration so the seek cannot go past the end.
                    if (fastForwardPos > videoView.getDuration())
                        fastForwardPos = videoView.getDuration();

                    // During normal playback a plain seek is enough; a finished video is restarted
                    // only when the target is before the end, so swiping to the very end of a
                    // completed video does nothing.
                    if (!videoView.isCompletedState()) {
                        videoView.seekTo(fastForwardPos);
                    } else if (videoView.isCompletedState() && fastForwardPos != videoView.getDuration()) {
                        videoView.seekTo(fastForwardPos);
                        videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    // For example, with a duration of 60000, a start at 45000 goes to 55000, then
                    // 65000, which is clamped to 60000.
                    fastForwardPos += 10000;
                    if (fastForwardPos > videoView.getDuration())
                        fastForwardPos = videoView.getDuration();
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isEnd, true);
            }
        });
        // A tap toggles the media controller, but only while the player is in a playback state or
        // finished by an exception.
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean isStart, boolean isEnd) {
                if (videoView.isInPlaybackState() || videoView.isExceptionCompleted() && mediaController != null) {
                    if (mediaController.isShowing()) {
                        mediaController.hide();
                    } else {
                        mediaController.show();
                    }
                }
            }
        });

        // Retry hides the error layout and starts the same video again at once with the same
        // settings.
        videoErrorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoErrorLayout.setVisibility(View.GONE);
                play(vedioVid, bitrate, true, isMustFromLocal);
            }
        });
    }

    /**
     * Resets the player before loading a new video: it releases the current one, hides the
     * controller, spinner, preview and swipe progress, and clears the progress maximum. After that
     * it either loads the video at once or waits for a tap on the preview view.
     */
    public void play(final String vid, final int bitrate, boolean startNow, final boolean isMustFromLocal) {
        // An empty or null id leaves the player exactly as it was.
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        if (iv_vlms_cover != null && iv_vlms_cover.getVisibility() == View.VISIBLE) {
            iv_vlms_cover.setVisibility(View.GONE);
        }
        // The current playback is released before a new video id is set, so one video view never
        // plays two sources.
        videoView.release();
        mediaController.hide();
        loadingProgress.setVisibility(View.GONE);
        firstStartView.hide();
        progressView.resetMaxValue();
        if (startNow) {
            videoView.setVid(vid, bitrate, isMustFromLocal);
        } else {
            // In deferred mode the preview view shows the video and loads it only on its start
            // click, passing a fixed student id string.
            firstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {

                @Override
                public void onClickStart() {
                    videoView.setVidWithStudentId(vid, bitrate, isMustFromLocal, "123");
                }
            });
            firstStartView.show(vid);
        }
        // When the SDK's priority mode is "video", the audio cover is hidden so it does not cover
        // the picture.
        if ("video".equals(videoView.getPriorityMode())) {
            coverView.hide();
        }
    }


    /**
     * Bitrate passed to every play call; it is never changed here, so it stays 0.
     */
    private int bitrate = 0;

    /**
     * Clears any gesture state in the player and hides the progress, volume and brightness
     * overlays; called from onPause so no overlay is left on screen.
     */
    private void clearGestureInfo() {//关闭隐藏界面
        videoView.clearGestureInfo();
        progressView.hide();
        volumeView.hide();
        lightView.hide();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Lets the player resume only if onStop reported it should; the controller is resumed
        // either way.
        if (isPlay)
            videoView.onActivityResume();
        mediaController.resume();
    }

    @Override
    public void onPause() {//视频暂停
        super.onPause();
        clearGestureInfo();
        mediaController.pause();
    }

    @Override
    protected void onStop() {//视频停止
        super.onStop();
        // The player's answer here decides whether onResume resumes playback.
        isPlay = videoView.onActivityStop();
    }

    @Override
    protected void onDestroy() {//视频销毁
        super.onDestroy();
        // Tears down the player and its views, then posts the string "refreshHomeData" on the
        // default EventBus for any subscriber that takes String events.
        videoView.destroy();
        firstStartView.hide();
        coverView.hide();
        mediaController.disable();
        EventBus.getDefault().post("refreshHomeData");//刷新首页
    }


    /**
     * 重写当前 Activity 的 onKeyDown 方法，处理返回按钮，返回竖屏布局
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape, Back first returns to portrait and consumes the key; only in portrait does
        // it fall through to the normal close behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (PolyvScreenUtils.isLandscape(this) && mediaController != null) {
                mediaController.changeToPortrait();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the error layout with the message; the retry button's listener is the only code here
     * that hides it again.
     */
    public void showErrorView(String msg) {
        videoErrorLayout.setVisibility(View.VISIBLE);
        videoErrorContent.setText(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_signboard_course;
    }

    @Override
    public void initData() {
        // Cover options: memory and disk caching, in-sample scaling, RGB_565 bitmaps, and one
        // placeholder for loading, empty URI and failure.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).showImageForEmptyUri(R.mipmap.tu_weijiazai_quanbuke).showImageOnFail(R.mipmap.tu_weijiazai_quanbuke).showImageOnLoading(R.mipmap.tu_weijiazai_quanbuke).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        // The request's result comes back through onSignboardCourseData, which uses the adapter
        // and imageOptions set up in this method.
        SignboardCoursePresenter presenter = new SignboardCoursePresenter(this);
        presenter.getSignboardCourse(topId);

        courseAdapter = new SignboardCourseAdapter(context, courseList);
        recyview.setAdapter(courseAdapter);
        // headView comes from initView, so initView must have run before this method.
        courseAdapter.addHeaderView(headView);
    }

    @Override
    public void signSuccess() {
    }

    @Override
    public void markInfoDetail(MarksInfoBean.DataBean data) {

    }

    @Override
    public void markInfoNext() {

    }

    @Override
    public void courseInfoDetail(CourseDetailInfoBean.DataBean data) {

    }

    /**
     * The top-left button works like Back: in landscape it returns to portrait, otherwise it
     * closes the screen; the right icon opens the chat screen with the course id "0".
     */
    @OnClick({R.id.main_top_left, R.id.main_img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                if (PolyvScreenUtils.isLandscape(this) && mediaController != null) {
                    mediaController.changeToPortrait();
                } else {
                    finish();
                }
                break;
            case R.id.main_img_right:
                startActivity(new Intent(context, VipChatActivity.class).putExtra("courseId","0"));
                break;
        }
    }

    @Override
    public void onFaild() {

    }

    @Override
    public void onReturnMsg(String msg) {
        // Shows any message from the presenter as a short toast.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSignboardCourseData(SignboardCourseBean.DataBean data) {
        // The same tap cover URL is loaded into the header cover and into the player's cover,
        // which uses its own options with disk caching.
        ImageLoader.getInstance().displayImage(data.getTapCover(), iv_signboard_cover, imageOptions);

        vedioVid = data.getVideo();//视频ID
        // The play button appears only when the server sent a video id; otherwise the header shows
        // just the cover.
        if (TextUtils.isEmpty(vedioVid)) {
            ivCoursePlay.setVisibility(View.GONE);
        } else {
            ivCoursePlay.setVisibility(View.VISIBLE);
        }
        ImageLoader.getInstance().displayImage(data.getTapCover(), iv_vlms_cover, new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.tu_weijiazai_quanbuke).showImageForEmptyUri(R.mipmap.tu_weijiazai_quanbuke).showImageOnFail(R.mipmap.tu_weijiazai_quanbuke).bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).cacheOnDisk(true).build()); //视频播放封面图


        // A null or empty list leaves the adapter with the data it already had; only a non-empty
        // list replaces what is shown.
        courseList = data.getCourseList();
        if (courseList != null && courseList.size() > 0) {
            courseAdapter.setNewData(courseList);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Adds the presenter's disposables to the container from the base activity.
        disposables.add(disposable);
    }
}
