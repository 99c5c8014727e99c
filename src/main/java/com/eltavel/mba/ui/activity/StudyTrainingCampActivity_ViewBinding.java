/*
 * Looks up the views of a StudyTrainingCampActivity by id, assigns them to its fields and connects
 * click handlers; unbind undoes all of it. Four views (main_top_left, main_img_right, rl_next,
 * rl_last) forward clicks to target.onViewClicked. rl_next and rl_last are bound for clicks only
 * and have no field on the activity. The four clickable views are held here so unbind can detach
 * their listeners. The target reference is nulled on unbind, so a second call throws.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class StudyTrainingCampActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private StudyTrainingCampActivity target;

  private View mainTopLeftView;

  private View mainImgRightView;

  /**
   * No activity field holds this view, so this reference is the only way unbind can reach it;
   * rlLastView is kept for the same reason.
   */
  private View rlNextView;

  private View rlLastView;

  @UiThread
  public StudyTrainingCampActivity_ViewBinding(StudyTrainingCampActivity target) {
    // The decor view is the search root, so this constructor needs the activity's layout already
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyTrainingCampActivity_ViewBinding(final StudyTrainingCampActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    // The view with id main_img_right is stored in the activity field mainTopRight. The field name
    // and the id differ, and the description string follows the field.
    view = Utils.findRequiredView(source, R.id.main_img_right, "field 'mainTopRight' and method 'onViewClicked'");
    target.mainTopRight = Utils.castView(view, R.id.main_img_right, "field 'mainTopRight'", ImageView.class);
    mainImgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.last = Utils.findRequiredViewAsType(source, R.id.last, "field 'last'", ImageView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageView.class);
    target.tvCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'tvCurrentDay'", TextView.class);
    target.expandableList = Utils.findRequiredViewAsType(source, R.id.expandable_list, "field 'expandableList'", ExpandableListView.class);
    // The description names only the method because this id has no matching field. The lookup
    // still throws if the layout lacks rl_next.
    view = Utils.findRequiredView(source, R.id.rl_next, "method 'onViewClicked'");
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_last, "method 'onViewClicked'");
    rlLastView = view;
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
    StudyTrainingCampActivity target = this.target;
    // Throws on repeat calls because this.target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.last = null;
    target.next = null;
    target.tvCurrentDay = null;
    target.expandableList = null;

    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    mainImgRightView.setOnClickListener(null);
    mainImgRightView = null;
    // Listeners are removed so the views no longer reference the activity through the anonymous
    // click classes.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
    rlLastView.setOnClickListener(null);
    rlLastView = null;
  }
}
