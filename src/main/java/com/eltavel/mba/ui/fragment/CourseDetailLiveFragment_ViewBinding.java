/*
 * Binds the fragment's expandable list view. The constructor finds R.id.expandable_list in the
 * source view and assigns it to the target, and unbind clears that field. unbind can succeed only
 * once per binding.
 */
package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class CourseDetailLiveFragment_ViewBinding implements Unbinder {
  private CourseDetailLiveFragment target;

  @UiThread
  public CourseDetailLiveFragment_ViewBinding(CourseDetailLiveFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type.
    target.expandableList = Utils.findRequiredViewAsType(source, R.id.expandable_list, "field 'expandableList'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailLiveFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableList = null;
  }
}
