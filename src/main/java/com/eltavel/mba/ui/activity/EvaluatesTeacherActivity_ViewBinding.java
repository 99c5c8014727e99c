/*
 * Connects EvaluatesTeacherActivity's fields to views in its layout and sends two kinds of click
 * into the activity. The constructor looks up each view by id under a source view, casts it to the
 * field's type and stores it in the target. tv_evaluates and main_top_left also get debouncing
 * click listeners that pass the clicked view to onViewClicked(View). The binding keeps the target
 * and both clicked views so that unbind() can clear every field and detach both listeners, and
 * unbind() may run only once.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;
import com.eltavel.mba.view.CircleImageView;

/**
 * Binds the teacher details, the input box and the title bar of EvaluatesTeacherActivity.
 * The back button and tv_evaluates both click into onViewClicked(View).
 */
public class EvaluatesTeacherActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind(), and that null is how a second unbind() call is
   * caught.
   */
  private EvaluatesTeacherActivity target;

  /**
   * Kept only so unbind() can remove the listener set on tv_evaluates.
   */
  private View viewTvEvaluates;

  private View viewMainTopLeft;

  @UiThread
  public EvaluatesTeacherActivity_ViewBinding(EvaluatesTeacherActivity target) {
    // Looks views up under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluatesTeacherActivity_ViewBinding(final EvaluatesTeacherActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing from the
    // layout or the view has another type, so a layout change fails here at bind time rather than
    // later as a null field.
    target.ivUserPig = Utils.findRequiredViewAsType(source, R.id.iv_user_pig, "field 'ivUserPig'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTechnical = Utils.findRequiredViewAsType(source, R.id.tv_technical, "field 'tvTechnical'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvEvaluatesTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluates_time, "field 'tvEvaluatesTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_evaluates, "field 'tvEvaluates' and method 'onViewClicked'");
    target.tvEvaluates = Utils.castView(view, R.id.tv_evaluates, "field 'tvEvaluates'", TextView.class);
    viewTvEvaluates = view;
    // The debouncing listener ignores a click that follows too closely on one it has just handled,
    // so a fast double tap reaches onViewClicked once; the view is passed through so the handler
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    viewMainTopLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluatesTeacherActivity target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above throws on any later call.
    this.target = null;

    target.ivUserPig = null;
    target.tvName = null;
    target.tvTechnical = null;
    target.tvSchool = null;
    target.tvEvaluatesTime = null;
    target.tvEvaluates = null;
    target.etQuestion = null;
    target.mainTopLeft = null;
    target.mainTopTitle = null;

    // Removing the listeners means a click after unbind() no longer reaches the activity; the kept
    // views are then dropped so the binding holds none.
    viewTvEvaluates.setOnClickListener(null);
    viewTvEvaluates = null;
    viewMainTopLeft.setOnClickListener(null);
    viewMainTopLeft = null;
  }
}
