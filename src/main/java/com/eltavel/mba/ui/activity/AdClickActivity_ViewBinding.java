/*
 * Links AdClickActivity's image and countdown views to its fields and routes their taps to
 * onViewClicked through debouncing listeners. Each view is kept here so unbind can detach its
 * listener. Both ids are required, so a missing one makes the constructor throw with the given
 * description.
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

public class AdClickActivity_ViewBinding implements Unbinder {
  private AdClickActivity target;

  private View ibAdView;

  private View tvCountdownTimeView;

  @UiThread
  public AdClickActivity_ViewBinding(AdClickActivity target) {
    // Searches from the decor view, so the layout must already be set, as onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdClickActivity_ViewBinding(final AdClickActivity target, View source) {
    this.target = target;

    View view;
    // The same view serves as both field and click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.ib_ad, "field 'ibAd' and method 'onViewClicked'");
    target.ibAd = Utils.castView(view, R.id.ib_ad, "field 'ibAd'", ImageView.class);
    ibAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_countdown_time, "field 'tvCountdownTime' and method 'onViewClicked'");
    target.tvCountdownTime = Utils.castView(view, R.id.tv_countdown_time, "field 'tvCountdownTime'", TextView.class);
    tvCountdownTimeView = view;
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
    AdClickActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibAd = null;
    target.tvCountdownTime = null;

    // Dropping the listeners releases the anonymous classes that hold the activity.
    ibAdView.setOnClickListener(null);
    ibAdView = null;
    tvCountdownTimeView.setOnClickListener(null);
    tvCountdownTimeView = null;
  }
}
