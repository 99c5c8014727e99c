/*
 * Binds ReceiveCourseActivity's mainTopLeft, mainTopTitle and web_view fields to views found under
 * the given root. It wires the top-left button and tv_start_study to onViewClicked through
 * debounced listeners. unbind nulls the three fields, removes both listeners and throws if called
 * a second time.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class ReceiveCourseActivity_ViewBinding implements Unbinder {
  private ReceiveCourseActivity target;

  private View mainTopLeftView;
  private View startStudyView;

  @UiThread
  public ReceiveCourseActivity_ViewBinding(ReceiveCourseActivity target) {
    // The window's decor view is the search root, so this works only once the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveCourseActivity_ViewBinding(final ReceiveCourseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    // tv_start_study is bound for clicks only. No field is assigned from it, and its view is kept
    // in startStudyView just so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_start_study, "method 'onViewClicked'");
    startStudyView = view;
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
    ReceiveCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.web_view = null;

    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    startStudyView.setOnClickListener(null);
    startStudyView = null;
  }
}
