/*
 * Tests the membership flows: member status in the me tab, buying the plan package alone or by
 * joining a plan group, the invite page, a membership from a deep link, and the self-assessment
 * and camp pages. Test orders are put straight into the store's orders list by paidOrder. paying,
 * leftUnpaid and paid are called in that order on a payment screen. They open the screen, choose
 * the ll_wx option, check the unpaid order that comes back, then mark it paid and confirm.
 * AppApplication.userType is shared static state that the me tab fills, so setUp clears it first.
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.AppStarter;
import com.eltavel.mba.R;
import com.eltavel.mba.TestBackend;
import com.eltavel.mba.util.SharedPreferencesUtils;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer.RoundedDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDateTime;

import static com.eltavel.mba.TestUi.click;
import static com.eltavel.mba.TestUi.tap;
import static com.eltavel.mba.ui.activity.Practice.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** K1 member status, K2 the plan package, K3 inviting into a plan group, K4 a membership; the self-assessment and camp test pages. */
@RunWith(RobolectricTestRunner.class)
public class MemberCentreTest {

    @Before
    public void setUp() {
        Practice.signIn();
        // userType is static and outlives a test; clearing it lets centre wait for the value this
        // test's orders produce rather than one left over.
        AppApplication.userType = null;
    }

    /** The member centre that the me tab opens for user 1, once the tab has refreshed the user's type. */
    private static MyMemberCenterActivity centre(String type) {
        // currentTab 4 opens the me tab, whose refresh sets AppApplication.userType.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("currentTab", 4)).setup().get();
        // Waiting for the expected type before clicking ensures the centre reads the refreshed
        // type; the seeded orders decide it (no order gives 1, a paid status 2 order gives 2, a
        // status 6 group order gives 4).
        TestBackend.await(() -> type.equals(AppApplication.userType));
        click(main.findViewById(R.id.rl_member_center));
        return Practice.next(main, MyMemberCenterActivity.class);
    }

    /** A plan order of the user in the stand-in's orders, as paid by test code. */
    private static JsonObject paidOrder(String userId, String status, String groupId) {
        JsonObject order = new JsonObject();
        // nextId takes the next free orderId of the orders list, so repeated calls do not collide.
        order.addProperty("orderId", Practice.store().nextId("orders", "orderId"));
        order.addProperty("userId", userId);
        order.addProperty("orderType", "planPackage");
        order.addProperty("orderStatus", status);
        order.addProperty("groupId", groupId);
        // withNano(0) drops the fraction of a second, T becomes a space, and the first 16
        // characters keep the pattern yyyy-MM-dd HH:mm; this holds even when seconds are zero and
        // toString omits them.
        order.addProperty("createDate", LocalDateTime.now().withNano(0).toString().replace('T', ' ').substring(0, 16));
        Practice.store().list("orders").add(order);
        return order;
    }

    private static <T extends Activity> ActivityController<T> paying(Activity from, Class<T> screen) {
        // getNextStartedActivity consumes the started intent, so a caller that also needs it must
        // peek first.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        ActivityController<T> pay = Robolectric.buildActivity(screen, next).setup();
        // Chooses the ll_wx payment option before tv_boot places the order.
        click(pay.get().findViewById(R.id.ll_wx));
        click(pay.get().findViewById(R.id.tv_boot));
        return pay;
    }

    /** Back from WeChat (not installed here): the screen asks whether the payment went through; the order is left unpaid. */
    private static JsonObject leftUnpaid(ActivityController<?> pay, String type) {
        // orderSn is set only once the order has been created, so the lookup below cannot run
        // before it exists.
        TestBackend.await(() -> ReflectionHelpers.getField(pay.get(), "orderSn") != null);
        // Pausing and resuming mimics returning from the payment app, which makes the screen ask
        // whether payment went through.
        pay.pause().resume();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        JsonObject order = Practice.store().find("orders", "orderSn", ReflectionHelpers.getField(pay.get(), "orderSn"));
        // Type and status are joined so one assert checks both; status 0 is unpaid.
        assertEquals(type + " 0", order.get("orderType").getAsString() + " " + order.get("orderStatus").getAsString());
        return order;
    }

