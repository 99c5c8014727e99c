/*
 * Binds QuestionHistoryActivity's annotated fields to views found under the given root and
 * registers debounced click listeners on the two title-bar buttons, each forwarding to
 * onViewClicked. The constructor fills every field at once, so a missing id or a view of the wrong
 * type throws from Utils.findRequiredView or castView right there. unbind reverses this by nulling
 * the fields and removing both listeners, and it may run only once.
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

public class QuestionHistoryActivity_ViewBinding implements Unbinder {
  private QuestionHistoryActivity target;

  private View mainTopLeftView;
  private View mainTopRightView;

  @UiThread
  public QuestionHistoryActivity_ViewBinding(QuestionHistoryActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionHistoryActivity_ViewBinding(final QuestionHistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    // The raw view is kept so unbind can remove its listener after the target's field has been
    // cleared.
    mainTopLeftView = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable posted by the
    // previous click has run, so a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_top_right, "field 'mainTopRight' and method 'onViewClicked'");
    target.mainTopRight = Utils.castView(view, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    mainTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurrentCount = Utils.findRequiredViewAsType(source, R.id.tv_current_count, "field 'tvCurrentCount'", TextView.class);
    target.tvKnowledgeCount = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_count, "field 'tvKnowledgeCount'", TextView.class);
    target.tvAlldayCount = Utils.findRequiredViewAsType(source, R.id.tv_allday_count, "field 'tvAlldayCount'", TextView.class);
    target.tvAllquestionCount = Utils.findRequiredViewAsType(source, R.id.tv_allquestion_count, "field 'tvAllquestionCount'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps makes a second unbind hit the check above and throw
    // IllegalStateException.
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.tvCurrentCount = null;
    target.tvKnowledgeCount = null;
    target.tvAlldayCount = null;
    target.tvAllquestionCount = null;
    target.recy = null;

    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    mainTopRightView.setOnClickListener(null);
    mainTopRightView = null;
  }
}
