/*
 * Wires the seven @BindView fields of PlanTestResolvePageFragment to views in its inflated layout
 * and clears them again on unbind.
 */
package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.mba.R;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;

public class PlanTestResolvePageFragment_ViewBinding implements Unbinder {
  private PlanTestResolvePageFragment target;

  @UiThread
  public PlanTestResolvePageFragment_ViewBinding(PlanTestResolvePageFragment target, View source) {
    this.target = target;

    target.tvSourceTitle = Utils.findRequiredViewAsType(source, R.id.tvSourceTitle, "field 'tvSourceTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", FlexibleRichTextView.class);
    target.ivQustion = Utils.findRequiredViewAsType(source, R.id.iv_qustion, "field 'ivQustion'", ImageView.class);
    target.ivAnswer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'ivAnswer'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanTestResolvePageFragment target = this.target;
    // A second unbind throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's image-load listeners detect a view that is gone and
    // skip resizing it.
    target.tvSourceTitle = null;
    target.tvCount = null;
    target.tvTotalCount = null;
    target.tvContent = null;
    target.ivQustion = null;
    target.ivAnswer = null;
    target.recyclerView = null;
  }
}
