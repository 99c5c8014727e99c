/*
 * Connects LearnSelectResolveActivity to its layout by looking up the required views by id and
 * storing them in the activity's fields, with a debounced click listener on the back view that
 * calls onViewClicked. unbind nulls the fields, removes that listener and clears the target, so a
 * second call throws.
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

public class LearnSelectResolveActivity_ViewBinding implements Unbinder {
  private LearnSelectResolveActivity target;

  /**
   * Kept only so unbind can remove the listener set on the back view.
   */
  private View ivBlackClick;

  @UiThread
  public LearnSelectResolveActivity_ViewBinding(LearnSelectResolveActivity target) {
    // Looks up views from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnSelectResolveActivity_ViewBinding(final LearnSelectResolveActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails with the given description when the id is missing, so
    // activity_learn_resolve must contain every bound id.
    view = Utils.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onViewClicked'");
    target.ivBlack = Utils.castView(view, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    ivBlackClick = view;
    // Debouncing ignores a click that follows another one too closely, so the back view cannot
    // trigger finish twice from one double tap.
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
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnSelectResolveActivity target = this.target;
    // A cleared target means unbind already ran, so the repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlack = null;
    target.tvQuestionNum = null;
    target.tvSourceTitle = null;
    target.tvCount = null;
    target.tvTotalCount = null;
    target.viewpager = null;

    // Removing the listener drops the anonymous class that refers to the activity.
    ivBlackClick.setOnClickListener(null);
    ivBlackClick = null;
  }
}
