/*
 * Connects MathCollectDetailActivity's four annotated views and its back-button click handler to
 * the inflated layout, and clears them again in unbind. The constructor finds each view by id and
 * writes it straight into the activity's package-visible fields, so the activity can use them only
 * between binding and unbind.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MathCollectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null so a second call can be detected.
   */
  private MathCollectDetailActivity target;

  private View mainTopLeftClickView;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  @UiThread
  public MathCollectDetailActivity_ViewBinding(MathCollectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MathCollectDetailActivity_ViewBinding(final MathCollectDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftClickView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a fast double
    // tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Throws IllegalStateException on a second call; otherwise it sets the view fields to null and
   * removes the click listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    MathCollectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.recyview = null;
    target.refreshLayout = null;

    mainTopLeftClickView.setOnClickListener(null);
    mainTopLeftClickView = null;
  }
}
