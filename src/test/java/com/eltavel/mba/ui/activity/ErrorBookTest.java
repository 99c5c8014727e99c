/*
 * Checks the error book screens against answers recorded through Practice.answer. It covers which
 * questions are listed, what the analysis shows, and how the subject, point and knowledge filters
 * narrow the list. FavouritesTest shares the static helpers book, shows and pick, since its list
 * screen has the same filter spans and list ids. Each helper polls with TestBackend.await, because
 * lists and drop-downs fill in after asynchronous loads.
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltavel.mba.R;
import com.eltavel.mba.TestBackend;
import com.eltavel.mba.model.QuestionCollectListBean;
import com.eltavel.mba.ui.fragment.ErrorSelectQuestionResolvePageFragment;
import com.eltavel.mba.ui.fragment.SelectQuestionPageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.eltavel.mba.TestUi.click;
import static com.eltavel.mba.ui.activity.Practice.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** I2: user 1's error book (math 1001 key C, 1002 key C, 1004 under 几何 key B; logic 2001 key B). */
@RunWith(RobolectricTestRunner.class)
public class ErrorBookTest {

    @Before
    public void setUp() {
        Practice.signIn();
    }

    /** The error book as the question tab's 错题本 opens it on a subject's page (extra type). */
    static <T extends Activity> T book(Class<T> screen, String subject) {
        T book = Practice.open(screen, new Intent().putExtra("type", subject));
        // tv_span1 shows 科目 until the subject filter has loaded, so a changed label marks the
        // screen as ready.
        TestBackend.await(() -> !text(book, R.id.tv_span1).equals("科目"));
        return book;
    }

    /** The ids of the questions the list shows, once they are the expected ones. */
    static void shows(Activity book, String... ids) {
        RecyclerView list = book.findViewById(R.id.recyview);
        // Polls until the adapter's question ids equal ids in order. When any are expected, it
        // also waits for the first row to have a bound view holder, so callers can click row 0
        // right after.
        TestBackend.await(() -> {
            List<String> shown = new ArrayList<>();
            for (Object row : ((BaseQuickAdapter) list.getAdapter()).getData()) {
                shown.add(((QuestionCollectListBean) row).getQuestionId());
            }
            return shown.equals(Arrays.asList(ids)) && (ids.length == 0 || list.findViewHolderForAdapterPosition(0) != null);
        });
    }

    /** Picks a row of a filter's drop-down. */
    static void pick(Activity book, int span, int row) {
        click(book.findViewById(span));
        // The drop-down is a popup window rather than part of the activity, so its list is reached
        // through the application's latest popup.
        RecyclerView rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recylerView);
        // Waits for the row's view holder, because the popup list binds its rows after it is
        // shown.
        TestBackend.await(() -> rows.findViewHolderForAdapterPosition(row) != null);
        click(rows.findViewHolderForAdapterPosition(row).itemView);
    }

    @Test
    public void workThroughTheErrorBookFromTheMeTab() {
        // Answers 1001 with C, its key, and 1002 with A against key C, so only 1002 is wrong and
        // should be listed.
        Practice.answer("1001,1002", "C,A", 0);
        MainActivity main = Practice.open(MainActivity.class, new Intent().putExtra("currentTab", 4));
        click(main.findViewById(R.id.rl_wrong_question));
        MyErrorQuestionNewActivity book = Practice.next(main, MyErrorQuestionNewActivity.class);
        // Opened from the me tab with no subject extra, the book lands on 数学.
        TestBackend.await(() -> text(book, R.id.tv_span1).equals("数学"));
        shows(book, "1002");
        click(((RecyclerView) book.findViewById(R.id.recyview)).findViewHolderForAdapterPosition(0).itemView);
        ErrorSelectResolveActivity analysis = Practice.next(book, ErrorSelectResolveActivity.class);
        TextView mine = (TextView) Practice.find(analysis, ErrorSelectQuestionResolvePageFragment.class, "", 0, R.id.tv_user_answer);
        // The analysis shows the user's wrong answer A, and tvCount reads 1 for the only question.
        assertEquals("你的答案是: A", mine.getText().toString());
        assertEquals("1", text(analysis, R.id.tvCount));

        // Back on the book, tv_learn starts a round over the listed questions; tvTotalCount /1
        // confirms the round holds only 1002.
        click(book.findViewById(R.id.tv_learn));
        LearnMathActivity again = Practice.next(book, LearnMathActivity.class);
        TestBackend.await(() -> text(again, R.id.tvTotalCount).equals("/1"));
        // Picks option 2, C, which is 1002's key.
        Practice.tap(again, SelectQuestionPageFragment.class, "position", 0, R.id.recy, 2);
        click(Practice.next(again, QuestionAnswerActivity.class).findViewById(R.id.tv_submit_answer));
        // A second stored answer set means the submit has reached the backend before the book is
        // reopened.
        TestBackend.await(() -> Practice.store().list("answers").size() == 2);
        // Answered right, 1002 leaves the book, so the reopened math book shows its empty view.
        View empty = book(MyErrorQuestionNewActivity.class, "1").findViewById(R.id.ll_empty);
        TestBackend.await(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theBookHoldsTheQuestionsLastAnsweredWrong() {
        Practice.answer("1001,1002", "C,A", 0);
        shows(book(MyErrorQuestionNewActivity.class, "1"), "1002");
        // Second round: 1001 is wrong with B and 1002 right with C. The book now lists only 1001,
        // so an earlier wrong answer does not keep a question listed once it is answered right.
        Practice.answer("1001,1002", "B,C", 0);
        shows(book(MyErrorQuestionNewActivity.class, "1"), "1001");
    }

    @Test
    public void theSubjectAndPointFiltersNarrowTheList() {
        // All three questions are answered A and all are wrong: 1002 and 1004 in math, 2001 in
        // logic.
        Practice.answer("1002,1004,2001", "A,A,A", 0);
        MyErrorQuestionNewActivity book = book(MyErrorQuestionNewActivity.class, "1");
        shows(book, "1002", "1004");
        // Point row 3 is the one holding 1004 under 几何, and the knowledge filter stays at its all
        // value.
        pick(book, R.id.span2, 3);
        shows(book, "1004");
        assertEquals("全部知识点", text(book, R.id.tv_span3));
        // Knowledge row 1 is 平面几何, which still holds 1004.
        pick(book, R.id.span3, 1);
        shows(book, "1004");
        assertEquals("平面几何", text(book, R.id.tv_span3));
        // Switching the subject to row 1 lists logic's 2001 and resets the point filter to 全部考点.
        pick(book, R.id.span1, 1);
        shows(book, "2001");
        assertEquals("全部考点", text(book, R.id.tv_span2));
    }
}
