/*
 * Binds LearnWriteActivtiy's title bar, question text, answer field and submit view, and routes
 * clicks on the back button and the submit view to onViewClicked. unbind clears the fields and
 * listeners, and may be called only once.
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

public class LearnWriteActivtiy_ViewBinding implements Unbinder {
  private LearnWriteActivtiy target;

  private View mainTopLeftView;
  private View tvSubmitView;

  @UiThread
  public LearnWriteActivtiy_ViewBinding(LearnWriteActivtiy target) {
    // Looks views up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnWriteActivtiy_ViewBinding(final LearnWriteActivtiy target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // The debouncing listener drops repeat clicks until the main thread has processed the current
    // one, which limits a fast double tap on submit to one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.mtextview = Utils.findRequiredViewAsType(source, R.id.mtextview, "field 'mtextview'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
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
    LearnWriteActivtiy target = this.target;
    // A second unbind throws because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mtextview = null;
    target.editContent = null;
    target.tvSubmit = null;

    // Clearing the listeners releases the activity that the anonymous listeners capture.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
