/*
 * Connects LearnWriteHisResolveActivity's annotated fields to views under the given root and sends
 * back-view clicks to onViewClicked. A missing or wrongly typed view fails with the quoted
 * description. unbind clears the fields and the listener once.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class LearnWriteHisResolveActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private LearnWriteHisResolveActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View ivBlackClickView;

  @UiThread
  public LearnWriteHisResolveActivity_ViewBinding(LearnWriteHisResolveActivity target) {
    // The decor view root makes the lookups span the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnWriteHisResolveActivity_ViewBinding(final LearnWriteHisResolveActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onViewClicked'");
    target.ivBlack = Utils.castView(view, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    ivBlackClickView = view;
    // The debouncing listener drops rapid repeat taps, so finish is triggered once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnWriteHisResolveActivity target = this.target;
    // A repeated unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlack = null;
    target.tvQuestionNum = null;
    target.mainTopTitle = null;
    target.viewpager = null;

    // Dropping the listener stops the view from keeping the activity reachable.
    ivBlackClickView.setOnClickListener(null);
    ivBlackClickView = null;
  }
}
