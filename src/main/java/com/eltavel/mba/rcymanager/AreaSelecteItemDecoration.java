package com.eltavel.mba.rcymanager;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for the horizontal row of picked area levels (province, city, district): the first
 * item starts startDp from the left edge and the others follow spaceDp after the previous one.
 */
public class AreaSelecteItemDecoration extends RecyclerView.ItemDecoration {

    private final int start;
    private final int space;

    public AreaSelecteItemDecoration(Context context, int startDp, int spaceDp) {
        float density = context.getResources().getDisplayMetrics().density;
        this.start = (int) (startDp * density + 0.5f);
        this.space = (int) (spaceDp * density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = parent.getChildAdapterPosition(view) == 0 ? start : space;
    }
}
