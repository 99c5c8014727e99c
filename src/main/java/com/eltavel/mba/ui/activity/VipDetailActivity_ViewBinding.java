/*
 * Binds VipDetailActivity's five view fields to the layout and routes taps on the back, open-VIP
 * and chat images to onViewClicked. Each clickable view is also stored in a field, so unbind can
 * clear its listener after it nulls the activity's fields.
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

public class VipDetailActivity_ViewBinding implements Unbinder {
  private VipDetailActivity target;

  private View view2131296565;

  private View view2131296629;

  private View view2131296671;

  @UiThread
  public VipDetailActivity_ViewBinding(VipDetailActivity target) {
    // The search starts from the decor view, which needs the content view set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipDetailActivity_ViewBinding(final VipDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView throw, and the message names the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296565 = view;
    // The debouncing listener ignores rapid repeat taps; all three listeners call the same
    // onViewClicked, which tells them apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and cast in one call.
    target.ivVipDetail = Utils.findRequiredViewAsType(source, R.id.iv_vip_detail, "field 'ivVipDetail'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_open_vip, "field 'ivOpenVip' and method 'onViewClicked'");
    target.ivOpenVip = Utils.castView(view, R.id.iv_open_vip, "field 'ivOpenVip'", ImageView.class);
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vip_chat, "field 'ivVipChat' and method 'onViewClicked'");
    target.ivVipChat = Utils.castView(view, R.id.iv_vip_chat, "field 'ivVipChat'", ImageView.class);
    view2131296671 = view;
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
    VipDetailActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivVipDetail = null;
    target.tvMoney = null;
    target.ivOpenVip = null;
    target.ivVipChat = null;

    // Clearing each listener drops the anonymous listener's reference to the activity.
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
  }
}
