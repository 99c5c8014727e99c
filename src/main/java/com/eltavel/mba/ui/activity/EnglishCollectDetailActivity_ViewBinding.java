/*
 * Binds EnglishCollectDetailActivity's expandable list, top-left button and title to its fields
 * under a given root view, and makes a top-left click call the activity's no-argument
 * onViewClicked. unbind clears the three fields and the click listener, and it throws
 * IllegalStateException if called again.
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

public class EnglishCollectDetailActivity_ViewBinding implements Unbinder {
  private EnglishCollectDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener set on the top-left button.
   */
  private View view2131296805;

  @UiThread
  public EnglishCollectDetailActivity_ViewBinding(EnglishCollectDetailActivity target) {
    // Searches the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnglishCollectDetailActivity_ViewBinding(final EnglishCollectDetailActivity target, View source) {
    this.target = target;

    View view;
    target.expandableList = Utils.findRequiredViewAsType(source, R.id.expandable_list, "field 'expandableList'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131296805 = view;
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
    EnglishCollectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above fail on a repeated call.
    this.target = null;

    target.expandableList = null;
    target.mainTopLeft = null;
    target.mainTopTitle = null;

    view2131296805.setOnClickListener(null);
    view2131296805 = null;
  }
}
