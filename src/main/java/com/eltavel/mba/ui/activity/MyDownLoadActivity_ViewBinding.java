/*
 * Binds views from a MyDownLoadActivity layout to the activity's fields and sends clicks on four
 * of them to its onViewClicked(View). The constructor finds each required id under the source
 * view, casts it to the field's type, and keeps the four clickable views in fields of its own.
 * unbind needs those fields to detach the listeners later. unbind works once: it clears the
 * target's fields and the listeners, and a second call throws.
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

public class MyDownLoadActivity_ViewBinding implements Unbinder {
  private MyDownLoadActivity target;

  private View mainTopLeftView;

  private View mainTopRightView;

  private View mainTopTvLeftView;

  private View tvDelView;

  @UiThread
  public MyDownLoadActivity_ViewBinding(MyDownLoadActivity target) {
    // The one-argument form uses the activity's decor view as the root, so every id is searched
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDownLoadActivity_ViewBinding(final MyDownLoadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and this description string names the field
    // and method in that failure message.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    // The raw view is kept apart from the typed field so unbind can still remove its listener
    // after the activity's field is nulled.
    mainTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through, so the single onViewClicked(View) receives whichever
        // of the four views was tapped.
        target.onViewClicked(clicked);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_top_right, "field 'mainTopRight' and method 'onViewClicked'");
    target.mainTopRight = Utils.castView(view, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    mainTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_top_tv_left, "field 'mainTopTvLeft' and method 'onViewClicked'");
    target.mainTopTvLeft = Utils.castView(view, R.id.main_top_tv_left, "field 'mainTopTvLeft'", TextView.class);
    mainTopTvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Two separate RecyclerViews are bound, one from the id recyclerView and one from recyview.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tv_del' and method 'onViewClicked'");
    target.tv_del = Utils.castView(view, R.id.tv_del, "field 'tv_del'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDownLoadActivity target = this.target;
    // Clearing target first means a repeated unbind finds null and throws, instead of nulling
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.mainTopTvLeft = null;
    target.recyclerView = null;
    target.recyview = null;
    target.tv_del = null;
    target.ll_empty = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity, so these
    // views stop holding it.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    mainTopRightView.setOnClickListener(null);
    mainTopRightView = null;
    mainTopTvLeftView.setOnClickListener(null);
    mainTopTvLeftView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
  }
}
