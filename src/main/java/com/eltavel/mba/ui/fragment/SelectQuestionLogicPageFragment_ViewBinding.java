/*
 * Connects a SelectQuestionLogicPageFragment to its inflated layout. The constructor looks up the
 * content text view, two image views and the option list by id and stores them in the fragment's
 * fields. Later, unbind sets those fields back to null.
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

public class SelectQuestionLogicPageFragment_ViewBinding implements Unbinder {
  private SelectQuestionLogicPageFragment target;

  @UiThread
  public SelectQuestionLogicPageFragment_ViewBinding(SelectQuestionLogicPageFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, and the
    // quoted text names the field in that message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", FlexibleRichTextView.class);
    target.ivAnswer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'ivAnswer'", ImageView.class);
    target.ivQustion = Utils.findRequiredViewAsType(source, R.id.iv_qustion, "field 'ivQustion'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectQuestionLogicPageFragment target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivAnswer = null;
    target.ivQustion = null;
    target.recyclerView = null;
  }
}
