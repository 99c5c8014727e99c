/*
 * Looks up the result screen's views by id under a root view and stores them in the activity's
 * fields. It sends clicks on four of those views to the activity's single onViewClicked handler.
 * The one-argument constructor uses the window's decor view as that root, so it must run after the
 * activity's content view is set or the lookups fail. unbind clears every field and listener it
 * set, and it can run only once, since a second call throws.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class PlanQuestionHisResultActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null afterwards marks the bindings as
   * released.
   */
  private PlanQuestionHisResultActivity target;

  /**
   * Each clickable view is kept separately so unbind can detach its listener, including the one
   * with no matching activity field.
   */
  private View mainTopLeftView;
  private View tvSeeAnswerView;
  private View tvSeeQuestionView;
  private View tvSeeAllanswerView;

  @UiThread
  public PlanQuestionHisResultActivity_ViewBinding(PlanQuestionHisResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanQuestionHisResultActivity_ViewBinding(final PlanQuestionHisResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the id is absent from the layout;
    // castView then throws if the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // The debouncing listener drops a second click that arrives while one is still being handled,
    // so a double tap calls onViewClicked once; the handler tells the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.tvCurrentCount = Utils.findRequiredViewAsType(source, R.id.tv_current_count, "field 'tvCurrentCount'", TextView.class);
    target.tvQuestionAcount = Utils.findRequiredViewAsType(source, R.id.tv_question_acount, "field 'tvQuestionAcount'", TextView.class);
    target.tvCurrentPrecent = Utils.findRequiredViewAsType(source, R.id.tv_current_precent, "field 'tvCurrentPrecent'", TextView.class);
    target.tvBeatPercent = Utils.findRequiredViewAsType(source, R.id.tv_beat_percent, "field 'tvBeatPercent'", TextView.class);
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_answer, "field 'tvSeeAnswer' and method 'onViewClicked'");
    target.tvSeeAnswer = Utils.castView(view, R.id.tv_see_answer, "field 'tvSeeAnswer'", TextView.class);
    tvSeeAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_question, "field 'tvSeeQuestion' and method 'onViewClicked'");
    target.tvSeeQuestion = Utils.castView(view, R.id.tv_see_question, "field 'tvSeeQuestion'", TextView.class);
    tvSeeQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    // Only a listener is attached here; the activity has no field for this view, so unbind has
    // nothing to null for it.
    view = Utils.findRequiredView(source, R.id.tv_see_allanswer, "method 'onViewClicked'");
    tvSeeAllanswerView = view;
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
    PlanQuestionHisResultActivity target = this.target;
    // Guards against a second unbind, when the listener views below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.tvCurrentCount = null;
    target.tvQuestionAcount = null;
    target.tvCurrentPrecent = null;
    target.tvBeatPercent = null;
    target.recyview = null;
    target.tvSeeAnswer = null;
    target.tvSeeQuestion = null;
    target.line1 = null;

    // Removing the listeners means the views no longer hold references to the activity after
    // unbind.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    tvSeeAnswerView.setOnClickListener(null);
    tvSeeAnswerView = null;
    tvSeeQuestionView.setOnClickListener(null);
    tvSeeQuestionView = null;
    tvSeeAllanswerView.setOnClickListener(null);
    tvSeeAllanswerView = null;
  }
}
