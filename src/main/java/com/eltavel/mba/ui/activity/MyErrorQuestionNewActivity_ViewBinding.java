/*
 * Binds the views of MyErrorQuestionNewActivity's layout into its fields, wires their click
 * handlers, and undoes both in unbind. The constructor looks up each required id under a root
 * view, stores the typed views on the target, and attaches debouncing listeners that forward to
 * the target's onViewClicked overloads. Views that carry a listener are also kept in this object's
 * own fields, because unbind needs them to detach the listeners after it clears the target's
 * fields. unbind may run once per instance, and a second call throws.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyErrorQuestionNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also serves as the already-unbound flag checked there.
   */
  private MyErrorQuestionNewActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the span and tv_learn
   * views below.
   */
  private View mainTopLeftView;

  private View span1View;

  private View span2View;

  private View span3View;

  private View tvLearnView;

  @UiThread
  public MyErrorQuestionNewActivity_ViewBinding(MyErrorQuestionNewActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyErrorQuestionNewActivity_ViewBinding(final MyErrorQuestionNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the description
    // string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // The back button calls the no-argument onViewClicked, while the span and tv_learn views below
    // call the overload that receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tv_span1 = Utils.findRequiredViewAsType(source, R.id.tv_span1, "field 'tv_span1'", TextView.class);
    target.tv_span2 = Utils.findRequiredViewAsType(source, R.id.tv_span2, "field 'tv_span2'", TextView.class);
    target.tv_span3 = Utils.findRequiredViewAsType(source, R.id.tv_span3, "field 'tv_span3'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // These views have no target field, so only their listener and a reference for unbind are
    // kept.
    view = Utils.findRequiredView(source, R.id.span1, "method 'onViewClicked'");
    span1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.span2, "method 'onViewClicked'");
    span2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.span3, "method 'onViewClicked'");
    span3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_learn, "method 'onViewClicked'");
    tvLearnView = view;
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
    MyErrorQuestionNewActivity target = this.target;
    // Because this.target is cleared right after this check, any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.ll = null;
    target.tv_span1 = null;
    target.tv_span2 = null;
    target.tv_span3 = null;
    target.refreshLayout = null;
    target.recyview = null;
    target.ll_empty = null;

    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    span1View.setOnClickListener(null);
    span1View = null;
    span2View.setOnClickListener(null);
    span2View = null;
    span3View.setOnClickListener(null);
    span3View = null;
    tvLearnView.setOnClickListener(null);
    tvLearnView = null;
  }
}
