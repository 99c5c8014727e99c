/*
 * Exercises the screens after a purchase against the in-process backend, with a user signed in
 * through Practice: the mailing address form and its area picker, the sign-up success screen, my
 * orders, and coupons and redeem codes. Tests edit the backend's store directly to play outside
 * events such as a payment report. They drive screens with TestUi.click and wait on background
 * replies with TestBackend.await. Screens started by other screens are followed with Practice.next
 * or read from the shadow's started-activity queue, and results are read back from the store.
 */
package com.eltavel.mba.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltavel.mba.AppStarter;
import com.eltavel.mba.R;
import com.eltavel.mba.TestBackend;
import com.eltavel.mba.backend.Store;
import com.eltavel.mba.ui.adapter.FragmentTabAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static com.eltavel.mba.TestUi.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** E4 the mailing address, E5 the sign-up success screen, E6 my orders, E7 coupons and redeem codes. */
@RunWith(RobolectricTestRunner.class)
public class AfterPurchaseTest {
    /**
     * The store behind the backend. setUp takes it from Practice, and the coupon test replaces it
     * with the store Courses started with, so assertions read the same data the screens saw.
     */
    private Store store;

    @Before
    public void setUp() {
        Practice.signIn();
        store = Practice.store();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The "me" tab's entry, tapped. */
    private static <T extends Activity> T fromMe(int entry, Class<T> screen) {
        // currentTab 4 opens MainActivity on the tab that holds the entry views. setup() brings it
        // to resumed, so clicks reach it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("currentTab", 4)).setup().get();
        click(main.findViewById(entry));
        // The entry's click starts the screen, which is handed to Practice.next with the class
        // expected.
        return Practice.next(main, screen);
    }

    /** The address form for seed order 4 (管综直播冲刺班, mailed), paid, as its live course detail opens it. */
    private EditAddressActivity addressForm(String phone) {
        // Seed order 4 is the mailed live-course order. Setting orderStatus to 2 before the course
        // screen loads is how a paid order looks to the app in these tests.
        JsonObject order = store.find("orders", "orderId", "4");
        order.addProperty("orderStatus", "2"); // the billing service reports the payment
        CourseLiveDeatilActivity course = Practice.openLaidOut(CourseLiveDeatilActivity.class, new Intent().putExtra("courseLiveId", "2001"));
        // The course screen learns from the backend whether the course needs mailing. Waiting for
        // isNeedMail to read "1" makes the result below take the mailing path.
        TestBackend.await(() -> "1".equals(ReflectionHelpers.getField(course, "isNeedMail")));
        // the order screen's result, handed back as the system does
        shadowOf(course).callOnActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("orderSign", order.get("orderSn").getAsString()));
        // Request code 100 with RESULT_OK and the order's orderSn as orderSign tells the course
        // screen that payment finished, and it then starts the address form picked up here.
        EditAddressActivity form = Practice.next(course, EditAddressActivity.class);
        ((EditText) form.findViewById(R.id.tv_user_name)).setText("张三");
        ((EditText) form.findViewById(R.id.tv_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.tv_address)).setText("中关村大街1号");
        // Name, phone and street are filled but not saved. The province field is left to the
        // caller, who either picks it or types it.
        return form;
    }

    /** Taps the first row of the picker's page for one level. */
    private static void pick(ChoiceAreaActivity picker, int level) {
        ViewPager pages = picker.findViewById(R.id.viewPager);
        View page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(level).getView();
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        // A level's page lists its rows only after its data arrives, so the click has to wait for
        // a first child. Levels 0, 1 and 2 fill the three parts of the shown text in turn, as in
        // 北京市 北京市 东城区.
        TestBackend.await(() -> rows.getChildCount() > 0);
        click(rows.getChildAt(0));
    }

