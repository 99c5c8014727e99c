/*
 * Assigns the four annotated view fields of PlanEnglishHisQuestionPageFragment from the given
 * layout, and clears them again on unbind. Every lookup is required and type-checked, so a missing
 * id or a view of another class makes the constructor throw with the field's name in the message.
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

public class PlanEnglishHisQuestionPageFragment_ViewBinding implements Unbinder {
  private PlanEnglishHisQuestionPageFragment target;

  @UiThread
  public PlanEnglishHisQuestionPageFragment_ViewBinding(PlanEnglishHisQuestionPageFragment target,
      View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mtextview, "field 'mTextView'", MTextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rlParent, "field 'relativeLayout'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanEnglishHisQuestionPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than run twice; no listeners were
    // attached here, so clearing the fields is all that remains.
    this.target = null;

    target.mTextView = null;
    target.relativeLayout = null;
    target.scrollView = null;
    target.mViewPager = null;
  }
}
