/*
 * Binds the course sale screen's views into its fields and routes clicks on main_top_left, iv_kefu
 * and tv_sigle to the screen's single onViewClicked, which tells them apart by id. Each clickable
 * view is kept in its own field so unbind can detach its listener. unbind is meant for one call,
 * after which the screen's bound fields are null.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class CourseSaleActivity_ViewBinding implements Unbinder {
  private CourseSaleActivity target;

  private View view2131296805;

  private View view2131296621;

  private View view2131297545;

  @UiThread
  public CourseSaleActivity_ViewBinding(CourseSaleActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseSaleActivity_ViewBinding(final CourseSaleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131296805 = view;
    // The debouncing listener drops taps that arrive in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    // ivPlan is bound without a click listener and only displays the loaded course image.
    target.ivPlan = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivPlan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_kefu, "field 'ivKefu' and method 'onViewClicked'");
    target.ivKefu = Utils.castView(view, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sigle, "field 'tvSigle' and method 'onViewClicked'");
    target.tvSigle = Utils.castView(view, R.id.tv_sigle, "field 'tvSigle'", TextView.class);
    view2131297545 = view;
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
    CourseSaleActivity target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.ivPlan = null;
    target.ivKefu = null;
    target.tvSigle = null;

    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131297545.setOnClickListener(null);
    view2131297545 = null;
  }
}
