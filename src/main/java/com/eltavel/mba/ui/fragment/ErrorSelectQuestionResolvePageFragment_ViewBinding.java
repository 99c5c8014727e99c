/*
 * Binds the fragment's three @BindView fields from the inflated layout by id.
 * findRequiredViewAsType fails at bind time if an id is missing or has the wrong view type. unbind
 * nulls the same fields and may be called only once.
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

public class ErrorSelectQuestionResolvePageFragment_ViewBinding implements Unbinder {
  private ErrorSelectQuestionResolvePageFragment target;

  @UiThread
  public ErrorSelectQuestionResolvePageFragment_ViewBinding(
      ErrorSelectQuestionResolvePageFragment target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", FlexibleRichTextView.class);
    target.ivAnswer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'ivAnswer'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorSelectQuestionResolvePageFragment target = this.target;
    // A second unbind finds target already null and throws, because the first call clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivAnswer = null;
    target.recyclerView = null;
  }
}
