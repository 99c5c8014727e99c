/*
 * Binds SetupActivity's header title field and sends taps on five views to its onViewClicked
 * through debouncing listeners. mainTopTitle is the only view stored on the activity. The five
 * clickable views are kept in private fields only so that unbind can detach their listeners.
 * unbind throws if it is called a second time.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class SetupActivity_ViewBinding implements Unbinder {
  private SetupActivity target;

  private View view7f0900f5;

  private View view7f0903c4;

  private View view7f0903db;

  private View view7f0903d7;

  private View view7f0903d6;

  @UiThread
  public SetupActivity_ViewBinding(SetupActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetupActivity_ViewBinding(final SetupActivity target, View source) {
    this.target = target;

    View view;
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    // These ids carry only a method binding, so the activity gets no field for them and only the
    // private view fields keep them.
    view = Utils.findRequiredView(source, R.id.main_top_left, "method 'onViewClicked'");
    view7f0900f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate_mba, "method 'onViewClicked'");
    view7f0903c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suggestion, "method 'onViewClicked'");
    view7f0903db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_mba, "method 'onViewClicked'");
    view7f0903d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    view7f0903d6 = view;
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
    SetupActivity target = this.target;
    // target is nulled on the first call, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopTitle = null;

    // Listeners are detached through the held views, because the activity has no fields for these
    // five.
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
    view7f0903c4.setOnClickListener(null);
    view7f0903c4 = null;
    view7f0903db.setOnClickListener(null);
    view7f0903db = null;
    view7f0903d7.setOnClickListener(null);
    view7f0903d7 = null;
    view7f0903d6.setOnClickListener(null);
    view7f0903d6 = null;
  }
}
