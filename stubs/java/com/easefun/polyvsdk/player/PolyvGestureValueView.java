package com.easefun.polyvsdk.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Part of the PolyV demo module's stand-ins: the text that the light, volume and progress views show
 * over the player while a gesture is in progress; hidden otherwise.
 */
abstract class PolyvGestureValueView extends FrameLayout {
    private TextView text;

    PolyvGestureValueView(Context context) {
        super(context);
        init(context);
    }

    PolyvGestureValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    PolyvGestureValueView(Context context, AttributeSet attrs, int defStyleAttr) {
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

    /** Shows the value while the gesture goes on, and hides it when the gesture ends. */
    void show(String value, boolean end) {
        text.setText(value);
        setVisibility(end ? View.GONE : View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
