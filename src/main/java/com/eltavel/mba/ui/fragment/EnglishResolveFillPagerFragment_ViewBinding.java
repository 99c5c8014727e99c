/*
 * Binds the fragment's annotated views. The constructor finds each view in source by id, casts it
 * to its field type and stores it on the target; a missing or mistyped view fails with the quoted
 * field description. tv_open also gets a debounced click listener that calls onViewClicked. unbind
 * clears every field and that listener, and may run only once per binding.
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

public class EnglishResolveFillPagerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the marker that bindings were already cleared.
   */
  private EnglishResolveFillPagerFragment target;

  /**
   * Kept only so unbind can detach the click listener from tv_open.
   */
  private View view7f0909ec;

  @UiThread
  public EnglishResolveFillPagerFragment_ViewBinding(
      final EnglishResolveFillPagerFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Looked up and cast in two steps because the same view is both a field and a click source;
    // the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    view7f0909ec = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks, so quick double taps call
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCurrentAnswer = Utils.findRequiredViewAsType(source, R.id.tv_current_answer, "field 'tvCurrentAnswer'", TextView.class);
    target.tvUserAnswer = Utils.findRequiredViewAsType(source, R.id.tv_user_answer, "field 'tvUserAnswer'", TextView.class);
    target.tvOfferAnswer = Utils.findRequiredViewAsType(source, R.id.tv_offer_answer, "field 'tvOfferAnswer'", TextView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tvCurrentPrecent = Utils.findRequiredViewAsType(source, R.id.tvCurrentPrecent, "field 'tvCurrentPrecent'", TextView.class);
    target.tvBeatPercent = Utils.findRequiredViewAsType(source, R.id.tvBeatPercent, "field 'tvBeatPercent'", TextView.class);
    target.ivHaveVideo = Utils.findRequiredViewAsType(source, R.id.ivHaveVideo, "field 'ivHaveVideo'", ImageView.class);
    target.tvSourceTitle = Utils.findRequiredViewAsType(source, R.id.tvSourceTitle, "field 'tvSourceTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.llResolveAnswer = Utils.findRequiredViewAsType(source, R.id.ll_resolve_answer, "field 'llResolveAnswer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnglishResolveFillPagerFragment target = this.target;
    // A second unbind throws instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that are being destroyed.
    target.tvTitle = null;
    target.recyclerView = null;
    target.tvOpen = null;
    target.tvCurrentAnswer = null;
    target.tvUserAnswer = null;
    target.tvOfferAnswer = null;
    target.tv_title1 = null;
    target.tv_title2 = null;
    target.tv_title3 = null;
    target.tv_time = null;
    target.tvCurrentPrecent = null;
    target.tvBeatPercent = null;
    target.ivHaveVideo = null;
    target.tvSourceTitle = null;
    target.tvCount = null;
    target.tvTotalCount = null;
    target.llResolveAnswer = null;

    // Removing the listener breaks the link from the view back to the target held by the anonymous
    // listener.
    view7f0909ec.setOnClickListener(null);
    view7f0909ec = null;
  }
}
