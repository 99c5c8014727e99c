/*
 * Wires views from an inflated layout into a WriteHisQuestionPageFragment. The constructor looks
 * up the content text, the submit button and the edit field by ID, stores them in the fragment's
 * fields, and routes submit clicks to its onViewClicked(View). unbind reverses all of this and may
 * run only once.
 */
package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class WriteHisQuestionPageFragment_ViewBinding implements Unbinder {
    private WriteHisQuestionPageFragment target;
    /**
     * Kept separately so unbind can detach the click listener after the fragment's own field has
     * been cleared.
     */
    private View tvSubmitView;

    @UiThread
    public WriteHisQuestionPageFragment_ViewBinding(final WriteHisQuestionPageFragment target, View source) {
        this.target = target;

        View view;
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.mtextview, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so the
        // fragment's handler runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WriteHisQuestionPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.tvContent = null;
        target.tvSubmit = null;
        target.editContent = null;

        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
