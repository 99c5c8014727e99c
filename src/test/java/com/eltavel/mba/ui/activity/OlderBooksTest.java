/*
 * Opens the older wrong-question and favourite screens with the extras their callers give and
 * follows their rows into the analysis and practice screens. Answers and collections are recorded
 * first through Practice and the English answer API. tap clicks a row of a recyview list and opens
 * the screen it starts, and its result can be passed to tap again to go a level deeper. firstPoint
 * expands the first question type of an English screen and opens its first point.
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltavel.mba.R;
import com.eltavel.mba.TestBackend;
import com.eltavel.mba.model.QuestionCollectListBean;
import com.eltavel.mba.net.retrofit.RetrofitClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.eltavel.mba.TestUi.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The older error and favourite screens that the manifest joins to the host, opened with the extras their callers give. */
@RunWith(RobolectricTestRunner.class)
public class OlderBooksTest {

    @Before
    public void setUp() {
        Practice.signIn();
    }

    /** Taps row `row` of the screen's list and opens what it starts. */
    private <T extends Activity> T tap(Activity from, int row, Class<T> next) {
        RecyclerView list = from.findViewById(R.id.recyview);
        // Rows appear after the data loads, so the holder is awaited before clicking.
        TestBackend.await(() -> list.findViewHolderForAdapterPosition(row) != null);
        click(list.findViewHolderForAdapterPosition(row).itemView);
        return Practice.next(from, next);
    }

    /** Taps the first point of the first question type on an English screen and opens the practice it starts. */
    private <T extends Activity> T firstPoint(Activity english, Class<T> next) {
        ExpandableListView types = english.findViewById(R.id.expandable_list);
        // Before expanding, the list shows one child, the first type's header; after expanding
        // there are two, header and first point.
        TestBackend.await(() -> types.getChildCount() == 1);
        types.expandGroup(0);
        TestBackend.await(() -> types.getChildCount() == 2);
        // Flat position 1 is the first point under the expanded type.
        types.performItemClick(types.getChildAt(1), 1, 0);
        return Practice.next(english, next);
    }

    @Test
    public void myWrongQuestionsBySubject() {
        // Answers A for 1002, whose key is C, so the math subject gets one wrong question.
        Practice.answer("1002,2001", "A,A", 0);
        // blockingFirst waits for the reply, so the English answer is stored before the screen
        // loads.
        RetrofitClient.getInstance().getApiService().putEnglishAnswer("1", "3001", "1,2", "A,A", "4", "0", "30").blockingFirst();
        MyErrorQuestionActivity subjects = Practice.open(MyErrorQuestionActivity.class, new Intent());
        RecyclerView rows = subjects.findViewById(R.id.recyview);
        TestBackend.await(() -> rows.findViewHolderForAdapterPosition(2) != null);
        assertEquals("英语", ((TextView) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_title)).getText().toString());
        // Row 0 is math, and it counts the single wrong answer to 1002.
        assertEquals("1", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_count)).getText().toString());
        ImageView logicIcon = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image);
        assertEquals(R.mipmap.icon_error_luoji, shadowOf(logicIcon.getDrawable()).getCreatedFromResId());
        // Each subject row opens its own detail screen, whose first row opens the shared analysis.
        tap(tap(subjects, 0, MathErrorDetailActivity.class), 0, ErrorSelectResolveActivity.class);
        tap(tap(subjects, 1, ErrorDetailActivity.class), 0, ErrorSelectResolveActivity.class);
        EnglishErrorDetailActivity english = tap(subjects, 2, EnglishErrorDetailActivity.class);
        // English opens by question type; the first point, 31, leads to the reading practice.
        assertEquals("31", firstPoint(english, LearnEnglishReadActivtiy.class).getIntent().getStringExtra("questionTypeId"));
    }

    @Test
    public void myFavouritesBySubject() {
        for (String question : new String[]{"1001", "2001", "3002"}) {
            // Collects one question each of math, logic and English.
            Practice.collect(question);
        }
        Intent logic = new Intent().putExtra("title", "逻辑").putExtra("subjectType", "2");
        ErrorSelectResolveActivity analysis = tap(Practice.open(CollectDetailActivity.class, logic), 0, ErrorSelectResolveActivity.class);
        // The logic favourites hand their question list to the analysis, headed by the collected
        // 2001.
        assertEquals("2001", analysis.getIntent().<QuestionCollectListBean>getParcelableArrayListExtra("questionList")
                .get(0).getQuestionId());
        Intent math = new Intent().putExtra("title", "数学").putExtra("subjectType", "1");
        tap(Practice.open(MathCollectDetailActivity.class, math), 0, ErrorSelectResolveActivity.class);
        EnglishCollectDetailActivity english = Practice.open(EnglishCollectDetailActivity.class, new Intent().putExtra("title", "英语"));
        // English favourites open by type too; their first point, 32, leads to the fill-in
        // practice.
        assertEquals("32", firstPoint(english, LearnEnglishFillBankActivtiy.class).getIntent().getStringExtra("questionTypeId"));
    }
}
