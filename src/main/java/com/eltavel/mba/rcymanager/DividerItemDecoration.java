/*
 * Offsets every item so that neighbours are size pixels apart, then paints those offset strips in
 * the paint colour under the items. The grid column is worked out from the adapter position.
 */
package com.eltavel.mba.rcymanager;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Dividers of size px between the items of a list or grid, filled with color (a transparent
 * color, e.g. 0, leaves plain gaps). In a grid the columns keep equal widths.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int size;
    private final Paint paint = new Paint();

    public DividerItemDecoration(int size, int color) {
        this.size = size;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        // The column comes from the position alone, which matches the grid only when every item
        // spans exactly one column.
        int column = position % spanCount;
        // Each column gives up the same total width. For example, with size 30 and 3 spans,
        // columns get left/right 0/20, 10/10 and 20/0, and every adjacent pair sums to 30.
        outRect.left = column * size / spanCount;
        outRect.right = size - (column + 1) * size / spanCount;
        // Only rows after the first get a top gap, so there is no gap above the first row or below
        // the last.
        outRect.top = position >= spanCount ? size : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A fully transparent colour skips all drawing.
        if (Color.alpha(paint.getColor()) == 0) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int left = manager.getDecoratedLeft(child);
            int top = manager.getDecoratedTop(child);
            int right = manager.getDecoratedRight(child);
            int bottom = manager.getDecoratedBottom(child);
            // The side strips run the full decorated height, corners included, and the top and
            // bottom strips fill only the span between the view's own left and right edges.
            c.drawRect(left, top, child.getLeft(), bottom, paint);
            c.drawRect(child.getRight(), top, right, bottom, paint);
            c.drawRect(child.getLeft(), top, child.getRight(), child.getTop(), paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), bottom, paint);
        }
    }
}
