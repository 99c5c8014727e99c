/*
 * Binds the payment screen's views to its fields and connects its click handling for ButterKnife.
 * The two-argument constructor looks up each view by id inside source and fails if a required one
 * is missing or of the wrong type. The four clickable views (back, WeChat row, Alipay row, pay
 * button) each get a debouncing listener that forwards to onViewClicked. unbind reverses this by
 * clearing the target's view fields and removing the listeners, and it may run only once.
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

public class ComfirnPlanInviteOrderActivtiy_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private ComfirnPlanInviteOrderActivtiy target;

  /**
   * The clickable views are also kept here as plain Views, so unbind can still detach their
   * listeners after the target's typed fields are nulled.
   */
  private View mainTopLeftView;

  private View llWxView;

  private View llZfbView;

  private View tvBootView;

  @UiThread
  public ComfirnPlanInviteOrderActivtiy_ViewBinding(
      ComfirnPlanInviteOrderActivtiy target) {
    // Binds against the activity's decor view, so the content layout must already be set before
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComfirnPlanInviteOrderActivtiy_ViewBinding(
      final ComfirnPlanInviteOrderActivtiy target, View source) {
    this.target = target;

    View view;
    // A clickable view is found once and then cast, so the same object serves as both the field
    // and the listener owner; the description string names the field and method in the error
    // raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // DebouncingOnClickListener ignores further clicks on the bound views until the current one
    // has been handled, which limits double taps on the pay button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and type-checked in a single call.
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'onViewClicked'");
    target.llZfb = Utils.castView(view, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    llZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAllmoney = Utils.findRequiredViewAsType(source, R.id.tv_allmoney, "field 'tvAllmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_boot, "field 'tvBoot' and method 'onViewClicked'");
    target.tvBoot = Utils.castView(view, R.id.tv_boot, "field 'tvBoot'", TextView.class);
    tvBootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    ComfirnPlanInviteOrderActivtiy target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so any later call fails the check above.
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

    // Removing the listeners drops the anonymous classes, which hold the activity through target.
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
