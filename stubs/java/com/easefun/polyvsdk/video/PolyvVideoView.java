package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.easefun.polyvsdk.player.PolyvPlayerMediaController;

/**
 * Stand-in for the PolyV VOD SDK's PolyvVideoView. There is no video service here, so it plays
 * nothing: a black view with a play clock. Setting a vid "prepares" it on the main looper and
 * starts the clock; every video is {@link #DURATION_MS} long. The clock runs on
 * SystemClock.uptimeMillis while playing and reports completion when it reaches the end. With the
 * gesture detector on, taps and slides are reported to the gesture listeners. No info, status,
 * mode change or error is ever reported.
 */
public class PolyvVideoView extends PolyvVideoViewListenerEvent {
    /** Length given to every video once a vid is set: 10 minutes. */
    private static final int DURATION_MS = 10 * 60 * 1000;

    private static final int GESTURE_NONE = 0;
    private static final int GESTURE_LEFT_UP = 1;
    private static final int GESTURE_LEFT_DOWN = 2;
    private static final int GESTURE_RIGHT_UP = 3;
    private static final int GESTURE_RIGHT_DOWN = 4;
    private static final int GESTURE_SWIPE_LEFT = 5;
    private static final int GESTURE_SWIPE_RIGHT = 6;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String vid;
    private boolean prepared;
    private boolean playing;
    private boolean completed;
    private int duration;
    /** Position at the last start, pause or seek. */
    private int position;
    /** Uptime at which the clock was last (re)started from position. */
    private long playStart;

    private View bufferingIndicator;
    /** 0-100, -1 until first read or set. */
    private int brightness = -1;
    /** 0-100, -1 until first read or set. */
    private int volume = -1;

    private boolean needGestureDetector;
    private GestureDetector gestureDetector;
    /** Slide distance of one gesture step. */
    private float gestureStep;
    /** True once the first move of a slide has decided its kind. */
    private boolean sliding;
    private boolean vertical;
    private boolean leftHalf;
    private float gestureDistance;
    /** Last gesture reported, GESTURE_NONE when no slide is in progress. */
    private int lastGesture = GESTURE_NONE;

    private final Runnable prepareTask = new Runnable() {
        @Override
        public void run() {
            prepared = true;
            if (bufferingIndicator != null) {
                bufferingIndicator.setVisibility(View.GONE);
            }
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
            if (onPreloadPlayListener != null) {
                onPreloadPlayListener.onPlay();
            }
            start();
        }
    };

    private final Runnable completeTask = new Runnable() {
        @Override
        public void run() {
            position = duration;
            playing = false;
            completed = true;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
            if (onPlayPauseListener != null) {
                onPlayPauseListener.onCompletion();
            }
        }
    };

    public PolyvVideoView(Context context) {
        super(context);
        init(context);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PolyvVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        gestureStep = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (onGestureClickListener != null) {
                    onGestureClickListener.callback(true, true);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!sliding) {
                    // The first move decides the kind of slide for the whole gesture.
                    sliding = true;
                    vertical = Math.abs(distanceY) > Math.abs(distanceX);
                    leftHalf = e1 == null || e1.getX() < getWidth() / 2f;
                }
                // Distances are positive when the finger moves up or to the left.
                gestureDistance += vertical ? distanceY : distanceX;
                while (Math.abs(gestureDistance) >= gestureStep) {
                    boolean forward = gestureDistance > 0;
                    gestureDistance -= forward ? gestureStep : -gestureStep;
                    int gesture;
                    if (vertical) {
                        gesture = leftHalf ? (forward ? GESTURE_LEFT_UP : GESTURE_LEFT_DOWN)
                                : (forward ? GESTURE_RIGHT_UP : GESTURE_RIGHT_DOWN);
                    } else {
                        gesture = forward ? GESTURE_SWIPE_LEFT : GESTURE_SWIPE_RIGHT;
                    }
                    boolean first = lastGesture == GESTURE_NONE;
                    lastGesture = gesture;
                    reportGesture(gesture, first, false);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!needGestureDetector) {
            return super.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int gesture = lastGesture;
            clearGestureInfo();
            if (gesture != GESTURE_NONE) {
                reportGesture(gesture, false, true);
            }
        }
        return true;
    }