    @Test
    public void anAddressPickedFromTheAreaListIsKeptOnThePaidOrder() {
        EditAddressActivity form = addressForm("13800138000");
        // The area list loads in the background. Opening the picker before areaJsonList is filled
        // would leave its pages with nothing to show.
        TestBackend.await(() -> !((List<?>) ReflectionHelpers.getField(form, "areaJsonList")).isEmpty());
        click(form.findViewById(R.id.tv_province));
        ChoiceAreaActivity picker = Practice.next(form, ChoiceAreaActivity.class);
        pick(picker, 0);
        pick(picker, 1);
        pick(picker, 2);
        click(picker.findViewById(R.id.tv_ok));
        // The three picked names are joined with single spaces for display.
        assertEquals("北京市 北京市 东城区", text(form.getWindow().getDecorView(), R.id.tv_province));
        click(form.findViewById(R.id.tv_save));
        // The form finishes only after the save reply, so waiting on isFinishing also waits for
        // the backend to accept the address.
        TestBackend.await(form::isFinishing);
        Intent done = shadowOf(form).getNextStartedActivity();
        assertEquals(SignSuccessActivity.class.getName(), done.getComponent().getClassName());
        JsonObject address = store.find("orders", "orderId", "4").getAsJsonObject("address");
        // The stored address joins the three area names without spaces and appends the typed
        // street: 北京市 + 北京市 + 东城区 + 中关村大街1号.
        assertEquals("{\"userName\":\"张三\",\"userPhone\":\"13800138000\",\"userAddress\":\"北京市北京市东城区中关村大街1号\"}",
                address.toString());
        SignSuccessActivity success = Practice.openLaidOut(SignSuccessActivity.class, done);
        // The success screen's top-right button leads back to the live course it came from,
        // courseLiveId 2001.
        click(success.findViewById(R.id.main_top_right)); // 关闭
        Intent course = shadowOf(success).getNextStartedActivity();
        assertEquals(CourseLiveDeatilActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("2001", course.getStringExtra("courseLiveId"));
    }

    @Test
    public void aPhoneNumberThatIsNotElevenDigitsIsRefused() {
        // Ten digits, one short of a phone number.
        EditAddressActivity form = addressForm("1380013800");
        ((EditText) form.findViewById(R.id.tv_province)).setText("北京市 北京市 东城区");
        // The province is typed rather than picked, so the only problem left is the phone, which
        // gets the invalid-number toast.
        click(form.findViewById(R.id.tv_save));
        assertEquals("请输入有效手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.tv_phone)).setText("138-0013-800");
        // A number written with dashes gets the other message, so the form tells these two inputs
        // apart.
        click(form.findViewById(R.id.tv_save));
        assertEquals("请输入收件人手机号", ShadowToast.getTextOfLatestToast());
        // Neither refused save reached the backend, so order 4's address is still an empty object.
        assertEquals("{}", store.find("orders", "orderId", "4").get("address").toString());
    }

    @Test
    public void theSuccessScreenCopiesTheAssistantsWeChatIdAndLeadsBackToTheCourse() {
        // With checkActivities on, starting an activity that nothing resolves throws, as on a
        // device without that app. That is what leads to the not-installed toast below. It is
        // turned off again before the close button's click is read from the queue.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        SignSuccessActivity done = Robolectric.buildActivity(SignSuccessActivity.class, new Intent()
                .putExtra("courseTitle", "逻辑推理强化班").putExtra("courseId", "1002")).setup().get();
        View page = done.getWindow().getDecorView();
        // The info text arrives from the backend, so waiting on it means the screen's data is in
        // before anything is checked.
        TestBackend.await(() -> "备考问题、课程咨询都可以找我".equals(text(page, R.id.tv_info)));
        assertEquals("商品信息:逻辑推理强化班", text(page, R.id.tv_success));
        click(done.findViewById(R.id.tv_chat_add));
        ClipboardManager clipboard = (ClipboardManager) done.getSystemService(Context.CLIPBOARD_SERVICE);
        // The assistant's id lands on the clipboard even though the chat app then cannot be
        // opened.
        assertEquals("mba-kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        click(done.findViewById(R.id.main_top_right));
        Intent course = shadowOf(done).getNextStartedActivity();
        assertEquals(CourseDetailNewActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("1002", course.getStringExtra("courseId"));
    }

    @Test
    public void myOrdersListThePaidOnes() {
        // Only paid orders are listed, so marking order 4 as status 2 makes it the single row
        // awaited below.
        store.find("orders", "orderId", "4").addProperty("orderStatus", "2"); // the billing service reports the payment
        MyOrderListActivity orders = fromMe(R.id.tv_mine_dingdan, MyOrderListActivity.class);
        RecyclerView rows = orders.findViewById(R.id.recyview);
        TestBackend.await(() -> rows.getChildCount() == 1);
        assertEquals("管综直播冲刺班", text(rows.getChildAt(0), R.id.tv_title));
        // The expected time is read from the store, not written out, so the check holds whatever
        // createDate the seed gives; it follows a label and two spaces.
        assertEquals("购买时间  " + store.find("orders", "orderId", "4").get("createDate").getAsString(), text(rows.getChildAt(0), R.id.tv_time));
    }

    /** The coupons of a tab of my coupons. */
    private static List<?> tab(MyVoucherActivity page, int tab) {
        // The tab's fragment is taken from the adapter. Its view must already exist, since a
        // fragment's getView is null before its view is created.
        View list = ((FragmentTabAdapter) ((ViewPager) page.findViewById(R.id.viewPager)).getAdapter()).getItem(tab).getView();
        return ((BaseQuickAdapter) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    @Test
    public void myCouponsByStateAndACodeRedeemedForACourse() {
        // Courses starts as Courses.USER, the user whose coupons are counted below. store then
        // points at the data Courses set up.
        Courses courses = new Courses().start(Courses.USER);
        store = courses.store;
        courses.tap("我的");
        MyVoucherActivity coupons = (MyVoucherActivity) courses.tap("我的优惠券");
        // Tab 0 fills from the backend, so the wait is on it. Once it shows two coupons, tab 1
        // shows none and tab 2 shows one.
        TestBackend.await(() -> tab(coupons, 0).size() == 2);
        assertEquals(0, tab(coupons, 1).size());
        assertEquals(1, tab(coupons, 2).size());

        MyCouponActivity codes = fromMe(R.id.rl_duihuanma, MyCouponActivity.class);
        RecyclerView log = codes.findViewById(R.id.recyclerView);
        // The row must be bound, not just laid out, hence the extra check that tvTitle exists in
        // it.
        TestBackend.await(() -> log.getChildCount() == 1 && log.getChildAt(0).findViewById(R.id.tvTitle) != null);
        assertEquals("兑换内容：兑换满减券", text(log.getChildAt(0), R.id.tvContent));
        ((EditText) codes.findViewById(R.id.editCoupon)).setText("MBA-READ-1003");
        click(codes.findViewById(R.id.tvExchange));
        // Redeeming first asks for confirmation, naming the course the code unlocks.
        TestBackend.await(() -> dialogText("立即兑换《英语阅读精练》") != null);
        click(dialogText("立即兑换"));
        // Success shows both as a dialog and as a second row in the redeem log, so both are
        // awaited.
        TestBackend.await(() -> dialogText("恭喜您，兑换成功") != null && log.getChildCount() == 2);
        click(dialogText("立即学习"));
        assertEquals(MyCourseListActivity.class.getName(), shadowOf(codes).getNextStartedActivity().getComponent().getClassName());
        // Reading entry 0 relies on the store holding no enrolment before this redemption, so the
        // first one is course 1003.
        assertEquals("1003", store.list("enrolments").get(0).getAsJsonObject().get("courseId").getAsString());
    }

    @Test
    public void aCodeRedeemsOnceAndTheScannerGivesNothing() {
        // With the camera permission granted, the scan button goes past the permission request to
        // its confirm dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MyCouponActivity codes = fromMe(R.id.rl_duihuanma, MyCouponActivity.class);
        click(codes.findViewById(R.id.ivScan));
        click(dialogText("确定"));
        // The scanner is started for a result. Answering RESULT_CANCELED with no data must leave
        // the code field empty.
        Intent scan = shadowOf(codes).getNextStartedActivityForResult().intent;
        assertEquals("com.xys.libzxing.zxing.activity.CaptureActivity", scan.getComponent().getClassName());
        shadowOf(codes).receiveResult(scan, Activity.RESULT_CANCELED, null);
        assertEquals("", ((EditText) codes.findViewById(R.id.editCoupon)).getText().toString());

        ((EditText) codes.findViewById(R.id.editCoupon)).setText("MBA-VOUCHER-20");
        click(codes.findViewById(R.id.tvExchange));
        TestBackend.await(() -> dialogText("立即兑换《新人无门槛券》") != null);
        click(dialogText("立即兑换"));
        TestBackend.await(() -> dialogText("立即查看") != null);
        click(dialogText("立即查看"));
        assertEquals(MyVoucherActivity.class.getName(), shadowOf(codes).getNextStartedActivity().getComponent().getClassName());
        // The same code, now used once, is sent again and refused.
        click(codes.findViewById(R.id.tvExchange));
        TestBackend.await(() -> "兑换码已被使用".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) codes.findViewById(R.id.editCoupon)).setText("MBA-NONE");
        click(codes.findViewById(R.id.tvExchange));
        TestBackend.await(() -> "兑换码不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The used code and the unknown code add no coupon, leaving four in userCoupons.
        assertEquals(4, store.list("userCoupons").size());
    }

    /**
     * Dialog texts are found like screen texts, through AppStarter.find. It gives null while a
     * text is absent, which the awaits above rely on.
     */
    private static View dialogText(String text) {
        return AppStarter.find(text);
    }
}
