/*
 * Binds views from the course detail screen's layout to fields of a CourseDetailActivity and sends
 * clicks on seven of those views to its onViewClicked method. The constructor looks up each id
 * under a source root, casts the view, and stores it in the activity's field. For clickable views
 * it also keeps the view in a local field and attaches a debouncing listener. unbind reverses this
 * exactly once: it nulls the activity's fields, detaches every listener, and drops its own
 * references.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once set to null it marks the bindings as cleared.
   */
  private CourseDetailActivity target;

  /**
   * Clickable views are kept here so that unbind can detach their listeners without looking them
   * up again.
   */
  private View ivBackClickView;
  private View tvSignClickView;
  private View ivCoursePlayClickView;
  private View ivChatClickView;
  private View ivDownloadClickView;
  private View tvSendClickView;
  private View ivShareCourseClickView;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // By default the whole window's decor view is the source, so each required id can sit anywhere
    // in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the id is absent; the description string only names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // A debouncing listener ignores a quick repeat tap, so a double tap reaches the activity only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every bound view routes to this same handler, which has to tell the views apart by
        // clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_course_play, "field 'ivCoursePlay' and method 'onViewClicked'");
    target.ivCoursePlay = Utils.castView(view, R.id.iv_course_play, "field 'ivCoursePlay'", ImageView.class);
    ivCoursePlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'ivChat' and method 'onViewClicked'");
    target.ivChat = Utils.castView(view, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    ivChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field keeps its name iv_download as declared on the activity.
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'iv_download' and method 'onViewClicked'");
    target.iv_download = Utils.castView(view, R.id.iv_download, "field 'iv_download'", ImageView.class);
    ivDownloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.llEval = Utils.findRequiredViewAsType(source, R.id.ll_eval, "field 'llEval'", LinearLayout.class);
    target.etEval = Utils.findRequiredViewAsType(source, R.id.et_eval, "field 'etEval'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The share icon gets only a click handler and no activity field, so unbind detaches its
    // listener but clears no field for it.
    view = Utils.findRequiredView(source, R.id.iv_share_course, "method 'onViewClicked'");
    ivShareCourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the rest of unbind still
    // reaches the activity.
    CourseDetailActivity target = this.target;
    // A second call to unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields read as null, so code running after unbind must
    // not use them.
    target.ivBack = null;
    target.radioGroup = null;
    target.viewPager = null;
    target.tvCourseTitle = null;
    target.tvPrice = null;
    target.tvSign = null;
    target.ivCoursePlay = null;
    target.ivChat = null;
    target.iv_download = null;
    target.llSign = null;
    target.llEval = null;
    target.etEval = null;
    target.tvSend = null;

    // Each anonymous listener holds the activity, so removing it stops the views from keeping the
    // activity reachable.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvSignClickView.setOnClickListener(null);
    tvSignClickView = null;
    ivCoursePlayClickView.setOnClickListener(null);
    ivCoursePlayClickView = null;
    ivChatClickView.setOnClickListener(null);
    ivChatClickView = null;
    ivDownloadClickView.setOnClickListener(null);
    ivDownloadClickView = null;
    tvSendClickView.setOnClickListener(null);
    tvSendClickView = null;
    ivShareCourseClickView.setOnClickListener(null);
    ivShareCourseClickView = null;
  }
}
