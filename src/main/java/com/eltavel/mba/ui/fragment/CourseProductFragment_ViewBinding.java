/*
 * Looks up the list, the SmartRefreshLayout and the main image of CourseProductFragment by id in
 * an inflated root view and stores them in the fragment's fields, and unbind sets them back to
 * null. Each lookup throws if the id is absent or the view has another class.
 */
package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.mba.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseProductFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value means the views were already
   * released.
   */
  private CourseProductFragment target;

  @UiThread
  public CourseProductFragment_ViewBinding(CourseProductFragment target, View source) {
    this.target = target;

    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'ivMain'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a repeated unbind hits the check above and
    // throws.
    this.target = null;

    target.recyview = null;
    target.refreshLayout = null;
    target.ivMain = null;
  }
}
