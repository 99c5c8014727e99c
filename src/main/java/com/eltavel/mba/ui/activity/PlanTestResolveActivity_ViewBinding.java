/*
 * Binds PlanTestResolveActivity's back icon, question-number text and pager from a root view into
 * its fields, and sends back-icon clicks to onViewClicked. unbind nulls those fields, detaches the
 * listener, and throws on a second call.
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

public class PlanTestResolveActivity_ViewBinding implements Unbinder {
  private PlanTestResolveActivity target;

  private View ivBlackView;

  @UiThread
  public PlanTestResolveActivity_ViewBinding(PlanTestResolveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanTestResolveActivity_ViewBinding(final PlanTestResolveActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the layout lacks the id or the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onViewClicked'");
    target.ivBlack = Utils.castView(view, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    ivBlackView = view;
    // Debounced, so a double tap on back calls onViewClicked, and thus finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanTestResolveActivity target = this.target;
    // Only the first unbind passes; after it target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlack = null;
    target.tvQuestionNum = null;
    target.viewpager = null;

    // Clearing the listener drops the view's reference to the activity.
    ivBlackView.setOnClickListener(null);
    ivBlackView = null;
  }
}
