/*
 * Connects LearnWriteHisActivity's annotated fields to views in its layout and routes clicks on
 * the back and top-right views to onViewClicked. The constructor looks up each view under the
 * given root and fails with the quoted description if the view is missing or has the wrong type.
 * unbind reverses all of this once.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class LearnWriteHisActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already gone.
   */
  private LearnWriteHisActivity target;

  /**
   * Both click views are kept only so unbind can detach the listeners set on them.
   */
  private View ivBlackClickView;
  private View mainTopRightClickView;

  @UiThread
  public LearnWriteHisActivity_ViewBinding(LearnWriteHisActivity target) {
    // Using the window's decor view as the root lets the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnWriteHisActivity_ViewBinding(final LearnWriteHisActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onViewClicked'");
    target.ivBlack = Utils.castView(view, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    ivBlackClickView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on back calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.main_top_right, "field 'mainTopRight' and method 'onViewClicked'");
    target.mainTopRight = Utils.castView(view, R.id.main_top_right, "field 'mainTopRight'", ImageView.class);
    mainTopRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnWriteHisActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlack = null;
    target.tvQuestionNum = null;
    target.chronometer = null;
    target.mainTopRight = null;
    target.viewpager = null;

    // Removing the listeners keeps them from holding on to the activity after unbinding.
    ivBlackClickView.setOnClickListener(null);
    ivBlackClickView = null;
    mainTopRightClickView.setOnClickListener(null);
    mainTopRightClickView = null;
  }
}
