/*
 * Wires the two buttons of RemindDialogActivity to its onViewClicked handler and removes that
 * wiring on unbind. The one-argument constructor searches the activity's whole decor view. The
 * two-argument one accepts any root view, requires both ids to be present, and keeps each found
 * view so unbind can detach its listener.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class RemindDialogActivity_ViewBinding implements Unbinder {
  private RemindDialogActivity target;

  private View tvSureView;

  private View tvQuitView;

  @UiThread
  public RemindDialogActivity_ViewBinding(RemindDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindDialogActivity_ViewBinding(final RemindDialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the handler in that
    // error.
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onViewClicked'");
    tvSureView = view;
    // Filters rapid repeat taps, so a single press does not request permissions twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQuit, "method 'onViewClicked'");
    tvQuitView = view;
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
    RemindDialogActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvQuitView.setOnClickListener(null);
    tvQuitView = null;
  }
}
