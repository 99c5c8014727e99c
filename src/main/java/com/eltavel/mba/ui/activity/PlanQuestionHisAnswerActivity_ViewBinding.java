/*
 * Links PlanQuestionHisAnswerActivity's views to its fields by resource id and sends clicks on the
 * back button and the submit text to onViewClicked. unbind undoes every link.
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

public class PlanQuestionHisAnswerActivity_ViewBinding implements Unbinder {
  private PlanQuestionHisAnswerActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131296805;

  private View view2131297580;

  @UiThread
  public PlanQuestionHisAnswerActivity_ViewBinding(PlanQuestionHisAnswerActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanQuestionHisAnswerActivity_ViewBinding(final PlanQuestionHisAnswerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is absent from the layout. The
    // description string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131296805 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_answer, "field 'tvSubmitAnswer' and method 'onViewClicked'");
    target.tvSubmitAnswer = Utils.castView(view, R.id.tv_submit_answer, "field 'tvSubmitAnswer'", TextView.class);
    view2131297580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanQuestionHisAnswerActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.tvSubmitAnswer = null;
    target.recyview = null;

    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131297580.setOnClickListener(null);
    view2131297580 = null;
  }
}
