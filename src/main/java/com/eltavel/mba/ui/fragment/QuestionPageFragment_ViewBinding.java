/*
 * Binds the views of a QuestionPageFragment from a source view into its fields, sends taps on
 * three of its text views to the fragment's onViewClicked, and undoes all of this in unbind. The
 * constructor looks up each view by id. The three clickable views are also kept in this object's
 * own fields so that unbind can detach their listeners. unbind can succeed only once, because it
 * clears target and a second call then throws.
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

public class QuestionPageFragment_ViewBinding implements Unbinder {
  private QuestionPageFragment target;

  /**
   * Clickable views are kept here as well as on the target. unbind nulls the target's fields
   * before it removes the listeners, so these fields are what it uses to reach the views.
   */
  private View view2131297481;

  private View view2131297426;

  private View view2131297604;

  @UiThread
  public QuestionPageFragment_ViewBinding(final QuestionPageFragment target, View source) {
    this.target = target;

    View view;
    target.tvFinishNum = Utils.findRequiredViewAsType(source, R.id.tv_finish_num, "field 'tvFinishNum'", TextView.class);
    target.tvFinishRate = Utils.findRequiredViewAsType(source, R.id.tv_finish_rate, "field 'tvFinishRate'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    // findRequiredView throws if the source has no view with this id. The description string names
    // both the field and the click method in that error.
    view = Utils.findRequiredView(source, R.id.tv_old_question, "field 'tvOldQuestion' and method 'onViewClicked'");
    target.tvOldQuestion = Utils.castView(view, R.id.tv_old_question, "field 'tvOldQuestion'", TextView.class);
    view2131297481 = view;
    // DebouncingOnClickListener filters out rapid repeated taps before doClick runs, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onViewClicked, so the passed view is the only way to
        // tell which one was tapped.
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
    target.questionReyview = Utils.findRequiredViewAsType(source, R.id.question_reyview, "field 'questionReyview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionPageFragment target = this.target;
    // A second unbind fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a later call is stopped by the check above.
    this.target = null;

    target.tvFinishNum = null;
    target.tvFinishRate = null;
    target.tvGrade = null;
    target.tvOldQuestion = null;
    target.tvForecastQuestion = null;
    target.tvTrainQuestion = null;
    target.questionReyview = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which refer
    // to the fragment.
    view2131297481.setOnClickListener(null);
    view2131297481 = null;
    view2131297426.setOnClickListener(null);
    view2131297426 = null;
    view2131297604.setOnClickListener(null);
    view2131297604 = null;
  }
}
