/*
 * Binds the result screen's views from a root view into the fields of a
 * TopicPracticeResultActivity and routes four clickable views to its single onViewClicked(View)
 * handler. The constructor looks up each view by id, checks its type and assigns it, keeping the
 * clickable views in private fields. unbind later clears both the activity's fields and those
 * listeners, and may run only once per binding.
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

public class TopicPracticeResultActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private TopicPracticeResultActivity target;

    /**
     * Each of these keeps a clickable view so unbind can detach its listener, including the one
     * that has no matching activity field.
     */
    private View view7f0803da;
    private View view7f0803eb;
    private View view7f0803ec;
    private View view7f0803ea;

    @UiThread
    public TopicPracticeResultActivity_ViewBinding(TopicPracticeResultActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicPracticeResultActivity_ViewBinding(final TopicPracticeResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws rather than returning null when the id is absent, so a layout
        // missing any of these views fails here at bind time.
        view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
        target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
        view7f0803da = view;
        // The debouncing listener drops clicks that arrive in quick succession after one is
        // handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners pass the clicked view to the same method, so the activity
                // must tell the buttons apart by the view or its id.
                target.onViewClicked(p0);
            }
        });
        target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
        target.tvCurrentCount = Utils.findRequiredViewAsType(source, R.id.tv_current_count, "field 'tvCurrentCount'", TextView.class);
        target.tvQuestionAcount = Utils.findRequiredViewAsType(source, R.id.tv_question_acount, "field 'tvQuestionAcount'", TextView.class);
        target.tvCurrentPrecent = Utils.findRequiredViewAsType(source, R.id.tv_current_precent, "field 'tvCurrentPrecent'", TextView.class);
        target.tvBeatPercent = Utils.findRequiredViewAsType(source, R.id.tv_beat_percent, "field 'tvBeatPercent'", TextView.class);
        target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_see_answer, "field 'tvSeeAnswer' and method 'onViewClicked'");
        target.tvSeeAnswer = Utils.castView(view, R.id.tv_see_answer, "field 'tvSeeAnswer'", TextView.class);
        view7f0803eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_see_question, "field 'tvSeeQuestion' and method 'onViewClicked'");
        target.tvSeeQuestion = Utils.castView(view, R.id.tv_see_question, "field 'tvSeeQuestion'", TextView.class);
        view7f0803ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.line = Utils.findRequiredView(source, R.id.line1, "field 'line'");
        // This view gets a click listener but no activity field; it is reachable only through
        // view7f0803ea.
        view = Utils.findRequiredView(source, R.id.tv_see_allanswer, "method 'onViewClicked'");
        view7f0803ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicPracticeResultActivity target = this.target;
        // A second call throws, so whoever owns this Unbinder must call unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTopLeft = null;
        target.mainTopTitle = null;
        target.tvCurrentCount = null;
        target.tvQuestionAcount = null;
        target.tvCurrentPrecent = null;
        target.tvBeatPercent = null;
        target.recyview = null;
        target.tvSeeAnswer = null;
        target.tvSeeQuestion = null;
        target.line = null;

        // Removing the listeners drops the anonymous classes' hold on the activity, which they
        // capture through the final target parameter.
        view7f0803da.setOnClickListener(null);
        view7f0803da = null;
        view7f0803eb.setOnClickListener(null);
        view7f0803eb = null;
        view7f0803ec.setOnClickListener(null);
        view7f0803ec = null;
        view7f0803ea.setOnClickListener(null);
        view7f0803ea = null;
    }
}
