package com.easefun.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * Stand-in for the PolyV demo module's PolyvPlayerAudioCoverView: the cover shown while a video
 * plays in audio mode. The stand-in player only plays video, so the cover has nothing to animate.
 */
public class PolyvPlayerAudioCoverView extends FrameLayout {

    public PolyvPlayerAudioCoverView(Context context) {
        super(context);
    }

    public PolyvPlayerAudioCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvPlayerAudioCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Visible in audio mode only. */
    public void changeModeFitCover(PolyvVideoView videoView, String mode) {
        setVisibility("audio".equals(mode) ? View.VISIBLE : View.GONE);
    }

    public void startAnimation() {
    }

    public void stopAnimation() {
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
