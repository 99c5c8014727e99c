/*
 * Fills WriteFragment's six view fields from a source layout, sends taps on its three question
 * labels to onViewClicked, and reverses both in unbind. Each clickable view is looked up once,
 * cast, stored on the fragment, kept in a field here and given a debouncing listener. A missing id
 * or a wrong view type throws during construction.
 */
package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class WriteFragment_ViewBinding implements Unbinder {
  private WriteFragment target;

  /**
   * These references are held only for unbind, so the listeners can still be removed after target
   * and its fields are nulled.
   */
  private View oldQuestionView;
  private View forecastQuestionView;
  private View trainQuestionView;

  @UiThread
  public WriteFragment_ViewBinding(final WriteFragment target, View source) {
    this.target = target;

    View view;
    target.tvFinishNum = Utils.findRequiredViewAsType(source, R.id.tv_finish_num, "field 'tvFinishNum'", TextView.class);
    target.tvFinishRate = Utils.findRequiredViewAsType(source, R.id.tv_finish_rate, "field 'tvFinishRate'", TextView.class);
    // Splitting the lookup from the cast lets the same View be stored on the fragment and also
    // receive a listener. The quoted text names both the field and the method in any error.
    view = Utils.findRequiredView(source, R.id.tv_old_question, "field 'tvOldQuestion' and method 'onViewClicked'");
    target.tvOldQuestion = Utils.castView(view, R.id.tv_old_question, "field 'tvOldQuestion'", TextView.class);
    oldQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forecast_question, "field 'tvForecastQuestion' and method 'onViewClicked'");
    target.tvForecastQuestion = Utils.castView(view, R.id.tv_forecast_question, "field 'tvForecastQuestion'", TextView.class);
    forecastQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_train_question, "field 'tvTrainQuestion' and method 'onViewClicked'");
    target.tvTrainQuestion = Utils.castView(view, R.id.tv_train_question, "field 'tvTrainQuestion'", TextView.class);
    trainQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.questionReyview = Utils.findRequiredViewAsType(source, R.id.question_reyview, "field 'questionReyview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteFragment target = this.target;
    // Nulling target guards unbind, so only the first call succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFinishNum = null;
    target.tvFinishRate = null;
    target.tvOldQuestion = null;
    target.tvForecastQuestion = null;
    target.tvTrainQuestion = null;
    target.questionReyview = null;

    // Detaching each listener stops the views from holding the fragment through the anonymous
    // classes.
    oldQuestionView.setOnClickListener(null);
    oldQuestionView = null;
    forecastQuestionView.setOnClickListener(null);
    forecastQuestionView = null;
    trainQuestionView.setOnClickListener(null);
    trainQuestionView = null;
  }
}
