/*
 * Links the annotated fields of PlanEnglishHisFillAnswerPagerFragment to views in the given layout
 * and routes clicks on tv_open to onViewClicked; unbind undoes all of it. Every lookup is required
 * and type-checked, so a missing id or a view of the wrong class makes the constructor throw with
 * the field's name in the message.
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

public class PlanEnglishHisFillAnswerPagerFragment_ViewBinding implements Unbinder {
  private PlanEnglishHisFillAnswerPagerFragment target;

  /**
   * Kept so that unbind can still detach the click listener after the fragment's tvOpen field has
   * been cleared.
   */
  private View tvOpenView;

  @UiThread
  public PlanEnglishHisFillAnswerPagerFragment_ViewBinding(PlanEnglishHisFillAnswerPagerFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSourceTitle = Utils.findRequiredViewAsType(source, R.id.tvSourceTitle, "field 'tvSourceTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_open is looked up once as a plain View, so the same object both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    tvOpenView = view;
    // The debouncing listener ignores clicks that come too quickly after the last one, so
    // onViewClicked runs once for a burst of taps.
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
    PlanEnglishHisFillAnswerPagerFragment target = this.target;
    // target also serves as the bound flag: once it is null, a second unbind throws instead of
    // clearing the fields twice.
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

    // Removing the listener drops the view's reference back to this binding and, through it, to
    // the fragment.
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
