/*
 * Binds QuestionFragment's views: the constructor looks up textview, tabs and mViewPager by id and
 * sends clicks on the four shortcut buttons to onViewClicked. unbind undoes all of this and may be
 * called only once per binding.
 */
package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;
import com.eltavel.mba.view.NoTouchViewPager;

public class QuestionFragment_ViewBinding implements Unbinder {

    private QuestionFragment target;

    /**
     * The clicked views are kept so unbind can remove their listeners.
     */
    private View tvErrorQuestion;
    private View tvForecastMianshi;
    private View tvTrainQuestion;
    private View tvForecastOpen;

    @UiThread
    public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {

        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from source or the view has another
        // type; the quoted text only labels that error.
        target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabs'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoTouchViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_error_question, "method 'onViewClicked'");
        tvErrorQuestion = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forecast_mianshi, "method 'onViewClicked'");
        tvForecastMianshi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_train_question, "method 'onViewClicked'");
        tvTrainQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forecast_open, "method 'onViewClicked'");
        tvForecastOpen = view;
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

        QuestionFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textview = null;
        target.tabs = null;
        target.mViewPager = null;

        // Removing each listener releases the fragment it captured as target.
        tvErrorQuestion.setOnClickListener(null);
        tvErrorQuestion = null;
        tvForecastMianshi.setOnClickListener(null);
        tvForecastMianshi = null;
        tvTrainQuestion.setOnClickListener(null);
        tvTrainQuestion = null;
        tvForecastOpen.setOnClickListener(null);
        tvForecastOpen = null;
    }
}
