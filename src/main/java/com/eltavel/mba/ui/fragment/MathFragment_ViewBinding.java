/*
 * Connects MathFragment's six bound fields to the views in its layout and sends clicks on its
 * three question buttons to onViewClicked. Each lookup throws if the id is missing or the view has
 * another type, so the layout must contain all six. The three clickable views are kept in fields
 * only so unbind can detach their listeners. unbind nulls every field and throws if called a
 * second time.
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

public class MathFragment_ViewBinding implements Unbinder {
  private MathFragment target;

  private View view2131297481;

  private View view2131297426;

  private View view2131297604;

  @UiThread
  public MathFragment_ViewBinding(final MathFragment target, View source) {
    this.target = target;

    View view;
    target.tvFinishNum = Utils.findRequiredViewAsType(source, R.id.tv_finish_num, "field 'tvFinishNum'", TextView.class);
    target.tvFinishRate = Utils.findRequiredViewAsType(source, R.id.tv_finish_rate, "field 'tvFinishRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_old_question, "field 'tvOldQuestion' and method 'onViewClicked'");
    target.tvOldQuestion = Utils.castView(view, R.id.tv_old_question, "field 'tvOldQuestion'", TextView.class);
    // Remembered for unbind; the same pattern repeats for the forecast and training buttons below.
    view2131297481 = view;
    // The debouncing listener drops repeat clicks until the first has been handled, so a quick
    // double tap opens one activity.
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
    target.questionReyview = Utils.findRequiredViewAsType(source, R.id.question_reyview, "field 'questionReyview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MathFragment target = this.target;
    // target doubles as the bound flag: it is set to null here, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFinishNum = null;
    target.tvFinishRate = null;
    target.tvOldQuestion = null;
    target.tvForecastQuestion = null;
    target.tvTrainQuestion = null;
    target.questionReyview = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    view2131297481.setOnClickListener(null);
    view2131297481 = null;
    view2131297426.setOnClickListener(null);
    view2131297426 = null;
    view2131297604.setOnClickListener(null);
    view2131297604 = null;
  }
}
