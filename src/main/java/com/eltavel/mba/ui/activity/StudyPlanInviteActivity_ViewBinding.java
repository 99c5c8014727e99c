/*
 * Looks up the views of a StudyPlanInviteActivity by id, stores them in the activity's fields and
 * wires click handlers; unbind reverses this. The constructor finds each required view under the
 * source root and casts it to the field's widget type. Three of the views (main_top_left,
 * main_img_right, tv_ok) also get a click listener that forwards to target.onViewClicked, and
 * those views are kept here so unbind can detach the listeners. After unbind clears everything, a
 * second call throws.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class StudyPlanInviteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  private StudyPlanInviteActivity target;

  /**
   * Held only so unbind can remove the listener set on it; the same applies to the next two view
   * fields.
   */
  private View mainTopLeftView;

  private View mainImgRightView;

  private View tvOkView;

  @UiThread
  public StudyPlanInviteActivity_ViewBinding(StudyPlanInviteActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyPlanInviteActivity_ViewBinding(final StudyPlanInviteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // The debouncing listener filters repeated taps that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_img_right, "field 'mainImgRight' and method 'onViewClicked'");
    target.mainImgRight = Utils.castView(view, R.id.main_img_right, "field 'mainImgRight'", ImageView.class);
    mainImgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivInviteOne = Utils.findRequiredViewAsType(source, R.id.iv_invite_one, "field 'ivInviteOne'", ImageView.class);
    target.ivInviteTwo = Utils.findRequiredViewAsType(source, R.id.iv_invite_two, "field 'ivInviteTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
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
    StudyPlanInviteActivity target = this.target;
    // Guards against a second unbind, since the field has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainImgRight = null;
    target.tvCourseName = null;
    target.tvMoney = null;
    target.ivInviteOne = null;
    target.ivInviteTwo = null;
    target.tvOk = null;

    // Removing the listeners drops the anonymous classes' references to the activity, along with
    // the cleared fields above.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    mainImgRightView.setOnClickListener(null);
    mainImgRightView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
