package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Stand-in for GuideView's Component: a view shown next to the highlighted target.
 * getAnchor: 1 left of the target, 2 above, 3 right, 4 below, 5 over it.
 * getFitPosition: 16 aligned to the target's start (left or top edge), 32 centred, 48 aligned to its end.
 * Offsets are in dp.
 */
public interface Component {

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
