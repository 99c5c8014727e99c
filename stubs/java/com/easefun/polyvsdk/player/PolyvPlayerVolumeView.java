package com.easefun.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the PolyV demo module's PolyvPlayerVolumeView: the volume shown over the player while
 * the right half is slid; it hides when the slide ends.
 */
public class PolyvPlayerVolumeView extends PolyvGestureValueView {
    public PolyvPlayerVolumeView(Context context) {
        super(context);
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewVolumeValue(int volume, boolean end) {
        show("音量 " + volume + "%", end);
    }
}
