/*
 * Binds the practice history screen's title, right button, tab bar and pager into its fields and
 * sends clicks on main_top_right and main_top_left to the screen's onViewClicked. main_top_left
 * gets only a click listener and no field on the screen. unbind detaches both listeners after
 * nulling the four fields.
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

public class DoTopicRecordActivity_ViewBinding implements Unbinder {
  private DoTopicRecordActivity target;

  private View view2131296806;

  private View view2131296805;

  @UiThread
  public DoTopicRecordActivity_ViewBinding(DoTopicRecordActivity target) {
    // The decor view serves as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoTopicRecordActivity_ViewBinding(final DoTopicRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_top_right, "field 'main_top_right' and method 'onViewClicked'");
    target.main_top_right = Utils.castView(view, R.id.main_top_right, "field 'main_top_right'", TextView.class);
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    // The pager is cast to NoTouchViewPager, so the layout's viewPager element must be of that
    // type or binding fails here.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoTouchViewPager.class);
    view = Utils.findRequiredView(source, R.id.main_top_left, "method 'onViewClicked'");
    view2131296805 = view;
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
    DoTopicRecordActivity target = this.target;
    // target is cleared before the views, so only the first unbind call does any work and later
    // calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopTitle = null;
    target.main_top_right = null;
    target.tabLayout = null;
    target.mViewPager = null;

    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
  }
}
