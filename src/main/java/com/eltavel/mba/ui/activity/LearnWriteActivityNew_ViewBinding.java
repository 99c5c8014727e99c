/*
 * Binds LearnWriteActivityNew's views and click handlers. The constructor looks up each required
 * view under the source view, stores it in the activity's fields and routes clicks on the back,
 * collect and top-right views to onViewClicked. unbind reverses this, and only once.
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

public class LearnWriteActivityNew_ViewBinding implements Unbinder {
  private LearnWriteActivityNew target;

  private View ivBlackView;
  private View mainTopRightCollectView;
  private View mainTopRightView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set.
   */
  @UiThread
  public LearnWriteActivityNew_ViewBinding(LearnWriteActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnWriteActivityNew_ViewBinding(final LearnWriteActivityNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and uses the description text in its message.
    view = Utils.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onViewClicked'");
    target.ivBlack = Utils.castView(view, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    ivBlackView = view;
    // The debouncing listener drops further clicks until the main thread has processed the current
    // one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.main_top_right_collect, "field 'mainTopRightCollect' and method 'onViewClicked'");
    target.mainTopRightCollect = Utils.castView(view, R.id.main_top_right_collect, "field 'mainTopRightCollect'", ImageView.class);
    mainTopRightCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // main_top_right has no field in the activity; its view is kept here only so that unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.main_top_right, "method 'onViewClicked'");
    mainTopRightView = view;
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
    LearnWriteActivityNew target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlack = null;
    target.tvQuestionNum = null;
    target.chronometer = null;
    target.mainTopRightCollect = null;
    target.viewpager = null;

    // Removing the listeners stops the views from holding the anonymous classes that capture the
    // activity.
    ivBlackView.setOnClickListener(null);
    ivBlackView = null;
    mainTopRightCollectView.setOnClickListener(null);
    mainTopRightCollectView = null;
    mainTopRightView.setOnClickListener(null);
    mainTopRightView = null;
  }
}
