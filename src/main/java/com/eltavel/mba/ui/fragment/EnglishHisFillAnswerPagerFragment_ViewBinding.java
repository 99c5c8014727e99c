/*
 * Binds the fill-answer pager fragment's views from a layout into the fragment's fields, and sends
 * clicks on the tv_open view to the fragment's onViewClicked. The constructor looks up each view
 * by id and assigns it. unbind nulls the same fields and removes the click listener, so the
 * fragment stops holding views; it can succeed only once per binding.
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

public class EnglishHisFillAnswerPagerFragment_ViewBinding implements Unbinder {
  private EnglishHisFillAnswerPagerFragment target;

  /**
   * Held here as well as in the fragment's field, because unbind nulls the fragment's fields
   * before it removes the listener from this view.
   */
  private View tvOpenView;

  @UiThread
  public EnglishHisFillAnswerPagerFragment_ViewBinding(
      final EnglishHisFillAnswerPagerFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSourceTitle = Utils.findRequiredViewAsType(source, R.id.tvSourceTitle, "field 'tvSourceTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Looked up as a plain View first because it is both a field and a click target; the message
    // names both uses if the id is missing from the layout.
    View view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    tvOpenView = view;
    // ButterKnife's debouncing listener drops a click that arrives too soon after the previous
    // one, so a double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    EnglishHisFillAnswerPagerFragment target = this.target;
    // A second call throws instead of doing nothing, because target is cleared on the first call.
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

    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
