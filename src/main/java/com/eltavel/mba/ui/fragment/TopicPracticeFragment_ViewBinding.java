/*
 * Connects TopicPracticeFragment's list, empty-state, editor-bar and select-all-icon views to its
 * fields. Clicks on the delete and select-all views go to its onViewClicked, which switches on the
 * view id. The constructor binds everything at once; unbind reverses it and may run only once.
 */
package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class TopicPracticeFragment_ViewBinding implements Unbinder {
  private TopicPracticeFragment target;

  private View tvDelView;
  private View llSelAllView;

  @UiThread
  public TopicPracticeFragment_ViewBinding(final TopicPracticeFragment target, View source) {
    this.target = target;

    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.rel_editor = Utils.findRequiredViewAsType(source, R.id.rel_editor, "field 'rel_editor'", LinearLayout.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    View view;
    // The delete and select-all views have no fields on the fragment, so this object keeps the
    // only references needed to detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'onViewClicked'");
    tvDelView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open two delete
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSelAll, "method 'onViewClicked'");
    llSelAllView = view;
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
    TopicPracticeFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
    target.llEmpty = null;
    target.rel_editor = null;
    target.ivCheck = null;

    // Removing the listeners stops these views from calling into the fragment after unbinding.
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    llSelAllView.setOnClickListener(null);
    llSelAllView = null;
  }
}
