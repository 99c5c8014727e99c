/*
 * Looks up the RecyclerView with id recyview in the given source view, stores it in the fragment's
 * recyview field, and on unbind sets that field back to null.
 */
package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class StudyToolFragment_ViewBinding implements Unbinder {
  private StudyToolFragment target;

  @UiThread
  public StudyToolFragment_ViewBinding(StudyToolFragment target, View source) {
    this.target = target;

    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    StudyToolFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
  }
}
