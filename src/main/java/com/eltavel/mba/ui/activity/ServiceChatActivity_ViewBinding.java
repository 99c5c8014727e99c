/*
 * Binds ServiceChatActivity's header and contact views through ButterKnife and routes taps on
 * main_top_left and tv_chat_wechat to onViewClicked. The two clickable views are kept so unbind
 * can remove their listeners after it nulls every bound field.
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

public class ServiceChatActivity_ViewBinding implements Unbinder {
    private ServiceChatActivity target;

    private View view2131296805;
    private View view2131297342;

    @UiThread
    public ServiceChatActivity_ViewBinding(ServiceChatActivity target) {
        // Looks up ids starting from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceChatActivity_ViewBinding(final ServiceChatActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
        target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
        view2131296805 = view;
        // The listener forwards the tapped view, and onViewClicked tells the back button from the
        // copy label by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_chat_wechat, "field 'tvChatWechat' and method 'onViewClicked'");
        target.tvChatWechat = Utils.castView(view, R.id.tv_chat_wechat, "field 'tvChatWechat'", TextView.class);
        view2131297342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", ImageView.class);
        target.tvChatChat = Utils.findRequiredViewAsType(source, R.id.tv_chat_chat, "field 'tvChatChat'", TextView.class);
        target.tvChatTime = Utils.findRequiredViewAsType(source, R.id.tv_chat_time, "field 'tvChatTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceChatActivity target = this.target;
        // Throws if bindings were already cleared, so unbind must run once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTopLeft = null;
        target.mainTopTitle = null;
        target.tvChatWechat = null;
        target.ivChat = null;
        target.tvChatChat = null;
        target.tvChatTime = null;

        // Detaching the listeners releases their references to the activity.
        view2131296805.setOnClickListener(null);
        view2131296805 = null;
        view2131297342.setOnClickListener(null);
        view2131297342 = null;
    }
}
