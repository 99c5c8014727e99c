/*
 * Connects AboutMbaActivity's annotated fields and click handler to views in its layout, and
 * undoes that link in unbind. The constructor looks up each id, stores three views into the
 * activity's fields, keeps every clickable view in its own field and gives it a debouncing
 * listener that forwards to onViewClicked. unbind nulls those fields and detaches the listeners.
 * Every id is required, so a missing one makes construction throw, and unbind can run only once.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class AboutMbaActivity_ViewBinding implements Unbinder {
  private AboutMbaActivity target;

  private View mainTopLeftView;

  private View rlServiceAgreementView;

  private View rlPrivacyPoliciesView;

  private View rlWrongQuestionView;

  @UiThread
  public AboutMbaActivity_ViewBinding(AboutMbaActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutMbaActivity_ViewBinding(final AboutMbaActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error message if the id is absent or the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // The debouncing listener drops a tap that follows another too quickly, so a double tap does
    // not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // These three rows have no field in the activity; only a listener is attached, and the view is
    // kept here so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.rl_service_agreement, "method 'onViewClicked'");
    rlServiceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy_policies, "method 'onViewClicked'");
    rlPrivacyPoliciesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wrong_question, "method 'onViewClicked'");
    rlWrongQuestionView = view;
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
    AboutMbaActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.tv_version = null;

    // Removing the listeners releases the anonymous classes, which hold a reference to target.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    rlServiceAgreementView.setOnClickListener(null);
    rlServiceAgreementView = null;
    rlPrivacyPoliciesView.setOnClickListener(null);
    rlPrivacyPoliciesView = null;
    rlWrongQuestionView.setOnClickListener(null);
    rlWrongQuestionView = null;
  }
}
