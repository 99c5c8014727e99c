/*
 * Robolectric tests of the camp tab in MainActivity, run against a freshly seeded TestBackend
 * store. setUp shifts user 1's plan so that today is its third day. Each test then edits the store
 * (answers, done works, plans, enrolments) before the screen loads. It checks either the progress
 * texts or which activity the start and card buttons open. Two paths reach the tab: AppStarter
 * launches the app as a returning user and follows it to the study tab, while camp() builds
 * MainActivity straight on tab 2 and waits for the fragment's planState field.
 */
package com.eltavel.mba.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.AppStarter;
import com.eltavel.mba.R;
import com.eltavel.mba.TestBackend;
import com.eltavel.mba.backend.Store;
import com.eltavel.mba.ui.activity.ComfirmOrderActivtiy;
import com.eltavel.mba.ui.activity.MainActivity;
import com.eltavel.mba.ui.activity.PlacementTestActivity;
import com.eltavel.mba.ui.activity.StudyCardActivity;
import com.eltavel.mba.ui.activity.StudyTrainingCampActivity;
import com.eltavel.mba.ui.activity.TrainingGampSaleActivity;
import com.eltavel.mba.util.SharedPreferencesUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;

import static com.eltavel.mba.TestUi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 my camp progress, and the camp's gate: planState 0 the sale page, 1 the placement test, 2 the study pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class TrainingCampFragmentTest {
    private Store store;

    @Before
    public void setUp() {
        // Every case begins from a fresh seeded store, so edits made by one test never reach
        // another.
        store = TestBackend.fresh().store();
        // getAppInfo only adds ad data when appInfo has advertShowDate, so removing it keeps that
        // data out of every reply.
        store.object("appInfo").remove("advertShowDate");
        // the seed's plan started two days ago: today is its day 3
        store.find("userPlans", "userId", "1").addProperty("startDate", LocalDate.now().minusDays(2).toString());
    }

    /** User 1 answered a question (of point 21, a day 3 exercise) today. */
    private void answered(String questionId) {
        JsonObject item = new JsonObject();
        item.addProperty("questionId", questionId);
        item.addProperty("result", "1");
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", "1");
        // LocalDateTime.toString puts a T between date and time; replacing it gives the
        // space-separated form.
        answer.addProperty("createTime", LocalDateTime.now().toString().replace('T', ' '));
        answer.add("items", new JsonArray());
        answer.getAsJsonArray("items").add(item);
        store.list("answers").add(answer);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void progressCountsTheWorksDoneAndTodaysTasks() {
        answered("2001");
        AppStarter.returningUser("13800000001");
        AppStarter app = new AppStarter();
        app.launch();
        MainActivity main = (MainActivity) app.activities().get(0);
        main.findViewById(R.id.btn_tab_study).performClick();
        app.follow(Duration.ZERO);
        // 7 of 38 sections is about 18.4%, which the tab shows as a whole 18%.
        assertEquals("已完成 18%", text(main, R.id.tv_study_rate));
        assertEquals("7 / 38节", text(main, R.id.tv_study_dates));
        // Day 3 follows from the start date that setUp moved two days back.
        assertEquals("--第3天--", text(main, R.id.tv_current_day));
        assertEquals("1节 2节 1节 1节", text(main, R.id.tv_math_chapter) + " " + text(main, R.id.tv_logic_chapter) + " "
                + text(main, R.id.tv_english_chapter) + " " + text(main, R.id.tv_write_chapter));
    }

    @Test
    public void everyWorkDoneIsAHundredPercent() {
        JsonArray done = store.find("userPlans", "userId", "1").getAsJsonArray("doneWorks");
        // Every workId of every day of plan 1 is appended to user 1's doneWorks; JsonArray.add
        // does no de-duplication, so any work the seed already lists appears twice.
        for (JsonElement day : store.find("plans", "planId", "1").getAsJsonArray("days")) {
            for (JsonElement work : day.getAsJsonObject().getAsJsonArray("works")) {
                done.add(work.getAsJsonObject().get("workId"));
            }
        }
        MainActivity main = camp();
        assertEquals("已完成 100%", text(main, R.id.tv_study_rate));
        assertEquals("38 / 38节", text(main, R.id.tv_study_dates));
    }

    /** The camp tab of the signed-in user 1, once the camp's state is in. */
    private MainActivity camp() {
        // User 1 is made the signed-in user, both in the static field and in the memberID
        // preference, before MainActivity is built, so the tab loads that user's camp.
        AppApplication.user = "1";
        SharedPreferencesUtils.setProperty(RuntimeEnvironment.getApplication(), "memberID", "1");
        // The currentTab extra of 2 opens MainActivity on the camp tab without a tab click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("currentTab", 2)).setup().get();
        Fragment tab = null;
        // The last TrainingCampFragment found wins; tab stays null if none is attached.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            tab = fragment instanceof TrainingCampFragment ? fragment : tab;
        }
        // Copied into a final local so the lambda below can capture it.
        Fragment camp = tab;
        // planState is private and read by reflection; it stays null until the fragment has its
        // camp state, so await holds the test until the gate can be tapped.
        TestBackend.await(() -> ReflectionHelpers.getField(camp, "planState") != null);
        return main;
    }

    private static Intent tap(MainActivity main, int button, Class<?> screen) {
        click(main.findViewById(button));
        // getNextStartedActivity takes the intent off Robolectric's queue of started activities,
        // so each tap checks only the activity it started itself.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void theGateFollowsThePlanState() {
        JsonObject plan = store.find("userPlans", "userId", "1");
        // With no plan and no enrolment for user 1, the gate is at state 0 and opens the sale page
        // for course 4001.
        store.list("userPlans").remove(plan);
        Intent sale = tap(camp(), R.id.tv_start_study, TrainingGampSaleActivity.class);
        assertEquals("4001", sale.getStringExtra("courseId"));

        JsonObject enrolment = new JsonObject();
        enrolment.addProperty("userId", "1");
        enrolment.addProperty("courseId", "4001");
        // An enrolment in 4001 with still no plan moves the gate to the placement test.
        store.list("enrolments").add(enrolment);
        // camp() builds a new MainActivity on every call, so the fragment reads the store as just
        // edited.
        Intent test = tap(camp(), R.id.tv_start_study, PlacementTestActivity.class);
        assertEquals("mba-camp-01", test.getStringExtra("testWechat"));

        // With the plan restored, the gate reaches the study pages; studyDay 3 of planTotalDay 7
        // comes from setUp's start date.
        store.list("userPlans").add(plan);
        MainActivity main = camp();
        Intent study = tap(main, R.id.tv_start_study, StudyTrainingCampActivity.class);
        assertEquals("3", study.getStringExtra("studyDay"));
        assertEquals("7", study.getStringExtra("planTotalDay"));
        assertTrue(main.findViewById(R.id.tv_card).isShown());
        assertEquals("3", tap(main, R.id.tv_card, StudyCardActivity.class).getStringExtra("studyDay"));
    }

    @Test
    public void theSalePageOffersTheCampAloneOrInAGroup() {
        // Without a plan for user 1, the start button leads to the sale page.
        store.list("userPlans").remove(store.find("userPlans", "userId", "1"));
        AppStarter.returningUser("13800000001");
        AppStarter app = new AppStarter();
        app.launch();
        MainActivity main = (MainActivity) app.activities().get(0);
        click(main.findViewById(R.id.btn_tab_study));
        app.follow(Duration.ZERO);
        click(main.findViewById(R.id.tv_start_study));
        Activity sale = app.follow(Duration.ZERO);
        assertTrue(AppStarter.texts(sale).contains("| ￥699.0 | 单独购买 | ￥499 | 发起拼团"));
        click(sale.findViewById(R.id.ll_sign_course_group));
        Activity order = app.follow(Duration.ZERO);
        assertTrue(order instanceof ComfirmOrderActivtiy);
        // The default of -1 makes a missing orderType extra fail the check instead of passing as
        // 1.
        assertEquals("4001 1", order.getIntent().getStringExtra("courseId") + " " + order.getIntent().getIntExtra("orderType", -1));
        assertTrue(AppStarter.texts(order).contains("实付：￥499"));
        app.close();
    }
}
