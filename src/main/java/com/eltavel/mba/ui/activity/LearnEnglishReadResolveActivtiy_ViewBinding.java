/*
 * Connects the reading-solution activity's annotated fields and click method to the views in its
 * layout. The constructor looks up each required view by id and stores it on the activity, and the
 * back image gets a listener that forwards to onViewClicked. unbind reverses this once: it clears
 * the fields and detaches the listener.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class LearnEnglishReadResolveActivtiy_ViewBinding implements Unbinder {
  private LearnEnglishReadResolveActivtiy target;

  /**
   * Holds the clickable view so unbind can remove its listener after the target fields are
   * cleared.
   */
  private View view2131296569;

  @UiThread
  public LearnEnglishReadResolveActivtiy_ViewBinding(LearnEnglishReadResolveActivtiy target) {
    // With only an activity given, lookups start at its window's decor view, so the layout must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnEnglishReadResolveActivtiy_ViewBinding(final LearnEnglishReadResolveActivtiy target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent, and the message names the field and method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onViewClicked'");
    target.ivBlack = Utils.castView(view, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    view2131296569 = view;
    // The debouncing listener drops further clicks until the current one has been handled, so
    // finish is not triggered twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    target.mtextview = Utils.findRequiredViewAsType(source, R.id.mtextview, "field 'mtextview'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnEnglishReadResolveActivtiy target = this.target;
    // A second unbind fails fast here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlack = null;
    target.tvQuestionNum = null;
    target.mtextview = null;
    target.scrollView = null;
    target.viewPager = null;

    view2131296569.setOnClickListener(null);
    view2131296569 = null;
  }
}
