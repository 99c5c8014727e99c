/*
 * Wires ServiceCourseSaleActivity's fields to views in its layout and sends taps on eight of those
 * views to the activity's onViewClicked. The constructor finds each required view by id under the
 * source root, casts it to the field's widget type and stores it on the target. For clickable
 * views it also keeps the view in a private field and attaches a debouncing click listener. unbind
 * undoes all of this: it nulls every target field, detaches each stored listener and drops the
 * held views, and it can succeed only once per binding.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class ServiceCourseSaleActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private ServiceCourseSaleActivity target;

  /**
   * Holds the view found for main_top_left so that unbind can remove its listener; each view7f…
   * field below plays the same role for one clickable view.
   */
  private View view7f0900f5;

  private View view7f0903f9;

  private View view7f090200;

  private View view7f090234;

  private View view7f090207;

  private View view7f090210;

  private View view7f090209;

  private View view7f0903c9;

  @UiThread
  public ServiceCourseSaleActivity_ViewBinding(ServiceCourseSaleActivity target) {
    // Searches the activity's whole window, so the content view must already be set or the first
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceCourseSaleActivity_ViewBinding(final ServiceCourseSaleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view7f0900f5 = view;
    // Each tap is forwarded with the clicked view, so onViewClicked must tell the eight sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only displayed get a typed lookup with no listener and no stored view, so
    // unbind only has to null the field.
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_img_right, "field 'mainImgRight' and method 'onViewClicked'");
    target.mainImgRight = Utils.castView(view, R.id.main_img_right, "field 'mainImgRight'", ImageView.class);
    view7f0903f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tvPayNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.tv_count_user = Utils.findRequiredViewAsType(source, R.id.tv_count_user, "field 'tv_count_user'", TextView.class);
    // tv_more, tv_pay_talk_collage and the three course sign-up layouts all share the same single
    // handler, like the header buttons above.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    view7f090200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_talk_collage, "field 'tv_pay_talk_collage' and method 'onViewClicked'");
    target.tv_pay_talk_collage = Utils.castView(view, R.id.tv_pay_talk_collage, "field 'tv_pay_talk_collage'", TextView.class);
    view7f090234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSignCollage = Utils.findRequiredViewAsType(source, R.id.ll_sign_collage, "field 'llSignCollage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_sign_course, "field 'll_sign_course' and method 'onViewClicked'");
    target.ll_sign_course = Utils.castView(view, R.id.ll_sign_course, "field 'll_sign_course'", LinearLayout.class);
    view7f090207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_course_sigle, "field 'llSignCourseSigle' and method 'onViewClicked'");
    target.llSignCourseSigle = Utils.castView(view, R.id.ll_sign_course_sigle, "field 'llSignCourseSigle'", LinearLayout.class);
    view7f090210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_course_group, "field 'llSignCorseGroup' and method 'onViewClicked'");
    target.llSignCorseGroup = Utils.castView(view, R.id.ll_sign_course_group, "field 'llSignCorseGroup'", LinearLayout.class);
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceSingle = Utils.findRequiredViewAsType(source, R.id.tv_price_single, "field 'tvPriceSingle'", TextView.class);
    target.tvPriceGroup = Utils.findRequiredViewAsType(source, R.id.tv_price_group, "field 'tvPriceGroup'", TextView.class);
    target.tvCollagePrice = Utils.findRequiredViewAsType(source, R.id.tv_collage_price, "field 'tvCollagePrice'", TextView.class);
    target.tv_countdown_time = Utils.findRequiredViewAsType(source, R.id.tv_countdown_time, "field 'tv_countdown_time'", TextView.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // tv_pay_talk is clickable but has no field on the activity, so the stored view is the only
    // handle unbind has for it.
    view = Utils.findRequiredView(source, R.id.tv_pay_talk, "method 'onViewClicked'");
    view7f0903c9 = view;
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
    ServiceCourseSaleActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call has already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest of the cleanup, so the guard above still holds even if a
    // later step throws.
    this.target = null;

    // Nulling the fields releases the activity's references to its views once the binding is over.
    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainImgRight = null;
    target.tvSign = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvPayNum = null;
    target.recyclerView = null;
    target.rl_bottom = null;
    target.tv_count_user = null;
    target.tv_more = null;
    target.tv_pay_talk_collage = null;
    target.llSignCollage = null;
    target.ll_sign_course = null;
    target.llSignCourseSigle = null;
    target.llSignCorseGroup = null;
    target.tvPriceSingle = null;
    target.tvPriceGroup = null;
    target.tvCollagePrice = null;
    target.tv_countdown_time = null;
    target.llSign = null;
    target.mRecyclerView = null;

    // Listeners are removed through the stored views rather than the target fields, so this works
    // for tv_pay_talk, which has no field, and also after the fields above have been nulled.
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
    view7f0903f9.setOnClickListener(null);
    view7f0903f9 = null;
    view7f090200.setOnClickListener(null);
    view7f090200 = null;
    view7f090234.setOnClickListener(null);
    view7f090234 = null;
    view7f090207.setOnClickListener(null);
    view7f090207 = null;
    view7f090210.setOnClickListener(null);
    view7f090210 = null;
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
    view7f0903c9.setOnClickListener(null);
    view7f0903c9 = null;
  }
}
