/*
 * Binds the ten views of EnglishAnswerPagerFragment by id from an inflated root view and routes
 * clicks on tv_open to the fragment's onViewClicked. unbind nulls every field, removes that click
 * listener and may run only once. Each lookup throws if its id is missing or the view has another
 * class.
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

public class EnglishAnswerPagerFragment_ViewBinding implements Unbinder {
  private EnglishAnswerPagerFragment target;

  /**
   * Kept apart from the fragment field so unbind can still detach the listener after target.tvOpen
   * is nulled.
   */
  private View tvOpenView;

  @UiThread
  public EnglishAnswerPagerFragment_ViewBinding(final EnglishAnswerPagerFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSourceTitle = Utils.findRequiredViewAsType(source, R.id.tvSourceTitle, "field 'tvSourceTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The view is found first and cast afterwards because the same view also needs the click
    // listener.
    tvOpenView = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = Utils.castView(tvOpenView, R.id.tv_open, "field 'tvOpen'", TextView.class);
    // A debounced listener, so repeated taps in quick succession reach onViewClicked only once.
    tvOpenView.setOnClickListener(new DebouncingOnClickListener() {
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
    EnglishAnswerPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws at the check above.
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

    // The listener holds the fragment. Removing it means the view no longer keeps the fragment
    // reachable after unbind.
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
