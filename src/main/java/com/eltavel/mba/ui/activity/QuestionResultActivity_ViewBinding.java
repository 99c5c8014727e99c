/*
 * Binds QuestionResultActivity's annotated fields to views found under the given root. It wires
 * four click targets to onViewClicked through debounced listeners: the top-left button,
 * tv_see_answer, tv_see_question and tv_see_allanswer. The constructor looks every view up at
 * once, so a missing id or a view of the wrong type throws there rather than later. unbind nulls
 * the ten fields and removes the four listeners. It may be called only once, since a second call
 * finds target already null and throws.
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

public class QuestionResultActivity_ViewBinding implements Unbinder {
  private QuestionResultActivity target;

  private View mainTopLeftView;
  private View tvSeeAnswerView;
  private View tvSeeQuestionView;
  private View tvSeeAllanswerView;

  @UiThread
  public QuestionResultActivity_ViewBinding(QuestionResultActivity target) {
    // The decor view as root means the content view must already be set when this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionResultActivity_ViewBinding(final QuestionResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    // Each clickable view is kept in its own field only so unbind can detach the listener.
    mainTopLeftView = view;
    // The listener forwards the clicked view itself, so onViewClicked tells the buttons apart by
    // view id.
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
    // line1 is bound as a plain View, so no castView type check applies to it.
    target.line = Utils.findRequiredView(source, R.id.line1, "field 'line'");
    // tv_see_allanswer is bound for its click only. No field is assigned from it, and the
    // description text names just the method.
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
    QuestionResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail the check above.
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
    target.line = null;

    // Removing the listeners drops the references to the activity that these views held through
    // the anonymous listener classes.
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
