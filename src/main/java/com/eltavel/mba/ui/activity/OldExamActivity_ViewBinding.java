/*
 * Binds OldExamActivity's back button, title and list by id and makes the back button call
 * onViewClicked; unbind reverses this and may run only once.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class OldExamActivity_ViewBinding implements Unbinder {
  private OldExamActivity target;

  private View mainTopLeftView;

  @UiThread
  public OldExamActivity_ViewBinding(OldExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldExamActivity_ViewBinding(final OldExamActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click target, so one lookup serves both, and castView
    // then checks that it is an ImageButton.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // The debouncing listener ignores a tap that lands before its reset is posted back, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldExamActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.recyview = null;

    // Clearing the listener drops the anonymous class's hold on the activity.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
  }
}
