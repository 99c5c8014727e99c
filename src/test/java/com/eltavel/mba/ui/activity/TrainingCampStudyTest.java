/*
 * Exercises the training camp tab in five tests. They take the placement test to get a plan, make
 * a custom plan, work through a day's lessons and exercises, move between days, and use the study
 * card to change the plan. Each test signs in the seed user and starts from their plan record in
 * the store. The tests shift that plan's start date so the current day is known, and bought
 * replaces the plan with a bare enrolment. Screens are followed with Practice.next. Results are
 * checked on screen and in the userPlans records the requests left.
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.eltavel.mba.R;
import com.eltavel.mba.TestBackend;
import com.eltavel.mba.ui.dialog.ChangePlanDialogFragment;
import com.eltavel.mba.ui.dialog.CreatePlanDialogFragment;
import com.eltavel.mba.ui.fragment.PlanSelectQuestionPageFragment;
import com.eltavel.mba.ui.fragment.SelectQuestionLogicPageFragment;
import com.eltavel.mba.ui.fragment.TrainingCampFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;

import static com.eltavel.mba.TestUi.click;
import static com.eltavel.mba.ui.activity.Practice.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3 the placement test and a plan, J4 a day's tasks (first and last day), J5 the study card and a change of plan. */
@RunWith(RobolectricTestRunner.class)
public class TrainingCampStudyTest {
    /**
     * User 1's plan record from the store; the tests edit it before opening the tab.
     */
    private JsonObject plan;

    @Before
    public void setUp() {
        Practice.signIn();
        plan = Practice.store().find("userPlans", "userId", "1");
        // A start two days ago makes today day 3 of the plan, which the video extras and the
        // card's status line rely on.
        started(2);
    }

    /** The seed's plan of user 1 started `daysAgo` days ago. */
    private void started(int daysAgo) {
        // LocalDate.toString writes the ISO form yyyy-MM-dd.
        plan.addProperty("startDate", LocalDate.now().minusDays(daysAgo).toString());
    }

    /** User 1 bought the 7-day camp and has no plan yet. */
    private void bought() {
        // Removing the plan leaves user 1 enrolled in camp 4001 with no plan, so the tab offers
        // the placement test.
        Practice.store().list("userPlans").remove(plan);
        JsonObject enrolment = new JsonObject();
        enrolment.addProperty("userId", "1");
        enrolment.addProperty("courseId", "4001");
        Practice.store().list("enrolments").add(enrolment);
    }

    /** The camp tab, once the camp's state is in. */
    private static MainActivity camp() {
        // Opens the main screen directly on tab index 2.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("currentTab", 2)).setup().get();
        // planState is a field of the tab read by reflection. The wait holds until that field is
        // set.
        TestBackend.await(() -> ReflectionHelpers.getField(tab(main), "planState") != null);
        return main;
    }

