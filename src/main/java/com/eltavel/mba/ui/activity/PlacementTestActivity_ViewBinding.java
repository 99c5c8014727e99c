/*
 * Binds PlacementTestActivity's title, image and two text views by id, and sends taps on the back,
 * start test and create plan views to one onViewClicked, which switches on the view id. unbind
 * clears all of it and may run only once.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class PlacementTestActivity_ViewBinding implements Unbinder {
  private PlacementTestActivity target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View mainTopLeftView;

  private View ivStartTestView;

  private View ivCreatePlanView;

  @UiThread
  public PlacementTestActivity_ViewBinding(PlacementTestActivity target) {
    // Without a given root, lookups search the activity's window decor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlacementTestActivity_ViewBinding(final PlacementTestActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class throws here with the field's name, so a layout mismatch
    // fails at bind time rather than later.
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.ivTestWechat = Utils.findRequiredViewAsType(source, R.id.ivTestWechat, "field 'ivTestWechat'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tvTitle3, "field 'tvTitle3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_top_left, "method 'onViewClicked'");
    mainTopLeftView = view;
    // Each debouncing listener ignores a click until its posted reset runs, and ButterKnife shares
    // that guard across these listeners, so a tap on one view right after a tap on another is
    // dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same local view is reused for each lookup, while the fields keep the references for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ivStartTest, "method 'onViewClicked'");
    ivStartTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCreatePlan, "method 'onViewClicked'");
    ivCreatePlanView = view;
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
    PlacementTestActivity target = this.target;
    // Nulling target before the fields makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopTitle = null;
    target.ivTestWechat = null;
    target.tvTitle1 = null;
    target.tvTitle3 = null;

    // Removing the listeners drops each anonymous class's reference to the activity.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    ivStartTestView.setOnClickListener(null);
    ivStartTestView = null;
    ivCreatePlanView.setOnClickListener(null);
    ivCreatePlanView = null;
  }
}
