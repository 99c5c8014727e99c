/*
 * Builds one TextView row per entry into a vertical LinearLayout inside the ScrollView, and pads
 * the list with offset empty rows at each end so the first and last real items can reach the
 * middle. Its height is fixed to 2 * offset + 1 rows. While scrolling, onScrollChanged turns
 * scrollY into selectedIndex and recolors the rows; after a release, a posted task polls scrollY
 * until it stops and then snaps to a whole row. setOffset must come before setItems, which must
 * run before a selection is read.
 */
package com.eltavel.mba.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker. It shows offset rows above and below the selected row, and snaps to the
 * nearest row when a scroll ends. The selected row is drawn between two lines.
 */
public class WheelView extends ScrollView {

    /**
     * Milliseconds between scroll position checks after a release.
     */
    private static final int CHECK_DELAY = 50;
    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_NORMAL = Color.parseColor("#BBBBBB");

    /**
     * Child i displays items.get(i), so an index into items is also a child index.
     */
    private LinearLayout views;
    /**
     * offset empty rows, the items, then offset empty rows
     */
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    private int displayItemCount;
    /**
     * index in items, so the first real item is at offset
     */
    private int selectedIndex = 1;
    /**
     * Measured once from the first row created and kept for later lists; while it is 0, snapping,
     * highlighting, fixed sizing and the lines are skipped.
     */
    private int itemHeight = 0;
    /**
     * scrollY at the last check; the task compares against it to tell when scrolling has stopped.
     */
    private int initialY;
    private Runnable scrollerTask;
    private Paint paint;

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setWillNotDraw(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#DDDDDD"));
        paint.setStrokeWidth(dp(1));

        scrollerTask = new Runnable() {
            @Override
            public void run() {
                // Still moving, for example during a fling: record the position and check again;
                // the snap happens only once two checks 50 ms apart agree.
                int newY = getScrollY();
                if (initialY != newY) {
                    initialY = newY;
                    postDelayed(scrollerTask, CHECK_DELAY);
                    return;
                }
                if (itemHeight == 0) {
                    return;
                }
                // stopped: snap to the nearest row
                final int remainder = initialY % itemHeight;
                final int divided = initialY / itemHeight;
                if (remainder == 0) {
                    selectedIndex = divided + offset;
                } else if (remainder > itemHeight / 2) {
                    smoothScrollTo(0, initialY - remainder + itemHeight);
                    selectedIndex = divided + offset + 1;
                } else {
                    smoothScrollTo(0, initialY - remainder);
                    selectedIndex = divided + offset;
                }
                refreshItemColors();
            }
        };
    }

    /**
     * Rows shown above and below the selected one. Call before setItems.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        items.addAll(list);
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        displayItemCount = offset * 2 + 1;
        // The first real item, which sits in the middle row at scroll 0.
        selectedIndex = offset;
        views.removeAllViews();
        for (String item : items) {
            views.addView(createView(item));
        }
        scrollTo(0, 0);
        refreshItemColors();
        // Needed so onMeasure applies the row height measured for these rows.
        requestLayout();
    }

    /**
     * Selects the item at position (0-based, without the empty rows).
     */
    public void setSeletion(int position) {
        final int p = position;
        selectedIndex = p + offset;
        refreshItemColors();
        post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after layout; scrolling by p rows puts item p in the middle,
                // and onScrollChanged recomputes selectedIndex from that.
                scrollTo(0, p * itemHeight);
            }
        });
    }

    public String getSeletedItem() {
        return items.get(selectedIndex);
    }

    public int getSeletedIndex() {
        return selectedIndex - offset;
    }

    private TextView createView(String item) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        int padding = dp(12);
        tv.setPadding(padding, padding, padding, padding);
        // All rows are single line with the same text size and padding, so the first one's
        // unconstrained height serves for every row.
        if (itemHeight == 0) {
            tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = tv.getMeasuredHeight();
        }
        return tv;
    }

    private void refreshItemColors() {
        for (int i = 0; i < views.getChildCount(); i++) {
            View child = views.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == selectedIndex ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (itemHeight == 0) {
            return;
        }
        // highlight the row currently in the middle while scrolling
        int remainder = t % itemHeight;
        int divided = t / itemHeight;
        // Same rounding as the snap: at itemHeight 48, t 70 has remainder 22, not over 24, so the
        // row is 1 + offset.
        selectedIndex = (remainder > itemHeight / 2 ? divided + 1 : divided) + offset;
        refreshItemColors();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight > 0 && displayItemCount > 0) {
            // For example offset 1 and itemHeight 48 make the view exactly 144 px tall, whatever
            // the parent asked.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * displayItemCount, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemHeight == 0) {
            return;
        }
        // the canvas scrolls with the content, so the lines follow getScrollY
        float top = getScrollY() + itemHeight * offset;
        float bottom = top + itemHeight;
        canvas.drawLine(0, top, getWidth(), top, paint);
        canvas.drawLine(0, bottom, getWidth(), bottom, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Only the release starts polling, since a fling can keep scrolling after the finger
            // lifts.
            initialY = getScrollY();
            postDelayed(scrollerTask, CHECK_DELAY);
        }
        return super.onTouchEvent(ev);
    }

    private int dp(float value) {
        // Adding 0.5 before the cast rounds to the nearest pixel.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
