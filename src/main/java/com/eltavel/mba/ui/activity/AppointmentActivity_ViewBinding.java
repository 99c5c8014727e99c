/*
 * Connects AppointmentActivity to its layout: each annotated field gets its view by id, and the
 * two clickable views forward clicks to onViewClicked. Views are looked up under the decor view,
 * so the activity's content must already be set when the constructor runs. unbind reverses all of
 * this and may run only once.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;
import com.eltavel.mba.view.CircleImageView;

public class AppointmentActivity_ViewBinding implements Unbinder {
  private AppointmentActivity target;

  private View mainTopLeftView;
  private View tvAppointmentView;

  @UiThread
  public AppointmentActivity_ViewBinding(AppointmentActivity target) {
    // Using the window's decor view as the root means the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentActivity_ViewBinding(final AppointmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The message names both the
    // field and the click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    // The untyped view is kept here so unbind can detach its listener after the activity's field
    // has been nulled.
    mainTopLeftView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.ivUserPig = Utils.findRequiredViewAsType(source, R.id.iv_user_pig, "field 'ivUserPig'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTechnical = Utils.findRequiredViewAsType(source, R.id.tv_technical, "field 'tvTechnical'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EditText.class);
    target.etIntroduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'etIntroduction'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_appointment, "field 'tvAppointment' and method 'onViewClicked'");
    target.tvAppointment = Utils.castView(view, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
    tvAppointmentView = view;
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
    AppointmentActivity target = this.target;
    // A second unbind is an error rather than a no-op, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.ivUserPig = null;
    target.tvName = null;
    target.tvTechnical = null;
    target.tvMoney = null;
    target.tvSchool = null;
    target.etQuestion = null;
    target.etIntroduction = null;
    target.tvAppointment = null;

    // Removing the listeners stops the views from holding a reference to the activity through the
    // anonymous listener classes.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    tvAppointmentView.setOnClickListener(null);
    tvAppointmentView = null;
  }
}
