package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;
import com.eltavel.mba.view.NoTouchViewPager;

/**
 * Binds the title bar, the tabs and the pager of MyAppointmentActivity; the back button
 * also goes to onViewClicked().
 */
public class MyAppointmentActivity_ViewBinding implements Unbinder {
  private MyAppointmentActivity target;

  private View viewMainTopLeft;

  @UiThread
  public MyAppointmentActivity_ViewBinding(MyAppointmentActivity target) {
    // Looks views up under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAppointmentActivity_ViewBinding(final MyAppointmentActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws an exception naming the field and method when the id is missing or the
    // view is not an ImageButton, so a layout change fails at bind time.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    viewMainTopLeft = view;
    // The handler takes no arguments, so the clicked view p0 is dropped; only main_top_left is
    // wired to it, and clicks following too closely on a handled one are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoTouchViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAppointmentActivity target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above throws on any later call.
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.tabLayout = null;
    target.mViewPager = null;

    // Removing the listener means a click after unbind() no longer reaches the activity.
    viewMainTopLeft.setOnClickListener(null);
    viewMainTopLeft = null;
  }
}
