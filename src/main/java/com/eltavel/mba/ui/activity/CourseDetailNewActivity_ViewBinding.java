/*
 * Wires the course detail screen's views to fields of CourseDetailNewActivity, sends their clicks
 * to its onViewClicked(View), and undoes both on unbind. The constructor looks up each id under a
 * source view and casts it where the activity field has a narrower type, then stores it in the
 * activity. For clickable ids it also keeps the uncast View in a private field and attaches a
 * debouncing listener. unbind() relies on those private fields: it nulls the activity's view
 * fields and then detaches every listener the constructor attached. The expected order is one
 * construction after the layout exists, then unbind() at most once.
 */
package com.eltavel.mba.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.mba.R;

/**
 * Binds the course detail screen of CourseDetailNewActivity. Every clickable view, with or
 * without a field, goes to the one onViewClicked(View), which tells them apart by id.
 */
public class CourseDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind() clears it, and that null
   * check is what makes a second unbind() fail.
   */
  private CourseDetailNewActivity target;

  /**
   * Each view… field from here down holds the uncast View that got a click listener, including the
   * five ids the activity has no field for. This lets unbind() detach the listener without going
   * through the activity. All 25 are set in the constructor and cleared in unbind().
   */
  private View viewIvShare;

  private View viewLlSignCourse;

  private View viewTvMore;

  private View viewIvBack;

  private View viewIvChat;

  private View viewLlSign;

  private View viewLlSignCourseGroup;

  private View viewLlSignCourseSigle;

  private View viewMainImgRight;

  private View viewTvPayTalk;

  private View viewRlFisrt;

  private View viewRlTwo;

  private View viewRlThree;

  private View viewRlFisrtTwo;

  private View viewRlTwoTwo;

  private View viewRlThreeTwo;

  private View viewTvSend;

  private View viewLlPreferential;

  private View viewMainTopLeft;

  private View viewMainImgRightTwo;

  private View viewTvPayTalkCollage;

  private View viewIvDown;

  private View viewIvDownload;

  private View viewIvBackTwo;

  private View viewIvShareCourse;

  /**
   * Entry point for an activity. It delegates to the two-argument constructor with the window's
   * decor view as root, so an id anywhere in the activity's window can be found.
   */
  @UiThread
  public CourseDetailNewActivity_ViewBinding(CourseDetailNewActivity target) {
    // Looks views up under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all binding in one pass, in source order. A required lookup throws IllegalStateException
   * when an id is absent under source, and a cast to the wrong widget type throws too. Because the
   * steps run in order, a throw leaves the earlier fields and listeners in place and returns no
   * binding that could unbind them.
   */
  @UiThread
  public CourseDetailNewActivity_ViewBinding(final CourseDetailNewActivity target, View source) {
    // Stored so unbind() can reach the activity. The listeners below capture the final parameter
    // instead, so they keep calling this activity until they are detached, whatever happens to
    // this field.
    this.target = target;

    // Scratch holder for the current lookup. Clickable ids need the same uncast View for the field
    // cast, the private field and the listener.
    View view;
    // The description string only feeds the error message. A layout without iv_share fails here
    // with a message naming field 'ivShare' and method 'onViewClicked'.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field description if
    // the layout uses another type. The same View object is then kept below for the listener.
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    // DebouncingOnClickListener uses one flag shared by all its instances: a handled click clears
    // it and a post to the view's queue restores it. A second click on this or any other bound
    // view before that post runs is dropped, so a double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so onViewClicked gets one entry point for all 25
        // clickable views and must check p0's id to know which one fired.
        target.onViewClicked(p0);
      }
    });
    // Every clickable id that has a field repeats the steps above: required lookup, cast to the
    // field's type, keep the View, then attach a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_sign_course, "field 'll_sign_course' and method 'onViewClicked'");
    target.ll_sign_course = Utils.castView(view, R.id.ll_sign_course, "field 'll_sign_course'", LinearLayout.class);
    viewLlSignCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'ivChat' and method 'onViewClicked'");
    target.ivChat = Utils.castView(view, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    viewIvChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with a field but no click are found and cast in one call. They get no private view
    // field, because unbind() has no listener to remove from them.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onViewClicked'");
    target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    viewLlSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_course_group, "field 'llSignCorseGroup' and method 'onViewClicked'");
    target.llSignCorseGroup = Utils.castView(view, R.id.ll_sign_course_group, "field 'llSignCorseGroup'", LinearLayout.class);
    viewLlSignCourseGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_course_sigle, "field 'llSignCourseSigle' and method 'onViewClicked'");
    target.llSignCourseSigle = Utils.castView(view, R.id.ll_sign_course_sigle, "field 'llSignCourseSigle'", LinearLayout.class);
    viewLlSignCourseSigle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.tvPriceGroup = Utils.findRequiredViewAsType(source, R.id.tv_price_group, "field 'tvPriceGroup'", TextView.class);
    target.tvPriceSingle = Utils.findRequiredViewAsType(source, R.id.tv_price_single, "field 'tvPriceSingle'", TextView.class);
    target.llSignCollage = Utils.findRequiredViewAsType(source, R.id.ll_sign_collage, "field 'llSignCollage'", LinearLayout.class);
    target.tvCollagePrice = Utils.findRequiredViewAsType(source, R.id.tv_collage_price, "field 'tvCollagePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_img_right, "field 'mainImgRight' and method 'onViewClicked'");
    target.mainImgRight = Utils.castView(view, R.id.main_img_right, "field 'mainImgRight'", ImageView.class);
    viewMainImgRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.main_top_title = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'main_top_title'", TextView.class);
    target.tv_course_title = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tv_course_title'", TextView.class);
    target.tv_course_time = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tv_course_time'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_talk, "field 'tv_pay_talk' and method 'onViewClicked'");
    target.tv_pay_talk = Utils.castView(view, R.id.tv_pay_talk, "field 'tv_pay_talk'", TextView.class);
    viewTvPayTalk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_fisrt, rl_two, rl_three and their _two counterparts all forward to the same handler. The
    // six are distinguished only by the id checks inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_fisrt, "field 'rl_fisrt' and method 'onViewClicked'");
    target.rl_fisrt = Utils.castView(view, R.id.rl_fisrt, "field 'rl_fisrt'", RelativeLayout.class);
    viewRlFisrt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_two, "field 'rl_two' and method 'onViewClicked'");
    target.rl_two = Utils.castView(view, R.id.rl_two, "field 'rl_two'", RelativeLayout.class);
    viewRlTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_three, "field 'rl_three' and method 'onViewClicked'");
    target.rl_three = Utils.castView(view, R.id.rl_three, "field 'rl_three'", RelativeLayout.class);
    viewRlThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fisrt_two, "field 'rl_fisrt_two' and method 'onViewClicked'");
    target.rl_fisrt_two = Utils.castView(view, R.id.rl_fisrt_two, "field 'rl_fisrt_two'", RelativeLayout.class);
    viewRlFisrtTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_two_two, "field 'rl_two_two' and method 'onViewClicked'");
    target.rl_two_two = Utils.castView(view, R.id.rl_two_two, "field 'rl_two_two'", RelativeLayout.class);
    viewRlTwoTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_three_two, "field 'rl_three_two' and method 'onViewClicked'");
    target.rl_three_two = Utils.castView(view, R.id.rl_three_two, "field 'rl_three_two'", RelativeLayout.class);
    viewRlThreeTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_first = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tv_first'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.tv_first_two = Utils.findRequiredViewAsType(source, R.id.tv_first_two, "field 'tv_first_two'", TextView.class);
    target.tv_two_two = Utils.findRequiredViewAsType(source, R.id.tv_two_two, "field 'tv_two_two'", TextView.class);
    target.tv_three_two = Utils.findRequiredViewAsType(source, R.id.tv_three_two, "field 'tv_three_two'", TextView.class);
    // These six are bound as plain View without a cast, so any widget type under these ids is
    // accepted.
    target.view_first = Utils.findRequiredView(source, R.id.view_first, "field 'view_first'");
    target.view_two = Utils.findRequiredView(source, R.id.view_two, "field 'view_two'");
    target.view_three = Utils.findRequiredView(source, R.id.view_three, "field 'view_three'");
    target.view_first_two = Utils.findRequiredView(source, R.id.view_first_two, "field 'view_first_two'");
    target.view_two_two = Utils.findRequiredView(source, R.id.view_two_two, "field 'view_two_two'");
    target.view_three_two = Utils.findRequiredView(source, R.id.view_three_two, "field 'view_three_two'");
    target.iv_test = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'iv_test'", ImageView.class);
    target.iv_test_two = Utils.findRequiredViewAsType(source, R.id.iv_test_two, "field 'iv_test_two'", ImageView.class);
    // Here and on the next line the id and the field name differ (viewpager to viewPager,
    // recyclerView to recyview). The lookup uses the id, and the description string carries the
    // field name for error messages.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyview'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tv_middle_one = Utils.findRequiredViewAsType(source, R.id.tv_middle_one, "field 'tv_middle_one'", TextView.class);
    target.tv_middle_two = Utils.findRequiredViewAsType(source, R.id.tv_middle_two, "field 'tv_middle_two'", TextView.class);
    target.etEval = Utils.findRequiredViewAsType(source, R.id.et_eval, "field 'etEval'", EditText.class);
    target.llEval = Utils.findRequiredViewAsType(source, R.id.ll_eval, "field 'llEval'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_preferential, "field 'll_preferential' and method 'onViewClicked'");
    // ll_preferential is cast to RelativeLayout, so the layout must declare a RelativeLayout or a
    // subclass under this id, or the cast throws.
    target.ll_preferential = Utils.castView(view, R.id.ll_preferential, "field 'll_preferential'", RelativeLayout.class);
    viewLlPreferential = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPackageTitle = Utils.findRequiredViewAsType(source, R.id.tvPackageTitle, "field 'tvPackageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    // mainTopLeft is the only ImageButton cast in this binding. A plain ImageView under
    // main_top_left would fail this cast, because ImageButton is the narrower type.
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    viewMainTopLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_img_right_two, "field 'mainImgRightTwo' and method 'onViewClicked'");
    target.mainImgRightTwo = Utils.castView(view, R.id.main_img_right_two, "field 'mainImgRightTwo'", ImageView.class);
    viewMainImgRightTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.tv_sigle = Utils.findRequiredViewAsType(source, R.id.tv_sigle, "field 'tv_sigle'", TextView.class);
    target.tv_course_num = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tv_course_num'", TextView.class);
    target.tv_course_stock = Utils.findRequiredViewAsType(source, R.id.tv_course_stock, "field 'tv_course_stock'", TextView.class);
    target.tv_countdown_time = Utils.findRequiredViewAsType(source, R.id.tv_countdown_time, "field 'tv_countdown_time'", TextView.class);
    target.rl_middle = Utils.findRequiredViewAsType(source, R.id.rl_middle, "field 'rl_middle'", RelativeLayout.class);
    target.tv_count_user = Utils.findRequiredViewAsType(source, R.id.tv_count_user, "field 'tv_count_user'", TextView.class);
    // These ids have a click but no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_pay_talk_collage, "method 'onViewClicked'");
    // With no activity field pointing at this view, this private field is the binding's only
    // reference to it. unbind() needs that reference to detach the listener.
    viewTvPayTalkCollage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down, "method 'onViewClicked'");
    viewIvDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "method 'onViewClicked'");
    viewIvDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back_two forwards to the same onViewClicked as iv_back, and the two are told apart only
    // by id.
    view = Utils.findRequiredView(source, R.id.iv_back_two, "method 'onViewClicked'");
    viewIvBackTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_course, "method 'onViewClicked'");
    viewIvShareCourse = view;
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
    // Copies target to a local before the field is cleared, so the nulling below still reaches the
    // activity after this binding is marked as cleared.
    CourseDetailNewActivity target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding cleared before any other teardown. If a later step threw, a retry would
    // hit the already-cleared check rather than run part of the teardown twice.
    this.target = null;

    // Nulls the activity fields set in the constructor, in the order they were bound, so the
    // activity no longer holds views from the old layout. The five click-only ids have no field
    // and do not appear here.
    target.ivShare = null;
    target.ll_sign_course = null;
    target.tv_more = null;
    target.ivBack = null;
    target.ivChat = null;
    target.appbar = null;
    target.title = null;
    target.llSign = null;
    target.llSignCorseGroup = null;
    target.llSignCourseSigle = null;
    target.rl_bottom = null;
    target.tvPriceGroup = null;
    target.tvPriceSingle = null;
    target.llSignCollage = null;
    target.tvCollagePrice = null;
    target.mainImgRight = null;
    target.main_top_title = null;
    target.tv_course_title = null;
    target.tv_course_time = null;
    target.ivBg = null;
    target.tv_price = null;
    target.tv_num = null;
    target.tv_old_price = null;
    target.tv_pay_talk = null;
    target.rl_fisrt = null;
    target.rl_two = null;
    target.rl_three = null;
    target.rl_fisrt_two = null;
    target.rl_two_two = null;
    target.rl_three_two = null;
    target.tv_first = null;
    target.tv_two = null;
    target.tv_three = null;
    target.tv_first_two = null;
    target.tv_two_two = null;
    target.tv_three_two = null;
    target.view_first = null;
    target.view_two = null;
    target.view_three = null;
    target.view_first_two = null;
    target.view_two_two = null;
    target.view_three_two = null;
    target.iv_test = null;
    target.iv_test_two = null;
    target.viewPager = null;
    target.recyview = null;
    target.ll = null;
    target.tv_middle_one = null;
    target.tv_middle_two = null;
    target.etEval = null;
    target.llEval = null;
    target.tvSend = null;
    target.ll_preferential = null;
    target.tvPackageTitle = null;
    target.mainTopLeft = null;
    target.mainImgRightTwo = null;
    target.tv_sign = null;
    target.tv_sigle = null;
    target.tv_course_num = null;
    target.tv_course_stock = null;
    target.tv_countdown_time = null;
    target.rl_middle = null;
    target.tv_count_user = null;

    // Detaching each listener drops the anonymous listener's hold on the activity captured in the
    // constructor, which nulling the fields alone would not do. The View reference is then cleared
    // too. Each of these fields is non-null here, because the constructor either set it or threw
    // before returning.
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewLlSignCourse.setOnClickListener(null);
    viewLlSignCourse = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvChat.setOnClickListener(null);
    viewIvChat = null;
    viewLlSign.setOnClickListener(null);
    viewLlSign = null;
    viewLlSignCourseGroup.setOnClickListener(null);
    viewLlSignCourseGroup = null;
    viewLlSignCourseSigle.setOnClickListener(null);
    viewLlSignCourseSigle = null;
    viewMainImgRight.setOnClickListener(null);
    viewMainImgRight = null;
    viewTvPayTalk.setOnClickListener(null);
    viewTvPayTalk = null;
    viewRlFisrt.setOnClickListener(null);
    viewRlFisrt = null;
    viewRlTwo.setOnClickListener(null);
    viewRlTwo = null;
    viewRlThree.setOnClickListener(null);
    viewRlThree = null;
    viewRlFisrtTwo.setOnClickListener(null);
    viewRlFisrtTwo = null;
    viewRlTwoTwo.setOnClickListener(null);
    viewRlTwoTwo = null;
    viewRlThreeTwo.setOnClickListener(null);
    viewRlThreeTwo = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewLlPreferential.setOnClickListener(null);
    viewLlPreferential = null;
    viewMainTopLeft.setOnClickListener(null);
    viewMainTopLeft = null;
    viewMainImgRightTwo.setOnClickListener(null);
    viewMainImgRightTwo = null;
    // The five click-only views come last, matching the order in which the constructor bound them.
    // Their private fields are the only way this method can reach them.
    viewTvPayTalkCollage.setOnClickListener(null);
    viewTvPayTalkCollage = null;
    viewIvDown.setOnClickListener(null);
    viewIvDown = null;
    viewIvDownload.setOnClickListener(null);
    viewIvDownload = null;
    viewIvBackTwo.setOnClickListener(null);
    viewIvBackTwo = null;
    // This is the last detachment. A clickable id added to the constructor needs a matching pair
    // of lines here, or its listener keeps the activity referenced for as long as that view lives.
    viewIvShareCourse.setOnClickListener(null);
    viewIvShareCourse = null;
  }
}
