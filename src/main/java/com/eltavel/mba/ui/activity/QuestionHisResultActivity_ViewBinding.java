/*
 * Connects QuestionHisResultActivity's annotated views to its layout and routes clicks on four
 * views to onViewClicked, then undoes both in unbind. Each lookup throws if its id is missing, so
 * every id listed here must exist in the layout the activity inflates.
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

public class QuestionHisResultActivity_ViewBinding implements Unbinder {
  private QuestionHisResultActivity target;

  private View mainTopLeftView;
  private View tvSeeAnswerView;
  private View tvSeeQuestionView;
  private View tvSeeAllAnswerView;

  @UiThread
  public QuestionHisResultActivity_ViewBinding(QuestionHisResultActivity target) {
    // The window's decor view is the search root, so ids anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionHisResultActivity_ViewBinding(final QuestionHisResultActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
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
    // Views with click bindings are also kept in their own fields so unbind can remove the
    // listeners later.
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
    // line1 is taken as a plain View, so no cast is needed.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    // tv_see_allanswer has a click binding but no field, so only its view is stored here and the
    // activity reaches it only through onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_see_allanswer, "method 'onViewClicked'");
    tvSeeAllAnswerView = view;
    // Like the others, this listener drops further clicks until the main thread has handled the
    // current one, and forwards the rest to the shared switch in onViewClicked.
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
    QuestionHisResultActivity target = this.target;
    // unbind works once; a second call throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to these views.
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

    // Each stored clickable view loses its listener, which would otherwise keep forwarding to the
    // activity; tv_see_allanswer is cleared here even though it had no field to null.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    tvSeeAnswerView.setOnClickListener(null);
    tvSeeAnswerView = null;
    tvSeeQuestionView.setOnClickListener(null);
    tvSeeQuestionView = null;
    tvSeeAllAnswerView.setOnClickListener(null);
    tvSeeAllAnswerView = null;
  }
}
