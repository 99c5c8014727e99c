/*
 * Binds WriteQuestionPageFragment's five view fields to the inflated layout by ID, with no click
 * handlers. Each lookup fails with an exception if its view is missing or is of another type.
 * unbind nulls the fields and refuses a second call.
 */
package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.mba.R;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;

public class WriteQuestionPageFragment_ViewBinding implements Unbinder {
    private WriteQuestionPageFragment target;

    @UiThread
    public WriteQuestionPageFragment_ViewBinding(WriteQuestionPageFragment target, View source) {
        this.target = target;

        // The field names given here appear in the error message when a lookup fails.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", FlexibleRichTextView.class);
        target.ivAnswer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'ivAnswer'", ImageView.class);
        // The stem image view is bound even when the fragment later hides it for an empty image
        // URL.
        target.ivQustion = Utils.findRequiredViewAsType(source, R.id.iv_qustion, "field 'ivQustion'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WriteQuestionPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the stored target first makes any repeated unbind throw instead of clearing the
        // fields again.
        this.target = null;
        
        target.scrollView = null;
        target.tvContent = null;
        target.ivAnswer = null;
        target.ivQustion = null;
        target.recyclerView = null;
    }
}
