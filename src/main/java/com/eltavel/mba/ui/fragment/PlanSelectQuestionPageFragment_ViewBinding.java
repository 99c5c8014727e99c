/*
 * Connects the question page's view fields to the inflated layout and later disconnects them. The
 * constructor looks up each id in source and assigns the view to the matching field of the
 * fragment. Butter Knife's findRequiredViewAsType throws if a view is missing or of the wrong
 * type, naming the field in its message. unbind then sets each of those fields and the held
 * fragment reference to null.
 */
package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.mba.R;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;

public class PlanSelectQuestionPageFragment_ViewBinding implements Unbinder {
    private PlanSelectQuestionPageFragment target;

    @UiThread
    public PlanSelectQuestionPageFragment_ViewBinding(PlanSelectQuestionPageFragment target, View source) {
        // Kept so that unbind can clear this same fragment's fields later.
        this.target = target;

        target.tvSourceTitle = Utils.findRequiredViewAsType(source, R.id.tvSourceTitle, "field 'tvSourceTitle'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", FlexibleRichTextView.class);
        target.ivAnswer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'ivAnswer'", ImageView.class);
        target.ivQustion = Utils.findRequiredViewAsType(source, R.id.iv_qustion, "field 'ivQustion'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PlanSelectQuestionPageFragment target = this.target;
        // unbind works once per binding: the first call sets target to null, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSourceTitle = null;
        target.tvCount = null;
        target.tvTotalCount = null;
        target.tvContent = null;
        target.ivAnswer = null;
        target.ivQustion = null;
        target.recyclerView = null;
    }
}
