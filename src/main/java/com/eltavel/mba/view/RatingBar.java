/*
 * Sizes itself from padding and a fixed star size, rebuilds each star as a path on every draw, and
 * maps the touch x position to a star count. The field selected links them: onTouchEvent sets it
 * and invalidates, and onDraw fills that many stars.
 */
package com.eltavel.mba.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars drawn in code. Tapping or dragging over star n fills stars 1..n and reports
 * n through OnStarChangeListener.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Stars filled; 0 until the first touch, and touches only ever set 1..STAR_COUNT.
     */
    private int selected = 0;
    private OnStarChangeListener onStarChangeListener;

    public interface OnStarChangeListener {
        /**
         * @param selectPosition number of filled stars, 1..maxPosition
         * @param maxPosition    number of stars
         */
        void OnStarChanged(int selectPosition, int maxPosition);
    }

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.onStarChangeListener = listener;
    }

    /**
     * 24 dp in pixels; measuring, drawing and hit testing all use it, so the three stay aligned.
     */
    private float starSize() {
        return 24 * getResources().getDisplayMetrics().density;
    }

    private float starGap() {
        return 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars and four gaps, e.g. at density 2: 5 * 48 + 4 * 16 = 304 px plus padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize() + (STAR_COUNT - 1) * starGap());
        int height = (int) (getPaddingTop() + getPaddingBottom() + starSize());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        float gap = starGap();
        float cy = getPaddingTop() + size / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + i * (size + gap) + size / 2f;
            // Stars with index below selected are filled, so selected 0 leaves all five grey.
            paint.setColor(i < selected ? Color.parseColor("#FFB400") : Color.parseColor("#DDDDDD"));
            buildStar(cx, cy, size / 2f);
            canvas.drawPath(starPath, paint);
        }
    }

    /**
     * Ten vertices alternate between the outer radius and an inner radius of 0.4 of it, 36 degrees
     * apart, starting straight up at -90 degrees.
     */
    private void buildStar(float cx, float cy, float outer) {
        float inner = outer * 0.4f;
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float step = starSize() + starGap();
            // A star and the gap after it share one step; at density 1 the step is 32 px, so x 40
            // past the padding gives 40 / 32 + 1 = 2.
            int star = (int) ((event.getX() - getPaddingLeft()) / step) + 1;
            // Clamped so touches past either end still give 1 or 5.
            star = Math.max(1, Math.min(STAR_COUNT, star));
            // The listener fires only when the count changes, not on every move inside one star.
            if (star != selected) {
                selected = star;
                invalidate();
                if (onStarChangeListener != null) {
                    onStarChangeListener.OnStarChanged(selected, STAR_COUNT);
                }
            }
            if (action == MotionEvent.ACTION_DOWN) {
                // Keeps a scrolling parent from taking over a drag that started here.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
