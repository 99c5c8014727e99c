/*
 * Binds the expandable list, the ll_mid anchor and the tv_question_type label of a
 * QuestionPageNewFragment from a source view, and sends taps on ll_question_select to the
 * fragment's onViewClicked. The clickable view has no field on the fragment, so it is kept only
 * here, where unbind uses it to remove the listener. unbind throws if it is called a second time.
 */
package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class QuestionPageNewFragment_ViewBinding implements Unbinder {
  private QuestionPageNewFragment target;

  private View view2131296757;

  @UiThread
  public QuestionPageNewFragment_ViewBinding(final QuestionPageNewFragment target, View source) {
    this.target = target;

    View view;
    target.expandableList = Utils.findRequiredViewAsType(source, R.id.expandable_list, "field 'expandableList'", ExpandableListView.class);
    target.ll_mid = Utils.findRequiredViewAsType(source, R.id.ll_mid, "field 'll_mid'", LinearLayout.class);
    target.tv_question_type = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tv_question_type'", TextView.class);
    // The layout must contain ll_question_select even though the fragment has no field for it.
    // findRequiredView throws when the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_question_select, "method 'onViewClicked'");
    view2131296757 = view;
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
    QuestionPageNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableList = null;
    target.ll_mid = null;
    target.tv_question_type = null;

    view2131296757.setOnClickListener(null);
    view2131296757 = null;
  }
}
