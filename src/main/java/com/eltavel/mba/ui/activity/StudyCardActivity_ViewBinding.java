/*
 * Connects StudyCardActivity to its layout: it finds four views by id, stores them in the
 * activity's fields, and routes clicks on the top-left and right-image views to onViewClicked
 * through debouncing listeners. The two clickable views are also kept here so that unbind can
 * detach their listeners. unbind then clears the fields and listeners, and it can succeed only
 * once.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class StudyCardActivity_ViewBinding implements Unbinder {
    private StudyCardActivity target;

    /**
     * The view found for main_top_left, kept so unbind can remove its click listener.
     */
    private View view2131296805;
    /**
     * The view found for main_img_right, kept for the same reason.
     */
    private View view2131296803;

    @UiThread
    public StudyCardActivity_ViewBinding(StudyCardActivity target) {
        // Uses the window's decor view as the root, so ids are searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudyCardActivity_ViewBinding(final StudyCardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error containing this description when the id is not in
        // the layout.
        view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
        target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
        view2131296805 = view;
        // Wrapped in Butter Knife's debouncing listener, so a burst of taps triggers a single
        // onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.main_img_right, "field 'mainImgRight' and method 'onViewClicked'");
        target.mainImgRight = Utils.castView(view, R.id.main_img_right, "field 'mainImgRight'", ImageView.class);
        view2131296803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.expandableList = Utils.findRequiredViewAsType(source, R.id.expandable_list, "field 'expandableList'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyCardActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTopLeft = null;
        target.mainTopTitle = null;
        target.mainImgRight = null;
        target.expandableList = null;

        // Removing the listeners drops the views' reference to the activity through the anonymous
        // listener classes.
        view2131296805.setOnClickListener(null);
        view2131296805 = null;
        view2131296803.setOnClickListener(null);
        view2131296803 = null;
    }
}