    private void reportGesture(int gesture, boolean start, boolean end) {
        switch (gesture) {
            case GESTURE_LEFT_UP:
                if (onGestureLeftUpListener != null) onGestureLeftUpListener.callback(start, end);
                break;
            case GESTURE_LEFT_DOWN:
                if (onGestureLeftDownListener != null) onGestureLeftDownListener.callback(start, end);
                break;
            case GESTURE_RIGHT_UP:
                if (onGestureRightUpListener != null) onGestureRightUpListener.callback(start, end);
                break;
            case GESTURE_RIGHT_DOWN:
                if (onGestureRightDownListener != null) onGestureRightDownListener.callback(start, end);
                break;
            case GESTURE_SWIPE_LEFT:
                if (onGestureSwipeLeftListener != null) onGestureSwipeLeftListener.callback(start, end);
                break;
            case GESTURE_SWIPE_RIGHT:
                if (onGestureSwipeRightListener != null) onGestureSwipeRightListener.callback(start, end);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the vid and starts it once prepared. bitrate and mustFromLocal change nothing here.
     */
    public void setVid(String vid, int bitrate, boolean mustFromLocal) {
        release();
        this.vid = vid;
        duration = DURATION_MS;
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(View.VISIBLE);
        }
        handler.post(prepareTask);
    }

    /** Same as {@link #setVid}; the student id is not used here. */
    public void setVidWithStudentId(String vid, int bitrate, boolean mustFromLocal, String studentId) {
        setVid(vid, bitrate, mustFromLocal);
    }

    /** Starts or resumes; a finished video starts again from the position it was sought to, or 0. */
    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (completed) {
            completed = false;
            if (position >= duration) {
                position = 0;
            }
        }
        playing = true;
        playStart = SystemClock.uptimeMillis();
        handler.postDelayed(completeTask, duration - position);
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onPlay();
        }
    }

    public void pause() {
        if (!playing) {
            return;
        }
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(completeTask);
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onPause();
        }
    }

    /** Moves the clock to ms (clamped to the video); a finished video stays finished until start(). */
    public void seekTo(int ms) {
        if (!prepared) {
            return;
        }
        position = Math.max(0, Math.min(ms, duration));
        if (playing) {
            playStart = SystemClock.uptimeMillis();
            handler.removeCallbacks(completeTask);
            handler.postDelayed(completeTask, duration - position);
        }
    }

    /** Stops and forgets the current video. */
    public void release() {
        handler.removeCallbacks(prepareTask);
        handler.removeCallbacks(completeTask);
        vid = null;
        prepared = false;
        playing = false;
        completed = false;
        position = 0;
        duration = 0;
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(View.GONE);
        }
    }

    public void destroy() {
        release();
        clearGestureInfo();
    }

    /** Pauses when the activity stops; returns whether the video was playing. */
    public boolean onActivityStop() {
        boolean wasPlaying = playing;
        pause();
        return wasPlaying;
    }

    /** Resumes a prepared, unfinished video. */
    public void onActivityResume() {
        if (prepared && !completed) {
            start();
        }
    }

    /** 0 until a vid is set. */
    public int getDuration() {
        return duration;
    }

    public int getCurrentPosition() {
        if (!playing) {
            return position;
        }
        long now = position + (SystemClock.uptimeMillis() - playStart);
        return (int) Math.min(now, duration);
    }

    public String getCurrentVid() {
        return vid;
    }

    /** Only video is played here, never the audio version. */
    public String getPriorityMode() {
        return "video";
    }

    public boolean isInPlaybackState() {
        return prepared;
    }

    public boolean isCompletedState() {
        return completed;
    }

    /** Playback never ends abnormally here. */
    public boolean isExceptionCompleted() {
        return false;
    }

    /** Brightness of the activity's window, 0-100; the system setting until one is set. */
    public int getBrightness(Activity activity) {
        if (brightness < 0) {
            float windowValue = activity.getWindow().getAttributes().screenBrightness;
            if (windowValue >= 0) {
                brightness = Math.round(windowValue * 100);
            } else {
                int system = Settings.System.getInt(activity.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS, 128);
                brightness = system * 100 / 255;
            }
        }
        return brightness;
    }

    public int getBrightness() {
        Activity activity = findActivity();
        if (activity != null) {
            return getBrightness(activity);
        }
        return Math.max(brightness, 0);
    }

    public void setBrightness(Activity activity, int value) {
        brightness = Math.max(0, Math.min(value, 100));
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        // 0 would turn the screen black; keep it barely lit.
        attributes.screenBrightness = Math.max(brightness, 1) / 100f;
        activity.getWindow().setAttributes(attributes);
    }

    /** Media volume, 0-100. */
    public int getVolume() {
        if (volume < 0) {
            AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            int max = audio == null ? 0 : audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            volume = max <= 0 ? 50 : audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max;
        }
        return volume;
    }

    public void setVolume(int value) {
        volume = Math.max(0, Math.min(value, 100));
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(volume * max / 100f), 0);
        }
    }

    /** Hands this view to the controller, so its pause() and resume() act on playback. */
    public void setMediaController(PolyvPlayerMediaController controller) {
        if (controller != null) {
            controller.attachVideoView(this);
        }
    }

    /** Shown while a vid is being prepared. */
    public void setPlayerBufferingIndicator(View indicator) {
        bufferingIndicator = indicator;
    }

    public void setNeedGestureDetector(boolean need) {
        needGestureDetector = need;
    }

    /** Drops a slide in progress without reporting its end. */
    public void clearGestureInfo() {
        sliding = false;
        lastGesture = GESTURE_NONE;
        gestureDistance = 0;
    }

    // Ads, teasers, questions, subtitles, marquee, preloading and auto-reconnect need the video
    // service; there is nothing to switch here.

    public void setOpenAd(boolean open) {
    }

    public void setOpenTeaser(boolean open) {
    }

    public void setOpenQuestion(boolean open) {
    }

    public void setOpenSRT(boolean open) {
    }

    public void setOpenMarquee(boolean open) {
    }

    public void setOpenPreload(boolean open, int count) {
    }

    public void setAutoContinue(boolean autoContinue) {
    }

    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