    /** Paid (marked by test code): the user answers that it went through, the screen asks the stand-in and closes. */
    private static void paid(ActivityController<?> pay, JsonObject order) {
        // The order is marked paid before 确定 is tapped, so the check that the tap triggers finds
        // status 2.
        order.addProperty("orderStatus", "2");
        TestBackend.await(() -> AppStarter.find("确定") != null);
        tap("确定");
        // The screen finishes only after that check succeeds, so waiting for it also waits for the
        // reply.
        TestBackend.await(pay.get()::isFinishing);
    }

    @Test
    public void aPaidPlanPackageMakesTheUserAMember() {
        paidOrder("1", "2", "");
        // A paid status 2 plan order makes the tab report type 2, and the centre then hides its
        // pay button.
        MyMemberCenterActivity centre = centre("2");
        assertEquals("已成功制定学习计划", text(centre, R.id.tv_open_type));
        assertEquals(View.GONE, centre.findViewById(R.id.tv_pay).getVisibility());
    }

    @Test
    public void theMemberTypePicksTheNextStep() {
        MyMemberCenterActivity buy = centre("1");
        assertEquals("去开通", text(buy, R.id.tv_pay));
        click(buy.findViewById(R.id.tv_pay));
        Practice.next(buy, StudyPlanActivity.class);

        // A status 6 order in group PG1 moves the same user to type 4, which leads to the invite
        // page instead of buying.
        paidOrder("1", "6", "PG1");
        MyMemberCenterActivity group = centre("4");
        assertEquals("寻找志同道合朋友", text(group, R.id.tv_pay));
        click(group.findViewById(R.id.tv_pay));
        Practice.next(group, StudyPlanInviteActivity.class);
    }

    @Test
    public void buyThePlanPackageAloneUntilPayment() {
        MyMemberCenterActivity centre = centre("1");
        click(centre.findViewById(R.id.tv_pay));
        StudyPlanActivity plan = Practice.next(centre, StudyPlanActivity.class);
        // The prices arrive with the plan data, so the text is awaited before the group price is
        // read.
        TestBackend.await(() -> text(plan, R.id.tv_sigle).equals("￥399购买"));
        assertEquals("￥199立即享有", text(plan, R.id.tv_group));
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("课程加载中", shadowOf(loading).getMessage().toString());
        TestBackend.await(() -> !loading.isShowing()); // it closes once the plan's image has arrived
        click(plan.findViewById(R.id.tv_sigle));
        // Peeked rather than taken, since paying consumes the same intent and receiveResult below
        // needs it.
        Intent single = shadowOf(plan).peekNextStartedActivity();
        ActivityController<ComfirnPlanOrderActivtiy> pay = paying(plan, ComfirnPlanOrderActivtiy.class);
        assertEquals("￥399", text(pay.get(), R.id.tv_allmoney));
        JsonObject order = leftUnpaid(pay, "planPackage");
        assertEquals("399 学习计划", order.get("price").getAsString() + " " + order.get("courseTitle").getAsString());

        // paid: the stand-in answers "2", and the order screen's success makes the user a member
        paid(pay, order);
        // Hands the order screen's result code back to the plan screen as the result of that
        // intent, which is what sets userType and the memberType preference.
        shadowOf(plan).receiveResult(single, shadowOf(pay.get()).getResultCode(), null);
        assertEquals("2", AppApplication.userType);
        assertEquals("2", SharedPreferencesUtils.getProperty(RuntimeEnvironment.getApplication(), "memberType"));
    }

