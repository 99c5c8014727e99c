package com.eltavel.mba.rcymanager;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves space (px) below every item, i.e. a vertical gap between rows.
 */
public class SpaceItemVerticalDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemVerticalDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
