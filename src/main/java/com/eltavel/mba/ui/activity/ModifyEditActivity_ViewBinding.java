/*
 * Binds ModifyEditActivity's header views and edit field and routes clicks on both header buttons
 * to its onViewClicked; unbind releases all of them.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class ModifyEditActivity_ViewBinding implements Unbinder {
  private ModifyEditActivity target;

  private View mainTopLeftView;

  private View mainTopRightView;

  @UiThread
  public ModifyEditActivity_ViewBinding(ModifyEditActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyEditActivity_ViewBinding(final ModifyEditActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once, then cast to the field's type and also kept in mainTopLeftView so
    // unbind can remove its listener; a missing id or a wrong type throws.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // Clicks are debounced before reaching onViewClicked, which tells the two buttons apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    // The confirm button follows the same pattern: one view serves both the field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.main_top_right, "field 'mainTopRight' and method 'onViewClicked'");
    target.mainTopRight = Utils.castView(view, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    mainTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editModify = Utils.findRequiredViewAsType(source, R.id.edit_modify, "field 'editModify'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyEditActivity target = this.target;
    // Calling unbind twice throws; the first call nulls the target and every field, then detaches
    // both listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.editModify = null;

    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    mainTopRightView.setOnClickListener(null);
    mainTopRightView = null;
  }
}
