/*
 * Attaches the ten views of the history answer page to EnglishHisAnswerPagerFragment and sends
 * taps on tv_open to its no-argument onViewClicked. The constructor finds each view under source
 * by id and must finish before the fragment uses those fields. unbind may be called once. It nulls
 * those fields and detaches the single click listener.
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

public class EnglishHisAnswerPagerFragment_ViewBinding implements Unbinder {
    private EnglishHisAnswerPagerFragment target;

    /**
     * Kept here so unbind can detach the listener after target.tvOpen has already been nulled.
     */
    private View tvOpenView;

    @UiThread
    public EnglishHisAnswerPagerFragment_ViewBinding(final EnglishHisAnswerPagerFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvSourceTitle = Utils.findRequiredViewAsType(source, R.id.tvSourceTitle, "field 'tvSourceTitle'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Fetched untyped, so the same instance can be cast into tvOpen and also receive the
        // listener. A missing id or a view that is not a TextView fails here, and the message
        // names the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
        target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
        tvOpenView = view;
        // Debounced, so a burst of rapid taps produces one call. The clicked view is not passed on
        // because the handler takes no argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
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
        EnglishHisAnswerPagerFragment target = this.target;
        // A second unbind throws here instead of dereferencing a null target below.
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

        // Clearing the listener drops the fragment reference that the anonymous listener captured.
        tvOpenView.setOnClickListener(null);
        tvOpenView = null;
    }
}
