/*
 * Binds MyVoucherActivity's views by id and routes taps on the back button to onViewClicked;
 * unbind undoes both and may run only once.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;
import com.eltavel.mba.view.NoTouchViewPager;

public class MyVoucherActivity_ViewBinding implements Unbinder {
  private MyVoucherActivity target;

  /**
   * Keeps the back button so that unbind can remove its listener.
   */
  private View view2131296805;

  @UiThread
  public MyVoucherActivity_ViewBinding(MyVoucherActivity target) {
    // Binding an activity looks up views in its whole window decor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVoucherActivity_ViewBinding(final MyVoucherActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source, and the typed form also throws if the
    // view has another class, so a layout change shows up here at bind time.
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.main_view = Utils.findRequiredView(source, R.id.main_view, "field 'main_view'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoTouchViewPager.class);
    view = Utils.findRequiredView(source, R.id.main_top_left, "method 'onViewClicked'");
    view2131296805 = view;
    // ButterKnife's debouncing listener drops a click that arrives before its posted reset runs,
    // so a quick double tap cannot call finish twice.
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
    MyVoucherActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopTitle = null;
    target.main_view = null;
    target.tabLayout = null;
    target.mViewPager = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
  }
}
