/*
 * Binds MineFragment to its inflated layout through the ButterKnife API. The constructor looks up
 * each required view by id and stores it in the fragment's field. For every id that MineFragment
 * lists in @OnClick, it keeps the view and attaches a debouncing listener that forwards to
 * onViewClicked. unbind reverses this: it sets the fragment fields to null and removes the
 * listeners, and it may run only once. Each id here must match a case in onViewClicked, or clicks
 * on that view will be ignored.
 */
package com.eltavel.mba.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;
import com.eltavel.mba.view.CircleImageView;

/**
 * Implements Unbinder, so the caller that created it can later drop every reference it set up
 * through one unbind call.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MineFragment target;

  /**
   * Keeps the clickable views, including those with no field in MineFragment, so unbind can remove
   * their listeners.
   */
  private View mainImgRightView;
  private View ivMineUrlView;
  private View tvMineNameView;
  private View rlMemberCenterView;
  private View rlAppointmentView;
  private View rlWrongQuestionView;
  private View rlSetupView;
  private View rlOnlineTalkView;
  private View tvMineDownView;
  private View tvMineDingdanView;
  private View tvInvateView;
  private View rlMyCollectView;
  private View rlFeedbackView;
  private View rlAboutView;
  private View tvMineReportView;
  private View rlYouhuiquanView;
  private View rlDuihuanmaView;
  private View rlYaoqingView;

  /**
   * Must run on the UI thread against the inflated layout. If a required view is missing or has
   * the wrong type, the ButterKnife utilities throw IllegalStateException, using the quoted
   * description to name the field or method.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Does the lookup and the type check in one call, for views that only need a field.
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.mainTopLeft = Utils.findRequiredViewAsType(source, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    // Clickable views with a field are looked up first and cast afterwards, because the plain View
    // is also needed for the listener and for mainImgRightView.
    view = Utils.findRequiredView(source, R.id.main_img_right, "field 'mainImgRight' and method 'onViewClicked'");
    target.mainImgRight = Utils.castView(view, R.id.main_img_right, "field 'mainImgRight'", ImageView.class);
    mainImgRightView = view;
    // DebouncingOnClickListener drops further clicks until a runnable it posts re-enables them, so
    // a quick double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so onViewClicked can choose its case by view.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_url, "field 'ivMineUrl' and method 'onViewClicked'");
    target.ivMineUrl = Utils.castView(view, R.id.iv_mine_url, "field 'ivMineUrl'", CircleImageView.class);
    ivMineUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_name, "field 'tvMineName' and method 'onViewClicked'");
    target.tvMineName = Utils.castView(view, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    tvMineNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_member_center, "field 'rlMemberCenter' and method 'onViewClicked'");
    target.rlMemberCenter = Utils.castView(view, R.id.rl_member_center, "field 'rlMemberCenter'", RelativeLayout.class);
    rlMemberCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_appointment, "field 'rlAppointment' and method 'onViewClicked'");
    target.rlAppointment = Utils.castView(view, R.id.rl_appointment, "field 'rlAppointment'", RelativeLayout.class);
    rlAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wrong_question, "field 'rlWrongQuestion' and method 'onViewClicked'");
    target.rlWrongQuestion = Utils.castView(view, R.id.rl_wrong_question, "field 'rlWrongQuestion'", RelativeLayout.class);
    rlWrongQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setup, "field 'rlSetup' and method 'onViewClicked'");
    target.rlSetup = Utils.castView(view, R.id.rl_setup, "field 'rlSetup'", RelativeLayout.class);
    rlSetupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSettingName = Utils.findRequiredViewAsType(source, R.id.tv_setting_name, "field 'tvSettingName'", TextView.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rlVip, "field 'rlVip'", RelativeLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    target.ivVipType = Utils.findRequiredViewAsType(source, R.id.ivVipType, "field 'ivVipType'", ImageView.class);
    target.tvInviteInfo = Utils.findRequiredViewAsType(source, R.id.tvInviteInfo, "field 'tvInviteInfo'", TextView.class);
    target.tvInviteTitle = Utils.findRequiredViewAsType(source, R.id.tvInviteTitle, "field 'tvInviteTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // These ids are only click targets: no MineFragment field is set, and the view is kept only so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_online_talk, "method 'onViewClicked'");
    rlOnlineTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_down, "method 'onViewClicked'");
    tvMineDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_dingdan, "method 'onViewClicked'");
    tvMineDingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInvate, "method 'onViewClicked'");
    tvInvateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_collect, "method 'onViewClicked'");
    rlMyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_report, "method 'onViewClicked'");
    tvMineReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_youhuiquan, "method 'onViewClicked'");
    rlYouhuiquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_duihuanma, "method 'onViewClicked'");
    rlDuihuanmaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yaoqing, "method 'onViewClicked'");
    rlYaoqingView = view;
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
    MineFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null keeps the fragment from holding views after they are gone; the
    // views themselves are not changed.
    target.textview = null;
    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainImgRight = null;
    target.ivMineUrl = null;
    target.tvMineName = null;
    target.rlMemberCenter = null;
    target.rlAppointment = null;
    target.rlWrongQuestion = null;
    target.rlSetup = null;
    target.tvSettingName = null;
    target.rlVip = null;
    target.ivVip = null;
    target.ivVipType = null;
    target.tvInviteInfo = null;
    target.tvInviteTitle = null;
    target.tvTitle = null;

    // Each listener keeps a reference to target, so it is removed before the stored view reference
    // is dropped.
    mainImgRightView.setOnClickListener(null);
    mainImgRightView = null;
    ivMineUrlView.setOnClickListener(null);
    ivMineUrlView = null;
    tvMineNameView.setOnClickListener(null);
    tvMineNameView = null;
    rlMemberCenterView.setOnClickListener(null);
    rlMemberCenterView = null;
    rlAppointmentView.setOnClickListener(null);
    rlAppointmentView = null;
    rlWrongQuestionView.setOnClickListener(null);
    rlWrongQuestionView = null;
    rlSetupView.setOnClickListener(null);
    rlSetupView = null;
    rlOnlineTalkView.setOnClickListener(null);
    rlOnlineTalkView = null;
    tvMineDownView.setOnClickListener(null);
    tvMineDownView = null;
    tvMineDingdanView.setOnClickListener(null);
    tvMineDingdanView = null;
    tvInvateView.setOnClickListener(null);
    tvInvateView = null;
    rlMyCollectView.setOnClickListener(null);
    rlMyCollectView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    tvMineReportView.setOnClickListener(null);
    tvMineReportView = null;
    rlYouhuiquanView.setOnClickListener(null);
    rlYouhuiquanView = null;
    rlDuihuanmaView.setOnClickListener(null);
    rlDuihuanmaView = null;
    rlYaoqingView.setOnClickListener(null);
    rlYaoqingView = null;
  }
}
