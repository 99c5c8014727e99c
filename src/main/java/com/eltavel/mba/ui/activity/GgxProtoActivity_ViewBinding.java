/*
 * Connects a GgxProtoActivity to its back button, title and WebView, and later undoes the link.
 * The constructor looks up each view by id under a root view and stores it in the activity's
 * fields. It makes the back button call onViewClicked, which closes the screen. unbind clears all
 * three fields and removes the listener.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class GgxProtoActivity_ViewBinding implements Unbinder {
  private GgxProtoActivity target;

  /**
   * Kept so unbind can detach the back button's listener after the activity's fields are cleared.
   */
  private View view2131296805;

  @UiThread
  public GgxProtoActivity_ViewBinding(GgxProtoActivity target) {
    // Searching from the decor view means all three ids must be inside the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GgxProtoActivity_ViewBinding(final GgxProtoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field if the id is missing.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131296805 = view;
    // The debouncing listener collapses rapid repeat taps, so a burst of taps produces one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GgxProtoActivity target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.webview = null;

    view2131296805.setOnClickListener(null);
    view2131296805 = null;
  }
}
