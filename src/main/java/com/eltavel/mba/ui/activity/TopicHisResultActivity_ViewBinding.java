/*
 * Connects the views of a TopicHisResultActivity to its fields and its onViewClicked handler, and
 * undoes that wiring on unbind. The constructor finds each required view under the root and
 * assigns the activity's fields. Four views (back, see-answer, see-question and see-all-answer)
 * get debouncing listeners that all forward to onViewClicked. These four views are kept here so
 * unbind can remove their listeners. unbind clears the fields and listeners and must be called
 * only once.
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

public class TopicHisResultActivity_ViewBinding implements Unbinder {
  private TopicHisResultActivity target;

  /**
   * The four clickable views are kept so unbind can take off their listeners; the fields hold no
   * other state.
   */
  private View view2131296805;

  private View view2131297530;

  private View view2131297532;

  private View view2131297529;

  @UiThread
  public TopicHisResultActivity_ViewBinding(TopicHisResultActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicHisResultActivity_ViewBinding(final TopicHisResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131296805 = view;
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
    view2131297530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_question, "field 'tvSeeQuestion' and method 'onViewClicked'");
    target.tvSeeQuestion = Utils.castView(view, R.id.tv_see_question, "field 'tvSeeQuestion'", TextView.class);
    view2131297532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line1 is bound as a plain View, so no cast is needed.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    // tv_see_allanswer is bound only for its click and is assigned to no field. That is why unbind
    // clears just its listener and no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_see_allanswer, "method 'onViewClicked'");
    view2131297529 = view;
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
    TopicHisResultActivity target = this.target;
    // A null target shows that unbind already ran; a repeat call throws instead of clearing twice.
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

    // Removing each listener keeps the four views from forwarding taps to the finished activity.
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131297530.setOnClickListener(null);
    view2131297530 = null;
    view2131297532.setOnClickListener(null);
    view2131297532 = null;
    view2131297529.setOnClickListener(null);
    view2131297529 = null;
  }
}
