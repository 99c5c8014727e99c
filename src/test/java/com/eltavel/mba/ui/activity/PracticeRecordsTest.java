/*
 * Checks the practice records screen and its two tabs, practice and paper. Each tab is a fragment
 * holding a RecyclerView backed by a BaseQuickAdapter. The tests cover the reports the rows open,
 * paging through paper records and deleting checked records together. Records are made first by
 * sending answers for user 1 through the app's own request methods, so the lists show what those
 * calls stored. The helpers find a tab's list by fragment class and wait for data or bound rows
 * before reading them, because the replies come after the screen is laid out.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltavel.mba.R;
import com.eltavel.mba.TestBackend;
import com.eltavel.mba.model.QuestionListBean;
import com.eltavel.mba.model.QuestionRecordBean;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.ui.fragment.TopicPracticeFragment;
import com.eltavel.mba.ui.fragment.TopicRelaTitleFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.eltavel.mba.TestUi.click;
import static com.eltavel.mba.ui.activity.Practice.text;
import static org.junit.Assert.assertEquals;

/** I1: user 1's practice records, opened from the question tab's 做题记录 button (extra subjectType), the first from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class PracticeRecordsTest {

    @Before
    public void setUp() {
        Practice.signIn();
    }

    private DoTopicRecordActivity records(String subject) {
        // openLaidOut holds the backend while the screen is built, so the list's replies arrive
        // after its layout.
        return Practice.openLaidOut(DoTopicRecordActivity.class, new Intent().putExtra("subjectType", subject));
    }

    private RecyclerView list(DoTopicRecordActivity records, Class<? extends Fragment> tab) {
        for (Fragment fragment : records.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.recyview);
            }
        }
        // Fails with the missing tab's class in the message instead of returning null and failing
        // later at an unclear point.
        throw new AssertionError("no tab " + tab);
    }

    /**
     * The adapter is used as a raw BaseQuickAdapter, so its data list is returned unchecked as
     * record beans.
     */
    @SuppressWarnings("unchecked")
    private List<QuestionRecordBean.DataBean.ContentBean> rows(RecyclerView list, int size) {
        // Waits for the adapter's data, not the bound views, to reach the expected count.
        TestBackend.await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == size);
        return ((BaseQuickAdapter) list.getAdapter()).getData();
    }

    private View row(RecyclerView list, int row) {
        // Waits for the row to be bound, because a position not yet laid out has no view holder.
        TestBackend.await(() -> list.findViewHolderForAdapterPosition(row) != null);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    private String row(RecyclerView list, int row, int id) {
        return ((TextView) row(list, row).findViewById(id)).getText().toString();
    }

    @Test
    public void practiceAndPaperRecordsOpenTheirReports() {
        Courses courses = new Courses();
        // answerType 0 makes a practice record and answerType 1 a paper record, so each tab gets
        // one row. The practice record has one right answer of two.
        Practice.answer("1001,1002", "C,A", 0);
        Practice.answer("1003,1004", "B,B", 1);
        // This test reaches the records through the app's start and the tab buttons, not by
        // opening the screen directly.
        courses.start(Courses.USER).tap("刷题");
        DoTopicRecordActivity records = (DoTopicRecordActivity) courses.tap("做题记录");
        RecyclerView practice = list(records, TopicPracticeFragment.class);
        rows(practice, 1);
        assertEquals("比例与百分比", row(practice, 0, R.id.tvName));
        assertEquals("答对 1/2", row(practice, 0, R.id.tvCount));
        RecyclerView papers = list(records, TopicRelaTitleFragment.class);
        rows(papers, 1);
        assertEquals("2023 年管理类联考数学真题", row(papers, 0, R.id.tvName));
        click(row(practice, 0));
        TopicPracticeResultActivity report = Practice.next(records, TopicPracticeResultActivity.class);
        // One right of two gives 50%. The time 00:01:05 checked below is the 65 seconds that
        // Practice.answer sends.
        TestBackend.await(() -> text(report, R.id.tv_current_precent).equals("50%"));
        assertEquals("1", text(report, R.id.tv_current_count));
        assertEquals("2", text(report, R.id.tv_question_acount));
        assertEquals("00:01:05", text(report, R.id.tv_beat_percent));
        click(report.findViewById(R.id.tv_see_answer));
        // The first question handed to the resolve screen, read from the parcelled question list,
        // is 1002.
        assertEquals("1002", Practice.next(report, LearnSelectResolveActivity.class).getIntent()
                .<QuestionListBean>getParcelableArrayListExtra("questionList").get(0).getQuestionId());
    }

    @Test
    public void anEnglishRecordWithItsLastQuestionBlankOpensItsReport() {
        // Sends the English answer request directly to make a record that the test names as having
        // a blank last question; its report must still open.
        RetrofitClient.getInstance().getApiService().putEnglishAnswer("1", "3001", "1", "B", "4", "0", "30").blockingFirst();
        DoTopicRecordActivity records = records("3");
        RecyclerView practice = list(records, TopicPracticeFragment.class);
        rows(practice, 1);
        click(row(practice, 0));
        TopicHisResultActivity report = Practice.next(records, TopicHisResultActivity.class);
        TestBackend.await(() -> text(report, R.id.tv_current_precent).equals("50%"));
        click(report.findViewById(R.id.tv_see_allanswer));
        Practice.next(report, LearnEnglishHisResolveActivity.class);
    }

    @Test
    public void thePaperTabPagesThroughPaperRecordsOnly() {
        // Interleaves eleven paper records with eleven practice records, so a page that mixed the
        // two types would show practice titles.
        for (int i = 0; i < 11; i++) {
            Practice.answer("1003", "B", 1);
            Practice.answer("1001", "C", 0);
        }
        RecyclerView papers = list(records("1"), TopicRelaTitleFragment.class);
        // The first load shows 10 rows. Scrolling to position 10 makes the list ask for the next
        // page, which brings the 11th row.
        rows(papers, 10);
        papers.scrollToPosition(10);
        // Every row on both pages must carry the paper's title, proving that practice records are
        // left out.
        for (QuestionRecordBean.DataBean.ContentBean record : rows(papers, 11)) {
            assertEquals("2023 年管理类联考数学真题", record.getShowTitle());
        }
    }

    @Test
    public void theCheckedRecordsAreDeletedTogether() {
        // Answering question 1001 three times makes three practice records; the assertions below
        // take their ids 1, 2 and 3 to be in row order.
        for (String answer : new String[]{"C", "A", "B"}) {
            Practice.answer("1001", answer, 0);
        }
        DoTopicRecordActivity records = records("1");
        RecyclerView practice = list(records, TopicPracticeFragment.class);
        rows(practice, 3);
        // The top right button puts the list into its checking mode, where each row's rlCheck box
        // can be tapped.
        click(records.findViewById(R.id.main_top_right));
        click(row(practice, 0).findViewById(R.id.rlCheck));
        click(row(practice, 2).findViewById(R.id.rlCheck));
        // The delete button sits in the tab's layout two levels above the list, not among the
        // activity's own views.
        click(((View) practice.getParent().getParent()).findViewById(R.id.tv_del));
        // Button 1 is the confirmation's right button.
        Practice.confirm(records, 1);
        assertEquals("2", rows(practice, 1).get(0).getId());
        // Deleted records stay in the store marked deleted 1, so both are still found by recordId.
        assertEquals("1", Practice.store().find("answers", "recordId", "1").get("deleted").getAsString());
        assertEquals("1", Practice.store().find("answers", "recordId", "3").get("deleted").getAsString());
    }
}
