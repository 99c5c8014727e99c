/*
 * Wires BindMobileActivity's layout into its annotated fields and routes clicks on the top-left
 * button, the login text and the agreement text to onViewClicked. The one-argument constructor
 * searches from the window's decor view; the two-argument one looks up each id and fails if a view
 * is missing or has the wrong type. unbind reverses this by clearing the target's fields and
 * removing the three click listeners, and it can succeed only once.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  /**
   * The clickable views are kept here as well as in the target, so unbind can still detach their
   * listeners after nulling the target's fields.
   */
  private View mainTopLeftView;

  private View tvLoginView;

  private View tvAgreementView;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message when this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // The debouncing listener swallows clicks that follow one already in progress, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.edtMobileTxt = Utils.findRequiredViewAsType(source, R.id.edt_mobile_txt, "field 'edtMobileTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox gets no click listener here; the activity attaches its own change listener in
    // initView.
    target.chbAgree = Utils.findRequiredViewAsType(source, R.id.login_check, "field 'chbAgree'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileActivity target = this.target;
    // target is nulled first, so a second unbind call throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.edtMobileTxt = null;
    target.tvLogin = null;
    target.tvAgreement = null;
    target.chbAgree = null;

    // Removing the listeners drops their references to the activity along with the field
    // references.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
