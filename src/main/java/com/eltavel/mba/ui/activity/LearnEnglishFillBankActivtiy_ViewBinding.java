/*
 * Binds LearnEnglishFillBankActivtiy's annotated fields to views found by id under a root view. It
 * routes clicks on the back image, the collect icon and the main_top_right view to the activity's
 * onViewClicked. The three click views are also kept here so that unbind can detach their
 * listeners after clearing the activity's fields; unbind may run only once.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;
import com.eltavel.mba.view.MTextView;

public class LearnEnglishFillBankActivtiy_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second call throws.
   */
  private LearnEnglishFillBankActivtiy target;

  /**
   * Held only so that unbind can reach this click view; the number in the name is used as it
   * stands.
   */
  private View view2131296569;

  private View view2131296807;

  private View view2131296806;

  @UiThread
  public LearnEnglishFillBankActivtiy_ViewBinding(LearnEnglishFillBankActivtiy target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnEnglishFillBankActivtiy_ViewBinding(final LearnEnglishFillBankActivtiy target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, so the layout ids must match the bound
    // fields.
    view = Utils.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onViewClicked'");
    target.ivBlack = Utils.castView(view, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    view2131296569 = view;
    // Clicks pass through a debouncing listener that filters rapid repeats, then reach the
    // activity's switch on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    // The chronometer field is filled here; initView then looks it up again by the same id.
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mtextview, "field 'mTextView'", MTextView.class);
    view = Utils.findRequiredView(source, R.id.main_top_right_collect, "field 'mainTopRightCollect' and method 'onViewClicked'");
    target.mainTopRightCollect = Utils.castView(view, R.id.main_top_right_collect, "field 'mainTopRightCollect'", ImageView.class);
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rlParent, "field 'relativeLayout'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // main_top_right gets no field, only the click that reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.main_top_right, "method 'onViewClicked'");
    view2131296806 = view;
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
    LearnEnglishFillBankActivtiy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlack = null;
    target.tvQuestionNum = null;
    target.chronometer = null;
    target.mTextView = null;
    target.mainTopRightCollect = null;
    target.relativeLayout = null;
    target.scrollView = null;
    target.mViewPager = null;

    // Clearing the listeners stops the views from referring back to the activity.
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
  }
}
