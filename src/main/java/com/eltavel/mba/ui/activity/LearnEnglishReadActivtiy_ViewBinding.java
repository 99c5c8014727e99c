/*
 * Connects a LearnEnglishReadActivtiy to the views of its layout and routes clicks to its handler.
 * The constructor finds seven views by id under a source view and assigns them to the activity's
 * fields, cast to their widget types. The back, collect and top-right buttons forward clicks to
 * onViewClicked. The top-right button is looked up only to attach that listener and has no field
 * on the activity. unbind clears the fields, then detaches the three listeners, and it may be
 * called once.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class LearnEnglishReadActivtiy_ViewBinding implements Unbinder {
  private LearnEnglishReadActivtiy target;

  /**
   * Holds the back-button view so unbind can remove its listener.
   */
  private View view2131296569;

  /**
   * Holds the collect button view so unbind can remove its listener.
   */
  private View view2131296807;

  /**
   * Holds the top-right button view. It is kept only for the listener, since the activity has no
   * field for it.
   */
  private View view2131296806;

  @UiThread
  public LearnEnglishReadActivtiy_ViewBinding(LearnEnglishReadActivtiy target) {
    // Uses the window's decor view as the search root, so the layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnEnglishReadActivtiy_ViewBinding(final LearnEnglishReadActivtiy target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onViewClicked'");
    target.ivBlack = Utils.castView(view, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    view2131296569 = view;
    // Debounced so that a rapid double tap finishes the activity through one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.main_top_right_collect, "field 'mainTopRightCollect' and method 'onViewClicked'");
    target.mainTopRightCollect = Utils.castView(view, R.id.main_top_right_collect, "field 'mainTopRightCollect'", ImageView.class);
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mtextview = Utils.findRequiredViewAsType(source, R.id.mtextview, "field 'mtextview'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The description names only the method, because this view is required just for its click
    // handler.
    view = Utils.findRequiredView(source, R.id.main_top_right, "method 'onViewClicked'");
    view2131296806 = view;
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
    LearnEnglishReadActivtiy target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlack = null;
    target.tvQuestionNum = null;
    target.chronometer = null;
    target.mainTopRightCollect = null;
    target.mtextview = null;
    target.scrollView = null;
    target.viewPager = null;

    // The listeners are cleared after the fields, so the stored views no longer refer to the
    // activity.
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
  }
}
