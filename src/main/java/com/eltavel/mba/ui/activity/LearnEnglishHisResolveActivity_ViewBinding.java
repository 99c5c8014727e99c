/*
 * Connects a LearnEnglishHisResolveActivity to its back button, question-number text and
 * ViewPager. The constructor finds each view by id under a source view and casts it to its widget
 * type. It also forwards back-button clicks to onViewClicked. unbind clears those fields and the
 * listener, and it throws if called again.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class LearnEnglishHisResolveActivity_ViewBinding implements Unbinder {
  private LearnEnglishHisResolveActivity target;

  /**
   * Holds the back-button view so unbind can remove its click listener.
   */
  private View view2131296569;

  @UiThread
  public LearnEnglishHisResolveActivity_ViewBinding(LearnEnglishHisResolveActivity target) {
    // Binds against the window's decor view, so the layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnEnglishHisResolveActivity_ViewBinding(final LearnEnglishHisResolveActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onViewClicked'");
    target.ivBlack = Utils.castView(view, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    view2131296569 = view;
    // Debounced so that a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnEnglishHisResolveActivity target = this.target;
    // target is nulled on the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlack = null;
    target.tvQuestionNum = null;
    target.viewpager = null;

    view2131296569.setOnClickListener(null);
    view2131296569 = null;
  }
}
