/*
 * Connects ModifyUserDataActivity's header, avatar image and six text rows to the views under a
 * root view, sending clicks on eight of them to the activity's onViewClicked. Each clickable view
 * is found once, cast into the activity field, given a debouncing listener, and kept in a private
 * field of its own. unbind later uses those private fields to detach exactly the listeners added
 * here. mainTopTitle is bound without a click handler.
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
import com.eltavel.mba.view.CircleImageView;

public class ModifyUserDataActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ModifyUserDataActivity target;

  /**
   * Held only so unbind can remove this view's listener; each clickable view has one such field.
   */
  private View mainTopLeftView;

  private View ivUserPigView;

  private View tvNameView;

  private View tvEmailView;

  private View tvWantSchoolView;

  private View tvGraduateSchoolView;

  private View tvSchoolTypeView;

  private View tvSelectSexView;

  @UiThread
  public ModifyUserDataActivity_ViewBinding(ModifyUserDataActivity target) {
    // The single-argument form searches the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyUserDataActivity_ViewBinding(final ModifyUserDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if main_top_left is absent, and castView throws if it is not an
    // ImageButton; the message text names the field and method affected.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // Every listener here forwards to the same onViewClicked, so the activity must tell the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_pig, "field 'ivUserPig' and method 'onViewClicked'");
    // The avatar is cast to CircleImageView, so the layout must use that class for iv_user_pig.
    target.ivUserPig = Utils.castView(view, R.id.iv_user_pig, "field 'ivUserPig'", CircleImageView.class);
    ivUserPigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six text rows follow the same find, cast, remember and listen sequence; adding a row
    // means adding a private view field, a block here and matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'tvEmail' and method 'onViewClicked'");
    target.tvEmail = Utils.castView(view, R.id.tv_email, "field 'tvEmail'", TextView.class);
    tvEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_want_school, "field 'tvWantSchool' and method 'onViewClicked'");
    target.tvWantSchool = Utils.castView(view, R.id.tv_want_school, "field 'tvWantSchool'", TextView.class);
    tvWantSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_graduate_school, "field 'tvGraduateSchool' and method 'onViewClicked'");
    target.tvGraduateSchool = Utils.castView(view, R.id.tv_graduate_school, "field 'tvGraduateSchool'", TextView.class);
    tvGraduateSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school_type, "field 'tvSchoolType' and method 'onViewClicked'");
    target.tvSchoolType = Utils.castView(view, R.id.tv_school_type, "field 'tvSchoolType'", TextView.class);
    tvSchoolTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_sex, "field 'tvSelectSex' and method 'onViewClicked'");
    target.tvSelectSex = Utils.castView(view, R.id.tv_select_sex, "field 'tvSelectSex'", TextView.class);
    tvSelectSexView = view;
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
    ModifyUserDataActivity target = this.target;
    // Throws on a second call rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first, then each remembered view loses its listener, so no view
    // keeps a listener that points back to the activity.
    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.ivUserPig = null;
    target.tvName = null;
    target.tvEmail = null;
    target.tvWantSchool = null;
    target.tvGraduateSchool = null;
    target.tvSchoolType = null;
    target.tvSelectSex = null;

    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    ivUserPigView.setOnClickListener(null);
    ivUserPigView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvEmailView.setOnClickListener(null);
    tvEmailView = null;
    tvWantSchoolView.setOnClickListener(null);
    tvWantSchoolView = null;
    tvGraduateSchoolView.setOnClickListener(null);
    tvGraduateSchoolView = null;
    tvSchoolTypeView.setOnClickListener(null);
    tvSchoolTypeView = null;
    tvSelectSexView.setOnClickListener(null);
    tvSelectSexView = null;
  }
}
