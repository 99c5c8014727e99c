/*
 * Binds the notes fragment's two views. The constructor finds the RecyclerView R.id.recyview_note
 * and the LinearLayout R.id.ll_empty in the source view and assigns them to the target. unbind
 * clears both fields and can succeed only once per binding.
 */
package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class CourseDetailNotesFragment_ViewBinding implements Unbinder {
  private CourseDetailNotesFragment target;

  @UiThread
  public CourseDetailNotesFragment_ViewBinding(CourseDetailNotesFragment target, View source) {
    this.target = target;

    // Throws if either view is missing or of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyview_note, "field 'recyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailNotesFragment target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_empty = null;
  }
}
