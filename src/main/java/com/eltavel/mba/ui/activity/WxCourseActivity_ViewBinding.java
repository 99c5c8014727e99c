/*
 * Connects WxCourseActivity's annotated fields to views in its layout and sends clicks on the back
 * button, share icon and bottom text to onViewClicked. The constructor looks up each view by id
 * through Utils, which fails when a required view is missing or has the wrong type. It keeps the
 * three clickable views so that unbind can detach their listeners later. unbind clears the
 * activity's fields and listeners and may run once; a second call throws.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class WxCourseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private WxCourseActivity target;

  private View mainTopLeftView;
  private View mainImgRightView;
  private View tvSigleView;

  @UiThread
  public WxCourseActivity_ViewBinding(WxCourseActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxCourseActivity_ViewBinding(final WxCourseActivity target, View source) {
    this.target = target;

    View view;
    target.main_top_title = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'main_top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // The debouncing wrapper filters rapid repeated clicks before passing the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_img_right, "field 'mainImgRight' and method 'onViewClicked'");
    target.mainImgRight = Utils.castView(view, R.id.main_img_right, "field 'mainImgRight'", ImageView.class);
    mainImgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sigle, "field 'tv_sigle' and method 'onViewClicked'");
    target.tv_sigle = Utils.castView(view, R.id.tv_sigle, "field 'tv_sigle'", TextView.class);
    tvSigleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mRecyclerView has no click handling, so it is only looked up and cast.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets marks the binding as released, even if a later step
    // fails.
    this.target = null;

    target.main_top_title = null;
    target.mainTopLeft = null;
    target.mainImgRight = null;
    target.tv_sigle = null;
    target.mRecyclerView = null;

    // Removing the listeners means the kept views no longer reach the activity through the
    // anonymous click handlers.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    mainImgRightView.setOnClickListener(null);
    mainImgRightView = null;
    tvSigleView.setOnClickListener(null);
    tvSigleView = null;
  }
}
