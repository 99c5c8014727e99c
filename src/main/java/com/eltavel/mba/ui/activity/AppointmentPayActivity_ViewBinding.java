/*
 * Connects AppointmentPayActivity to its layout: every annotated field is looked up by id under
 * the given root. Four clickable views send their clicks to onViewClicked: the back button, the
 * two channel rows and the submit button. Required views throw if they are absent, so a layout
 * that drops one of these ids fails at binding time. unbind clears the fields and listeners and
 * may run only once.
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
import com.eltavel.mba.view.CircleImageView;

public class AppointmentPayActivity_ViewBinding implements Unbinder {
  private AppointmentPayActivity target;

  private View mainTopLeftView;
  private View llZfbView;
  private View llWxView;
  private View tvBootView;

  @UiThread
  public AppointmentPayActivity_ViewBinding(AppointmentPayActivity target) {
    // Using the decor view as the root means the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentPayActivity_ViewBinding(final AppointmentPayActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView and then castView, keeping the untyped view for
    // unbinding. The other views use findRequiredViewAsType in a single step.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // Debouncing drops a second click that arrives before the first has been processed, so a quick
    // double tap on the submit button requests one order rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.ivUserPig = Utils.findRequiredViewAsType(source, R.id.iv_user_pig, "field 'ivUserPig'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTechnical = Utils.findRequiredViewAsType(source, R.id.tv_technical, "field 'tvTechnical'", TextView.class);
    target.tvMoneyRate = Utils.findRequiredViewAsType(source, R.id.tv_money_rate, "field 'tvMoneyRate'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvTrueMoney = Utils.findRequiredViewAsType(source, R.id.tv_course_money, "field 'tvTrueMoney'", TextView.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    // Each channel row gets its own listener, but all of them route to the same onViewClicked,
    // which branches on the view id.
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'onViewClicked'");
    target.llZfb = Utils.castView(view, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    llZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.tvAllmoney = Utils.findRequiredViewAsType(source, R.id.tv_allmoney, "field 'tvAllmoney'", TextView.class);
    // The submit button is wired the same way, and its click sends the order request through the
    // presenter.
    view = Utils.findRequiredView(source, R.id.tv_boot, "field 'tvBoot' and method 'onViewClicked'");
    target.tvBoot = Utils.castView(view, R.id.tv_boot, "field 'tvBoot'", TextView.class);
    tvBootView = view;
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
    AppointmentPayActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds its views, and any later access to
    // them gets null.
    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.ivUserPig = null;
    target.tvName = null;
    target.tvTechnical = null;
    target.tvMoneyRate = null;
    target.tvSchool = null;
    target.tvTrueMoney = null;
    target.ivZfb = null;
    target.llZfb = null;
    target.ivWx = null;
    target.llWx = null;
    target.tvAllmoney = null;
    target.tvBoot = null;

    // Clearing the listeners breaks the reference from each view back to the activity that the
    // anonymous listeners hold.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    llZfbView.setOnClickListener(null);
    llZfbView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    tvBootView.setOnClickListener(null);
    tvBootView = null;
  }
}
