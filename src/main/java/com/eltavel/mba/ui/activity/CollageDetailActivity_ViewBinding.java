/*
 * Connects CollageDetailActivity's annotated fields to views found in its layout. Clicks on the
 * back button, the right-hand icon and the confirm text all go to onViewClicked, and unbind undoes
 * all of this. The one-argument constructor searches the window's decor view, so the content view
 * must already be set. Every lookup is required: a missing id or a view of the wrong type throws
 * during binding instead of leaving a null field.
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

public class CollageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the already-unbound marker, so a second unbind call throws
   * IllegalStateException.
   */
  private CollageDetailActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners even after the
   * activity's fields are nulled.
   */
  private View mainTopLeftView;

  private View mainImgRightView;

  private View tvOkView;

  @UiThread
  public CollageDetailActivity_ViewBinding(CollageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollageDetailActivity_ViewBinding(final CollageDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a failed lookup's error
    // message says what depended on that view.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // A debouncing listener ignores a further click delivered in the same frame. A double tap
    // therefore reaches onViewClicked once, for example opening the chat only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.tv_collage_money = Utils.findRequiredViewAsType(source, R.id.tv_collage_money, "field 'tv_collage_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollageDetailActivity target = this.target;
    // Clearing target first makes any repeated unbind fail fast before it touches fields that are
    // already null.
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
    target.tv_collage_money = null;

    // Listeners are removed after the fields are cleared, so the views no longer refer back to the
    // activity through the anonymous listeners.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    mainImgRightView.setOnClickListener(null);
    mainImgRightView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
