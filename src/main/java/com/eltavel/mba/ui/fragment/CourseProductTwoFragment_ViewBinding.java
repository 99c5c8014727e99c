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

/**
 * Puts the list, the refresh layout and the image of CourseProductTwoFragment into its
 * fields. CourseProductFragment binds the same three ids.
 */
public class CourseProductTwoFragment_ViewBinding implements Unbinder {
  private CourseProductTwoFragment target;

  @UiThread
  public CourseProductTwoFragment_ViewBinding(CourseProductTwoFragment target, View source) {
    this.target = target;

    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'ivMain'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseProductTwoFragment target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
    target.refreshLayout = null;
    target.ivMain = null;
  }
}
