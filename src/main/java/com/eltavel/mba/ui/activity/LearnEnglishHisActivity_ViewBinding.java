/*
 * Connects a LearnEnglishHisActivity to the views of its layout and routes clicks to its handler.
 * The constructor looks up seven views by id under a source view and assigns them to the
 * activity's fields, casting each one to its widget type. Three of them also get a click listener
 * that forwards to onViewClicked. Those three are kept in fields so that unbind can detach their
 * listeners after clearing every bound field. A binding can be unbound once; a second unbind
 * throws.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class LearnEnglishHisActivity_ViewBinding implements Unbinder {
  private LearnEnglishHisActivity target;

  /**
   * Holds the back-button view so unbind can remove its click listener.
   */
  private View view2131296569;

  /**
   * Holds the top-right button view so unbind can remove its click listener.
   */
  private View view2131296806;

  /**
   * Holds the collect button view so unbind can remove its click listener.
   */
  private View view2131296807;

  @UiThread
  public LearnEnglishHisActivity_ViewBinding(LearnEnglishHisActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnEnglishHisActivity_ViewBinding(final LearnEnglishHisActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if no view with this id exists, and the description string names the
    // field and method in that failure.
    view = Utils.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onViewClicked'");
    target.ivBlack = Utils.castView(view, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    view2131296569 = view;
    // The debouncing listener drops further clicks that arrive before the first one is handled, so
    // one tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.main_top_right, "field 'mainTopRight' and method 'onViewClicked'");
    target.mainTopRight = Utils.castView(view, R.id.main_top_right, "field 'mainTopRight'", ImageView.class);
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_top_right_collect, "field 'mainTopRightCollect' and method 'onViewClicked'");
    target.mainTopRightCollect = Utils.castView(view, R.id.main_top_right_collect, "field 'mainTopRightCollect'", ImageView.class);
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnEnglishHisActivity target = this.target;
    // target is nulled below, so a second unbind reaches this check and throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlack = null;
    target.tvQuestionNum = null;
    target.ll_title = null;
    target.chronometer = null;
    target.mainTopRight = null;
    target.mainTopRightCollect = null;
    target.viewpager = null;

    // Removing the listeners lets the views stop referring to the activity through the anonymous
    // listeners.
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
  }
}
