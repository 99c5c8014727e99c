/*
 * Drives the math practice screens end to end on Robolectric against the test backend, using
 * question set 11 and its group 101. openSet loads a set and waits until all three questions are
 * counted. pick taps options, and hand waits for the answer card to start the report. The tests
 * then follow the flow from answer sheet to answer card, report and analysis. Along the way they
 * check the answer and collection records the backend keeps.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltavel.mba.R;
import com.eltavel.mba.TestBackend;
import com.eltavel.mba.ui.fragment.SelectQuestionPageFragment;
import com.eltavel.mba.ui.fragment.SelectQuestionResolvePageFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.eltavel.mba.ui.activity.Practice.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H1: a math set of point 11 (questions 1001 C, 1002 C, 1003 B), or of its group 算术 (101), opened as the point list opens it. */
@RunWith(RobolectricTestRunner.class)
public class MathPracticeTest {

    @Before
    public void setUp() {
        // Each test starts signed in, so the answer and collection records it reads belong to the
        // signed-in user.
        Practice.signIn();
    }

    /**
     * Returns only once the total reads "/3", so the question pages exist before callers look for
     * fragments or tap options; a set that loads fewer questions makes this wait fail rather than
     * the later asserts.
     */
    private LearnMathActivity openSet(String point) {
        Intent intent = new Intent().putExtra("questionTypeId", point).putExtra("testQuestionType", 0).putExtra("isShowAgain", 1);
        LearnMathActivity math = Practice.open(LearnMathActivity.class, intent);
        TestBackend.await(() -> text(math, R.id.tvTotalCount).equals("/3"));
        return math;
    }

    /**
     * Option is a zero-based row of the page's option list, so index 2 is C, the answer the
     * analysis later shows as 1001's key.
     */
    private void pick(LearnMathActivity math, int page, int option) {
        Practice.tap(math, SelectQuestionPageFragment.class, "position", page, R.id.recy, option);
    }

    /**
     * Handing in finishes asynchronously, so this waits until the card has started an activity
     * before taking the report; asking for it earlier would find nothing started.
     */
    private QuestionResultActivity hand(QuestionAnswerActivity card) {
        TestBackend.await(() -> shadowOf(card).peekNextStartedActivity() != null);
        return Practice.next(card, QuestionResultActivity.class);
    }

    @Test
    public void answerASetThenReadTheReportAndTheAnalysisWithItsVideo() {
        // Page 0 holds 1001 (key C), page 1 holds 1002 (key C) and page 2 holds 1003 (key B).
        LearnMathActivity math = openSet("11");
        assertEquals("1", text(math, R.id.tvCount));
        // the stem: its type in the app's blue (the [color] tag it composes), then the question
        ViewGroup stem = (ViewGroup) Practice.find(math, SelectQuestionPageFragment.class, "position", 0, R.id.tv_content);
        // The stem view's first child is the composed type-plus-question text.
        CharSequence shown = ((TextView) stem.getChildAt(0)).getText();
        assertEquals("【问题求解】某商品先提价 20%，再降价 20%，现价与原价相比（ ）", shown.toString());
        // Span range 0 to 6 covers exactly the six characters of 【问题求解】, so only the type label
        // carries the blue.
        assertEquals(Color.parseColor("#089FEE"), ((Spanned) shown).getSpans(0, 6, ForegroundColorSpan.class)[0].getForegroundColor());
        // Picks C, then A, then B: 1001 right, 1002 wrong, 1003 right.
        pick(math, 0, 2);
        pick(math, 1, 0);
        pick(math, 2, 1);
        QuestionAnswerActivity card = Practice.next(math, QuestionAnswerActivity.class);
        Practice.click(card, R.id.tv_submit_answer);
        QuestionResultActivity report = hand(card);
        // Two right of three gives 2/3 = 66.67, which the report shows truncated as 66%.
        assertEquals("2", text(report, R.id.tv_current_count));
        assertEquals("3", text(report, R.id.tv_question_acount));
        assertEquals("66%", text(report, R.id.tv_current_precent));
        Practice.click(report, R.id.tv_see_allanswer);
        LearnSelectResolveActivity analysis = Practice.next(report, LearnSelectResolveActivity.class);
        assertEquals("/3", text(analysis, R.id.tvTotalCount));
        assertEquals("1", text(analysis, R.id.tvCount));
        // The analysis fragment is found with an empty argument key at index 0, which is the first
        // question.
        TextView key = (TextView) Practice.find(analysis, SelectQuestionResolvePageFragment.class, "", 0, R.id.tv_current_answer);
        assertEquals("C", key.getText().toString());
        Practice.find(analysis, SelectQuestionResolvePageFragment.class, "", 0, R.id.ivHaveVideo).performClick();
        // The video icon's click starts a player intent whose vid extra names 1001's video.
        assertEquals("vid-1001", shadowOf(analysis).getNextStartedActivity().getStringExtra("vid"));
    }