    private static Fragment tab(MainActivity main) {
        Fragment tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Keeps the last TrainingCampFragment in the manager's list, or null if there is none.
            tab = fragment instanceof TrainingCampFragment ? fragment : tab;
        }
        return tab;
    }

    private static String shown(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void thePlacementTestRecommendsAPlanThatIsTaken() {
        bought();
        MainActivity main = camp();
        click(main.findViewById(R.id.tv_start_study));
        PlacementTestActivity placement = Practice.next(main, PlacementTestActivity.class);
        assertEquals("扫描添加老师微信：mba-camp-01", text(placement, R.id.tvTitle1));
        click(placement.findViewById(R.id.ivStartTest));
        PlanStatrtTestActivity test = Practice.next(placement, PlanStatrtTestActivity.class);
        int[] rows = {2, 1, 1, 0, 1}; // 1001 C, 1004 B, 2001 B right; 2003 A, 4001 B wrong
        // Each index is one pager page, so the five taps answer the five questions in order.
        for (int i = 0; i < rows.length; i++) {
            Practice.tap(test, PlanSelectQuestionPageFragment.class, "index", i, R.id.recy, rows[i]);
        }
        PlanQuestionHisAnswerActivity card = Practice.next(test, PlanQuestionHisAnswerActivity.class);
        click(card.findViewById(R.id.tv_submit_answer));
        // The report is started only after the submit's reply, so the test waits for a started
        // activity before Practice.next reads it.
        TestBackend.await(() -> shadowOf(card).peekNextStartedActivity() != null);
        PlanQuestionHisResultActivity report = Practice.next(card, PlanQuestionHisResultActivity.class);
        assertEquals("3", text(report, R.id.tv_current_count));
        // 3 right of 5 questions gives 60%.
        assertEquals("60%", text(report, R.id.tv_current_precent));
        click(report.findViewById(R.id.tv_see_allanswer));
        Practice.next(report, PlanTestResolveActivity.class);

        click(report.findViewById(R.id.tv_see_question));
        // Seeing the questions finishes both the placement and test screens and has the main
        // screen start the recommendation.
        assertTrue(placement.isFinishing() && test.isFinishing());
        RecommendPlanDialgoActivity recommend = Practice.next(main, RecommendPlanDialgoActivity.class);
        assertEquals("为您推荐3天学习计划", text(recommend, R.id.tvPlanDay));
        click(recommend.findViewById(R.id.iv_close));
        // Delivers the dialog's RESULT_OK to the main screen by hand, because a finished
        // activity's result does not reach its caller on its own here.
        shadowOf(main).receiveResult(recommend.getIntent(), Activity.RESULT_OK, null);
        // planState 2 and a stored planId 2 show the recommended 3-day plan was taken and the
        // study card became visible.
        TestBackend.await(() -> "2".equals(ReflectionHelpers.getField(tab(main), "planState")));
        assertEquals("2", Practice.store().find("userPlans", "userId", "1").get("planId").getAsString());
        assertTrue(main.findViewById(R.id.tv_card).isShown());
    }

    @Test
    public void aCustomPlanIsMadeOfTheChosenSteps() {
        bought();
        MainActivity main = camp();
        click(main.findViewById(R.id.tv_start_study));
        PlacementTestActivity placement = Practice.next(main, PlacementTestActivity.class);
        click(placement.findViewById(R.id.ivCreatePlan));
        // The dialog is a platform fragment shown under a tag, so it is found through
        // getFragmentManager and not the support manager.
        TestBackend.await(() -> placement.getFragmentManager().findFragmentByTag("CreatePlanDialogFragment") != null);
        View dialog = ((CreatePlanDialogFragment) placement.getFragmentManager().findFragmentByTag("CreatePlanDialogFragment")).getView();
        // One ivSure press is made before the day list is read; the test expects the list to be
        // laid out after it.
        click(dialog.findViewById(R.id.ivSure));
        RecyclerView days = dialog.findViewById(R.id.recyclerView);
        TestBackend.await(() -> days.findViewHolderForAdapterPosition(1) != null);
        assertEquals("3天", shown(days.findViewHolderForAdapterPosition(1).itemView, R.id.tvStudyNum));
        click(days.findViewHolderForAdapterPosition(1).itemView);
        // Four more presses take the dialog through its remaining steps, after which the plan is
        // saved and the placement screen finishes.
        for (int step = 0; step < 4; step++) {
            click(dialog.findViewById(R.id.ivSure));
        }
        TestBackend.await(placement::isFinishing);
        JsonObject custom = Practice.store().find("userPlans", "userId", "1");
        // Choosing the 3-day row stores planId 2 and planType 1, started today, with goalScore
        // 180.
        assertEquals("2 1 " + LocalDate.now() + " 180", custom.get("planId").getAsString() + " " + custom.get("planType").getAsString()
                + " " + custom.get("startDate").getAsString() + " " + custom.get("goalScore").getAsString());
    }

    /** A row of the day's task list, as its adapter makes it. */
    private static View row(ExpandableListView list, int group, int child) {
        // Passing null as convertView makes the adapter build a new child view, so a row can be
        // read whether or not its group is expanded.
        return list.getExpandableListAdapter().getChildView(group, child, false, null, list);
    }

    @Test
    public void aDaysLessonsAndExercisesOpenTheirScreensAndCount() {
        MainActivity main = camp();
        click(main.findViewById(R.id.tv_start_study));
        StudyTrainingCampActivity day = Practice.next(main, StudyTrainingCampActivity.class);
        ExpandableListView list = day.findViewById(R.id.expandable_list);
        // Four groups appear once the day's tasks are in.
        TestBackend.await(() -> list.getExpandableListAdapter().getGroupCount() == 4);
        assertEquals("数学：整式与分式", shown(row(list, 0, 0), R.id.tv_title));
        click(row(list, 0, 0).findViewById(R.id.ll_play));
        Intent video = shadowOf(day).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        // currentDay 3 follows from the start two days ago set in setUp.
        assertEquals("v1001201 1001201 3", video.getStringExtra("vid") + " " + video.getStringExtra("chapterId") + " " + video.getStringExtra("currentDay"));

        View exercise = row(list, 1, 1);
        assertEquals("逻辑练习 0%", shown(exercise, R.id.tv_title) + " " + shown(exercise, R.id.tv_rate));
        click(exercise.findViewById(R.id.tv_exercise));
        LearnLogicActivity logic = Practice.next(day, LearnLogicActivity.class);
        // Checks the oldType extra that the day screen passes to the logic practice.
        assertEquals(2, logic.getIntent().getIntExtra("oldType", 0));
        Practice.tap(logic, SelectQuestionLogicPageFragment.class, "position", 0, R.id.recy, 1);
        Practice.tap(logic, SelectQuestionLogicPageFragment.class, "position", 1, R.id.recy, 1);
        Practice.click(Practice.next(logic, QuestionAnswerActivity.class), R.id.tv_submit_answer);
        TestBackend.await(() -> Practice.store().list("answers").size() == 1);
        // Going back a day and then forward again reloads the day's tasks, so the rate now
        // reflects the submitted exercise.
        click(day.findViewById(R.id.rl_last));
        click(day.findViewById(R.id.rl_next));
        TestBackend.await(() -> "已完成".equals(shown(row(list, 1, 1), R.id.tv_rate)));
    }

    @Test
    public void theDaysStopAtTheFirstAndTheLast() {
        // Started today, so the day screen opens on day 1 and there is no day before it.
        started(0);
        MainActivity main = camp();
        click(main.findViewById(R.id.tv_start_study));
        StudyTrainingCampActivity first = Practice.next(main, StudyTrainingCampActivity.class);
        click(first.findViewById(R.id.rl_last));
        assertEquals("当前是第一天", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(first, R.id.tv_current_day));

        // Ten days back is past the seven-day plan, so the screen opens on its last day, 7, and
        // cannot move forward.
        started(10);
        main = camp();
        click(main.findViewById(R.id.tv_start_study));
        StudyTrainingCampActivity last = Practice.next(main, StudyTrainingCampActivity.class);
        assertEquals("7", text(last, R.id.tv_current_day));
        click(last.findViewById(R.id.rl_next));
        assertEquals("当前已是最后一天", ShadowToast.getTextOfLatestToast());
        assertEquals("7", text(last, R.id.tv_current_day));
    }

    @Test
    public void theCardShowsEachDayAndChangesThePlan() {
        MainActivity main = camp();
        click(main.findViewById(R.id.tv_card));
        StudyCardActivity card = Practice.next(main, StudyCardActivity.class);
        // The completion rate comes with the card's reply, so the test waits for it before reading
        // the day's status.
        TestBackend.await(() -> text(card, R.id.tv_study_rate).equals("任务完成度  15%"));
        assertEquals("第3天已完成 0/5 项任务", text(card, R.id.tv_study_statu));
        RecyclerView days = card.findViewById(R.id.recy);
        TestBackend.await(() -> days.findViewHolderForAdapterPosition(0) != null);
        // Seven rows, one for each day of the plan.
        assertEquals(7, days.getAdapter().getItemCount());
        click(days.findViewHolderForAdapterPosition(0).itemView);
        // Tapping the first day switches the status line to that day's counts.
        TestBackend.await(() -> text(card, R.id.tv_study_statu).equals("第1天已完成 5/5 项任务"));

        click(card.findViewById(R.id.main_img_right));
        // The change dialog is a support fragment; the test waits until it is added and has a
        // view.
        TestBackend.await(() -> change(card) != null && change(card).getView() != null);
        RecyclerView plans = change(card).getView().findViewById(R.id.recyclerView);
        TestBackend.await(() -> plans.findViewHolderForAdapterPosition(1) != null);
        assertEquals("7天 3天 自定义", shown(plans.findViewHolderForAdapterPosition(0).itemView, R.id.tv_plan_day) + " "
                + shown(plans.findViewHolderForAdapterPosition(1).itemView, R.id.tv_plan_day) + " "
                + shown(plans.findViewHolderForAdapterPosition(2).itemView, R.id.tv_plan_day));
        // Position 1 is the 3-day plan. Applying it stores planId 2 and finishes the card.
        click(plans.findViewHolderForAdapterPosition(1).itemView);
        click(change(card).getView().findViewById(R.id.tvChange));
        TestBackend.await(card::isFinishing);
        assertEquals("2", Practice.store().find("userPlans", "userId", "1").get("planId").getAsString());
    }

    private static ChangePlanDialogFragment change(StudyCardActivity card) {
        for (Fragment fragment : card.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChangePlanDialogFragment) {
                return (ChangePlanDialogFragment) fragment;
            }
        }
        // Returns null while the dialog has not yet been added.
        return null;
    }
}
