/*
 * Connects the translation activity's annotated views and click method to its layout. The
 * constructor finds each required view by id and writes it to the activity, and gives the back
 * button and the submit text one debounced listener each, both forwarding to onViewClicked, which
 * tells the two apart by view id. unbind may run once: it nulls the fields and removes both
 * listeners.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class LearnEnglishWriteActivity_ViewBinding implements Unbinder {
  private LearnEnglishWriteActivity target;

  /**
   * Both clickable views are kept in fields because unbind must detach their listeners after the
   * target fields are cleared.
   */
  private View view2131296805;

  private View view2131297579;

  @UiThread
  public LearnEnglishWriteActivity_ViewBinding(LearnEnglishWriteActivity target) {
    // The decor view is the lookup root, so this only works after the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnEnglishWriteActivity_ViewBinding(final LearnEnglishWriteActivity target,
      View source) {
    this.target = target;

    View view;
    // Missing ids fail here with a message naming the dependent field and method, not later as a
    // null field.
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
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131297579 = view;
    // Debouncing stops a quick double tap on submit from sending the answer twice within the same
    // handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mtextview = Utils.findRequiredViewAsType(source, R.id.mtextview, "field 'mtextview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnEnglishWriteActivity target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.editContent = null;
    target.tvSubmit = null;
    target.mtextview = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into a finished activity.
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131297579.setOnClickListener(null);
    view2131297579 = null;
  }
}
