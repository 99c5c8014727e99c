/*
 * Assigns a title bar container, two clickable title-bar controls, a title text and a RecyclerView
 * found under a root view to SignboardCourseActivity fields. Clicks on both controls go to the
 * activity's one onViewClicked(View). unbind clears the fields and removes the listeners, and it
 * may run only once.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class SignboardCourseActivity_ViewBinding implements Unbinder {
    private SignboardCourseActivity target;

    private View  mainTopLeftView;
    /**
     * These views are held only so unbind can detach listeners from the exact objects that
     * received them.
     */
    private View  mainImgRightView;


    @UiThread
    public SignboardCourseActivity_ViewBinding(SignboardCourseActivity target) {
        // Without an explicit root, the window's decor view is searched, so setContentView must
        // have run before this.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignboardCourseActivity_ViewBinding(final SignboardCourseActivity target, View source) {
        this.target = target;

        View view;
        target.rel_title_all = Utils.findRequiredViewAsType(source,R.id.rel_title_all,"field 'rel_title_all'",RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
        target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
        mainTopLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainTopTitle = Utils.findRequiredViewAsType(source,R.id.main_top_title,"field 'mainTopTitle'",TextView.class);
        view = Utils.findRequiredView(source, R.id.main_img_right, "field 'mainImgRight' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws with the given description
        // on a type mismatch, as findRequiredView does for a missing id.
        target.mainImgRight = Utils.castView(view, R.id.main_img_right, "field 'mainImgRight'", ImageView.class);
        mainImgRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name differs from the layout id; the description string uses the field name so
        // errors point at the activity field.
        target.recyview = Utils.findRequiredViewAsType(source,R.id.recy,"field 'recyview'",RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignboardCourseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later call hit the exception above.
        this.target = null;
        target.rel_title_all = null;
        target.mainTopLeft = null;
        target.mainTopTitle = null;
        target.mainImgRight = null;
        target.recyview = null;

        // Detaching the listeners releases their captured reference to the activity.
        mainTopLeftView.setOnClickListener(null);
        mainTopLeftView = null;
        mainImgRightView.setOnClickListener(null);
        mainImgRightView = null;
    }
}
