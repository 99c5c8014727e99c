/*
 * Binds the history-analysis fragment to its inflated layout. The constructor finds each required
 * view by ID, casts it to the field's type and assigns it, and hooks the open/close label to the
 * fragment's onViewClicked(). unbind nulls those fields and the listener, and throws if it is
 * called a second time.
 */
package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class WriteHisQuestionPageRevosleFragment_ViewBinding implements Unbinder {
    private WriteHisQuestionPageRevosleFragment target;
    /**
     * Held so unbind can remove the click listener, because the fragment's tvOpen field is nulled
     * first.
     */
    private View tvOpenView;

    @UiThread
    public WriteHisQuestionPageRevosleFragment_ViewBinding(final WriteHisQuestionPageRevosleFragment target, View source) {
        this.target = target;

        View view;
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.mtextview, "field 'tvContent'", TextView.class);
        // Looked up untyped first because the same view serves both the tvOpen field and the click
        // handler; a missing ID raises an exception that names both.
        view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
        target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
        tvOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'tvMyAnswer'", TextView.class);
        target.tvResolveAnswer = Utils.findRequiredViewAsType(source, R.id.tv_resolve_answer, "field 'tvResolveAnswer'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WriteHisQuestionPageRevosleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so any later unbind call hits the exception above.
        this.target = null;
        
        target.tvContent = null;
        target.tvOpen = null;
        target.tvMyAnswer = null;
        target.tvResolveAnswer = null;
        target.scrollView = null;

        tvOpenView.setOnClickListener(null);
        tvOpenView = null;
    }
}
