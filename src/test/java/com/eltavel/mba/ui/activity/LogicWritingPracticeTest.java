/*
 * Answers a logic set and a writing choice set under Robolectric and checks the report and
 * analysis each leads to. Both tests open the learning screen with a point and a testQuestionType,
 * then tap options in the page fragments. They hand the card to report, which submits and waits
 * for QuestionResultActivity to be started.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;

import com.eltavel.mba.R;
import com.eltavel.mba.TestBackend;
import com.eltavel.mba.ui.fragment.SelectQuestionLogicPageFragment;
import com.eltavel.mba.ui.fragment.SelectQuestionWriteResolvePageFragment;
import com.eltavel.mba.ui.fragment.WriteQuestionPageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.eltavel.mba.ui.activity.Practice.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** H2 and H5: a logic set (point 21: 2001 B, 2002 B) and a writing choice set (point 41: 4001 A, 4002 A). */
@RunWith(RobolectricTestRunner.class)
public class LogicWritingPracticeTest {

    @Before
    public void setUp() {
        Practice.signIn();
    }

    /**
     * Shared by both tests: submit, poll until the card has started its next activity, then take
     * it as the report.
     */
    private QuestionResultActivity report(QuestionAnswerActivity card) {
        Practice.click(card, R.id.tv_submit_answer);
        TestBackend.await(() -> shadowOf(card).peekNextStartedActivity() != null);
        return Practice.next(card, QuestionResultActivity.class);
    }

    @Test
    public void answerALogicSetAndSeeTheReport() {
        Intent intent = new Intent().putExtra("questionTypeId", "21").putExtra("testQuestionType", 0).putExtra("isShowAgain", 1);
        LearnLogicActivity logic = Practice.open(LearnLogicActivity.class, intent);
        // tvTotalCount /2 shows that both questions of point 21 have loaded before any tap.
        TestBackend.await(() -> text(logic, R.id.tvTotalCount).equals("/2"));
        assertEquals("1", text(logic, R.id.tvCount));
        // Option 1 (B) is right for 2001 and option 0 (A) wrong for 2002, giving 1 right of 2 and
        // 50%.
        Practice.tap(logic, SelectQuestionLogicPageFragment.class, "position", 0, R.id.recy, 1);
        Practice.tap(logic, SelectQuestionLogicPageFragment.class, "position", 1, R.id.recy, 0);
        QuestionAnswerActivity card = Practice.next(logic, QuestionAnswerActivity.class);
        // The logic card carries courseType "3", and the stored answer set records the same value
        // as typeId.
        assertEquals("3", card.getIntent().getStringExtra("courseType"));
        QuestionResultActivity report = report(card);
        assertEquals("1", text(report, R.id.tv_current_count));
        assertEquals("50%", text(report, R.id.tv_current_precent));
        assertEquals("3", Practice.store().list("answers").get(0).getAsJsonObject().get("typeId").getAsString());
    }

    @Test
    public void answerAWritingSetAndReadItsAnalysis() {
        Intent intent = new Intent().putExtra("questionTypeId", "41").putExtra("testQuestionType", 2).putExtra("isShowAgain", 1);
        LearnWriteActivityNew write = Practice.open(LearnWriteActivityNew.class, intent);
        // The writing screen shows its count as one text, 1/2.
        TestBackend.await(() -> text(write, R.id.tv_question_num).equals("1/2"));
        // Option 0 (A) on both pages matches keys A and A, so the report shows 100%.
        Practice.tap(write, WriteQuestionPageFragment.class, "position", 0, R.id.recy, 0);
        Practice.tap(write, WriteQuestionPageFragment.class, "position", 1, R.id.recy, 0);
        QuestionResultActivity report = report(Practice.next(write, QuestionAnswerActivity.class));
        assertEquals("100%", text(report, R.id.tv_current_precent));
        // tv_see_allanswer opens the analysis of every question, started with isWrite 1.
        Practice.click(report, R.id.tv_see_allanswer);
        LearnSelectResolveActivity analysis = Practice.next(report, LearnSelectResolveActivity.class);
        assertEquals(1, analysis.getIntent().getIntExtra("isWrite", 0));
        // No assertion follows; the test needs only that Practice.find reaches the first page's
        // content view.
        Practice.find(analysis, SelectQuestionWriteResolvePageFragment.class, "", 0, R.id.tv_content);
    }
}
