/*
 * Binds three views of the resolve-page fragment's layout into that fragment's fields when
 * constructed and clears them on unbind, so the fragment can use the views only between these two
 * calls.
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

public class SelectQuestionWriteResolvePageFragment_ViewBinding implements Unbinder {
  private SelectQuestionWriteResolvePageFragment target;

  @UiThread
  public SelectQuestionWriteResolvePageFragment_ViewBinding(
      SelectQuestionWriteResolvePageFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails here with the quoted
    // field name in the error, instead of leaving a null field.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", FlexibleRichTextView.class);
    target.ivAnswer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'ivAnswer'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectQuestionWriteResolvePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivAnswer = null;
    target.recyclerView = null;
  }
}
