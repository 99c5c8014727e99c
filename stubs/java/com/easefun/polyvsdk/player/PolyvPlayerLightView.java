package com.easefun.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the PolyV demo module's PolyvPlayerLightView: the brightness shown over the player
 * while the left half is slid; it hides when the slide ends.
 */
public class PolyvPlayerLightView extends PolyvGestureValueView {
    public PolyvPlayerLightView(Context context) {
        super(context);
    }

    public PolyvPlayerLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvPlayerLightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewLightValue(int brightness, boolean end) {
        show("亮度 " + brightness + "%", end);
    }
}
