/*
 * Connects LearnMathActivity to its layout: it looks up the required views by id, stores them in
 * the activity's fields, and routes clicks on the back, collect and submit views to onViewClicked
 * through debouncing listeners. unbind clears those fields and listeners, and the stored target
 * lets it run only once.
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

public class LearnMathActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which is how a second unbind is detected.
   */
  private LearnMathActivity target;

  private View ivBlackClick;
  private View mainTopRightCollectClick;
  /**
   * The submit view only gets a click listener and no field, so it is kept here only to remove
   * that listener in unbind.
   */
  private View mainTopRightClick;

  @UiThread
  public LearnMathActivity_ViewBinding(LearnMathActivity target) {
    // Uses the window's decor view as the root for the id lookups, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnMathActivity_ViewBinding(final LearnMathActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // every bound id must be in activity_learn_logic.
    view = Utils.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onViewClicked'");
    target.ivBlack = Utils.castView(view, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    ivBlackClick = view;
    // Debouncing drops a click that arrives right after another one, which protects finish, submit
    // and the collect request from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    target.tvSourceTitle = Utils.findRequiredViewAsType(source, R.id.tvSourceTitle, "field 'tvSourceTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.main_top_right_collect, "field 'mainTopRightCollect' and method 'onViewClicked'");
    target.mainTopRightCollect = Utils.castView(view, R.id.main_top_right_collect, "field 'mainTopRightCollect'", ImageView.class);
    mainTopRightCollectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.main_top_right, "method 'onViewClicked'");
    mainTopRightClick = view;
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
    LearnMathActivity target = this.target;
    // A second call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlack = null;
    target.tvQuestionNum = null;
    target.tvSourceTitle = null;
    target.tvCount = null;
    target.tvTotalCount = null;
    target.chronometer = null;
    target.mainTopRightCollect = null;
    target.viewpager = null;

    // Removing the listeners drops the anonymous classes that refer to the activity, so the views
    // no longer hold it.
    ivBlackClick.setOnClickListener(null);
    ivBlackClick = null;
    mainTopRightCollectClick.setOnClickListener(null);
    mainTopRightCollectClick = null;
    mainTopRightClick.setOnClickListener(null);
    mainTopRightClick = null;
  }
}
