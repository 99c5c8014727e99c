/*
 * Wires the download detail screen's views into the activity. The constructor finds the top-left
 * button, title, download list and empty-state image under a root view, assigns them to the
 * activity's fields, and makes a top-left click call onViewClicked. unbind undoes this once,
 * clearing the fields and the click listener; a second call throws IllegalStateException.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class DownLoadOneDetailActivtiy_ViewBinding implements Unbinder {
  private DownLoadOneDetailActivtiy target;

  /**
   * Keeps the top-left button so unbind can remove the click listener set on it.
   */
  private View view2131296805;

  @UiThread
  public DownLoadOneDetailActivtiy_ViewBinding(DownLoadOneDetailActivtiy target) {
    // Searches the window's decor view as the root, so the activity's layout must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownLoadOneDetailActivtiy_ViewBinding(final DownLoadOneDetailActivtiy target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131296805 = view;
    // ButterKnife's debouncing listener ignores a click that comes in quick succession after
    // another, so onViewClicked is not run twice by a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.lvDownload = Utils.findRequiredViewAsType(source, R.id.lv_download, "field 'lvDownload'", ListView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLoadOneDetailActivtiy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.lvDownload = null;
    target.ivEmpty = null;

    view2131296805.setOnClickListener(null);
    view2131296805 = null;
  }
}
