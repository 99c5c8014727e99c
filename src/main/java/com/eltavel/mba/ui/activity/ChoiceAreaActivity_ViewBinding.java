/*
 * Wires ChoiceAreaActivity's OK text, RecyclerView, pager and top view into its fields, and sends
 * clicks on the OK text and the top view to onViewClicked through debounced listeners. The
 * one-argument constructor searches from the window's decor view. unbind clears the four fields
 * and both listeners, and throws if called again.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;
import com.eltavel.mba.view.NoTouchViewPager;

public class ChoiceAreaActivity_ViewBinding implements Unbinder {
  private ChoiceAreaActivity target;

  private View tvOkView;

  private View viewTopView;

  @UiThread
  public ChoiceAreaActivity_ViewBinding(ChoiceAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceAreaActivity_ViewBinding(final ChoiceAreaActivity target, View source) {
    this.target = target;

    View view;
    // A missing tv_ok fails here with an exception naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoTouchViewPager.class);
    view = Utils.findRequiredView(source, R.id.view_top, "field 'view_top' and method 'onViewClicked'");
    // view_top is declared as a plain View, so no cast is needed.
    target.view_top = view;
    viewTopView = view;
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
    ChoiceAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw rather than act on views that were
    // already released.
    this.target = null;

    target.tvOk = null;
    target.recyclerView = null;
    target.viewPager = null;
    target.view_top = null;

    // Both listeners reference the activity, so detaching them lets it be released after
    // unbinding.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    viewTopView.setOnClickListener(null);
    viewTopView = null;
  }
}
