/*
 * Finds the views of a SuggestionMbaActivity by id, stores them in its fields and forwards clicks
 * on main_top_left and tv_submit to onViewClicked. Those two views are kept here so unbind can
 * remove their listeners. unbind also nulls the activity's four view fields, and calling it twice
 * throws.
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

public class SuggestionMbaActivity_ViewBinding implements Unbinder {
  private SuggestionMbaActivity target;

  private View mainTopLeftView;

  /**
   * Held only so unbind can clear the click listener set on it, like mainTopLeftView.
   */
  private View tvSubmitView;

  @UiThread
  public SuggestionMbaActivity_ViewBinding(SuggestionMbaActivity target) {
    // Uses the decor view as the lookup root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionMbaActivity_ViewBinding(final SuggestionMbaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // This id supplies both a field and a click target, so the view is found once, cast for the
    // field and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionMbaActivity target = this.target;
    // Repeat calls fail here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.editPhone = null;
    target.tvSubmit = null;

    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    // Detaching the listener drops the last reference to the activity held through this binding.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
