/*
 * Connects ErrorSelectResolveActivity's annotated fields to its back icon, counters, source title
 * and ViewPager, and routes back-icon clicks to onViewClicked with the clicked view. unbind clears
 * the fields and the listener. The one-argument constructor searches the window's decor view, so
 * it needs the layout to be set first. A missing id or a view of the wrong type makes the lookup
 * throw, naming the field.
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

public class ErrorSelectResolveActivity_ViewBinding implements Unbinder {
  private ErrorSelectResolveActivity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View ivBlackView;

  @UiThread
  public ErrorSelectResolveActivity_ViewBinding(ErrorSelectResolveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorSelectResolveActivity_ViewBinding(final ErrorSelectResolveActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onViewClicked'");
    target.ivBlack = Utils.castView(view, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    ivBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because the activity's handler switches on its id.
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
    ErrorSelectResolveActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlack = null;
    target.tvQuestionNum = null;
    target.tvSourceTitle = null;
    target.tvCount = null;
    target.tvTotalCount = null;
    target.viewpager = null;

    // Removing the listener stops the back icon from calling into the activity after unbinding.
    ivBlackView.setOnClickListener(null);
    ivBlackView = null;
  }
}
