/*
 * Connects TopicRelaTitleFragment to its inflated layout. It assigns the four view fields and
 * routes clicks on llSelAll and tv_del to onViewClicked. It keeps the two clickable views so that
 * unbind can detach their listeners and null the fragment's fields.
 */
package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

public class TopicRelaTitleFragment_ViewBinding implements Unbinder {
  private TopicRelaTitleFragment target;

  private View view2131296723;

  private View view2131297384;

  /**
   * findRequiredViewAsType throws when a view is missing or has the wrong type, so the layout must
   * contain all four ids.
   */
  @UiThread
  public TopicRelaTitleFragment_ViewBinding(final TopicRelaTitleFragment target, View source) {
    this.target = target;

    View view;
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.rel_editor = Utils.findRequiredViewAsType(source, R.id.rel_editor, "field 'rel_editor'", LinearLayout.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llSelAll, "method 'onViewClicked'");
    // Kept so that unbind can remove this listener later.
    view2131296723 = view;
    // DebouncingOnClickListener drops a second click that arrives within the same frame, so a
    // double tap cannot open two delete dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'onViewClicked'");
    view2131297384 = view;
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
    TopicRelaTitleFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
    target.llEmpty = null;
    target.rel_editor = null;
    target.ivCheck = null;

    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131297384.setOnClickListener(null);
    view2131297384 = null;
  }
}
