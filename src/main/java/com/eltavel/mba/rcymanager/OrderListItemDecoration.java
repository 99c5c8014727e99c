package com.eltavel.mba.rcymanager;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a vertical list: horizontalDp on the left and right of every row and verticalDp
 * below it (and above the first row).
 */
public class OrderListItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontal;
    private final int vertical;

    public OrderListItemDecoration(Context context, int horizontalDp, int verticalDp) {
        float density = context.getResources().getDisplayMetrics().density;
        this.horizontal = (int) (horizontalDp * density + 0.5f);
        this.vertical = (int) (verticalDp * density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = horizontal;
        outRect.right = horizontal;
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? vertical : 0;
        outRect.bottom = vertical;
    }
}
