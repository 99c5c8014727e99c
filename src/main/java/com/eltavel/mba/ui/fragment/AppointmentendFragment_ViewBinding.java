/*
 * Binds and releases the fragment's RecyclerView field. The constructor looks up
 * appointment_recycleview in the given view and stores it in appoinRecyview, failing if the view
 * is absent or not a RecyclerView. unbind clears that field and its own target reference.
 */
package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class AppointmentendFragment_ViewBinding implements Unbinder {
  private AppointmentendFragment target;

  @UiThread
  public AppointmentendFragment_ViewBinding(AppointmentendFragment target, View source) {
    this.target = target;

    target.appoinRecyview = Utils.findRequiredViewAsType(source, R.id.appointment_recycleview, "field 'appoinRecyview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentendFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appoinRecyview = null;
  }
}
