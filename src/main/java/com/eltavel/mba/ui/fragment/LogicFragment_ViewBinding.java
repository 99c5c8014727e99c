/*
 * Wires LogicFragment to its layout. Six fields are found by id, and the three question-type
 * labels also get click listeners that forward to the fragment's onViewClicked. Each clickable
 * view is kept in its own field so that unbind can remove its listener. unbind nulls every bound
 * field, detaches the three listeners and throws if it is called a second time.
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

public class LogicFragment_ViewBinding implements Unbinder {
  private LogicFragment target;

  /**
   * Holds the tv_old_question view so that unbind can clear its listener. view2131297426 and
   * view2131297604 do the same for the forecast and train labels.
   */
  private View view2131297481;

  private View view2131297426;

  private View view2131297604;

  @UiThread
  public LogicFragment_ViewBinding(final LogicFragment target, View source) {
    this.target = target;

    View view;
    target.tvFinishNum = Utils.findRequiredViewAsType(source, R.id.tv_finish_num, "field 'tvFinishNum'", TextView.class);
    target.tvFinishRate = Utils.findRequiredViewAsType(source, R.id.tv_finish_rate, "field 'tvFinishRate'", TextView.class);
    // The view is fetched once and used both to fill the field and to attach the listener. The
    // message names both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_old_question, "field 'tvOldQuestion' and method 'onViewClicked'");
    target.tvOldQuestion = Utils.castView(view, R.id.tv_old_question, "field 'tvOldQuestion'", TextView.class);
    view2131297481 = view;
    // DebouncingOnClickListener drops further clicks that follow too quickly, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forecast_question, "field 'tvForecastQuestion' and method 'onViewClicked'");
    target.tvForecastQuestion = Utils.castView(view, R.id.tv_forecast_question, "field 'tvForecastQuestion'", TextView.class);
    view2131297426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_train_question, "field 'tvTrainQuestion' and method 'onViewClicked'");
    target.tvTrainQuestion = Utils.castView(view, R.id.tv_train_question, "field 'tvTrainQuestion'", TextView.class);
    view2131297604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView has no click handler, so it is bound directly with a type check.
    target.questionReyview = Utils.findRequiredViewAsType(source, R.id.question_reyview, "field 'questionReyview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogicFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFinishNum = null;
    target.tvFinishRate = null;
    target.tvOldQuestion = null;
    target.tvForecastQuestion = null;
    target.tvTrainQuestion = null;
    target.questionReyview = null;

    // Each anonymous listener holds the final target, so removing it releases the fragment from
    // the views. The fields are then nulled so the binding no longer holds the views.
    view2131297481.setOnClickListener(null);
    view2131297481 = null;
    view2131297426.setOnClickListener(null);
    view2131297426 = null;
    view2131297604.setOnClickListener(null);
    view2131297604 = null;
  }
}
