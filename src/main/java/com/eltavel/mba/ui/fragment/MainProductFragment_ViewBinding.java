/*
 * Connects MainProductFragment's bound fields to the views in its layout and routes clicks on the
 * search image to onViewClicked. The constructor finds each view by id and throws if one is
 * missing or has the wrong type. unbind clears the fields and the click listener, and may run only
 * once.
 */
package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;
import com.eltavel.mba.view.NoTouchViewPager;

public class MainProductFragment_ViewBinding implements Unbinder {
  private MainProductFragment target;

  private View view2131296803;

  @UiThread
  public MainProductFragment_ViewBinding(final MainProductFragment target, View source) {
    this.target = target;

    View view;
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_img_right, "field 'main_img_right' and method 'onViewClicked'");
    target.main_img_right = Utils.castView(view, R.id.main_img_right, "field 'main_img_right'", ImageView.class);
    // Kept so unbind can remove the click listener from this view.
    view2131296803 = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap opens
    // search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoTouchViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainProductFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textview = null;
    target.main_img_right = null;
    target.mainTopTitle = null;
    target.tabs = null;
    target.mViewPager = null;

    view2131296803.setOnClickListener(null);
    view2131296803 = null;
  }
}
