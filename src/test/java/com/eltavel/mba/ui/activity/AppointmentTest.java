/*
 * Covers my appointments with rating a teacher, and finding and booking a teacher up to payment,
 * against the in-process backend with a user signed in through Practice. Tabs and lists fill from
 * background requests, so each step waits with TestBackend.await on a row count or a field before
 * reading. Results are checked both on screen and in Practice.store(). Most screens are reached
 * through clicks on the real screens; the teacher list is hosted in a bare FragmentActivity, and
 * the rating form is opened directly for the refusal case.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eltavel.mba.AppStarter;
import com.eltavel.mba.R;
import com.eltavel.mba.TestBackend;
import com.eltavel.mba.ui.adapter.FragmentTabAdapter;
import com.eltavel.mba.ui.fragment.TeacherFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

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

import static com.eltavel.mba.TestUi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M1 my appointments and rating a teacher, M2 finding and booking a teacher. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {

    @Before
    public void setUp() {
        Practice.signIn();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The list of an appointment tab, once it shows n rows. */
    private static RecyclerView tab(MyAppointmentActivity page, int tab, int n) {
        ViewPager pager = page.findViewById(R.id.viewPager);
        // Switching to the tab first lets its fragment load. Waiting for exactly n rows also
        // covers a tab that has become empty, as when n is 0.
        pager.setCurrentItem(tab);
        RecyclerView list = ((FragmentTabAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.appointment_recycleview);
        TestBackend.await(() -> list.getChildCount() == n);
        return list;
    }

    private static MyAppointmentActivity appointments(MainActivity main) {
        // rl_appointment sits on MainActivity's tab 4, which is why the test opens MainActivity
        // with currentTab 4.
        click(main.findViewById(R.id.rl_appointment));
        return Practice.next(main, MyAppointmentActivity.class);
    }

    @Test
    public void appointmentsByStateAndARatingEndsOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("currentTab", 4)).setup().get();
        MyAppointmentActivity page = appointments(main);
        // In the seed, tab 0 holds 王老师 and tab 1 holds 李老师, whose appointment id is 2.
        assertEquals("王老师", text(tab(page, 0, 1).getChildAt(0), R.id.tv_name));
        RecyclerView toRate = tab(page, 1, 1);
        assertEquals("李老师", text(toRate.getChildAt(0), R.id.tv_name));
        click(toRate.getChildAt(0).findViewById(R.id.tv_evulavte));
        EvaluatesTeacherActivity rate = Practice.next(page, EvaluatesTeacherActivity.class);
        String date = Practice.store().find("appointments", "appointmentId", "2").get("appointmentDate").getAsString();
        // The rating form shows the date stored on appointment 2, read from the store so the check
        // does not depend on the seed's value.
        assertEquals("预约时间：" + date, text(rate.getWindow().getDecorView(), R.id.tv_evaluates_time));
        ((EditText) rate.findViewById(R.id.et_question)).setText("很有帮助");
        click(rate.findViewById(R.id.tv_evaluates));
        // The form finishes only once the rating is accepted.
        TestBackend.await(rate::isFinishing);
        // Opening the page again reloads every tab. The rated appointment leaves tab 1, and tab 2
        // now lists two rows with 李老师 first.
        page = appointments(main);
        tab(page, 1, 0);
        RecyclerView ended = tab(page, 2, 2);
        assertEquals("李老师", text(ended.getChildAt(0), R.id.tv_name));
        assertEquals("很有帮助", Practice.store().find("appointments", "appointmentId", "2").get("comment").getAsString());
    }

    @Test
    public void aRatingWithoutTextIsRefused() {
        EvaluatesTeacherActivity rate = Robolectric.buildActivity(EvaluatesTeacherActivity.class,
                new Intent().putExtra("appointmentId", "2")).setup().get();
        ((EditText) rate.findViewById(R.id.et_question)).setText("   ");
        // Text of spaces only is refused like empty text: a toast, the form stays open, and
        // appointment 2's state stays "2".
        click(rate.findViewById(R.id.tv_evaluates));
        assertEquals("请输入你的评价内容", ShadowToast.getTextOfLatestToast());
        assertFalse(rate.isFinishing());
        assertEquals("2", Practice.store().find("appointments", "appointmentId", "2").get("state").getAsString());
    }

    /** The teachers a list shows (its adapter also holds a "no more" line). */
    private static int shown(RecyclerView list) {
        // Counting adapter data rather than child views leaves out the footer row.
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    /** Picks an entry of the teacher filter that the tapped tab opens. */
    private static void filter(TeacherFragment teachers, int tab, int entry) {
        click(teachers.getView().findViewById(tab));
        // The tab opens a popup. Its list is clicked by position, passing the position as the id
        // too.
        ListView entries = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.school_list);
        entries.performItemClick(null, entry, entry);
    }

    @Test
    public void findATeacherAndBookThemUntilPayment() {
        TeacherFragment teachers = new TeacherFragment();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, teachers).commitNow();
        RecyclerView list = teachers.getView().findViewById(R.id.teacher_recyview);
        // Three teachers before filtering. Also waiting for isLoading to be false keeps the first
        // filter from racing the initial load.
        TestBackend.await(() -> shown(list) == 3 && !(boolean) ReflectionHelpers.getField(teachers, "isLoading"));
        filter(teachers, R.id.tv_school_select, 1); // 示例大学商学院
        // The school filter narrows 3 teachers to 2, and the industry filter then narrows them to
        // 1.
        TestBackend.await(() -> shown(list) == 2);
        filter(teachers, R.id.tv_job_select, 3); // 互联网行业
        TestBackend.await(() -> shown(list) == 1);
        assertEquals("张老师", text(list.getChildAt(0), R.id.tv_name));
        click(list.getChildAt(0));

        // The row click starts the detail screen from the host activity.
        TeacherDetailActivity detail = Practice.next(host, TeacherDetailActivity.class);
        TextView book = detail.findViewById(R.id.tv_appointment_teacher);
        TextView title = detail.findViewById(R.id.tv_teacher_chenhao);
        // The title ends with the industry once the details have loaded; only then is the button
        // text final.
        TestBackend.await(() -> title.getText().toString().endsWith("互联网行业"));
        assertEquals("立即预约", book.getText().toString());
        click(book);
        AppointmentActivity form = Practice.next(detail, AppointmentActivity.class);
        assertEquals("¥260/次", text(form.getWindow().getDecorView(), R.id.tv_money));
        ((EditText) form.findViewById(R.id.et_question)).setText("转行互联网要注意什么？");
        click(form.findViewById(R.id.tv_appointment));
        // The form starts the pay screen for a result. Its intent is replayed into a fresh
        // AppointmentPayActivity, since the started screen does not run on its own here.
        Intent next = shadowOf(form).getNextStartedActivityForResult().intent;
        ActivityController<AppointmentPayActivity> pay = Robolectric.buildActivity(AppointmentPayActivity.class, next).setup();
        // ll_wx picks that payment method, then tv_boot submits the order.
        click(pay.get().findViewById(R.id.ll_wx));
        click(pay.get().findViewById(R.id.tv_boot));
        // the order is handed to WeChat once the screen has its number
        TestBackend.await(() -> ReflectionHelpers.getField(pay.get(), "orderSn") != null);
        // back from WeChat (not installed here), the screen asks whether the payment went through
        pay.pause().resume();
        // Resuming after the handoff shows a dialog asking whether payment went through.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The booking created order itemObjectId 5 as unpaid, status "0", priced at 260 to match
        // the form's ¥260/次, and stored the question on appointment 5.
        JsonObject order = Practice.store().find("orders", "itemObjectId", "5");
        assertEquals("0", order.get("orderStatus").getAsString());
        assertEquals("260", order.get("price").getAsString());
        assertEquals("转行互联网要注意什么？", Practice.store().find("appointments", "appointmentId", "5").get("consult").getAsString());
        TestBackend.await(() -> AppStarter.find("确定") != null);
        click(AppStarter.find("确定"));
        // Confirming while the order is still unpaid gives the unpaid toast, and the pay screen
        // stays open.
        TestBackend.await(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.get().isFinishing());
    }
}
