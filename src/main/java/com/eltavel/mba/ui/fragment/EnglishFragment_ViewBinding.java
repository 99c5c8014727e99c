/*
 * Binds EnglishFragment's six views and sends clicks on its three question-type labels to
 * onViewClicked. The constructor finds every view under source by id. It keeps its own reference
 * to each clickable view, so unbind can still detach that view's listener after the fragment's
 * fields are nulled. unbind must follow the constructor exactly once. It clears the fragment's
 * fields first and the listeners second.
 */
package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class EnglishFragment_ViewBinding implements Unbinder {
    private EnglishFragment target;

    /**
     * These are kept here rather than read back from target because unbind nulls the target's
     * fields before it removes these listeners.
     */
    private View tvOldQuestionView;
    private View tvForecastQuestionView;
    private View tvTrainQuestionView;

    @UiThread
    public EnglishFragment_ViewBinding(final EnglishFragment target, View source) {
        this.target = target;

        View view;
        target.tvFinishNum = Utils.findRequiredViewAsType(source, R.id.tv_finish_num, "field 'tvFinishNum'", TextView.class);
        target.tvFinishRate = Utils.findRequiredViewAsType(source, R.id.tv_finish_rate, "field 'tvFinishRate'", TextView.class);
        // A clickable view is fetched untyped first, so the same instance can be cast into the
        // field and also receive the listener. The description string names both the field and the
        // method in any lookup error.
        view = Utils.findRequiredView(source, R.id.tv_old_question, "field 'tvOldQuestion' and method 'onViewClicked'");
        target.tvOldQuestion = Utils.castView(view, R.id.tv_old_question, "field 'tvOldQuestion'", TextView.class);
        tvOldQuestionView = view;
        // The debouncing listener filters out rapid repeated clicks, so a quick double tap runs
        // onViewClicked only once. The clicked view is passed through so the handler can switch on
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forecast_question, "field 'tvForecastQuestion' and method 'onViewClicked'");
        target.tvForecastQuestion = Utils.castView(view, R.id.tv_forecast_question, "field 'tvForecastQuestion'", TextView.class);
        tvForecastQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_train_question, "field 'tvTrainQuestion' and method 'onViewClicked'");
        target.tvTrainQuestion = Utils.castView(view, R.id.tv_train_question, "field 'tvTrainQuestion'", TextView.class);
        tvTrainQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The list is bound last and has no listener; its item clicks are wired by the fragment's
        // adapter instead.
        target.questionReyview = Utils.findRequiredViewAsType(source, R.id.question_reyview, "field 'questionReyview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnglishFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFinishNum = null;
        target.tvFinishRate = null;
        target.tvOldQuestion = null;
        target.tvForecastQuestion = null;
        target.tvTrainQuestion = null;
        target.questionReyview = null;

        // Removing each listener drops the anonymous listener's captured reference to the
        // fragment, so the view tree no longer keeps the fragment reachable.
        tvOldQuestionView.setOnClickListener(null);
        tvOldQuestionView = null;
        tvForecastQuestionView.setOnClickListener(null);
        tvForecastQuestionView = null;
        tvTrainQuestionView.setOnClickListener(null);
        tvTrainQuestionView = null;
    }
}
