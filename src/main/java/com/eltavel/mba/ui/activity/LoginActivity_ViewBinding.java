/*
 * Butter Knife binding for LoginActivity. It looks up each annotated view by id in the activity's
 * view tree and assigns it to the matching field. Four views get debouncing click listeners that
 * forward to onViewClicked. unbind clears the fields and removes those listeners; calling it a
 * second time throws.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * Kept so unbind can remove the click listeners it attached.
   */
  private View mainTopLeftView;
  private View tvAgreementView;
  private View tvGetCodeView;
  private View rlLoginWechatView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // The debouncing listener drops a rapid repeat tap, so onViewClicked does not run twice for
    // one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.edtMobileTxt = Utils.findRequiredViewAsType(source, R.id.edt_mobile_txt, "field 'edtMobileTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mainView = Utils.findRequiredView(source, R.id.main_view, "field 'mainView'");
    target.ivLogin = Utils.findRequiredViewAsType(source, R.id.ivLogin, "field 'ivLogin'", ImageView.class);
    target.chbAgree = Utils.findRequiredViewAsType(source, R.id.login_check, "field 'chbAgree'", CheckBox.class);
    // tv_get_code and rl_login_wechat have no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'onViewClicked'");
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_wechat, "method 'onViewClicked'");
    rlLoginWechatView = view;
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
    LoginActivity target = this.target;
    // Fails fast on a second unbind instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.edtMobileTxt = null;
    target.tvAgreement = null;
    target.mainView = null;
    target.ivLogin = null;
    target.chbAgree = null;

    // Removing the listeners drops their references to the activity held through target.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    rlLoginWechatView.setOnClickListener(null);
    rlLoginWechatView = null;
  }
}
