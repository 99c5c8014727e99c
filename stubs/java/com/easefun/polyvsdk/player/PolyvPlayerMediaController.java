package com.easefun.polyvsdk.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.util.PolyvScreenUtils;
import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * Stand-in for the PolyV demo module's PolyvPlayerMediaController. It draws no controls: it is a
 * plain view that shows and hides, pauses and resumes the PolyvVideoView it was handed through
 * PolyvVideoView.setMediaController, and switches its activity between portrait (player 16:9 high,
 * title bar shown) and landscape (player full screen, title bar hidden).
 */
public class PolyvPlayerMediaController extends FrameLayout {

    /** Told after each switch: true in portrait, false in landscape. */
    public interface VedioPortraitLenester {
        void onPortrait(boolean isPortrait);
    }

    private ViewGroup parentLayout;
    private View titleLayout;
    private PolyvVideoView videoView;
    private VedioPortraitLenester portraitListener;
    /** Whether pause() paused a playing video, so resume() starts it again. */
    private boolean pausedPlaying;
    private boolean disabled;

    public PolyvPlayerMediaController(Context context) {
        super(context);
    }

    public PolyvPlayerMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvPlayerMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** parent is the layout holding the player; its height follows the orientation. */
    public void initConfig(ViewGroup parent) {
        parentLayout = parent;
    }

    /** Called by PolyvVideoView.setMediaController. */
    public void attachVideoView(PolyvVideoView view) {
        videoView = view;
    }

    /** The audio cover only matters in audio mode, which is not played here. */
    public void setAudioCoverView(PolyvPlayerAudioCoverView coverView) {
    }

    /** The stand-in has no back button of its own, so there is nothing to finish. */
    public void setPortFinish(boolean portFinish) {
    }

    /** A title bar hidden in landscape and shown in portrait. */
    public void setTileLayout(View title) {
        titleLayout = title;
    }

    public void setVedioPortraitLenester(VedioPortraitLenester listener) {
        portraitListener = listener;
    }

    /** There is no title or control to reset for a new video. */
    public void preparedView(String title) {
    }

    public void changeToLandscape() {
        Activity activity = findActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setParentHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        if (titleLayout != null) {
            titleLayout.setVisibility(View.GONE);
        }
        if (portraitListener != null) {
            portraitListener.onPortrait(false);
        }
    }

    public void changeToPortrait() {
        Activity activity = findActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (PolyvScreenUtils.getHeight16_9() > 0) {
            setParentHeight(PolyvScreenUtils.getHeight16_9());
        }
        if (titleLayout != null) {
            titleLayout.setVisibility(View.VISIBLE);
        }
        if (portraitListener != null) {
            portraitListener.onPortrait(true);
        }
    }

    private void setParentHeight(int height) {
        if (parentLayout == null || parentLayout.getLayoutParams() == null) {
            return;
        }
        ViewGroup.LayoutParams params = parentLayout.getLayoutParams();
        params.height = height;
        parentLayout.setLayoutParams(params);
    }

    public void show() {
        if (!disabled) {
            setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    /** Pauses a playing video (the activity is pausing). */
    public void pause() {
        if (videoView != null) {
            pausedPlaying = videoView.onActivityStop() || pausedPlaying;
        }
    }

    /** Starts again a video that pause() paused. */
    public void resume() {
        if (videoView != null && pausedPlaying) {
            videoView.onActivityResume();
        }
        pausedPlaying = false;
    }

    /** Hides the controller for good (the player is being destroyed). */
    public void disable() {
        disabled = true;
        hide();
        videoView = null;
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
