/*
 * Looks up the views of MyCollectQuestionActivity by id under a root view, stores them in the
 * activity's fields, and wires click listeners that forward to the activity's onViewClicked
 * overloads. The constructor does all the lookups and wiring at once. unbind reverses it: it nulls
 * the activity's fields and detaches every listener it attached. The five clickable views are kept
 * in private fields only so that unbind can detach them, and unbind may run once per binding
 * instance.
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

public class MyCollectQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private MyCollectQuestionActivity target;

  private View mainTopLeftView;

  private View span1View;

  private View span2View;

  private View span3View;

  private View tvLearnView;

  @UiThread
  public MyCollectQuestionActivity_ViewBinding(MyCollectQuestionActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectQuestionActivity_ViewBinding(final MyCollectQuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description if the id is
    // absent, so a missing or renamed layout id fails here at bind time instead of later as a null
    // field.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // The debouncing listener suppresses rapid repeat clicks. This one calls the no-argument
    // onViewClicked, while the four below pass the clicked view.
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
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    // span1, span2, span3 and tv_learn get no field on the activity and serve only as click
    // sources. All four share onViewClicked(View), which must tell them apart by the view passed
    // in.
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
    MyCollectQuestionActivity target = this.target;
    // A second call throws instead of silently returning, because the fields below were already
    // nulled.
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
    target.tv_empty = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the released activity reachable.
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
