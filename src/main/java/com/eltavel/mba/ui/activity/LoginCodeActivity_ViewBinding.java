/*
 * Binds LoginCodeActivity's views. The constructor looks up the mobile label, the get-code button
 * and the PIN entry into the activity's fields, and routes clicks on the get-code button and the
 * top-left view to onViewClicked. The clicked views are kept here only so unbind can detach their
 * listeners, and unbind must run at most once, after binding.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.eltavel.mba.R;

public class LoginCodeActivity_ViewBinding implements Unbinder {
  private LoginCodeActivity target;

  private View tvGetCodeView;

  private View mainTopLeftView;

  @UiThread
  public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvShowMobile = Utils.findRequiredViewAsType(source, R.id.tvShowMobile, "field 'tvShowMobile'", TextView.class);
    // One lookup serves both the field and the click listener, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'inputCode'", PinEntryEditText.class);
    // The top-left view gets a click listener but no activity field, so unbind has no field to
    // clear for it.
    view = Utils.findRequiredView(source, R.id.main_top_left, "method 'onViewClicked'");
    mainTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCodeActivity target = this.target;
    // Clearing target first makes a second call fail here instead of nulling fields and listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShowMobile = null;
    target.tvGetCode = null;
    target.inputCode = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
  }
}
