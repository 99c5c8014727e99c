/*
 * Wires the fill-blank resolve activity to its layout, following that class's ButterKnife
 * annotations. Each required view is found under the given root and cast to its field type, and
 * the back button gets a debounced listener that calls onViewClicked. unbind nulls the fields and
 * removes the listener, and calling it a second time throws.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;
import com.eltavel.mba.view.MTextView;

public class LearnEnglishFillResolveActivtiy_ViewBinding implements Unbinder {
  private LearnEnglishFillResolveActivtiy target;

  private View ivBlackView;

  @UiThread
  public LearnEnglishFillResolveActivtiy_ViewBinding(LearnEnglishFillResolveActivtiy target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnEnglishFillResolveActivtiy_ViewBinding(final LearnEnglishFillResolveActivtiy target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent. The description text names the field and method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onViewClicked'");
    target.ivBlack = Utils.castView(view, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    ivBlackView = view;
    // The debouncing listener drops a click that arrives right after one already being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mtextview, "field 'mTextView'", MTextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rlParent, "field 'relativeLayout'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnEnglishFillResolveActivtiy target = this.target;
    // The target is nulled below, so this check is what rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlack = null;
    target.tvQuestionNum = null;
    target.mTextView = null;
    target.relativeLayout = null;
    target.scrollView = null;
    target.mViewPager = null;

    ivBlackView.setOnClickListener(null);
    ivBlackView = null;
  }
}