    @Test
    public void anOpenGroupIsJoinedAndAFullOneRefused() {
        // User 2 already waits in PG1, so the signed-in user 1 sees one open group and joining
        // makes two of three.
        paidOrder("2", "6", "PG1");
        StudyPlanActivity plan = Practice.open(StudyPlanActivity.class, new Intent());
        RecyclerView groups = plan.findViewById(R.id.recyclerView);
        TestBackend.await(() -> groups.findViewHolderForAdapterPosition(0) != null);
        assertEquals("微信用户", ((TextView) groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
        click(groups.findViewHolderForAdapterPosition(0).itemView);
        ActivityController<ComfirnPlanInviteOrderActivtiy> pay = paying(plan, ComfirnPlanInviteOrderActivtiy.class);
        JsonObject order = leftUnpaid(pay, "planPackage");
        assertEquals("PG1 199", order.get("groupId").getAsString() + " " + order.get("price").getAsString());
        // paid: two of three, the group waits ("6")
        paid(pay, order);
        // The group still needs a third member, so the status is 6 again rather than 2, and the
        // result carries the group id as shareUrl.
        assertEquals("6 PG1", order.get("orderStatus").getAsString() + " " + shadowOf(pay.get()).getResultIntent().getStringExtra("shareUrl"));

        // With user 3 also in PG1 the group holds three, so a further join is refused with a toast
        // instead of an order.
        paidOrder("3", "6", "PG1");
        click(groups.findViewHolderForAdapterPosition(0).itemView);
        paying(plan, ComfirnPlanInviteOrderActivtiy.class);
        TestBackend.await(() -> "该团已满或已结束".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theInvitePageShowsThePlanGroupAndSharesIt() {
        paidOrder("1", "6", "PG1");
        Practice.store().find("users", "userId", "1").addProperty("headPic", "drawable://" + R.mipmap.app_user_icon);
        MyMemberCenterActivity centre = centre("4");
        click(centre.findViewById(R.id.tv_pay));
        StudyPlanInviteActivity invite = Practice.next(centre, StudyPlanInviteActivity.class);
        // its one member's picture, the group price, and two more wanted
        TestBackend.await(() -> ((ImageView) invite.findViewById(R.id.iv_invite_one)).getDrawable() instanceof RoundedDrawable);
        // Only one member is in PG1, so only the first slot shows a rounded picture.
        assertFalse(((ImageView) invite.findViewById(R.id.iv_invite_two)).getDrawable() instanceof RoundedDrawable);
        assertEquals("￥199", text(invite, R.id.tv_money));
        assertTrue(AppStarter.texts(invite).contains("| 拼团价 | ￥199 |"));
        // Three are needed and one has joined, so the title asks for 2 more.
        assertEquals("我在拼团《学习计划》，还差2人成团", ReflectionHelpers.getField(invite, "shareTitle"));
        click(invite.findViewById(R.id.tv_ok));
        // Sharing keeps the invite page open.
        assertTrue(!invite.isFinishing());
    }

    @Test
    public void aMembershipOpensFromTheVipPageUntilPayment() {
        // The action is JSON naming the activity class; it is URI-encoded so its quotes and braces
        // survive in the query parameter.
        String action = "{\"className\":\"" + VipDetailActivity.class.getName() + "\"}";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mba://open?action=" + Uri.encode(action)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        VipDetailActivity vip = Practice.next(main, VipDetailActivity.class);
        click(vip.findViewById(R.id.iv_open_vip));
        // The VIP order screen is reached through the same paying and leftUnpaid steps but records
        // type vip.
        JsonObject order = leftUnpaid(paying(vip, MyMemberCenterPayActivity.class), "vip");
        assertEquals("399", order.get("price").getAsString());
    }

    @Test
    public void theSelfAssessmentChoosesAPlanAndTheCampTestLeadsToThePlacementTest() {
        EvaluateInvestigationActivity evaluate = Practice.open(EvaluateInvestigationActivity.class, new Intent());
        RecyclerView plans = evaluate.findViewById(R.id.recyclerView);
        TestBackend.await(() -> plans.findViewHolderForAdapterPosition(1) != null);
        click(evaluate.findViewById(R.id.tv_submit_evaluate));
        // Submitting before choosing a plan only shows the toast and leaves the page open.
        assertEquals("请选择突击时间", ShadowToast.getTextOfLatestToast());
        click(plans.findViewHolderForAdapterPosition(1).itemView);
        click(evaluate.findViewById(R.id.tv_submit_evaluate));
        TestBackend.await(evaluate::isFinishing);
        // Row 1 of the plan list maps to planId 2 in the stored user plan.
        assertEquals("2", Practice.store().find("userPlans", "userId", "1").get("planId").getAsString());

        // Course 4001 is the camp course whose sign-up leads to the placement test.
        TrainingGampTestActivity camp = Practice.open(TrainingGampTestActivity.class, new Intent().putExtra("courseId", "4001"));
        click(camp.findViewById(R.id.ll_sign_course));
        // the teacher's WeChat that the placement test shows comes with the course detail (the course part's)
        assertEquals(PlacementTestActivity.class.getName(), shadowOf(camp).getNextStartedActivity().getComponent().getClassName());
    }
}
