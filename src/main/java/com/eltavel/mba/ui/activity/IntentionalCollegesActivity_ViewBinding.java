/*
 * Connects IntentionalCollegesActivity's annotated fields to views in its layout, and routes
 * clicks on the two header buttons and on tv_submit to its onViewClicked. The constructor looks up
 * each view, assigns the fields and attaches the listeners, keeping each clickable view in a field
 * of its own. unbind later reverses all of this and may run only once.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class IntentionalCollegesActivity_ViewBinding implements Unbinder {
  private IntentionalCollegesActivity target;

  /**
   * The clickable views are held here so that unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View view2131296805;

  private View view2131296806;

  private View view2131297579;

  @UiThread
  public IntentionalCollegesActivity_ViewBinding(IntentionalCollegesActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntentionalCollegesActivity_ViewBinding(final IntentionalCollegesActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing, rather than leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131296805 = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, guarding
    // against a double finish or a double submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_top_right, "field 'mainTopRight' and method 'onViewClicked'");
    target.mainTopRight = Utils.castView(view, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.recyCollgeg = Utils.findRequiredViewAsType(source, R.id.recy_collgeg, "field 'recyCollgeg'", RecyclerView.class);
    // tv_submit is looked up only to attach its click handler; no field receives it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131297579 = view;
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
    IntentionalCollegesActivity target = this.target;
    // A second unbind is rejected, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.tvSchool = null;
    target.recyCollgeg = null;

    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131297579.setOnClickListener(null);
    view2131297579 = null;
  }
}
