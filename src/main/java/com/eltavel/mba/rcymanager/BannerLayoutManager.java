package com.eltavel.mba.rcymanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Pager-like banner for a RecyclerView whose adapter reports an endless count and wraps positions
 * onto realCount banners. Pages snap one at a time, advance on their own every few seconds while
 * the list is shown and not being dragged, and each settled page is reported to
 * OnSelectedViewListener with its real index (position % realCount).
 */
public class BannerLayoutManager extends LinearLayoutManager {

    private static final long INTERVAL = 3000;

    private final RecyclerView recyclerView;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int realCount;
    private OnSelectedViewListener onSelectedViewListener;
    private boolean attached;

    public interface OnSelectedViewListener {
        void onSelectedView(View view, int position);
    }

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (realCount > 1 && getItemCount() > 0) {
                View current = snapHelper.findSnapView(BannerLayoutManager.this);
                int next = (current == null ? findFirstVisibleItemPosition() : getPosition(current)) + 1;
                if (next < getItemCount()) {
                    recyclerView.smoothScrollToPosition(next);
                }
            }
            schedule();
        }
    };

    public BannerLayoutManager(Context context, RecyclerView recyclerView) {
        this(context, recyclerView, 0, HORIZONTAL);
    }

    public BannerLayoutManager(Context context, RecyclerView recyclerView, int realCount, int orientation) {
        super(context, orientation, false);
        this.recyclerView = recyclerView;
        this.realCount = realCount;
    }

    /**
     * Number of real banners behind the endless adapter count.
     */
    public void setRealCount(int realCount) {
        this.realCount = realCount;
        schedule();
    }

    public void setOnSelectedViewListener(OnSelectedViewListener listener) {
        this.onSelectedViewListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        attached = true;
        // A RecyclerView takes one fling listener; a manager set earlier on it has detached its
        // own helper already.
        view.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(view);
        schedule();
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        attached = false;
        handler.removeCallbacks(autoPlay);
        snapHelper.attachToRecyclerView(null);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
            handler.removeCallbacks(autoPlay);
        } else if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View view = snapHelper.findSnapView(this);
            if (view != null && onSelectedViewListener != null && realCount > 0) {
                onSelectedViewListener.onSelectedView(view, getPosition(view) % realCount);
            }
            schedule();
        }
    }

    private void schedule() {
        handler.removeCallbacks(autoPlay);
        if (attached && realCount > 1) {
            handler.postDelayed(autoPlay, INTERVAL);
        }
    }
}
