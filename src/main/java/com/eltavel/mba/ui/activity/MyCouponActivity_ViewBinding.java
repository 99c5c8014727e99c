/*
 * Finds the views of MyCouponActivity by id under a root view, assigns them to the activity's
 * fields, and routes clicks on four of them to the activity's onViewClicked(View). The constructor
 * binds everything. unbind may run once: it nulls the fields and detaches the listeners through
 * the private view references kept for that purpose.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already released.
   */
  private MyCouponActivity target;

  private View mainTopRightView;

  private View tvExchangeView;

  private View mainTopLeftView;

  private View ivScanView;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // Searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    // main_top_right and tvExchange each get a field and a listener. castView throws if the view
    // found is not a TextView.
    view = Utils.findRequiredView(source, R.id.main_top_right, "field 'mainTopRight' and method 'onViewClicked'");
    target.mainTopRight = Utils.castView(view, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    mainTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editCoupon = Utils.findRequiredViewAsType(source, R.id.editCoupon, "field 'editCoupon'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvExchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.tvExchange, "field 'tvExchange'", TextView.class);
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // main_top_left and ivScan get only listeners, so the activity tells all four clicks apart by
    // view id in onViewClicked.
    view = Utils.findRequiredView(source, R.id.main_top_left, "method 'onViewClicked'");
    mainTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivScan, "method 'onViewClicked'");
    ivScanView = view;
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
    MyCouponActivity target = this.target;
    // A second unbind throws, since the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.editCoupon = null;
    target.tvExchange = null;
    target.recyclerView = null;

    // Detaching the listeners releases the anonymous classes that hold target.
    mainTopRightView.setOnClickListener(null);
    mainTopRightView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
