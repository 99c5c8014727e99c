/*
 * Binds MyMemberCenterActivity's back icon, avatar, name, status texts and pay button into its
 * fields. Clicks on the back icon and pay button go to the target's onViewClicked(View), which
 * tells them apart by id. unbind releases the fields and listeners once, and a second call throws.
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
import com.eltavel.mba.view.CircleImageView;

public class MyMemberCenterActivity_ViewBinding implements Unbinder {
  private MyMemberCenterActivity target;

  /**
   * The two clickable views are held here so unbind can remove their listeners after clearing the
   * target's fields.
   */
  private View ivBackView;

  private View tvPayView;

  @UiThread
  public MyMemberCenterActivity_ViewBinding(MyMemberCenterActivity target) {
    // Using the decor view as the root means the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMemberCenterActivity_ViewBinding(final MyMemberCenterActivity target, View source) {
    this.target = target;

    View view;
    // This view backs both a field and a click handler, so it is found once, cast to ImageView and
    // then given the listener; a view of the wrong type makes castView throw.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAuthor = Utils.findRequiredViewAsType(source, R.id.iv_author, "field 'ivAuthor'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOpenType = Utils.findRequiredViewAsType(source, R.id.tv_open_type, "field 'tvOpenType'", TextView.class);
    target.tvShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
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
    MyMemberCenterActivity target = this.target;
    // Guards against a repeated unbind, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivAuthor = null;
    target.tvName = null;
    target.tvOpenType = null;
    target.tvShuoming = null;
    target.tvPay = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
