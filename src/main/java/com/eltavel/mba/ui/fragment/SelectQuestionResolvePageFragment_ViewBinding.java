/*
 * Binds the fragment's four @BindView fields to views in the inflated layout and clears them again
 * on unbind.
 */
package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.mba.R;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;

public class SelectQuestionResolvePageFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the bindings as cleared.
     */
    private SelectQuestionResolvePageFragment target;

    @UiThread
    public SelectQuestionResolvePageFragment_ViewBinding(SelectQuestionResolvePageFragment target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", FlexibleRichTextView.class);
        target.ivQustion = Utils.findRequiredViewAsType(source, R.id.iv_qustion, "field 'ivQustion'", ImageView.class);
        target.ivAnswer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'ivAnswer'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectQuestionResolvePageFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment's image callback see that ivQustion is gone.
        target.tvContent = null;
        target.ivQustion = null;
        target.ivAnswer = null;
        target.recyclerView = null;
    }
}
