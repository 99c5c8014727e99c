/*
 * Binds MyErrorQuestionActivity's back button, title and list to its fields and sends back-button
 * clicks to its no-argument onViewClicked. The constructor looks up each required id under the
 * source view, which is the window's decor view for the one-argument form. unbind nulls the fields
 * and removes the listener, and calling it a second time throws.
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

public class MyErrorQuestionActivity_ViewBinding implements Unbinder {
  private MyErrorQuestionActivity target;

  private View mainTopLeftView;

  @UiThread
  public MyErrorQuestionActivity_ViewBinding(MyErrorQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyErrorQuestionActivity_ViewBinding(final MyErrorQuestionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // No view is passed because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyErrorQuestionActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.recyview = null;

    // Detaching the listener releases the listener's captured reference to the activity.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
  }
}
