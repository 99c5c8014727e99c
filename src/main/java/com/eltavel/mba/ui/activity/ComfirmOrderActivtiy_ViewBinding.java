/*
 * Connects ComfirmOrderActivtiy's views to its @BindView fields and sends taps on five views to
 * onViewClicked. Every lookup is required, so a layout that lacks any of these ids makes the
 * constructor fail. Each click route passes the tapped view, and onViewClicked switches on its id.
 * unbind nulls each field and detaches each listener, and may be called only once.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class ComfirmOrderActivtiy_ViewBinding implements Unbinder {
  private ComfirmOrderActivtiy target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View mainTopLeftView;

  private View llWxView;

  private View llZfbView;

  private View tvBootView;

  private View rlVoucherView;

  @UiThread
  public ComfirmOrderActivtiy_ViewBinding(ComfirmOrderActivtiy target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComfirmOrderActivtiy_ViewBinding(final ComfirmOrderActivtiy target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // The debounced listener ignores a tap that arrives before the previous one has finished being
    // handled, so a quick double tap on tv_boot submits the order only once.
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
    target.tvVoucherMoney = Utils.findRequiredViewAsType(source, R.id.tv_voucher_money, "field 'tvVoucherMoney'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    // rlVoucher has no field in the activity; only its view is kept, for unbinding.
    view = Utils.findRequiredView(source, R.id.rlVoucher, "method 'onViewClicked'");
    rlVoucherView = view;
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
    ComfirmOrderActivtiy target = this.target;
    // A second unbind call throws, because the first call already nulled target.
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
    target.tvVoucherMoney = null;
    target.recyclerView = null;
    target.rlTop = null;

    // The listeners are removed through the stored views, because the activity fields were already
    // nulled above and rlVoucher never had one.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    llZfbView.setOnClickListener(null);
    llZfbView = null;
    tvBootView.setOnClickListener(null);
    tvBootView = null;
    rlVoucherView.setOnClickListener(null);
    rlVoucherView = null;
  }
}
