/*
 * Checks the special training, forecast, translation and writing screens for the seed user that
 * Practice.signIn sets up. Each screen is opened straight with the extras its callers pass. Each
 * step waits through TestBackend.await for the replies to show before tapping anything.
 * Practice.next then opens the next started activity, and it throws if a different screen was
 * started. The last checks read the answers the screens sent to the backend's store.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.eltavel.mba.R;
import com.eltavel.mba.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.eltavel.mba.ui.activity.Practice.text;
import static org.junit.Assert.assertEquals;

/** The older practice screens that the manifest joins to the host: special training, forecast, translation, writing. */
@RunWith(RobolectricTestRunner.class)
public class OlderPracticeScreensTest {

    @Before
    public void setUp() {
        Practice.signIn();
    }

    @Test
    public void specialTrainingAndForecastOpenThePracticeOfTheirPoints() {
        TrainExamActivity train = Practice.open(TrainExamActivity.class, new Intent().putExtra("type", "1"));
        ExpandableListView points = train.findViewById(R.id.expandable_list);
        // The list fills after the replies arrive, so two groups must be on screen before children
        // 0 and 1 are read.
        TestBackend.await(() -> points.getChildCount() == 2);
        assertEquals("0/3", ((TextView) points.getChildAt(0).findViewById(R.id.tv_current_all)).getText().toString());
        points.getChildAt(1).findViewById(R.id.iv_group_write).performClick();
        // Tapping the write icon of the second group starts math practice with questionTypeId 12.
        assertEquals("12", Practice.next(train, LearnMathActivity.class).getIntent().getStringExtra("questionTypeId"));

        ForecastExamActivity forecast = Practice.open(ForecastExamActivity.class, new Intent().putExtra("type", "3"));
        RecyclerView rows = forecast.findViewById(R.id.recyview);
        // A row can only be clicked once RecyclerView has bound it, so the wait is on the view
        // holder at position 2 and not on the data.
        TestBackend.await(() -> rows.findViewHolderForAdapterPosition(2) != null);
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        LearnEnglishWriteActivity translate = Practice.next(forecast, LearnEnglishWriteActivity.class);
        TestBackend.await(() -> text(translate, R.id.mtextview).endsWith("Practice makes perfect."));
        ((EditText) translate.findViewById(R.id.edit_content)).setText("熟能生巧");
        Practice.click(translate, R.id.tv_submit);
        // Submitting finishes the translation screen. Waiting for that ensures the resolve screen
        // was already started when Practice.next reads it.
        TestBackend.await(() -> translate.isFinishing());
        LearnWriteResolveActivtiy resolve = Practice.next(translate, LearnWriteResolveActivtiy.class);
        assertEquals("熟能生巧", text(resolve, R.id.tv_my_answer));
        // The typed answer is shown unchanged, while the reference answer carries a final full
        // stop, so the two fields differ by that character.
        assertEquals("熟能生巧。", text(resolve, R.id.tv_resolve_answer));
    }

    @Test
    public void theWritingScreenShowsItsPromptAndSendsTheEssay() {
        LearnWriteActivtiy write = Practice.open(LearnWriteActivtiy.class, new Intent().putExtra("questionTypeId", "42"));
        TestBackend.await(() -> text(write, R.id.mtextview).startsWith("以“合作与竞争”为题"));
        ((EditText) write.findViewById(R.id.edit_content)).setText("合作与竞争相辅相成。");
        Practice.click(write, R.id.tv_submit);
        // The essay is sent in the background. Exactly one stored answer shows the submit reached
        // the backend once, and its first item names question 4003.
        TestBackend.await(() -> Practice.store().list("answers").size() == 1);
        assertEquals("4003", Practice.store().list("answers").get(0).getAsJsonObject()
                .getAsJsonArray("items").get(0).getAsJsonObject().get("questionId").getAsString());
    }
}
