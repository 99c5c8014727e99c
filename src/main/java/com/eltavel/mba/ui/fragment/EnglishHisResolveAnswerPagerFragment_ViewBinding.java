/*
 * Connects the fragment's annotated fields to views in the inflated layout and wires the tv_open
 * click to onViewClicked; unbind undoes both. The constructor must run before the fragment's
 * initData touches any field, and unbind may be called only once per binding.
 */
package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class EnglishHisResolveAnswerPagerFragment_ViewBinding implements Unbinder {
  private EnglishHisResolveAnswerPagerFragment target;

  /**
   * Kept so that unbind can detach the click listener from tv_open after the target fields are
   * cleared.
   */
  private View tvOpenView;

  @UiThread
  public EnglishHisResolveAnswerPagerFragment_ViewBinding(
      final EnglishHisResolveAnswerPagerFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, and it
    // names the field in the message, so a layout mismatch fails at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSourceTitle = Utils.findRequiredViewAsType(source, R.id.tvSourceTitle, "field 'tvSourceTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    tvOpenView = view;
    // DebouncingOnClickListener drops repeat clicks until the main thread re-enables it, so a
    // rapid double tap calls onViewClicked only once.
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
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tvCurrentPrecent = Utils.findRequiredViewAsType(source, R.id.tvCurrentPrecent, "field 'tvCurrentPrecent'", TextView.class);
    target.tvBeatPercent = Utils.findRequiredViewAsType(source, R.id.tvBeatPercent, "field 'tvBeatPercent'", TextView.class);
    target.ivHaveVideo = Utils.findRequiredViewAsType(source, R.id.ivHaveVideo, "field 'ivHaveVideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnglishHisResolveAnswerPagerFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the fragment no longer holds the old view tree
    // after its view is gone.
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
    target.tv_title1 = null;
    target.tv_title2 = null;
    target.tv_title3 = null;
    target.tv_time = null;
    target.tvCurrentPrecent = null;
    target.tvBeatPercent = null;
    target.ivHaveVideo = null;

    // Removing the listener breaks the link from the view back to target, whose onViewClicked the
    // listener would otherwise still call.
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
