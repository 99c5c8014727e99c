/*
 * Connects VipChatActivity's @BindView fields and its onViewClicked handler to the views in the
 * inflated layout. The constructor looks up each view by resource ID, assigns it to the activity
 * and wires the two clickable views to onViewClicked. unbind later nulls those fields and detaches
 * the listeners, and it may run only once.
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

public class VipChatActivity_ViewBinding implements Unbinder {
  private VipChatActivity target;

  private View view2131296805;

  private View view2131297338;

  @UiThread
  public VipChatActivity_ViewBinding(VipChatActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipChatActivity_ViewBinding(final VipChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is missing from the layout, and the message names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    // The clickable view is kept in a field so unbind can remove its listener.
    view2131296805 = view;
    // The debouncing listener drops rapid repeat clicks before it forwards to onViewClicked, which
    // switches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.tvChatWechat = Utils.findRequiredViewAsType(source, R.id.tv_chat_wechat, "field 'tvChatWechat'", TextView.class);
    target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    target.tvChatChat = Utils.findRequiredViewAsType(source, R.id.tv_chat_chat, "field 'tvChatChat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chat_add, "field 'tv_chat_add' and method 'onViewClicked'");
    target.tv_chat_add = Utils.castView(view, R.id.tv_chat_add, "field 'tv_chat_add'", TextView.class);
    view2131297338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChatPhone = Utils.findRequiredViewAsType(source, R.id.tv_chat_phone, "field 'tvChatPhone'", TextView.class);
    target.tvChatTime = Utils.findRequiredViewAsType(source, R.id.tv_chat_time, "field 'tvChatTime'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipChatActivity target = this.target;
    // A second unbind throws because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.tvChatWechat = null;
    target.ivChat = null;
    target.tvChatChat = null;
    target.tv_chat_add = null;
    target.tvChatPhone = null;
    target.tvChatTime = null;
    target.tvInfo = null;
    target.tvBottom = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
  }
}
