/*
 * Connects EnglishErrorDetailActivity's annotated view fields to views in its layout, and routes
 * clicks on the header back button to onViewClicked. unbind undoes both. The one-argument
 * constructor searches the window's decor view, so it must run after the layout has been set. Each
 * lookup throws, naming the field, if the id is missing or the view has the wrong type.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class EnglishErrorDetailActivity_ViewBinding implements Unbinder {
  private EnglishErrorDetailActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View mainTopLeftView;

  @UiThread
  public EnglishErrorDetailActivity_ViewBinding(EnglishErrorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnglishErrorDetailActivity_ViewBinding(final EnglishErrorDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.expandableList = Utils.findRequiredViewAsType(source, R.id.expandable_list, "field 'expandableList'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnglishErrorDetailActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableList = null;
    target.mainTopLeft = null;
    target.mainTopTitle = null;

    // Removing the listener stops the view from calling back into the activity after unbinding.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
  }
}