    @Test
    public void aWholePointGroupHoldsTheQuestionsOfItsPoints() {
        // The only check is openSet's wait for "/3": the group reaches the same three questions
        // through its child point.
        openSet("101"); // 算术: its child point 11 holds the three questions that the group counts
    }

    @Test
    public void rightWrongAndBlankAreMarkedAndRecorded() {
        LearnMathActivity math = openSet("11");
        pick(math, 0, 2);
        pick(math, 1, 0);
        // main_top_right opens the answer card while page 3 is still blank.
        Practice.click(math, R.id.main_top_right);
        QuestionAnswerActivity card = Practice.next(math, QuestionAnswerActivity.class);
        Practice.click(card, R.id.tv_submit_answer);
        // Choosing 1 in the confirm dialog hands in the sheet despite the blank question.
        Practice.confirm(card, 1);
        QuestionResultActivity report = hand(card);
        RecyclerView markers = report.findViewById(R.id.recyview);
        // The markers follow question order: 1 for right (1001, C), 3 for wrong (1002, A) and 2
        // for blank (1003).
        assertEquals(Arrays.asList("1", "3", "2"), ((BaseQuickAdapter) markers.getAdapter()).getData());
        // One right of three gives 33.3, shown as 33%.
        assertEquals("33%", text(report, R.id.tv_current_precent));
        JsonObject record = Practice.store().list("answers").get(0).getAsJsonObject();
        // Only answered questions are recorded; blank 1003 has no item, and each item keeps the
        // chosen letter and its result code.
        assertEquals("[{\"questionId\":\"1001\",\"optionSortCode\":\"\",\"answer\":\"C\",\"result\":\"1\"},"
                + "{\"questionId\":\"1002\",\"optionSortCode\":\"\",\"answer\":\"A\",\"result\":\"3\"}]", record.get("items").toString());
    }

    @Test
    public void theStarCollectsAndUncollectsTheQuestionShown() {
        LearnMathActivity math = openSet("11");
        Practice.click(math, R.id.main_top_right_collect);
        TestBackend.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The createTime field is stripped by the regex so the comparison does not depend on when
        // the record was stored.
        assertEquals("{\"userId\":\"1\",\"questionId\":\"1001\"}", Practice.store().list("collections").get(0).toString()
                .replaceAll(",\"createTime\".*\"", ""));
        Practice.click(math, R.id.main_top_right_collect);
        TestBackend.await(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        // A second tap on the same question removes its record, so the list is empty again.
        assertEquals(0, Practice.store().list("collections").size());
    }

    @Test
    public void anUnfinishedSheetAsksBeforeItIsHandedIn() {
        LearnMathActivity math = openSet("11");
        pick(math, 0, 2);
        Practice.click(math, R.id.main_top_right);
        QuestionAnswerActivity card = Practice.next(math, QuestionAnswerActivity.class);
        Practice.click(card, R.id.tv_submit_answer);
        // Choosing 0 in the dialog backs out: the card closes with result code 1 and no answer
        // record is written.
        Practice.confirm(card, 0);
        assertTrue(card.isFinishing());
        assertEquals(1, shadowOf(card).getResultCode());
        assertEquals(0, Practice.store().list("answers").size());
    }
}
