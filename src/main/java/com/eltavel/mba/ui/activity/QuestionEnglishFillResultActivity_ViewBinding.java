/*
 * Connects the result activity to its layout. The constructor looks up each required view in the
 * given root, which by default is the window's decor view, and stores it in the activity's fields.
 * Clicks on four of those views are routed to onViewClicked through debouncing listeners. unbind
 * reverses all of this and may run only once.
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

public class QuestionEnglishFillResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private QuestionEnglishFillResultActivity target;

  /**
   * These references to the clickable views are kept only so that unbind can remove their
   * listeners.
   */
  private View mainTopLeftView;
  private View tvSeeAnswerView;
  private View tvSeeQuestionView;
  private View tvSeeAllanswerView;

  @UiThread
  public QuestionEnglishFillResultActivity_ViewBinding(QuestionEnglishFillResultActivity target) {
    // Without an explicit root, views are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionEnglishFillResultActivity_ViewBinding(final QuestionEnglishFillResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // The debouncing listener drops rapid repeated clicks before forwarding to onViewClicked.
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
    // The divider is stored as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // tv_see_allanswer has no field in the activity, only a click handler, so only the local view
    // reference is kept.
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
    QuestionEnglishFillResultActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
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
    target.line = null;

    // Removing the listeners stops the views from holding the activity after unbinding.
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
