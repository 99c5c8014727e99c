/*
 * Binds LoginGuideActivity's three tappable views, the guide image and the phone and WeChat login
 * entries, to its onViewClicked, which tells them apart by view id. No activity fields are set.
 * The views are held only so unbind can remove their listeners.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class LoginGuideActivity_ViewBinding implements Unbinder {
  private LoginGuideActivity target;

  private View ivGuideView;

  private View tvLoginPhoneView;

  private View tvLoginWechatView;

  @UiThread
  public LoginGuideActivity_ViewBinding(LoginGuideActivity target) {
    // Lookups run from the decor view, covering the activity's full content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginGuideActivity_ViewBinding(final LoginGuideActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, naming onViewClicked in the message. The debouncing
    // listener drops repeated quick taps.
    view = Utils.findRequiredView(source, R.id.ivGuide, "method 'onViewClicked'");
    ivGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_phone, "method 'onViewClicked'");
    tvLoginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_wechat, "method 'onViewClicked'");
    tvLoginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails here because target is cleared before the listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivGuideView.setOnClickListener(null);
    ivGuideView = null;
    tvLoginPhoneView.setOnClickListener(null);
    tvLoginPhoneView = null;
    tvLoginWechatView.setOnClickListener(null);
    tvLoginWechatView = null;
  }
}
