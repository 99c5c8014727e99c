/*
 * Binds the fragment's four view fields to views found by id under the given root view, and sets
 * them back to null on unbind.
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

public class EnglishHisResloveQuestionPageFragment_ViewBinding implements Unbinder {
  private EnglishHisResloveQuestionPageFragment target;

  @UiThread
  public EnglishHisResloveQuestionPageFragment_ViewBinding(EnglishHisResloveQuestionPageFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that message.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mtextview, "field 'mTextView'", MTextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rlParent, "field 'relativeLayout'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnglishHisResloveQuestionPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call fails with the exception above.
    this.target = null;

    target.mTextView = null;
    target.relativeLayout = null;
    target.scrollView = null;
    target.mViewPager = null;
  }
}
