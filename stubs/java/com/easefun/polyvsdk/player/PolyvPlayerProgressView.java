package com.easefun.polyvsdk.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.util.PolyvTimeUtils;

/**
 * Stand-in for the PolyV demo module's PolyvPlayerProgressView: the seek target shown over the player
 * while swiping, as "target / duration"; it hides when the swipe ends.
 */
public class PolyvPlayerProgressView extends FrameLayout {
    /** Duration of the current video in ms, 0 until set. Targets past it show as the end. */
    private int maxValue;
    private TextView text;

    public PolyvPlayerProgressView(Context context) {
        super(context);
        init(context);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0x99000000);
        text.setPadding(padding, padding / 2, padding, padding / 2);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Only shown while a gesture is in progress.
        setVisibility(View.GONE);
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
        text.setText((forward ? "快进 " : "快退 ") + PolyvTimeUtils.generateTime(target) + " / "
                + PolyvTimeUtils.generateTime(total));
        setVisibility(end ? View.GONE : View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
