/*
 * Looks up views under a root view, stores them in SignSuccessActivity's fields and routes clicks
 * from three views to the activity's one onViewClicked(View) handler, using ButterKnife helpers.
 * The constructor does all lookups and listener wiring in one pass. unbind reverses that once: it
 * clears the fields, detaches the listeners, and throws if it is called again.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class SignSuccessActivity_ViewBinding implements Unbinder {
    private SignSuccessActivity target;

    /**
     * These three views are held only so unbind can remove listeners from the same objects that
     * received them. tvChatAddView has no matching field on the activity.
     */
    private View  mainTopLeftView;
    private View  mainTopRightView;
    private View  tvChatAddView;



    @UiThread
    public SignSuccessActivity_ViewBinding(SignSuccessActivity target) {
        // With no explicit root, lookups search the activity window's decor view, so the
        // activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignSuccessActivity_ViewBinding(final SignSuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is absent, so a layout that
        // drops an id fails at bind time rather than at first use.
        view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
        target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
        mainTopLeftView = view;
        // The debouncing listener ignores clicks that arrive in quick succession. All three
        // clickable views pass themselves to the same handler, which has to tell them apart by the
        // view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_top_right, "field 'mainTopRight' and method 'onViewClicked'");
        target.mainTopRight = Utils.castView(view, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
        mainTopRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_success = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tv_success'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.iv_wechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source,R.id.tv_info,"field 'tvInfo'",TextView.class);
        target.tvBottom = Utils.findRequiredViewAsType(source,R.id.tv_bottom,"field 'tvBottom'",TextView.class);
        target.tvChatTime = Utils.findRequiredViewAsType(source,R.id.tv_chat_time,"field 'tvChatTime'",TextView.class);
        // Only a click listener is attached here; no activity field receives this view.
        view = Utils.findRequiredView(source,R.id.tv_chat_add,"method 'onViewClicked'");
        tvChatAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        SignSuccessActivity target = this.target;
        // A second unbind call fails here instead of working on an already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mainTopLeft = null;
        target.mainTopRight = null;
        target.tv_success = null;
        target.tv_type = null;
        target.iv_wechat = null;
        target.tvInfo = null;
        target.tvBottom = null;
        target.tvChatTime = null;



        // Removing the listeners drops the anonymous classes' reference to the activity, so the
        // view tree no longer keeps it reachable.
        mainTopLeftView.setOnClickListener(null);
        mainTopLeftView = null;
        mainTopRightView.setOnClickListener(null);
        mainTopRightView = null;
        tvChatAddView.setOnClickListener(null);
        tvChatAddView = null;
    }


}
