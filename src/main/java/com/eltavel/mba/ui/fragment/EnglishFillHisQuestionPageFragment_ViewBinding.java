/*
 * Connects the four views of the English fill-in history question page to the fragment's fields
 * and later releases them. The constructor finds each view under the given root by id and assigns
 * it, and unbind clears the same fields. They must run in that order, once each.
 */
package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.mba.R;
import com.eltavel.mba.view.MTextView;

public class EnglishFillHisQuestionPageFragment_ViewBinding implements Unbinder {
    private EnglishFillHisQuestionPageFragment target;

    @UiThread
    public EnglishFillHisQuestionPageFragment_ViewBinding(EnglishFillHisQuestionPageFragment target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing from the layout or the view is not of the
        // requested class, so a layout change breaks here instead of leaving a null field for
        // later.
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.mtextview, "field 'mTextView'", MTextView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rlParent, "field 'relativeLayout'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnglishFillHisQuestionPageFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextView = null;
        target.relativeLayout = null;
        target.scrollView = null;
        target.mViewPager = null;
    }
}
