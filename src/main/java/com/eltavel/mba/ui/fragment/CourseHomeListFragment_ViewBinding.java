/*
 * Looks up the list and the two text views of CourseHomeListFragment by id in an inflated root
 * view and stores them in the fragment's fields, and unbind sets those fields back to null. Each
 * lookup throws if its id is missing or the view has another class, so the layout must contain all
 * three.
 */
package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class CourseHomeListFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. A null value marks the bindings as already released.
   */
  private CourseHomeListFragment target;

  @UiThread
  public CourseHomeListFragment_ViewBinding(CourseHomeListFragment target, View source) {
    this.target = target;

    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseHomeListFragment target = this.target;
    // Because this.target is cleared next, a second unbind fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
    target.textview = null;
    target.mainTopTitle = null;
  }
}
