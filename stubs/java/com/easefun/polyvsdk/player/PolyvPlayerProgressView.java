package com.easefun.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;

import com.easefun.polyvsdk.util.PolyvTimeUtils;

/**
 * Stand-in for the PolyV demo module's PolyvPlayerProgressView: the seek target shown over the player
 * while swiping, as "target / duration"; it hides when the swipe ends.
 */
public class PolyvPlayerProgressView extends PolyvGestureValueView {
    /** Duration of the current video in ms, 0 until set. Targets past it show as the end. */
    private int maxValue;

    public PolyvPlayerProgressView(Context context) {
        super(context);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewMaxValue(int max) {
        maxValue = max;
    }

    public void resetMaxValue() {
        maxValue = 0;
    }

    /** position is the target in ms (below 0 means the start); forward tells the swipe direction. */
    public void setViewProgressValue(int position, int total, boolean end, boolean forward) {
        int target = Math.max(position, 0);
        if (maxValue > 0) {
            target = Math.min(target, maxValue);
        }
        show((forward ? "快进 " : "快退 ") + PolyvTimeUtils.generateTime(target) + " / "
                + PolyvTimeUtils.generateTime(total), end);
    }
}
