package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

/**
 * Puts the picture list and the banner ad image of CourseDetailIntrFragment into its fields.
 */
public class CourseDetailIntrFragment_ViewBinding implements Unbinder {
  private CourseDetailIntrFragment target;

  @UiThread
  public CourseDetailIntrFragment_ViewBinding(CourseDetailIntrFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailIntrFragment target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ivAd = null;
  }
}
