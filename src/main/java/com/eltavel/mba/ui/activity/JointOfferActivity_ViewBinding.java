/*
 * Binds a JointOfferActivity's views by id and wires its clickable views to one shared click
 * handler. The constructor finds each required view under a root view and stores it in the
 * activity's fields. It also keeps the four clickable views in its own fields so that unbind can
 * later detach their listeners. unbind clears both the activity's fields and these listeners, and
 * may run only once per binding.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class JointOfferActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private JointOfferActivity target;

  /**
   * Each view field holds one clickable view only so that unbind can remove its listener; the
   * numbers in the names are used as they stand.
   */
  private View view2131296642;

  private View view2131296805;

  private View view2131297537;

  private View view2131297484;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  @UiThread
  public JointOfferActivity_ViewBinding(JointOfferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JointOfferActivity_ViewBinding(final JointOfferActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // change fails here at bind time rather than later in the activity.
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // iv_select is both a field and a click target: it is found once, cast, stored, and then given
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'iv_select' and method 'onViewClicked'");
    target.iv_select = Utils.castView(view, R.id.iv_select, "field 'iv_select'", ImageView.class);
    view2131296642 = view;
    // The debouncing listener filters rapid repeat clicks; all four click targets call the same
    // onViewClicked, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.tv_new_price = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tv_new_price'", TextView.class);
    target.tvPackageCount = Utils.findRequiredViewAsType(source, R.id.tvPackageCount, "field 'tvPackageCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_top_left, "method 'onViewClicked'");
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'onViewClicked'");
    view2131297537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    view2131297484 = view;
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
    JointOfferActivity target = this.target;
    // A second unbind fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopTitle = null;
    target.recyclerView = null;
    target.iv_select = null;
    target.tv_old_price = null;
    target.tv_new_price = null;
    target.tvPackageCount = null;

    // Removing the listeners stops the views from holding a reference back to the activity through
    // the anonymous listener classes.
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131297537.setOnClickListener(null);
    view2131297537 = null;
    view2131297484.setOnClickListener(null);
    view2131297484 = null;
  }
}
