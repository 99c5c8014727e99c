/*
 * Connects X5WebVIewActivity's five annotated fields to views found by id in its layout and clears
 * them again in unbind. Each lookup goes through Utils, which fails when a required view is
 * missing or has a different type. No click listeners are attached here, so unbind only sets the
 * fields to null. A second unbind throws because target is already null.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.mba.R;
import com.tencent.smtt.sdk.WebView;

public class X5WebVIewActivity_ViewBinding implements Unbinder {
  private X5WebVIewActivity target;

  @UiThread
  public X5WebVIewActivity_ViewBinding(X5WebVIewActivity target) {
    // Uses the window's decor view as the root for every lookup, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public X5WebVIewActivity_ViewBinding(X5WebVIewActivity target, View source) {
    this.target = target;

    target.mainTopLeft = Utils.findRequiredViewAsType(source, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.mainTopRight = Utils.findRequiredViewAsType(source, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    X5WebVIewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released and makes a repeat call throw.
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    // Nulling progressBar and mainTopTitle is what lets the chrome client's null checks skip
    // updates after teardown.
    target.progressBar = null;
    target.webView = null;
  }
}
