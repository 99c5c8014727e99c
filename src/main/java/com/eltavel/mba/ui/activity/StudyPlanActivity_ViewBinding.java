/*
 * Connects StudyPlanActivity to its layout: the constructor finds each view by id under a root
 * view, stores it in the matching activity field, and for the four clickable ids installs a
 * listener that forwards to onViewClicked. unbind undoes this by nulling every field and removing
 * the listeners, and it may run only once. The one-argument constructor uses the window's decor
 * view as the root, so the activity's content view must already be set.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class StudyPlanActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private StudyPlanActivity target;

  /**
   * Each clicked view is kept so unbind can detach its listener after the activity fields are
   * cleared.
   */
  private View view2131296805;

  private View view2131296621;

  private View view2131297545;

  private View view2131297434;

  @UiThread
  public StudyPlanActivity_ViewBinding(StudyPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyPlanActivity_ViewBinding(final StudyPlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and this text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131296805 = view;
    // DebouncingOnClickListener drops repeat clicks that come before the previous one has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast to the field type in one step.
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.ivPlan = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivPlan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_kefu, "field 'ivKefu' and method 'onViewClicked'");
    target.ivKefu = Utils.castView(view, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sigle, "field 'tvSigle' and method 'onViewClicked'");
    target.tvSigle = Utils.castView(view, R.id.tv_sigle, "field 'tvSigle'", TextView.class);
    view2131297545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group, "field 'tvGroup' and method 'onViewClicked'");
    target.tvGroup = Utils.castView(view, R.id.tv_group, "field 'tvGroup'", TextView.class);
    view2131297434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.tv_count_user = Utils.findRequiredViewAsType(source, R.id.tv_count_user, "field 'tv_count_user'", TextView.class);
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyPlanActivity target = this.target;
    // A second unbind finds target null and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.ivPlan = null;
    target.ivKefu = null;
    target.tvSigle = null;
    target.tvGroup = null;
    target.rl_bottom = null;
    target.tv_count_user = null;
    target.recyview = null;

    // Removing the listeners stops the views from holding this activity through target.
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131297545.setOnClickListener(null);
    view2131297545 = null;
    view2131297434.setOnClickListener(null);
    view2131297434 = null;
  }
}
