/*
 * Looks up each view CourseLiveDeatilActivity needs in a given root view, casts it to its expected
 * widget type and stores it in the activity's fields. It also attaches click listeners that all
 * forward to the activity's single onViewClicked method. The constructor does all of the binding
 * in one pass. It keeps the target and every view that got a listener, so unbind can later null
 * the activity's fields and detach those listeners. Binding must run after the layout is inflated,
 * because every lookup is required, and unbind may run only once per binding.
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

public class CourseLiveDeatilActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null and treats that null as the
   * sign that the bindings were already cleared.
   */
  private CourseLiveDeatilActivity target;

  /**
   * Each of these eighteen view fields keeps one view that was given a click listener, so unbind
   * can remove that listener later. Views bound without a listener need no such field, since only
   * the activity holds them.
   */
  private View view2131296565;

  private View view2131296646;

  private View view2131296805;

  private View view2131296803;

  private View view2131297539;

  private View view2131297488;

  private View view2131296572;

  private View view2131296766;

  private View view2131296765;

  private View view2131296768;

  private View view2131296767;

  private View view2131297473;

  private View view2131297086;

  private View view2131297120;

  private View view2131297116;

  private View view2131296753;

  private View view2131297489;

  private View view2131296802;

  /**
   * Binds against the window's decor view, which contains the whole inflated content, so the
   * activity must already have set its content view or the required lookups below throw.
   */
  @UiThread
  public CourseLiveDeatilActivity_ViewBinding(CourseLiveDeatilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Passing a subtree instead of the decor view limits
   * binding to views inside it, and any required id outside it fails.
   */
  @UiThread
  public CourseLiveDeatilActivity_ViewBinding(final CourseLiveDeatilActivity target,
      View source) {
    this.target = target;

    // view is scratch space reused for each clickable view: it is looked up once, cast into the
    // activity field, saved for unbind and then given its listener.
    View view;
    // findRequiredView throws IllegalStateException with this description text when the id is
    // absent from source. A layout change that drops the view therefore fails here at binding time
    // rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws when the found view is not an ImageView, and uses the description to name
    // the offending field.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296565 = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until it re-enables
    // itself through a post to the main thread, so a quick double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler. The activity tells the views apart by the
        // view passed in, whose id is the one looked up above.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the required lookup and the cast in a single step, for views
    // that only need a field and no listener.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tv_course_title = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tv_course_title'", TextView.class);
    target.tv_course_num = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tv_course_num'", TextView.class);
    target.tv_course_time = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tv_course_time'", TextView.class);
    target.main_top_title = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'main_top_title'", TextView.class);
    // mainTopLeft is cast to ImageButton while ivBack and ivShare are ImageView. The layout must
    // keep each element's type, or castView throws.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_img_right, "field 'mainImgRight' and method 'onViewClicked'");
    target.mainImgRight = Utils.castView(view, R.id.main_img_right, "field 'mainImgRight'", ImageView.class);
    view2131296803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_middle, ll_eval and etEval are display or input views with no listener; the activity only
    // reads or writes them through the fields.
    target.rl_middle = Utils.findRequiredViewAsType(source, R.id.rl_middle, "field 'rl_middle'", RelativeLayout.class);
    target.ll_eval = Utils.findRequiredViewAsType(source, R.id.ll_eval, "field 'll_eval'", LinearLayout.class);
    target.etEval = Utils.findRequiredViewAsType(source, R.id.et_eval, "field 'etEval'", EditText.class);
    // tvSend is a TextView that takes clicks and reports them through the same onViewClicked
    // handler as the image buttons.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view2131297539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // The field is named viewPager but the id is viewpager. Only the id has to match the layout;
    // the field name is free.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_talk, "field 'tv_pay_talk' and method 'onViewClicked'");
    target.tv_pay_talk = Utils.castView(view, R.id.tv_pay_talk, "field 'tv_pay_talk'", TextView.class);
    view2131297488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_price, tv_old_price and tv_num get no listener, so the activity can only change their
    // content.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'ivChat' and method 'onViewClicked'");
    target.ivChat = Utils.castView(view, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_sign_course and the sign layouts below are whole LinearLayouts made clickable. A tap
    // anywhere inside one reaches onViewClicked unless a child view consumes the touch first.
    view = Utils.findRequiredView(source, R.id.ll_sign_course, "field 'll_sign_course' and method 'onViewClicked'");
    target.ll_sign_course = Utils.castView(view, R.id.ll_sign_course, "field 'll_sign_course'", LinearLayout.class);
    view2131296766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llSign is bound between the clickable sign layouts but gets no listener, so taps on its own
    // area do not reach onViewClicked.
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_sign_collage, "field 'llSignCollage' and method 'onViewClicked'");
    target.llSignCollage = Utils.castView(view, R.id.ll_sign_collage, "field 'llSignCollage'", LinearLayout.class);
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_course_sigle, "field 'llSignCourseSigle' and method 'onViewClicked'");
    target.llSignCourseSigle = Utils.castView(view, R.id.ll_sign_course_sigle, "field 'llSignCourseSigle'", LinearLayout.class);
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_course_group, "field 'llSignCorseGroup' and method 'onViewClicked'");
    target.llSignCorseGroup = Utils.castView(view, R.id.ll_sign_course_group, "field 'llSignCorseGroup'", LinearLayout.class);
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPriceSingle, tvPriceGroup and tvCollagePrice are bound without listeners, so the activity
    // only writes to them.
    target.tvPriceSingle = Utils.findRequiredViewAsType(source, R.id.tv_price_single, "field 'tvPriceSingle'", TextView.class);
    target.tvPriceGroup = Utils.findRequiredViewAsType(source, R.id.tv_price_group, "field 'tvPriceGroup'", TextView.class);
    target.tvCollagePrice = Utils.findRequiredViewAsType(source, R.id.tv_collage_price, "field 'tvCollagePrice'", TextView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.tv_count_user = Utils.findRequiredViewAsType(source, R.id.tv_count_user, "field 'tv_count_user'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    view2131297473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyview is read from the id recyclerView; as with viewPager, the id must match the layout,
    // not the field name.
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyview'", RecyclerView.class);
    // rl_fisrt, rl_two and rl_three each get a clickable RelativeLayout, bound together with a
    // plain View and a TextView of the same suffix.
    view = Utils.findRequiredView(source, R.id.rl_fisrt, "field 'rl_fisrt' and method 'onViewClicked'");
    target.rl_fisrt = Utils.castView(view, R.id.rl_fisrt, "field 'rl_fisrt'", RelativeLayout.class);
    view2131297086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_first, view_two and view_three are bound as plain View with no cast, so any widget type
    // in the layout is accepted for them.
    target.view_first = Utils.findRequiredView(source, R.id.view_first, "field 'view_first'");
    target.tv_first = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tv_first'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_two, "field 'rl_two' and method 'onViewClicked'");
    target.rl_two = Utils.castView(view, R.id.rl_two, "field 'rl_two'", RelativeLayout.class);
    view2131297120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_two = Utils.findRequiredView(source, R.id.view_two, "field 'view_two'");
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_three, "field 'rl_three' and method 'onViewClicked'");
    target.rl_three = Utils.castView(view, R.id.rl_three, "field 'rl_three'", RelativeLayout.class);
    view2131297116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_three = Utils.findRequiredView(source, R.id.view_three, "field 'view_three'");
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tv_middle_one = Utils.findRequiredViewAsType(source, R.id.tv_middle_one, "field 'tv_middle_one'", TextView.class);
    target.tv_middle_two = Utils.findRequiredViewAsType(source, R.id.tv_middle_two, "field 'tv_middle_two'", TextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.tv_sigle = Utils.findRequiredViewAsType(source, R.id.tv_sigle, "field 'tv_sigle'", TextView.class);
    target.iv_test = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'iv_test'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_preferential, "field 'll_preferential' and method 'onViewClicked'");
    // ll_preferential is cast to RelativeLayout, so the layout element must be a RelativeLayout or
    // a subclass of it.
    target.ll_preferential = Utils.castView(view, R.id.ll_preferential, "field 'll_preferential'", RelativeLayout.class);
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_course_stock = Utils.findRequiredViewAsType(source, R.id.tv_course_stock, "field 'tv_course_stock'", TextView.class);
    target.tv_countdown_time = Utils.findRequiredViewAsType(source, R.id.tv_countdown_time, "field 'tv_countdown_time'", TextView.class);
    target.tvPackageTitle = Utils.findRequiredViewAsType(source, R.id.tvPackageTitle, "field 'tvPackageTitle'", TextView.class);
    // tv_pay_talk_collage and main_img_down only receive a listener. Their description names just
    // the method, and no activity field is set for them, but their views are still kept here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_pay_talk_collage, "method 'onViewClicked'");
    view2131297489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_img_down, "method 'onViewClicked'");
    view2131296802 = view;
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
    CourseLiveDeatilActivity target = this.target;
    // A second call finds target already null and throws. A repeated unbind is therefore reported
    // rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before any of the cleanup below runs.
    this.target = null;

    // Nulling each bound field drops the activity's references to the views. Activity code that
    // reads these fields after unbind will get null.
    target.ivBack = null;
    target.ivShare = null;
    target.ivBg = null;
    target.tv_course_title = null;
    target.tv_course_num = null;
    target.tv_course_time = null;
    target.main_top_title = null;
    target.mainTopLeft = null;
    target.mainImgRight = null;
    target.rl_middle = null;
    target.ll_eval = null;
    target.etEval = null;
    target.tvSend = null;
    target.title = null;
    target.appbar = null;
    target.viewPager = null;
    target.tv_pay_talk = null;
    target.tv_price = null;
    target.tv_old_price = null;
    target.tv_num = null;
    target.ivChat = null;
    target.ll_sign_course = null;
    target.llSign = null;
    target.llSignCollage = null;
    target.llSignCourseSigle = null;
    target.llSignCorseGroup = null;
    target.tvPriceSingle = null;
    target.tvPriceGroup = null;
    target.tvCollagePrice = null;
    target.rl_bottom = null;
    target.tv_count_user = null;
    target.tv_more = null;
    target.recyview = null;
    target.rl_fisrt = null;
    target.view_first = null;
    target.tv_first = null;
    target.rl_two = null;
    target.view_two = null;
    target.tv_two = null;
    target.rl_three = null;
    target.view_three = null;
    target.tv_three = null;
    target.ll = null;
    target.tv_middle_one = null;
    target.tv_middle_two = null;
    target.tv_sign = null;
    target.tv_sigle = null;
    target.iv_test = null;
    target.ll_preferential = null;
    target.tv_course_stock = null;
    target.tv_countdown_time = null;
    target.tvPackageTitle = null;

    // Each listener is removed before its saved view is dropped, so no view keeps a listener that
    // refers back to the activity. These fields are non-null here because the constructor sets all
    // of them.
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
    view2131297539.setOnClickListener(null);
    view2131297539 = null;
    view2131297488.setOnClickListener(null);
    view2131297488 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131297473.setOnClickListener(null);
    view2131297473 = null;
    view2131297086.setOnClickListener(null);
    view2131297086 = null;
    view2131297120.setOnClickListener(null);
    view2131297120 = null;
    view2131297116.setOnClickListener(null);
    view2131297116 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131297489.setOnClickListener(null);
    view2131297489 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
  }
}
