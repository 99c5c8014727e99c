/*
 * Connects ComfirnPlanOrderActivtiy's annotated view fields and its click handler to the inflated
 * layout. Construction looks up each id under the root view, assigns 14 fields, and gives four
 * views (back button, WeChat row, Alipay row, pay button) a debouncing listener that forwards to
 * onViewClicked. A lookup that finds no view, or finds one of the wrong type, fails at once with
 * an error naming the field. unbind reverses this: it nulls every field and detaches the four
 * listeners. It can run only once per binding.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class ComfirnPlanOrderActivtiy_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as already released.
   */
  private ComfirnPlanOrderActivtiy target;

  /**
   * These four clickable views are kept so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View mainTopLeftView;
  private View llZfbView;
  private View llWxView;
  private View tvBootView;

  @UiThread
  public ComfirnPlanOrderActivtiy_ViewBinding(ComfirnPlanOrderActivtiy target) {
    // With no root given, lookup starts from the window's decor view, so it must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComfirnPlanOrderActivtiy_ViewBinding(final ComfirnPlanOrderActivtiy target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; castView then checks that the view is an
    // ImageButton before it is stored.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on the pay button
    // leads to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'onViewClicked'");
    target.llZfb = Utils.castView(view, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    llZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllmoney = Utils.findRequiredViewAsType(source, R.id.tv_allmoney, "field 'tvAllmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_boot, "field 'tvBoot' and method 'onViewClicked'");
    target.tvBoot = Utils.castView(view, R.id.tv_boot, "field 'tvBoot'", TextView.class);
    tvBootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBookCover = Utils.findRequiredViewAsType(source, R.id.iv_book_cover, "field 'ivBookCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
    target.tvCourseMoney = Utils.findRequiredViewAsType(source, R.id.tv_course_money, "field 'tvCourseMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComfirnPlanOrderActivtiy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.tvMoney = null;
    target.ivWx = null;
    target.llWx = null;
    target.ivZfb = null;
    target.llZfb = null;
    target.tvAllmoney = null;
    target.tvBoot = null;
    target.ivBookCover = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvCourseNum = null;
    target.tvCourseMoney = null;

    // Removing the listeners drops their references to the activity, which would otherwise stay
    // reachable from these views.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    llZfbView.setOnClickListener(null);
    llZfbView = null;
    tvBootView.setOnClickListener(null);
    tvBootView = null;
  }
}
