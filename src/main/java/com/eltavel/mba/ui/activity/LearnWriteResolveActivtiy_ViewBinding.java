/*
 * Connects LearnWriteResolveActivtiy's annotated fields to views under the given root and sends
 * clicks on the back and expand views to onViewClicked. Each lookup fails with the quoted
 * description if its view is missing or of the wrong type. unbind clears every field and both
 * listeners once.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class LearnWriteResolveActivtiy_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null means the bindings are gone.
   */
  private LearnWriteResolveActivtiy target;

  /**
   * Both click views are kept only so unbind can detach their listeners.
   */
  private View mainTopLeftClickView;
  private View tvOpenClickView;

  @UiThread
  public LearnWriteResolveActivtiy_ViewBinding(LearnWriteResolveActivtiy target) {
    // The window's decor view serves as the root, so every view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnWriteResolveActivtiy_ViewBinding(final LearnWriteResolveActivtiy target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftClickView = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.mtextview = Utils.findRequiredViewAsType(source, R.id.mtextview, "field 'mtextview'", TextView.class);
    target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'tvMyAnswer'", TextView.class);
    target.tvResolveAnswer = Utils.findRequiredViewAsType(source, R.id.tv_resolve_answer, "field 'tvResolveAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    tvOpenClickView = view;
    // Debouncing also keeps a fast double tap from expanding and then at once collapsing the text.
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
    LearnWriteResolveActivtiy target = this.target;
    // A second unbind throws rather than repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mtextview = null;
    target.tvMyAnswer = null;
    target.tvResolveAnswer = null;
    target.tvOpen = null;

    // Clearing the listeners keeps these views from holding the activity after unbinding.
    mainTopLeftClickView.setOnClickListener(null);
    mainTopLeftClickView = null;
    tvOpenClickView.setOnClickListener(null);
    tvOpenClickView = null;
  }
}
