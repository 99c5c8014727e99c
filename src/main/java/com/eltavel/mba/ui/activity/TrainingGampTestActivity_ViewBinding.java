/*
 * Binds five widgets of the test screen into TrainingGampTestActivity fields and sends clicks on
 * three views to its onViewClicked. It keeps those three views so unbind can clear their
 * listeners. unbind runs once: it nulls the fields and detaches the listeners, and any later call
 * throws.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;
import com.eltavel.mba.view.MyWebView;

public class TrainingGampTestActivity_ViewBinding implements Unbinder {
  private TrainingGampTestActivity target;

  private View mainTopLeftView;
  private View tvPayTalkView;
  private View llSignCourseView;

  @UiThread
  public TrainingGampTestActivity_ViewBinding(TrainingGampTestActivity target) {
    // The decor view is the root of the whole window, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingGampTestActivity_ViewBinding(final TrainingGampTestActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, and the message carries this description naming the field and method
    // that required the view.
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
    view = Utils.findRequiredView(source, R.id.tv_pay_talk, "field 'tv_pay_talk' and method 'onViewClicked'");
    target.tv_pay_talk = Utils.castView(view, R.id.tv_pay_talk, "field 'tv_pay_talk'", TextView.class);
    tvPayTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // The view is cast to MyWebView, so the layout's web_view must be that class or a subclass.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", MyWebView.class);
    // Bound for clicks only; the activity has no field for this view, only an ll_sign_course case
    // in onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_sign_course, "method 'onViewClicked'");
    llSignCourseView = view;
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
    TrainingGampTestActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.tv_pay_talk = null;
    target.tv_num = null;
    target.mWebView = null;

    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    tvPayTalkView.setOnClickListener(null);
    tvPayTalkView = null;
    llSignCourseView.setOnClickListener(null);
    llSignCourseView = null;
  }
}
