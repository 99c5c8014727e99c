/*
 * Connects MainFragment's annotated fields and its click handler to views found under a given
 * root, and clears them again. The constructor looks up each required view by id, failing with the
 * quoted description if a view is missing or of the wrong type, and stores it on the target.
 * Clicks on main_img_right, rl_course and rl_study_tool go to onViewClicked through a
 * DebouncingOnClickListener. unbind reverses all of this and may run only once.
 */
package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * Held only so unbind can detach their listeners; rl_course and rl_study_tool have no field on
   * the fragment.
   */
  private View mainImgRightView;
  private View rlCourseView;
  private View rlStudyToolView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_img_right, "field 'main_img_right' and method 'onViewClicked'");
    target.main_img_right = Utils.castView(view, R.id.main_img_right, "field 'main_img_right'", ImageView.class);
    mainImgRightView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.view_course = Utils.findRequiredView(source, R.id.view_course, "field 'view_course'");
    target.view_study_tool = Utils.findRequiredView(source, R.id.view_study_tool, "field 'view_study_tool'");
    target.tv_course = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tv_course'", TextView.class);
    target.tv_study_tool = Utils.findRequiredViewAsType(source, R.id.tv_study_tool, "field 'tv_study_tool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_course, "method 'onViewClicked'");
    rlCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_study_tool, "method 'onViewClicked'");
    rlStudyToolView = view;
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
    MainFragment target = this.target;
    // target is cleared first, so a second unbind call is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is why MainFragment.homeInfoTop checks mainTopTitle before using it.
    target.textview = null;
    target.main_img_right = null;
    target.mainTopTitle = null;
    target.view_course = null;
    target.view_study_tool = null;
    target.tv_course = null;
    target.tv_study_tool = null;

    mainImgRightView.setOnClickListener(null);
    mainImgRightView = null;
    rlCourseView.setOnClickListener(null);
    rlCourseView = null;
    rlStudyToolView.setOnClickListener(null);
    rlStudyToolView = null;
  }
}
