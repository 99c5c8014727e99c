/*
 * Connects CourseBagActlvity's view fields and its single click handler to the inflated layout.
 * Construction looks up each id under the root view and assigns 17 fields. It gives nine views a
 * debouncing listener that forwards the clicked view to onViewClicked, which must tell them apart
 * by id. tv_pay_talk_collage is the one view wired for clicks without a field. A missing view, or
 * a view of the wrong type, fails at construction with an error naming the field or method. unbind
 * nulls all fields, detaches the nine listeners and works only once.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class CourseBagActlvity_ViewBinding implements Unbinder {
  /**
   * Bound activity, set to null by unbind so that a repeated unbind is detected.
   */
  private CourseBagActlvity target;

  /**
   * One reference per clicked view, kept only so unbind can remove its listener.
   */
  private View mainTopLeftView;
  private View mainImgRightView;
  private View tvPayTalkView;
  private View ivChatView;
  private View llSignCourseView;
  private View llSignCollageView;
  private View llSignCourseSingleView;
  private View llSignCourseGroupView;
  private View tvPayTalkCollageView;

  @UiThread
  public CourseBagActlvity_ViewBinding(CourseBagActlvity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseBagActlvity_ViewBinding(final CourseBagActlvity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and type-checks; recy must be a RecyclerView or
    // construction fails.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.linearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'linearTitle'", LinearLayout.class);
    // viewBar is bound as a plain View, so any widget with this id is accepted.
    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
    target.main_top_title = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'main_top_title'", TextView.class);
    // Clickable views are looked up as plain Views first, kept for unbind, and then cast to the
    // field's type.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // Every listener here forwards to the same onViewClicked, so the view's id is the only thing
    // that tells the clicks apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_img_right, "field 'mainImgRight' and method 'onViewClicked'");
    target.mainImgRight = Utils.castView(view, R.id.main_img_right, "field 'mainImgRight'", ImageView.class);
    mainImgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_talk, "field 'tv_pay_talk' and method 'onViewClicked'");
    target.tv_pay_talk = Utils.castView(view, R.id.tv_pay_talk, "field 'tv_pay_talk'", TextView.class);
    tvPayTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'iv_chat' and method 'onViewClicked'");
    target.iv_chat = Utils.castView(view, R.id.iv_chat, "field 'iv_chat'", ImageView.class);
    ivChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_sign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'll_sign'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_sign_course, "field 'll_sign_course' and method 'onViewClicked'");
    target.ll_sign_course = Utils.castView(view, R.id.ll_sign_course, "field 'll_sign_course'", LinearLayout.class);
    llSignCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_collage, "field 'llSignCollage' and method 'onViewClicked'");
    target.llSignCollage = Utils.castView(view, R.id.ll_sign_collage, "field 'llSignCollage'", LinearLayout.class);
    llSignCollageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Java field is named llSignCourseSigle, while the stored view reference is
    // llSignCourseSingleView; both refer to the view with id ll_sign_course_sigle.
    view = Utils.findRequiredView(source, R.id.ll_sign_course_sigle, "field 'llSignCourseSigle' and method 'onViewClicked'");
    target.llSignCourseSigle = Utils.castView(view, R.id.ll_sign_course_sigle, "field 'llSignCourseSigle'", LinearLayout.class);
    llSignCourseSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field llSignCorseGroup is bound to id ll_sign_course_group.
    view = Utils.findRequiredView(source, R.id.ll_sign_course_group, "field 'llSignCorseGroup' and method 'onViewClicked'");
    target.llSignCorseGroup = Utils.castView(view, R.id.ll_sign_course_group, "field 'llSignCorseGroup'", LinearLayout.class);
    llSignCourseGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceSingle = Utils.findRequiredViewAsType(source, R.id.tv_price_single, "field 'tvPriceSingle'", TextView.class);
    target.tvPriceGroup = Utils.findRequiredViewAsType(source, R.id.tv_price_group, "field 'tvPriceGroup'", TextView.class);
    target.tvCollagePrice = Utils.findRequiredViewAsType(source, R.id.tv_collage_price, "field 'tvCollagePrice'", TextView.class);
    // Found only to attach the click listener; no activity field receives this view, so unbind has
    // no field to clear for it.
    view = Utils.findRequiredView(source, R.id.tv_pay_talk_collage, "method 'onViewClicked'");
    tvPayTalkCollageView = view;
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
    CourseBagActlvity target = this.target;
    // Throws on a second call, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.linearTitle = null;
    target.viewBar = null;
    target.main_top_title = null;
    target.mainTopLeft = null;
    target.mainImgRight = null;
    target.tv_pay_talk = null;
    target.tv_num = null;
    target.iv_chat = null;
    target.ll_sign = null;
    target.ll_sign_course = null;
    target.llSignCollage = null;
    target.llSignCourseSigle = null;
    target.llSignCorseGroup = null;
    target.tvPriceSingle = null;
    target.tvPriceGroup = null;
    target.tvCollagePrice = null;

    // Each listener is set to null so the views no longer hold the activity through the forwarding
    // click handlers.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    mainImgRightView.setOnClickListener(null);
    mainImgRightView = null;
    tvPayTalkView.setOnClickListener(null);
    tvPayTalkView = null;
    ivChatView.setOnClickListener(null);
    ivChatView = null;
    llSignCourseView.setOnClickListener(null);
    llSignCourseView = null;
    llSignCollageView.setOnClickListener(null);
    llSignCollageView = null;
    llSignCourseSingleView.setOnClickListener(null);
    llSignCourseSingleView = null;
    llSignCourseGroupView.setOnClickListener(null);
    llSignCourseGroupView = null;
    // The listener-only view is detached here as well, even though it never had a field on the
    // activity.
    tvPayTalkCollageView.setOnClickListener(null);
    tvPayTalkCollageView = null;
  }
}
