package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

/**
 * Binds the five bottom tab buttons, iv_main and the empty view of MainActivity. The tab
 * buttons, the matching rel_* views and iv_main all click into onViewClicked(View), which
 * tells them apart by id.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind(), and that null is how a second unbind() call is
   * caught.
   */
  private MainActivity target;

  /**
   * Kept only so unbind() can detach its listener; the ten view fields below serve the same
   * purpose for their views.
   */
  private View viewBtnTabMain;

  private View viewBtnTabCourse;

  private View viewBtnTabStudy;

  private View viewBtnTabQuestion;

  private View viewBtnTabMy;

  private View viewIvMain;

  private View viewRelMain;

  private View viewRelCourse;

  private View viewRelStudy;

  private View viewRelQuestion;

  private View viewRelMy;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Looks views up under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field and method when the id is missing
    // or the view has a different type, so a layout change fails here at bind time.
    view = Utils.findRequiredView(source, R.id.btn_tab_main, "field 'btnTabMain' and method 'onViewClicked'");
    target.btnTabMain = Utils.castView(view, R.id.btn_tab_main, "field 'btnTabMain'", Button.class);
    viewBtnTabMain = view;
    // The debouncing listener ignores a click that follows too closely on one it has just handled,
    // so a fast double tap on a tab reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_course, "field 'btnTabCourse' and method 'onViewClicked'");
    target.btnTabCourse = Utils.castView(view, R.id.btn_tab_course, "field 'btnTabCourse'", Button.class);
    viewBtnTabCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_study, "field 'btnTabStudy' and method 'onViewClicked'");
    target.btnTabStudy = Utils.castView(view, R.id.btn_tab_study, "field 'btnTabStudy'", Button.class);
    viewBtnTabStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_question, "field 'btnTabQuestion' and method 'onViewClicked'");
    target.btnTabQuestion = Utils.castView(view, R.id.btn_tab_question, "field 'btnTabQuestion'", Button.class);
    viewBtnTabQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_my, "field 'btnTabMy' and method 'onViewClicked'");
    target.btnTabMy = Utils.castView(view, R.id.btn_tab_my, "field 'btnTabMy'", Button.class);
    viewBtnTabMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_main shares the same handler as the tabs, so onViewClicked must also have a case for its
    // id.
    view = Utils.findRequiredView(source, R.id.iv_main, "field 'ivMain' and method 'onViewClicked'");
    target.ivMain = Utils.castView(view, R.id.iv_main, "field 'ivMain'", ImageView.class);
    viewIvMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_empty is kept as a plain View, with no cast and no listener.
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    // The rel_* views have no field; the kept view is their only reference.
    view = Utils.findRequiredView(source, R.id.rel_main, "method 'onViewClicked'");
    viewRelMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_course, "method 'onViewClicked'");
    viewRelCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_study, "method 'onViewClicked'");
    viewRelStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_question, "method 'onViewClicked'");
    viewRelQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my, "method 'onViewClicked'");
    viewRelMy = view;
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
    MainActivity target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above throws on any later call.
    this.target = null;

    target.btnTabMain = null;
    target.btnTabCourse = null;
    target.btnTabStudy = null;
    target.btnTabQuestion = null;
    target.btnTabMy = null;
    target.ivMain = null;
    // view_empty is only cleared here, since it has no listener to detach.
    target.view_empty = null;

    // Each listener is removed before its kept view is dropped, so a click after unbind() no
    // longer reaches the activity.
    viewBtnTabMain.setOnClickListener(null);
    viewBtnTabMain = null;
    viewBtnTabCourse.setOnClickListener(null);
    viewBtnTabCourse = null;
    viewBtnTabStudy.setOnClickListener(null);
    viewBtnTabStudy = null;
    viewBtnTabQuestion.setOnClickListener(null);
    viewBtnTabQuestion = null;
    viewBtnTabMy.setOnClickListener(null);
    viewBtnTabMy = null;
    viewIvMain.setOnClickListener(null);
    viewIvMain = null;
    // The rel_* views are released only here, since the activity holds no fields for them.
    viewRelMain.setOnClickListener(null);
    viewRelMain = null;
    viewRelCourse.setOnClickListener(null);
    viewRelCourse = null;
    viewRelStudy.setOnClickListener(null);
    viewRelStudy = null;
    viewRelQuestion.setOnClickListener(null);
    viewRelQuestion = null;
    viewRelMy.setOnClickListener(null);
    viewRelMy = null;
  }
}
