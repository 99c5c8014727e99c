/*
 * Connects a ForecastExamActivity to its title, back button and list views, and later undoes the
 * link. The constructor looks up each view by id under a root view and stores it in the activity's
 * fields. The back button gets a listener that collapses rapid repeat taps and calls
 * onViewClicked. unbind clears the three fields and removes that listener.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class ForecastExamActivity_ViewBinding implements Unbinder {
  private ForecastExamActivity target;

  /**
   * Same view as mainTopLeft, kept so unbind can detach its listener.
   */
  private View view2131296805;

  @UiThread
  public ForecastExamActivity_ViewBinding(ForecastExamActivity target) {
    // Searching from the decor view means all three ids must be inside the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForecastExamActivity_ViewBinding(final ForecastExamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field if the id is missing.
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
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForecastExamActivity target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.recyview = null;

    view2131296805.setOnClickListener(null);
    view2131296805 = null;
  }
}
