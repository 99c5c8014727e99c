/*
 * Binds the recyview field of a MyDownLoadFragment to its required RecyclerView in the inflated
 * layout, and clears that field again on unbind.
 */
package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class MyDownLoadFragment_ViewBinding implements Unbinder {
  private MyDownLoadFragment target;

  @UiThread
  public MyDownLoadFragment_ViewBinding(MyDownLoadFragment target, View source) {
    this.target = target;

    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDownLoadFragment target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
  }
}
