/*
 * Binds the answer screen's views to the activity's fields and wires its two click targets. The
 * constructor looks up each required view in the source view, casting where a field needs a
 * specific type. It sends clicks on the back button and the submit text to target.onViewClicked
 * through a listener that ignores a click arriving too soon after another. unbind undoes this
 * once: it nulls the four activity fields and detaches both listeners.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class QuestionEnglishReadAnswerActivity_ViewBinding implements Unbinder {
    private QuestionEnglishReadAnswerActivity target;

    private View view7f090136;
    private View view7f090473;

    @UiThread
    public QuestionEnglishReadAnswerActivity_ViewBinding(QuestionEnglishReadAnswerActivity target) {
        // The one-argument form searches the whole window's decor view, so the activity's content
        // view must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionEnglishReadAnswerActivity_ViewBinding(final QuestionEnglishReadAnswerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
        target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
        // The view is kept here as well, so unbind can still detach its listener after the
        // activity's field has been nulled.
        view7f090136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit_answer, "field 'tvSubmitAnswer' and method 'onViewClicked'");
        target.tvSubmitAnswer = Utils.castView(view, R.id.tv_submit_answer, "field 'tvSubmitAnswer'", TextView.class);
        view7f090473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionEnglishReadAnswerActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTopLeft = null;
        target.mainTopTitle = null;
        target.tvSubmitAnswer = null;
        target.recyview = null;

        // Listeners are removed so the views no longer hold references to the released activity.
        view7f090136.setOnClickListener(null);
        view7f090136 = null;
        view7f090473.setOnClickListener(null);
        view7f090473 = null;
    }
}
