/*
 * Collects two questions through Practice.collect, opens the favourites list from the me tab and
 * switches subject with the error book's filter helper. It then checks both the analysis and the
 * redo screen for the English question. It reuses ErrorBookTest.shows and pick, since the
 * favourites screen has the same span and list ids.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.eltavel.mba.R;
import com.eltavel.mba.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.eltavel.mba.TestUi.click;
import static com.eltavel.mba.ui.activity.Practice.text;
import static org.junit.Assert.assertEquals;

/** I3: user 1's favourites, math 1001 and the English reading 3001, from the "me" tab's 我的收藏. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Before
    public void setUp() {
        Practice.signIn();
    }

    @Test
    public void workThroughMyFavouritesFromTheMeTab() {
        Practice.collect("1001");
        Practice.collect("3001");
        MainActivity main = Practice.open(MainActivity.class, new Intent().putExtra("currentTab", 4));
        click(main.findViewById(R.id.rl_my_collect));
        MyCollectQuestionActivity favourites = Practice.next(main, MyCollectQuestionActivity.class);
        // The list opens on 数学, where 1001 is the only collected question.
        TestBackend.await(() -> text(favourites, R.id.tv_span1).equals("数学"));
        ErrorBookTest.shows(favourites, "1001");
        // Subject row 2 switches to English, where 3001 is the only favourite.
        ErrorBookTest.pick(favourites, R.id.span1, 2);
        ErrorBookTest.shows(favourites, "3001");
        click(((RecyclerView) favourites.findViewById(R.id.recyview)).findViewHolderForAdapterPosition(0).itemView);
        LearnEnglishHisResolveActivity analysis = Practice.next(favourites, LearnEnglishHisResolveActivity.class);
        // The analysis pager holds just the one collected question.
        assertEquals(1, ((ViewPager) analysis.findViewById(R.id.viewpager)).getAdapter().getCount());

        click(favourites.findViewById(R.id.tv_learn));
        LearnEnglishHisActivity again = Practice.next(favourites, LearnEnglishHisActivity.class);
        // Waits for the pager adapter, which is set only after the redo screen has loaded its
        // questions.
        TestBackend.await(() -> ((ViewPager) again.findViewById(R.id.viewpager)).getAdapter() != null);
        // The redo screen is started with questionType "2" and shows one page, the single
        // favourite.
        assertEquals("2", again.getIntent().getStringExtra("questionType"));
        assertEquals(1, ((ViewPager) again.findViewById(R.id.viewpager)).getAdapter().getCount());
    }
}
