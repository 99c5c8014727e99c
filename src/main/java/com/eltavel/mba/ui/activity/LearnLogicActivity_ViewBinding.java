/*
 * Connects LearnLogicActivity to its layout: the constructor looks up each required view in the
 * given root, assigns it to the activity's field, and routes clicks on the back button, the submit
 * button and the collect icon to onViewClicked. unbind reverses this by clearing the fields and
 * listeners, and it can run only once, since a second call finds target already null and throws.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class LearnLogicActivity_ViewBinding implements Unbinder {
    private LearnLogicActivity target;

    private View ivBlackView;
    private View mainTopRightCollectView;
    private View mainTopRightView;

    @UiThread
    public LearnLogicActivity_ViewBinding(LearnLogicActivity target) {
        // With no root given, views are looked up from the window's decor view, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LearnLogicActivity_ViewBinding(final LearnLogicActivity target, View source) {
        this.target = target;

        View view;
        // The description string is only used in the error raised when the view is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onViewClicked'");
        target.ivBlack = Utils.castView(view, R.id.iv_black, "field 'ivBlack'", ImageView.class);
        ivBlackView = view;
        // The debouncing listener filters rapid repeat clicks, so a double tap does not run
        // onViewClicked twice in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
        target.tvSourceTitle = Utils.findRequiredViewAsType(source, R.id.tvSourceTitle, "field 'tvSourceTitle'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
        target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
        view = Utils.findRequiredView(source, R.id.main_top_right_collect, "field 'mainTopRightCollect' and method 'onViewClicked'");
        target.mainTopRightCollect = Utils.castView(view, R.id.main_top_right_collect, "field 'mainTopRightCollect'", ImageView.class);
        mainTopRightCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // The submit button has no field; only its view is kept, so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.main_top_right, "method 'onViewClicked'");
        mainTopRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LearnLogicActivity target = this.target;
        // Clearing target first is what makes a repeated unbind fail here instead of clearing
        // views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBlack = null;
        target.tvQuestionNum = null;
        target.tvSourceTitle = null;
        target.tvCount = null;
        target.tvTotalCount = null;
        target.chronometer = null;
        target.mainTopRightCollect = null;
        target.viewpager = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // classes that call onViewClicked.
        ivBlackView.setOnClickListener(null);
        ivBlackView = null;
        mainTopRightCollectView.setOnClickListener(null);
        mainTopRightCollectView = null;
        mainTopRightView.setOnClickListener(null);
        mainTopRightView = null;
    }
}
