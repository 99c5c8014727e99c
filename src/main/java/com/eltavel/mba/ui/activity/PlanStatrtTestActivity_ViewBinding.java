/*
 * Binds PlanStatrtTestActivity's title bar, question counter, chronometer and pager by id from a
 * root view into the activity's fields. It routes clicks on the back, answer-sheet and collect
 * icons to the activity's onViewClicked. The single-argument constructor takes the decor view as
 * root, so the content view must already be set. unbind clears the fields and listeners in one
 * pass and throws if called twice.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class PlanStatrtTestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind reads it and clears it first.
   */
  private PlanStatrtTestActivity target;

  private View ivBlackView;
  private View mainTopRightView;
  private View mainTopRightCollectView;

  @UiThread
  public PlanStatrtTestActivity_ViewBinding(PlanStatrtTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanStatrtTestActivity_ViewBinding(final PlanStatrtTestActivity target, View source) {
    this.target = target;

    View view;
    // A missing id raises IllegalStateException with this description, and castView also checks
    // that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onViewClicked'");
    target.ivBlack = Utils.castView(view, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    ivBlackView = view;
    // Debounced, so rapid repeat taps on the back icon reach onViewClicked, and thus finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    // Same pattern as the back icon: the view is kept in its own field so unbind can later detach
    // this listener.
    view = Utils.findRequiredView(source, R.id.main_top_right, "field 'mainTopRight' and method 'onViewClicked'");
    target.mainTopRight = Utils.castView(view, R.id.main_top_right, "field 'mainTopRight'", ImageView.class);
    mainTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_top_right_collect, "field 'mainTopRightCollect' and method 'onViewClicked'");
    target.mainTopRightCollect = Utils.castView(view, R.id.main_top_right_collect, "field 'mainTopRightCollect'", ImageView.class);
    mainTopRightCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager is bound last; onPlanQuestionList sets its adapter once questions arrive.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanStatrtTestActivity target = this.target;
    // A second call throws here, when the listener views below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlack = null;
    target.tvQuestionNum = null;
    target.ll_title = null;
    target.chronometer = null;
    target.mainTopRight = null;
    target.mainTopRightCollect = null;
    target.viewpager = null;

    // Detaching the listeners drops the views' references to the activity.
    ivBlackView.setOnClickListener(null);
    ivBlackView = null;
    mainTopRightView.setOnClickListener(null);
    mainTopRightView = null;
    mainTopRightCollectView.setOnClickListener(null);
    mainTopRightCollectView = null;
  }
}
