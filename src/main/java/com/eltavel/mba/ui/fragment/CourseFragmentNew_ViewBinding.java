/*
 * Binds CourseFragmentNew's list and image views by id into the fragment's fields when the
 * constructor runs, and unbind clears them again. The constructor must run after source is
 * inflated, because findRequiredViewAsType throws if an id is missing or has another type.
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

/**
 * Puts the course list and the image of CourseFragmentNew into its fields.
 */
public class CourseFragmentNew_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, so the binding stops referencing the fragment afterwards.
   */
  private CourseFragmentNew target;

  @UiThread
  public CourseFragmentNew_ViewBinding(CourseFragmentNew target, View source) {
    this.target = target;

    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'ivMain'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragmentNew target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the fragment is released even though its fields are nulled
    // next.
    this.target = null;

    target.recyview = null;
    target.ivMain = null;
  }
}
