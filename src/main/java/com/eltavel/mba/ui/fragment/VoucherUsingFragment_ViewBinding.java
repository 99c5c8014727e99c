/*
 * Looks up the recyclerView id in the source layout and stores it in VoucherUsingFragment's recy
 * field, throwing if it is absent. unbind clears that field once.
 */
package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class VoucherUsingFragment_ViewBinding implements Unbinder {
  private VoucherUsingFragment target;

  @UiThread
  public VoucherUsingFragment_ViewBinding(VoucherUsingFragment target, View source) {
    this.target = target;

    target.recy = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherUsingFragment target = this.target;
    // After the first unbind, target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
  }
}
