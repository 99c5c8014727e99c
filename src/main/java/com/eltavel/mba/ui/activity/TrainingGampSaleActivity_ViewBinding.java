/*
 * Wires the views of the sale screen's layout into fields of a TrainingGampSaleActivity and routes
 * clicks on seven of them to its onViewClicked. The constructor looks up each id under a root view
 * and casts it to the field's widget type. For each clickable view it also keeps the view in a
 * private field of this class, so that unbind can later detach the listener. unbind reverses all
 * of this once: it nulls every activity field the constructor set, clears each stored listener and
 * forgets the target, and any later call throws.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class TrainingGampSaleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and kept until unbind, which uses null here as its already-cleared
   * marker.
   */
  private TrainingGampSaleActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners; none of them is read
   * anywhere else.
   */
  private View mainTopLeftView;
  private View tvPayTalkView;
  private View tvMoreView;
  private View tvPayTalkCollageView;
  private View llSignCourseSigleView;
  private View llSignCorseGroupView;
  private View llSignCourseView;

  @UiThread
  public TrainingGampSaleActivity_ViewBinding(TrainingGampSaleActivity target) {
    // The decor view is the root of the whole window, so the lookups can reach any view set as the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingGampSaleActivity_ViewBinding(final TrainingGampSaleActivity target, View source) {
    this.target = target;

    // Every lookup is required: if an id is missing, Utils throws, and the quoted description in
    // the message names the field or method that needed the view.
    View view;
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // The debouncing listener drops rapid repeat clicks and forwards the rest to one shared
    // onViewClicked, which gets the clicked view and so must tell the seven sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are found and cast in a single call, and this class keeps no
    // reference to them.
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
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
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.tv_count_user = Utils.findRequiredViewAsType(source, R.id.tv_count_user, "field 'tv_count_user'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_talk_collage, "field 'tv_pay_talk_collage' and method 'onViewClicked'");
    target.tv_pay_talk_collage = Utils.castView(view, R.id.tv_pay_talk_collage, "field 'tv_pay_talk_collage'", TextView.class);
    tvPayTalkCollageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSignCollage = Utils.findRequiredViewAsType(source, R.id.ll_sign_collage, "field 'llSignCollage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_sign_course_sigle, "field 'llSignCourseSigle' and method 'onViewClicked'");
    target.llSignCourseSigle = Utils.castView(view, R.id.ll_sign_course_sigle, "field 'llSignCourseSigle'", LinearLayout.class);
    llSignCourseSigleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_course_group, "field 'llSignCorseGroup' and method 'onViewClicked'");
    target.llSignCorseGroup = Utils.castView(view, R.id.ll_sign_course_group, "field 'llSignCorseGroup'", LinearLayout.class);
    llSignCorseGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceSingle = Utils.findRequiredViewAsType(source, R.id.tv_price_single, "field 'tvPriceSingle'", TextView.class);
    target.tvPriceGroup = Utils.findRequiredViewAsType(source, R.id.tv_price_group, "field 'tvPriceGroup'", TextView.class);
    target.tvCollagePrice = Utils.findRequiredViewAsType(source, R.id.tv_collage_price, "field 'tvCollagePrice'", TextView.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // ll_sign_course has a click binding only, so no activity field is set and this class holds
    // the only reference to the view.
    view = Utils.findRequiredView(source, R.id.ll_sign_course, "method 'onViewClicked'");
    llSignCourseView = view;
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
    // The target is copied to a local and the field is cleared before any view is touched, so a
    // second call reaches the throw instead of acting on views that are already cleared.
    TrainingGampSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.tv_pay_talk = null;
    target.tv_num = null;
    target.tv_price = null;
    target.tv_old_price = null;
    target.tv_sign = null;
    target.recyclerView = null;
    target.rl_bottom = null;
    target.tv_count_user = null;
    target.tv_more = null;
    target.tv_pay_talk_collage = null;
    target.llSignCollage = null;
    target.llSignCourseSigle = null;
    target.llSignCorseGroup = null;
    target.tvPriceSingle = null;
    target.tvPriceGroup = null;
    target.tvCollagePrice = null;
    target.llSign = null;
    target.mRecyclerView = null;

    // Setting each listener to null drops the anonymous listener and its captured reference to the
    // activity; the field is then cleared so the view is no longer held here.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    tvPayTalkView.setOnClickListener(null);
    tvPayTalkView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvPayTalkCollageView.setOnClickListener(null);
    tvPayTalkCollageView = null;
    llSignCourseSigleView.setOnClickListener(null);
    llSignCourseSigleView = null;
    llSignCorseGroupView.setOnClickListener(null);
    llSignCorseGroupView = null;
    llSignCourseView.setOnClickListener(null);
    llSignCourseView = null;
  }
}
