package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for GuideView's Guide: show lays a dim layer over the whole window with a hole (rectangle
 * or circle) around the target view, and places each component's view next to the target. When
 * auto-dismiss is on, a tap anywhere on the layer removes it.
 */
public class Guide {

    // Component.getAnchor values
    private static final int ANCHOR_LEFT = 1;
    private static final int ANCHOR_TOP = 2;
    private static final int ANCHOR_RIGHT = 3;
    private static final int ANCHOR_BOTTOM = 4;
    // Component.getFitPosition values (start is 16)
    private static final int FIT_CENTER = 32;
    private static final int FIT_END = 48;

    private final GuideBuilder builder;
    private ViewGroup parent;
    private MaskView mask;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        if (mask != null) {
            return;
        }
        parent = (ViewGroup) activity.getWindow().getDecorView();
        mask = new MaskView(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : builder.components) {
            mask.addView(component.getView(inflater));
        }
        parent.addView(mask, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.onVisibilityChangedListener != null) {
            builder.onVisibilityChangedListener.onShown();
        }
    }

    /**
     * Reached only from a tap on the layer while auto-dismiss is on. The library's Guide also has
     * a public dismiss that the app can call.
     */
    private void dismiss() {
        if (mask == null) {
            return;
        }
        parent.removeView(mask);
        mask = null;
        if (builder.onVisibilityChangedListener != null) {
            builder.onVisibilityChangedListener.onDismiss();
        }
    }

    private static float fit(float start, float end, int size, int fitPosition) {
        if (fitPosition == FIT_CENTER) {
            return (start + end - size) / 2;
        }
        return fitPosition == FIT_END ? end - size : start;
    }

    private class MaskView extends ViewGroup {

        private final RectF target = new RectF();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(Color.argb(builder.alpha, 0, 0, 0));
            path.setFillType(Path.FillType.EVEN_ODD);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            measureChildren(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            if (builder.targetView != null) {
                int[] mine = new int[2];
                int[] its = new int[2];
                getLocationInWindow(mine);
                builder.targetView.getLocationInWindow(its);
                float left = its[0] - mine[0];
                float top = its[1] - mine[1];
                target.set(left, top, left + builder.targetView.getWidth(), top + builder.targetView.getHeight());
            }
            float density = getResources().getDisplayMetrics().density;
            for (int i = 0; i < getChildCount(); i++) {
                Component component = builder.components.get(i);
                View child = getChildAt(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                float x;
                float y;
                switch (component.getAnchor()) {
                    case ANCHOR_LEFT:
                        x = target.left - w;
                        y = fit(target.top, target.bottom, h, component.getFitPosition());
                        break;
                    case ANCHOR_TOP:
                        x = fit(target.left, target.right, w, component.getFitPosition());
                        y = target.top - h;
                        break;
                    case ANCHOR_RIGHT:
                        x = target.right;
                        y = fit(target.top, target.bottom, h, component.getFitPosition());
                        break;
                    case ANCHOR_BOTTOM:
                        x = fit(target.left, target.right, w, component.getFitPosition());
                        y = target.bottom;
                        break;
                    default:
                        // over the target, centred
                        x = target.centerX() - w / 2f;
                        y = target.centerY() - h / 2f;
                        break;
                }
                int left = Math.round(x + component.getXOffset() * density);
                int top = Math.round(y + component.getYOffset() * density);
                child.layout(left, top, left + w, top + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (builder.highTargetGraphStyle == 1) {
                path.addCircle(target.centerX(), target.centerY(),
                        Math.max(target.width(), target.height()) / 2, Path.Direction.CW);
            } else {
                path.addRect(target, Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && builder.autoDismiss) {
                dismiss();
            }
            return true;
        }
    }
}
