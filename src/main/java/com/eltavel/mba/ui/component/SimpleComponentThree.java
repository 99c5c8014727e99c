/*
 * Describes one guideview callout built from layer_frends_three, with fixed placement values of
 * anchor 2, fit position 16, x offset 0 and y offset 10.
 */
package com.eltavel.mba.ui.component;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.binioter.guideview.Component;
import com.eltavel.mba.R;

public class SimpleComponentThree implements Component{

    @Override
    public View getView(LayoutInflater inflater) {
        // With a null root, the inflated layout's root comes back unattached and must be a
        // LinearLayout.
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.layer_frends_three, null);
        return ll;
    }

    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 16;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 10;
    }
}
