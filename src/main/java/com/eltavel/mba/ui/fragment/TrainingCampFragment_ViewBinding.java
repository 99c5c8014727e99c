/*
 * Connects a TrainingCampFragment's view fields to views in a source layout, wires two of those
 * views to the fragment's click handler, and undoes both in unbind. The constructor looks up each
 * id in source, casts the view and stores it straight into the fragment's field. The text and
 * progress views are only assigned. The tv_card and tv_start_study views also get a listener that
 * forwards to onViewClicked. The constructor has to run before unbind, and unbind can succeed only
 * once.
 */
package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class TrainingCampFragment_ViewBinding implements Unbinder {
  private TrainingCampFragment target;

  /**
   * These two views are kept here only so unbind can remove their listeners, because the
   * fragment's own fields are already nulled by that point.
   */
  private View tvCardView;
  private View tvStartStudyView;

  @UiThread
  public TrainingCampFragment_ViewBinding(final TrainingCampFragment target, View source) {
    this.target = target;

    View view;
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.mainTopLeft = Utils.findRequiredViewAsType(source, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_card, "field 'tvCard' and method 'onViewClicked'");
    target.tvCard = Utils.castView(view, R.id.tv_card, "field 'tvCard'", TextView.class);
    tvCardView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // dispatched. Both listeners pass the clicked view along, so a single handler serves tv_card
    // and tv_start_study.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStudyRate = Utils.findRequiredViewAsType(source, R.id.tv_study_rate, "field 'tvStudyRate'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_play, "field 'progressBar'", ProgressBar.class);
    target.tvStudyDates = Utils.findRequiredViewAsType(source, R.id.tv_study_dates, "field 'tvStudyDates'", TextView.class);
    target.tvMathChapter = Utils.findRequiredViewAsType(source, R.id.tv_math_chapter, "field 'tvMathChapter'", TextView.class);
    target.tvLogicChapter = Utils.findRequiredViewAsType(source, R.id.tv_logic_chapter, "field 'tvLogicChapter'", TextView.class);
    target.tvEnglishChapter = Utils.findRequiredViewAsType(source, R.id.tv_english_chapter, "field 'tvEnglishChapter'", TextView.class);
    target.tvWriteChapter = Utils.findRequiredViewAsType(source, R.id.tv_write_chapter, "field 'tvWriteChapter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_study, "field 'tvStartStudy' and method 'onViewClicked'");
    target.tvStartStudy = Utils.castView(view, R.id.tv_start_study, "field 'tvStartStudy'", TextView.class);
    tvStartStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStudyNum = Utils.findRequiredViewAsType(source, R.id.tv_study_num, "field 'tvStudyNum'", TextView.class);
    target.tvCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'tvCurrentDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingCampFragment target = this.target;
    // Reading target and then nulling it before any field is cleared makes a second call throw
    // instead of touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textview = null;
    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.tvDays = null;
    target.tvCard = null;
    target.tvStudyRate = null;
    target.progressBar = null;
    target.tvStudyDates = null;
    target.tvMathChapter = null;
    target.tvLogicChapter = null;
    target.tvEnglishChapter = null;
    target.tvWriteChapter = null;
    target.tvStartStudy = null;
    target.tvStudyNum = null;
    target.tvCurrentDay = null;

    // Removing the listeners releases the anonymous classes, which capture the fragment, from
    // these views.
    tvCardView.setOnClickListener(null);
    tvCardView = null;
    tvStartStudyView.setOnClickListener(null);
    tvStartStudyView = null;
  }
}
