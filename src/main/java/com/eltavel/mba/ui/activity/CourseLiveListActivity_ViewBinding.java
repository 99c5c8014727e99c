/*
 * Binds the course live list screen's four views into its fields and forwards clicks on
 * main_top_left and main_img_right to the screen's onViewClicked, each through a debouncing
 * listener. Building an instance does all the lookups at once. unbind is then meant to be called
 * once, to null the fields and detach both listeners.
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

public class CourseLiveListActivity_ViewBinding implements Unbinder {
  private CourseLiveListActivity target;

  private View view2131296805;

  private View view2131296803;

  @UiThread
  public CourseLiveListActivity_ViewBinding(CourseLiveListActivity target) {
    // Uses the window's decor view as the lookup root, so this constructor only works after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseLiveListActivity_ViewBinding(final CourseLiveListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a missing or renamed view fails here
    // rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_img_right, "field 'mainImgRight' and method 'onViewClicked'");
    target.mainImgRight = Utils.castView(view, R.id.main_img_right, "field 'mainImgRight'", ImageView.class);
    view2131296803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseLiveListActivity target = this.target;
    // Clearing target before the other steps makes a second unbind throw instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainImgRight = null;
    target.recy = null;

    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
  }
}
