/*
 * Binds CollageListActivity's RecyclerView and close icon to views in its layout. Binding throws
 * if either id is missing or has the wrong type, and unbind nulls both fields again. No click
 * listener is attached here; the activity sets the close icon's listener itself.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class CollageListActivity_ViewBinding implements Unbinder {
  private CollageListActivity target;

  @UiThread
  public CollageListActivity_ViewBinding(CollageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollageListActivity_ViewBinding(CollageListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollageListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.iv_close = null;
  }
}
