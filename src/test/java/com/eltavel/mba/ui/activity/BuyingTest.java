/*
 * Drives the buying flows end to end under Robolectric against the in-memory store from
 * TestBackend: a coupon purchase from the course detail, opening and joining a group buy, and a
 * joint-package order. setUp resets the shared store field for each test, but tests that launch
 * the app through Courses replace it with that helper's store so lookups see what the app wrote.
 * payByWeChat is the common payment step: it picks WeChat, submits, waits for a new order number,
 * optionally marks the order paid, and cycles pause and resume. enrolled scans the enrolment rows
 * to confirm what a paid order produced.
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.AppStarter;
import com.eltavel.mba.R;
import com.eltavel.mba.TestBackend;
import com.eltavel.mba.backend.Store;
import com.eltavel.mba.model.UserListBean;
import com.eltavel.mba.ui.dialog.PackagePriDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.eltavel.mba.TestUi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E1 buying a course with a coupon, E2 group buys, E3 joint packages; payment ends unpaid until the billing service says paid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class BuyingTest {
    /**
     * Each Courses calls TestBackend.fresh() again, so tests that use it take its store instead of
     * this one.
     */
    private Store store;

    @Before
    public void setUp() {
        store = TestBackend.fresh().store();
        // as the splash screen does before any screen shows an image
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        // Makes user id "1" the logged-in user, the id that the enrolment and group-member checks
        // below look for.
        AppApplication.user = "1";
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Reads a private field of the screen by name through Robolectric's reflection helper, for
     * orderSn, canUseList and notUseList, which the screens do not expose.
     */
    private static String field(Object screen, String name) {
        return ReflectionHelpers.getField(screen, name);
    }

    /** Pays by WeChat (no WeChat app here) and comes back to the screen; returns the order. */
    private JsonObject payByWeChat(ActivityController<? extends Activity> pay, boolean paid) {
        // Keeps the order number from before the tap, so the wait below ends only when the screen
        // holds a different one.
        String before = field(pay.get(), "orderSn");
        click(pay.get().findViewById(R.id.ll_wx));
        click(pay.get().findViewById(R.id.tv_boot));
        // Polls until orderSn is non-null and differs from before, so a second payment on the same
        // screen must produce a new order.
        TestBackend.await(() -> field(pay.get(), "orderSn") != null && !field(pay.get(), "orderSn").equals(before));
        JsonObject order = store.find("orders", "orderSn", field(pay.get(), "orderSn"));
        // The status is changed in the store before the resume below, so the screen's next look at
        // the order finds "2".
        if (paid) {
            order.addProperty("orderStatus", "2"); // the billing service reports the payment
        }
        // Pausing and resuming plays the return from WeChat; callers then wait for the screen's
        // reaction, either the unpaid toast or the screen finishing.
        pay.pause().resume();
        return order;
    }

    /**
     * Linear scan: true on the first row whose userId and courseId both match, false when no row
     * matches or the list is empty.
     */
    private boolean enrolled(String userId, String courseId) {
        for (JsonElement row : store.list("enrolments")) {
            if (userId.equals(row.getAsJsonObject().get("userId").getAsString())
                    && courseId.equals(row.getAsJsonObject().get("courseId").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aCouponLowersThePriceAndOnlyAPaidOrderEnrols() {
        Courses courses = new Courses();
        // Uses the store that the Courses helper reset, so the lookups below see the rows the app
        // writes.
        store = courses.store;
        courses.start(Courses.USER).tap("逻辑推理强化班");
        ComfirmOrderActivtiy page = (ComfirmOrderActivtiy) courses.tap("立即购买");
        ActivityController<? extends Activity> pay = courses.app.controller();
        // Waits for the coupon lists to load before the picker is opened; until then the screen
        // has no coupons to offer.
        TestBackend.await(() -> ReflectionHelpers.getField(page, "canUseList") != null);
        click(page.findViewById(R.id.rlVoucher));
        DialogFragment vouchers = (DialogFragment) page.getFragmentManager().findFragmentByTag("selectVoucher");
        RecyclerView usable = vouchers.getView().findViewById(R.id.recyclerView);
        // Exactly one coupon is usable for this course.
        TestBackend.await(() -> usable.getChildCount() == 1);
        assertEquals("新人立减券", ((TextView) usable.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        click(usable.getChildAt(0));
        click(vouchers.getView().findViewById(R.id.tvSelect));
        // With the coupon applied, the price drops from the course's 299 to 249, a reduction of
        // 50.
        assertEquals("实付：￥249.0", text(page, R.id.tv_allmoney));

        // The first attempt stays unpaid: the order exists at 249 with status "0" and no enrolment
        // is created.
        JsonObject unpaid = payByWeChat(pay, false);
        TestBackend.await(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("249", unpaid.get("price").getAsString());
        assertEquals("0", unpaid.get("orderStatus").getAsString());
        assertFalse(enrolled("1", "1002"));

        JsonObject paid = payByWeChat(pay, true);
        // A paid order finishes the order screen and puts its order number in the result under
        // "orderSign".
        TestBackend.await(page::isFinishing);
        assertEquals(paid.get("orderSn").getAsString(), shadowOf(page).getResultIntent().getStringExtra("orderSign"));
        assertTrue(enrolled("1", "1002"));
        // The chosen coupon's useStatus becomes "1" once the order is paid.
        assertEquals("1", store.find("userCoupons", "userCouponId", "1").get("useStatus").getAsString());
        // the detail takes the result and shows the success; the course is the buyer's now
        assertTrue(courses.app.follow(Duration.ZERO) instanceof SignSuccessActivity);
        Activity bought = courses.tap("进入课程");
        // The detail now shows the handout tab between the catalogue and the comments.
        assertTrue(AppStarter.texts(bought).contains("| 课程目录 | 讲义 | 评论(1) |"));
    }

    @Test
    public void aPaidNewGroupWaitsForItsSecondMemberAndInvites() {
        Courses courses = new Courses();
        store = courses.store;
        courses.start(Courses.USER).tap("逻辑推理强化班");
        courses.tap("发起拼团");
        ActivityController<? extends Activity> pay = courses.app.controller();
        TestBackend.await(() -> ReflectionHelpers.getField(pay.get(), "canUseList") != null);
        // both coupons ask for more than the group price
        assertEquals(0, ((List<?>) ReflectionHelpers.getField(pay.get(), "canUseList")).size());
        assertEquals(2, ((List<?>) ReflectionHelpers.getField(pay.get(), "notUseList")).size());
        JsonObject order = payByWeChat(pay, true);
        TestBackend.await(pay.get()::isFinishing);
        // A paid order that opens a new group gets status "6" rather than "2", and creates no
        // enrolment while the group waits.
        assertEquals("6", order.get("orderStatus").getAsString());
        // Follows the app to the group screen that the order result leads to; its intent carries
        // the new groupId.
        Activity group = courses.app.follow(Duration.ZERO);
        Intent next = group.getIntent();
        assertEquals(CollageDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.get("groupId").getAsString(), next.getStringExtra("groupId"));
        assertEquals(Collections.singletonList("1"), new Gson().fromJson(
                store.find("collages", "groupId", next.getStringExtra("groupId")).get("members"), List.class));
        assertFalse(enrolled("1", "1002"));

        TestBackend.await(() -> "逻辑推理强化班".equals(text(group, R.id.tv_course_name)));
        // The group page shows the group price 199 beside the regular price 299.
        assertEquals("199", text(group, R.id.tv_money));
        assertEquals("299", text(group, R.id.tv_collage_money));
        click(group.findViewById(R.id.tv_ok)); // the invitation goes to the share sheet (no client here)
        assertNull(shadowOf(group).getNextStartedActivity());
        // back on the course detail (it took the order screen's result), 查看详情 opens the same group
        click(group.findViewById(R.id.main_top_left));
        courses.app.follow(Duration.ZERO);
        // The groupId carried by the screen that 查看详情 opens must equal the paid order's groupId.
        assertEquals(order.get("groupId").getAsString(), courses.tap("查看详情").getIntent().getStringExtra("groupId"));
    }

    @Test
    public void joiningAnOpenGroupFillsItAndAFullOrClosedGroupIsRefused() {
        // A row for opener group "1" with 3600 seconds, one hour, left, in the parcelable form
        // that the group list receives.
        UserListBean opener = new Gson().fromJson("{groupId: '1', nickName: '微信用户', headPic: '', surpluSecond: '3600'}", UserListBean.class);
        Intent intent = new Intent().putParcelableArrayListExtra("userList", new ArrayList<>(Collections.singletonList(opener)))
                .putExtra("courseId", "1002").putExtra("courseTitle", "逻辑推理强化班").putExtra("coursePrice", "199");
        CollageListActivity groups = Robolectric.buildActivity(CollageListActivity.class, intent).setup().get();
        RecyclerView rows = groups.findViewById(R.id.recyclerView);
        TestBackend.await(() -> rows.getChildCount() == 1);
        click(rows.getChildAt(0));
        // The list starts the order screen for a result and passes the tapped group's id as
        // collageId.
        Intent join = shadowOf(groups).getNextStartedActivityForResult().intent;
        assertEquals("1", join.getStringExtra("collageId"));
        // The same intent pointed at group "2"; the backend treats that group as ended, so
        // submitting is refused with a toast.
        Intent closed = new Intent(join).putExtra("collageId", "2");
        click(Robolectric.buildActivity(ComfirmOrderActivtiy.class, closed).setup().get().findViewById(R.id.tv_boot));
        TestBackend.await(() -> "该拼团已结束".equals(ShadowToast.getTextOfLatestToast()));

        ActivityController<ComfirmOrderActivtiy> pay = Robolectric.buildActivity(ComfirmOrderActivtiy.class, join).setup();
        JsonObject order = payByWeChat(pay, true);
        TestBackend.await(pay.get()::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay.get()).getResultCode());
        // Joining fills group 1: the joiner's order gets status "2", the opener's order (orderId
        // "2") moves to "2" as well, and both users are enrolled.
        assertEquals("2", order.get("orderStatus").getAsString());
        assertEquals("2", store.find("orders", "orderId", "2").get("orderStatus").getAsString());
        assertTrue(enrolled("1", "1002") && enrolled("2", "1002"));

        // Adds a third user and switches to them, so the next attempt comes from someone outside
        // the now-full group.
        store.list("users").add(new Gson().fromJson("{userId: '3', phone: '13800000003'}", JsonObject.class));
        AppApplication.user = "3";
        click(Robolectric.buildActivity(ComfirmOrderActivtiy.class, join).setup().get().findViewById(R.id.tv_boot));
        TestBackend.await(() -> "该团已满".equals(ShadowToast.getTextOfLatestToast()));
        // Five orders after the refusals; a refused attempt that wrote an order would raise this
        // count.
        assertEquals(5, store.list("orders").size());
    }

    @Test
    public void aJointPackageIsPricedByItsCoursesAndOrderedThroughAlipay() {
        // A plain Activity hosts the dialog and receives the result request, in place of a course
        // detail screen.
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        PackagePriDialogFragment choice = PackagePriDialogFragment.newInstance("逻辑推理强化班", "联报优惠：两门减200，三门减300");
        choice.setOnSetPositionListener(new PackagePriDialogFragment.OnSetPositionListener() {
            @Override
            public void OnSignSignl() {
            }

            @Override
            public void OnPackagePri() { // as the course detail screens do
                // Request code 105 goes with the intent; the test reads only the started intent,
                // not the code.
                detail.startActivityForResult(new Intent(detail, JointOfferActivity.class).putExtra("courseId", "1002"), 105);
            }
        });
        choice.show(detail.getFragmentManager(), "packagePriDialogFragment");
        TestBackend.await(() -> choice.getView() != null);
        click(choice.getView().findViewById(R.id.ll_preferential));
        Intent next = shadowOf(detail).getNextStartedActivityForResult().intent;
        JointOfferActivity offer = Robolectric.buildActivity(JointOfferActivity.class, next).setup().get();
        RecyclerView courses = offer.findViewById(R.id.recyclerView);
        // Waits until the adapter holds its two addable courses, because rows cannot be tapped
        // before they are laid out.
        TestBackend.await(() -> ((BaseQuickAdapter) courses.getAdapter()).getData().size() == 2); // two courses to add
        // With only the base course chosen, the new price is that course's 299.
        assertEquals("299", text(offer, R.id.tv_new_price));
        click(courses.getChildAt(1)); // 英语阅读精练 199
        // Adding the 199 course: 299 + 199 = 498 at the original price, and two courses take off
        // 200, leaving 298.
        TestBackend.await(() -> "298".equals(text(offer, R.id.tv_new_price)));
        assertEquals("498", text(offer, R.id.tv_old_price));
        assertEquals("已减200元", text(offer, R.id.tvPackageCount));
        // Ordering starts the order screen for a result with the package's courses in its intent.
        click(offer.findViewById(R.id.tv_order));

        ComfirmOrderActivtiy pay = Robolectric.buildActivity(ComfirmOrderActivtiy.class,
                shadowOf(offer).getNextStartedActivityForResult().intent).setup().get();
        // The order screen shows the package price 298 unchanged.
        assertEquals("实付：￥298", text(pay, R.id.tv_allmoney));
        click(pay.findViewById(R.id.tv_boot));
        // the served Alipay SDK fails here, and the app asks the stand-in, which has no payment for the order
        TestBackend.await(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = store.find("orders", "orderSn", field(pay, "orderSn"));
        assertNotNull(order);
        assertEquals("298", order.get("price").getAsString());
        // The order keeps both course ids in order: the base course 1002, then the added 1003.
        assertEquals("[\"1002\",\"1003\"]", order.get("courseIds").toString());
    }
}
