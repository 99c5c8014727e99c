package com.eltavel.mba.rcymanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * LinearLayoutManager that swallows the "Inconsistency detected" IndexOutOfBoundsException
 * RecyclerView throws from onLayoutChildren when the adapter data changes under a pending layout.
 */
public class LinearLayoutTryCManager extends LinearLayoutManager {

    public LinearLayoutTryCManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("LinearLayoutTryCManager", "onLayoutChildren", e);
        }
    }
}
