/*
 * Looks up the fragment's list view in the inflated layout when bound, and clears the field again
 * on unbind. Binding fails at once if the layout has no view with that id or if the view is not a
 * RecyclerView.
 */
package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

/**
 * Puts the area list of AreaListFragment into its field.
 */
public class AreaListFragment_ViewBinding implements Unbinder {
  private AreaListFragment target;

  @UiThread
  public AreaListFragment_ViewBinding(AreaListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaListFragment target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field lets the old view tree be freed once the fragment's view is gone.
    target.recyclerView = null;
  }
}
