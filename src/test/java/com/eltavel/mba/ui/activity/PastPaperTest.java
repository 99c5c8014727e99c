/*
 * Runs past-paper practice end to end, in two parts. The first answers a paper page by page,
 * submits the answer card and reads the report. The second follows a math paper's file link and
 * then its question pager. Each screen is reached with Practice.next from the intent its
 * predecessor started. Taps go through Practice.tap, which finds the pager page by its fragment
 * argument and waits for the row to be bound. Practice.signIn runs before each test and takes a
 * new backend from TestBackend.fresh, whose stored answers are then read by index 0.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.eltavel.mba.R;
import com.eltavel.mba.TestBackend;
import com.eltavel.mba.ui.fragment.EnglishHisAnswerPagerFragment;
import com.eltavel.mba.ui.fragment.EnglishHisFillAnswerPagerFragment;
import com.eltavel.mba.ui.fragment.SelectQuestionPageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.eltavel.mba.ui.activity.Practice.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** H6: the English paper 3 (reading 3003 keys B, C; cloze 3004 keys A, A), opened from the tab's 历年真题 button. */
@RunWith(RobolectricTestRunner.class)
public class PastPaperTest {

    @Before
    public void setUp() {
        Practice.signIn();
    }

    /**
     * Opens the paper list for one subject and returns only once row 0 is bound, because both
     * tests click that row right away.
     */
    private OldExamActivity papers(String subject) {
        OldExamActivity papers = Practice.open(OldExamActivity.class, new Intent().putExtra("type", subject));
        RecyclerView list = papers.findViewById(R.id.recyview);
        TestBackend.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        return papers;
    }

    @Test
    public void practiseAnEnglishPaperAndSeeTheReport() {
        OldExamActivity papers = papers("3");
        ((RecyclerView) papers.findViewById(R.id.recyview)).findViewHolderForAdapterPosition(0).itemView.performClick();
        LearnEnglishHisActivity paper = Practice.next(papers, LearnEnglishHisActivity.class);
        // settle waits for the pager's adapter and then idles the main looper for 500 ms, so the
        // cloze page's delayed layout has run before its rows are tapped.
        Practice.settle(() -> ((ViewPager) paper.findViewById(R.id.viewpager)).getAdapter() != null);
        Practice.tap(paper, EnglishHisAnswerPagerFragment.class, "index", 0, R.id.recyclerView, 1);
        Practice.tap(paper, EnglishHisAnswerPagerFragment.class, "index", 1, R.id.recyclerView, 2);
        // Skips the data wait and only idles the main looper another 500 ms before the cloze page
        // is tapped.
        Practice.settle(() -> true);
        Practice.tap(paper, EnglishHisFillAnswerPagerFragment.class, "index", 0, R.id.recyclerView, 0);
        Practice.click(paper, R.id.main_top_right);
        QuestionHisAnswerActivity card = Practice.next(paper, QuestionHisAnswerActivity.class);
        Practice.click(card, R.id.tv_submit_answer);
        QuestionHisResultActivity report = Practice.next(card, QuestionHisResultActivity.class);
        assertEquals("3", text(report, R.id.tv_current_count));
        // Rows 1 and 2 on the two reading pages give B and C, and row 0 on the cloze page gives
        // its first A, while its second blank stays empty. That makes 3 right of 4 questions,
        // shown as 75%.
        assertEquals("75%", text(report, R.id.tv_current_precent));
        // The title comes with a later reply, so the test waits for it before reading the text.
        TestBackend.await(() -> report.findViewById(R.id.tv_title) != null);
        assertEquals("英语阅读精练", text(report, R.id.tv_title));
        // paper 3 in the stored answer ties the record to the paper that was opened from the list.
        assertEquals("3", Practice.store().list("answers").get(0).getAsJsonObject().get("paper").getAsString());
        Practice.click(report, R.id.tv_see_allanswer);
        Practice.next(report, LearnEnglishHisResolveActivity.class);
    }

    @Test
    public void aMathPaperOpensItsFileAndItsQuestions() {
        OldExamActivity papers = papers("1");
        RecyclerView.ViewHolder row = ((RecyclerView) papers.findViewById(R.id.recyview)).findViewHolderForAdapterPosition(0);
        row.itemView.findViewById(R.id.tv_printer).performClick();
        // The print link is the paper's file path resolved against the running backend's base URL.
        assertEquals(TestBackend.running().url() + "papers/2023-1.pdf", Practice.next(papers, FileDisplayActivity.class).getIntent().getStringExtra("url"));
        row.itemView.performClick();
        LearnMathActivity math = Practice.next(papers, LearnMathActivity.class);
        // tvTotalCount reads /2 once both questions are loaded, so the two pages tapped below
        // exist.
        TestBackend.await(() -> text(math, R.id.tvTotalCount).equals("/2"));
        Practice.tap(math, SelectQuestionPageFragment.class, "position", 0, R.id.recy, 1);
        Practice.tap(math, SelectQuestionPageFragment.class, "position", 1, R.id.recy, 1);
        // The answer card returned by Practice.next is submitted at once, with both questions
        // answered.
        Practice.click(Practice.next(math, QuestionAnswerActivity.class), R.id.tv_submit_answer);
        TestBackend.await(() -> Practice.store().list("answers").size() == 1);
        assertEquals("1", Practice.store().list("answers").get(0).getAsJsonObject().get("paper").getAsString());
    }
}
