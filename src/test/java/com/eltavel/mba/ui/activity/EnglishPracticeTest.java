/*
 * Drives the English reading and cloze practice screens end to end under Robolectric, with a
 * signed-in user. Each test opens a question set, taps options in the pager fragments, moves to
 * the answer card and submits. It then waits for the report activity to be started and checks the
 * counts, percentages and analysis keys. The Practice helpers carry the flow from one activity to
 * the next. TestBackend.await polls until the work a submit starts has produced the next activity.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltavel.mba.R;
import com.eltavel.mba.TestBackend;
import com.eltavel.mba.ui.fragment.EnglishAnswerPagerFragment;
import com.eltavel.mba.ui.fragment.EnglishAnswerResolvePagerFragment;
import com.eltavel.mba.ui.fragment.EnglishResolveFillPagerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.eltavel.mba.ui.activity.Practice.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** H3 and H4: the reading passage 3001 (keys B, A) and the cloze 3002 (keys B, A, C) of the 博雅汇 bank. */
@RunWith(RobolectricTestRunner.class)
public class EnglishPracticeTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one starts from a signed-in session.
        Practice.signIn();
    }

    private Intent set(String point) {
        // Builds the launch intent shared by both screens. point picks the question set, "31" for
        // the reading and "32" for the cloze as used below, while the other two extras are the
        // same in every test here.
        return new Intent().putExtra("questionTypeId", point).putExtra("testQuestionType", 2).putExtra("isShowAgain", 1);
    }

    @Test
    public void answerAReadingPassageAndReadItsAnalysis() {
        LearnEnglishReadActivtiy read = Practice.open(LearnEnglishReadActivtiy.class, set("31"));
        // Picks option 1 (B) for question 0, which matches key B, and option 2 (C) for question 1
        // against key A. One right of two gives the 1 and 50% checked on the report.
        Practice.tap(read, EnglishAnswerPagerFragment.class, "index", 0, R.id.recyclerView, 1);
        Practice.tap(read, EnglishAnswerPagerFragment.class, "index", 1, R.id.recyclerView, 2);
        QuestionEnglishReadAnswerActivity card = Practice.next(read, QuestionEnglishReadAnswerActivity.class);
        Practice.click(card, R.id.tv_submit_answer);
        // The submit sends the answers asynchronously, so the test polls until the card has
        // started its next activity before taking it as the report.
        TestBackend.await(() -> shadowOf(card).peekNextStartedActivity() != null);
        QuestionEnglishResultActivity report = Practice.next(card, QuestionEnglishResultActivity.class);
        assertEquals("1", text(report, R.id.tv_current_count));
        assertEquals("50%", text(report, R.id.tv_current_precent));
        Practice.click(report, R.id.tv_see_answer);
        LearnEnglishReadResolveActivtiy analysis = Practice.next(report, LearnEnglishReadResolveActivtiy.class);
        // The analysis page whose index is 1 is the second question, and its shown key must be A.
        TextView key = (TextView) Practice.find(analysis, EnglishAnswerResolvePagerFragment.class, "index", 1, R.id.tv_current_answer);
        assertEquals("A", key.getText().toString());
    }

    private LearnEnglishFillBankActivtiy openCloze() {
        LearnEnglishFillBankActivtiy cloze = Practice.open(LearnEnglishFillBankActivtiy.class, set("32"));
        // Waits until the passage text has loaded, so the blanks exist before any test picks an
        // option.
        Practice.settle(() -> text(cloze, R.id.mtextview).startsWith("Tom"));
        return cloze;
    }

    private String box(LearnEnglishFillBankActivtiy cloze, int blank) {
        // Each blank's box in rlParent is tagged with its zero-based blank number as an Integer,
        // so findViewWithTag(blank) reaches it; box(cloze, 0) is the first blank.
        return ((TextView) cloze.findViewById(R.id.rlParent).findViewWithTag(blank)).getText().toString();
    }

    private void pick(LearnEnglishFillBankActivtiy cloze, int blank, int option) {
        Practice.tap(cloze, EnglishAnswerPagerFragment.class, "index", blank, R.id.recyclerView, option);
    }

    @Test
    public void answerAClozeAndReadItsAnalysis() {
        LearnEnglishFillBankActivtiy cloze = openCloze();
        // Options B, A, B are picked against keys B, A, C, so the first two are right. The report
        // shows 2 and 66%: two thirds truncated, not rounded up to 67.
        pick(cloze, 0, 1);
        pick(cloze, 1, 0);
        pick(cloze, 2, 1);
        QuestionEnglishFillAnswerActivity card = Practice.next(cloze, QuestionEnglishFillAnswerActivity.class);
        Practice.click(card, R.id.tv_submit_answer);
        TestBackend.await(() -> shadowOf(card).peekNextStartedActivity() != null);
        QuestionEnglishFillResultActivity report = Practice.next(card, QuestionEnglishFillResultActivity.class);
        assertEquals("2", text(report, R.id.tv_current_count));
        assertEquals("66%", text(report, R.id.tv_current_precent));
        Practice.click(report, R.id.tv_see_answer);
        LearnEnglishFillResolveActivtiy analysis = Practice.next(report, LearnEnglishFillResolveActivtiy.class);
        // Settles on a condition that is already true, only to let pending UI work run before the
        // pages are searched.
        Practice.settle(() -> true);
        TextView key = (TextView) Practice.find(analysis, EnglishResolveFillPagerFragment.class, "index", 1, R.id.tv_current_answer);
        assertEquals("A", key.getText().toString());
    }

    @Test
    public void eachClozeBlankTakesItsOwnOptionsAndKey() {
        LearnEnglishFillBankActivtiy cloze = openCloze();
        // Answers the second blank first with B against key A, so it is wrong. The test then taps
        // the first blank's box to move back to it and answers it with B, which is right.
        pick(cloze, 1, 1);
        cloze.findViewById(R.id.rlParent).findViewWithTag(0).performClick();
        pick(cloze, 0, 1);
        // A box shows its blank number plus the chosen word only once that blank is answered; the
        // third blank, never picked, shows just its number.
        assertEquals(Arrays.asList("1 goes", "2 under", "3"), Arrays.asList(box(cloze, 0), box(cloze, 1), box(cloze, 2)));
        // With a blank still empty, the card is opened here from the top-right button.
        Practice.click(cloze, R.id.main_top_right);
        QuestionEnglishFillAnswerActivity card = Practice.next(cloze, QuestionEnglishFillAnswerActivity.class);
        Practice.click(card, R.id.tv_submit_answer);
        // The submit with an empty blank is followed by Practice.confirm on choice 1 before the
        // report is started.
        Practice.confirm(card, 1);
        TestBackend.await(() -> shadowOf(card).peekNextStartedActivity() != null);
        QuestionEnglishFillResultActivity report = Practice.next(card, QuestionEnglishFillResultActivity.class);
        RecyclerView markers = report.findViewById(R.id.recyview);
        // Markers follow blank order: "1" for the right first blank, "3" for the wrong second and
        // "2" for the empty third. The stored items below carry the same result codes, with
        // answers B, B and an empty string.
        assertEquals(Arrays.asList("1", "3", "2"), ((BaseQuickAdapter) markers.getAdapter()).getData());
        assertEquals("[{\"questionId\":\"3002\",\"optionSortCode\":\"1\",\"answer\":\"B\",\"result\":\"1\"},"
                + "{\"questionId\":\"3002\",\"optionSortCode\":\"2\",\"answer\":\"B\",\"result\":\"3\"},"
                + "{\"questionId\":\"3002\",\"optionSortCode\":\"3\",\"answer\":\"\",\"result\":\"2\"}]",
                Practice.store().list("answers").get(0).getAsJsonObject().get("items").toString());
    }
}
