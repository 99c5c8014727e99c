/*
 * Binds the views of a teacher-list layout into a TeacherFragment's fields and routes clicks on
 * the school and job selectors to its onViewClicked method. The constructor does every lookup in
 * one pass, and unbind undoes it. The two click-target views are kept in this object's own fields,
 * so unbind can still detach their listeners after the fragment's references have been cleared.
 */
package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class TeacherFragment_ViewBinding implements Unbinder {
  private TeacherFragment target;

  /**
   * Held separately from the target's fields so that unbind can still reach these views to remove
   * their click listeners.
   */
  private View tvSchoolSelectView;
  private View tvJobSelectView;

  @UiThread
  public TeacherFragment_ViewBinding(final TeacherFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so a layout change that drops one of these ids fails here, at bind time.
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.mainTopLeft = Utils.findRequiredViewAsType(source, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    View view;
    // The school selector is both a field and a click target, so it is found once, cast for the
    // field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_school_select, "field 'tvSchoolSelect' and method 'onViewClicked'");
    target.tvSchoolSelect = Utils.castView(view, R.id.tv_school_select, "field 'tvSchoolSelect'", TextView.class);
    tvSchoolSelectView = view;
    // The debouncing listener ignores rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivSchoolSelect = Utils.findRequiredViewAsType(source, R.id.iv_school_select, "field 'ivSchoolSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_job_select, "field 'tvJobSelect' and method 'onViewClicked'");
    target.tvJobSelect = Utils.castView(view, R.id.tv_job_select, "field 'tvJobSelect'", TextView.class);
    tvJobSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivJobSelect = Utils.findRequiredViewAsType(source, R.id.iv_job_select, "field 'ivJobSelect'", ImageView.class);
    target.teacherRecyview = Utils.findRequiredViewAsType(source, R.id.teacher_recyview, "field 'teacherRecyview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherFragment target = this.target;
    // A second call throws instead of passing silently, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textview = null;
    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.tvSchoolSelect = null;
    target.llTop = null;
    target.ivSchoolSelect = null;
    target.tvJobSelect = null;
    target.ivJobSelect = null;
    target.teacherRecyview = null;

    // Removing the listeners stops these views from calling into the fragment after unbinding.
    tvSchoolSelectView.setOnClickListener(null);
    tvSchoolSelectView = null;
    tvJobSelectView.setOnClickListener(null);
    tvJobSelectView = null;
  }
}
