/*
 * Binds the back button, title and list views of MyLearnRateActivity's layout into its fields and
 * routes back-button clicks to onViewClicked through a debouncing listener. unbind clears those
 * fields and the listener, and it throws if called a second time.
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

public class MyLearnRateActivity_ViewBinding implements Unbinder {
  private MyLearnRateActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View mainTopLeftView;

  @UiThread
  public MyLearnRateActivity_ViewBinding(MyLearnRateActivity target) {
    // Searches the whole window's decor view for the required ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLearnRateActivity_ViewBinding(final MyLearnRateActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks main_top_left, and the message cites the
    // field and method described here.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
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
    MyLearnRateActivity target = this.target;
    // this.target is set to null right after this check, so the check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.recyview = null;

    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
  }
}
