/*
 * Binds TrainExamActivity's back button, title and expandable list from a root view and routes
 * back-button clicks to the no-argument onViewClicked. unbind clears these fields and the
 * listener, and throws if called again.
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

public class TrainExamActivity_ViewBinding implements Unbinder {
  private TrainExamActivity target;

  private View view7f0803da;

  @UiThread
  public TrainExamActivity_ViewBinding(TrainExamActivity target) {
    // Searches from the window's decor view, so all three ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainExamActivity_ViewBinding(final TrainExamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout lacking the back button fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view7f0803da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.expandableList = Utils.findRequiredViewAsType(source, R.id.expandable_list, "field 'expandableList'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.expandableList = null;

    // Detaching the listener releases the anonymous class's reference to the activity.
    view7f0803da.setOnClickListener(null);
    view7f0803da = null;
  }
}
