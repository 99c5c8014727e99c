/*
 * Binds the answer fragment's ten views by id into its fields and routes clicks on tv_open to its
 * onViewClicked method. unbind clears every field and removes that click listener. A missing or
 * wrongly typed view fails at bind time.
 */
package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class PlanEnglishHisAnswerPagerFragment_ViewBinding implements Unbinder {
  private PlanEnglishHisAnswerPagerFragment target;

  private View tvOpenView;

  @UiThread
  public PlanEnglishHisAnswerPagerFragment_ViewBinding(
      final PlanEnglishHisAnswerPagerFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSourceTitle = Utils.findRequiredViewAsType(source, R.id.tvSourceTitle, "field 'tvSourceTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The view is also kept in tvOpenView, because unbind has to reach it after the target's
    // fields are cleared.
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    tvOpenView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that come in quick succession,
    // so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCurrentAnswer = Utils.findRequiredViewAsType(source, R.id.tv_current_answer, "field 'tvCurrentAnswer'", TextView.class);
    target.tvUserAnswer = Utils.findRequiredViewAsType(source, R.id.tv_user_answer, "field 'tvUserAnswer'", TextView.class);
    target.tvOfferAnswer = Utils.findRequiredViewAsType(source, R.id.tv_offer_answer, "field 'tvOfferAnswer'", TextView.class);
    target.llResolveAnswer = Utils.findRequiredViewAsType(source, R.id.ll_resolve_answer, "field 'llResolveAnswer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanEnglishHisAnswerPagerFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSourceTitle = null;
    target.tvCount = null;
    target.tvTotalCount = null;
    target.recyclerView = null;
    target.tvOpen = null;
    target.tvCurrentAnswer = null;
    target.tvUserAnswer = null;
    target.tvOfferAnswer = null;
    target.llResolveAnswer = null;

    // Detaching the listener here stops a later click from calling into the released target.
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
