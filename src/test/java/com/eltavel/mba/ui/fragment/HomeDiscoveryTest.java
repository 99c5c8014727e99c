/*
 * Robolectric tests of the home tab, each started from a fresh backend with the app launched as a
 * returning guest or user through home. They cover the catalogue, group and live lists, topics,
 * search with its recent terms, banners and the daily popup, the new-user gift pack, and the older
 * MainFragment home. The helpers share one pattern: find a shown text with AppStarter.find, walk
 * up to its list row, click it, then check the Intent it started with assertOpens or follow the
 * new screen with app.follow. store is the backend's live data, so a test can change it after
 * launch and see the change only once the app asks again.
 */
package com.eltavel.mba.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.eltavel.mba.AppStarter;
import com.eltavel.mba.R;
import com.eltavel.mba.TestBackend;
import com.eltavel.mba.backend.Store;
import com.eltavel.mba.ui.activity.CourseBagDetailActivity;
import com.eltavel.mba.ui.activity.CourseDetailNewActivity;
import com.eltavel.mba.ui.activity.CourseListActicity;
import com.eltavel.mba.ui.activity.CourseLiveDeatilActivity;
import com.eltavel.mba.ui.activity.CourseLiveListActivity;
import com.eltavel.mba.ui.activity.LoginActivity;
import com.eltavel.mba.ui.activity.LoginCodeActivity;
import com.eltavel.mba.ui.activity.MainActivity;
import com.eltavel.mba.ui.activity.MyCourseListActivity;
import com.eltavel.mba.ui.activity.MyVoucherActivity;
import com.eltavel.mba.ui.activity.ReceiveCourseActivity;
import com.eltavel.mba.ui.activity.SearchActivity;
import com.eltavel.mba.ui.activity.ServiceCourseSaleActivity;
import com.eltavel.mba.ui.activity.SignboardCourseActivity;
import com.eltavel.mba.ui.activity.TrainingGampSaleActivity;
import com.eltavel.mba.ui.activity.WebViewActivity;
import com.eltavel.mba.ui.activity.WxCourseActivity;
import com.eltavel.mba.ui.dialog.GiftPacksDialogFragment;
import com.eltavel.mba.ui.dialog.PicDialogFragmentTwo;
import com.eltavel.mba.util.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import static com.eltavel.mba.TestUi.click;
import static com.eltavel.mba.TestUi.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C1–C6: the home tab's catalogue, group lists, topics, live list, search, ads and the gift pack, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class HomeDiscoveryTest {
    /**
     * Phone of user 1, the returning user in the backend's data.
     */
    private static final String USER = "13800000001";
    /**
     * The running backend's data; edits made here show up in the app's next request.
     */
    private Store store;
    private AppStarter app;
    private MainActivity main;

    @Before
    public void setUp() {
        store = TestBackend.fresh().store();
        // Drops advertShowDate from the stored appInfo object before the app first reads it.
        store.object("appInfo").remove("advertShowDate");
    }

    /** Starts the app on its home tab as a returning guest (phone null) or user. */
    private void home(String phone) {
        AppStarter.returningUser(phone);
        app = new AppStarter();
        app.launch();
        // The first activity the launch started is taken as the main screen.
        main = (MainActivity) app.activities().get(0);
    }

    /** The list row (a course card, a group, a term) that holds the shown text. */
    private static View row(String text) {
        // Walks up from the text's view until its parent is the RecyclerView; that view is the
        // item view whose click listener the adapter set.
        View view = AppStarter.find(text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Checks the most recently started Intent's component and one string extra; a null id checks
     * that the extra is absent. The Intent is returned for further extras.
     */
    private static Intent assertOpens(Class<? extends Activity> screen, String key, String id) {
        Intent intent = started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra(key));
        return intent;
    }

    private static void assertShows(View root, String... expected) {
        String texts = AppStarter.texts(root);
        for (String text : expected) {
            // texts joins every shown text with "| " separators, so this requires some shown text
            // to begin with the expected one; the message carries the full texts.
            assertTrue(text + " in" + texts, texts.contains("| " + text));
        }
    }

    /** Taps the banner at this index of a home carousel. */
    private void banner(int list, int index) {
        // A carousel only holds view holders for items on screen, so it scrolls to the index and
        // idles the main looper to lay them out before clicking.
        RecyclerView banners = main.findViewById(list);
        banners.scrollToPosition(index);
        shadowOf(Looper.getMainLooper()).idle();
        click(banners.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.img));
    }

    /** Selects a type tab of the home tab and lets its pager scroll there. */
    private void typeTab(int index) {
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(index).select();
        ViewPager pages = main.findViewById(R.id.viewPager);
        // 60 frames of 16 ms give about 960 ms of scroll time, and each computeScroll moves the
        // pager along its scroller.
        for (int frame = 0; frame < 60; frame++) { // the pager scrolls as frames are drawn, which the test host doesn't do
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pages.computeScroll();
        }
    }

    @Test
    public void homeCardsOpenTheScreenTheirShowTypePicks() {
        // A guest: opening a card needs no login.
        home(null);
        click(row("逻辑推理强化班"));
        assertOpens(CourseDetailNewActivity.class, "courseId", "1002");
        click(row("写作高分模板课"));
        assertOpens(CourseDetailNewActivity.class, "courseId", "1004");
        click(row("管综直播冲刺班")); // in the live strip
        assertOpens(CourseLiveDeatilActivity.class, "courseLiveId", "2001");
        click(row("管综全程班"));
        // Packages open the package screen with isCourseBag set to true.
        assertTrue(assertOpens(CourseBagDetailActivity.class, "courseId", "3001").getBooleanExtra("isCourseBag", false));
        click(row("每日一题微课"));
        assertOpens(WxCourseActivity.class, "courseId", "5001");

        // The second type tab holds the training camp and the 1-to-1 service.
        typeTab(1);
        click(row("7天冲刺训练营"));
        assertOpens(TrainingGampSaleActivity.class, "courseId", "4001");
        click(row("1对1择校规划"));
        // The service screen also receives its sign-up count as a string extra.
        assertEquals("42", assertOpens(ServiceCourseSaleActivity.class, "courseId", "6001").getStringExtra("totalSignNum"));
    }

    @Test
    public void pullingTheHomeDownShowsTheCatalogueAsItIsNow() {
        home(null);
        typeTab(2); // 英语: the pager drops the 精选 page
        typeTab(0); // and adds it again
        // Renamed after the home has loaded, so only a fresh request can show the new title.
        store.find("courses", "courseId", "1002").addProperty("courseTitle", "逻辑推理冲刺班");
        View refresh = AppStarter.find("热门课程"); // the 精选 page's, not an off-screen page's
        while (refresh.getId() != R.id.refreshLayout) {
            refresh = (View) refresh.getParent();
        }
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Press at y=100, then move and release at y=900, an 800 px pull down that starts the
            // refresh.
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, action == MotionEvent.ACTION_DOWN ? 100 : 900, 0));
        }
        // Lets the refresh request and its reply reach the screen.
        app.follow(Duration.ZERO);
        assertShows(main.getWindow().getDecorView(), "逻辑推理冲刺班");
        app.close(); // the page added again ends as the others do
    }

    @Test
    public void aGroupsMoreListsItPageByPageUntilThereAreNoMore() {
        JsonObject course = store.find("courses", "courseId", "1002");
        // Ten copies with ids 900 to 909 make the 13 courses counted below.
        for (int i = 0; i < 10; i++) {
            JsonObject copy = course.deepCopy();
            copy.addProperty("courseId", "90" + i);
            store.list("courses").add(copy);
        }
        home(null);
        click(row("热门课程").findViewById(R.id.tv_more));
        Activity list = app.follow(Duration.ZERO);
        assertTrue(list instanceof CourseListActicity);
        assertShows(list.getWindow().getDecorView(), "热门课程", "没有更多数据了");
        RecyclerView courses = list.findViewById(R.id.recy);
        // Every course is listed once, so paging added nothing twice and stopped at the end.
        assertEquals(14, courses.getAdapter().getItemCount()); // 13 courses and the end line
        // The third page request shows that paging carried on until the backend had nothing more.
        assertTrue(TestBackend.running().log().stream().anyMatch(l -> l.contains("getMoreCourse.htm") && l.contains("page=3")));
        // Position 2 of the group list is the package 3001.
        click(courses.findViewHolderForAdapterPosition(2).itemView);
        assertOpens(CourseBagDetailActivity.class, "courseId", "3001");
    }

    @Test
    public void aTileOpensItsTopicWithItsVideoAndCourseGroups() {
        home(null);
        click(main.findViewById(R.id.rl_one));
        Activity topic = app.follow(Duration.ZERO);
        assertTrue(topic instanceof SignboardCourseActivity);
        assertShows(topic.getWindow().getDecorView(), "数学", "数学精讲", "数学基础精讲", "管综全程班", "每日一练", "每日一题微课");
        // The topic has a video, so its play button is shown.
        assertEquals(View.VISIBLE, topic.findViewById(R.id.ivCoursePlay).getVisibility());
        click(row("每日一题微课"));
        assertOpens(WxCourseActivity.class, "courseId", "5001");
    }

    @Test
    public void theLiveStripsMoreListsTheLiveCourses() {
        home(null);
        // The first 更多 on the home tab belongs to the live strip.
        click(AppStarter.find("更多"));
        Activity lives = app.follow(Duration.ZERO);
        assertTrue(lives instanceof CourseLiveListActivity);
        assertShows(lives.getWindow().getDecorView(), "直播课", "管综直播冲刺班", "英语写作直播公开课");
        // Paid live courses show their price, free ones show 免费.
        assertEquals("￥599元", ((TextView) row("管综直播冲刺班").findViewById(R.id.tv_see_type)).getText().toString());
        assertEquals("免费", ((TextView) row("英语写作直播公开课").findViewById(R.id.tv_see_type)).getText().toString());
        click(row("英语写作直播公开课"));
        assertOpens(CourseLiveDeatilActivity.class, "courseLiveId", "2002");
    }

    /** Searches, and waits until the reply has reached the screen: the text it shows among the results, or as a toast. */
    private static void search(SearchActivity page, String term, String shown) {
        // Clears old toasts so one with the same text from an earlier search cannot end the wait.
        ShadowToast.reset();
        ((EditText) page.findViewById(R.id.edtName)).setText(term);
        click(page.findViewById(R.id.ivSearch));
        RecyclerView results = page.findViewById(R.id.recyclerView_result);
        // A term with no results answers with a toast and not with a list row, so either way ends
        // the wait.
        TestBackend.await(() -> AppStarter.texts(results).contains(shown) || shown.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void searchFiltersTheCatalogueByNameAndKeepsThreeRecentTerms() {
        home(null);
        click(main.findViewById(R.id.main_img_right));
        SearchActivity page = (SearchActivity) app.follow(Duration.ZERO);
        // Searching with an empty box only shows a toast.
        click(page.findViewById(R.id.ivSearch));
        assertEquals("清输入内容后再搜索！", ShadowToast.getTextOfLatestToast());
        // Tapping a hot term runs the search with it.
        click(row("训练营")); // a hot term
        TestBackend.await(() -> AppStarter.texts(page).contains("| 3天入门训练营"));
        search(page, "物理", "暂无相关课程");
        assertEquals("暂无相关课程", ShadowToast.getTextOfLatestToast());
        search(page, "数学", "| 数学基础精讲");
        search(page, "直播", "| 管综直播冲刺班");
        search(page, "逻辑", "| 逻辑推理强化班");
        RecyclerView results = page.findViewById(R.id.recyclerView_result);
        assertTrue(AppStarter.texts(results).contains("| 逻辑推理强化班"));
        // Only one course matches 逻辑.
        assertEquals(1, results.getAdapter().getItemCount());
        click(row("逻辑推理强化班"));
        assertOpens(CourseDetailNewActivity.class, "courseId", "1002");

        // Leaves and opens search again, so the recent terms are read back from storage and not
        // from the old screen.
        click(page.findViewById(R.id.tvExit));
        app.follow(Duration.ZERO);
        click(main.findViewById(R.id.main_img_right));
        Activity again = app.follow(Duration.ZERO);
        RecyclerView recent = again.findViewById(R.id.recyclerView_last);
        // Four terms were searched from the box, but only the three latest are kept.
        assertShows(recent, "逻辑", "直播", "数学");
        assertEquals(3, recent.getAdapter().getItemCount());
        click(again.findViewById(R.id.tvDel));
        assertEquals(View.GONE, again.findViewById(R.id.ll_last).getVisibility());
        // Clearing recent terms hides the section and empties the stored firstHotSearch value.
        assertEquals("", SharedPreferencesUtils.getProperty(again, "firstHotSearch"));
    }

    @Test
    public void bannersTheTwoImagesAndTheDailyPopupRouteByTheirJumpType() {
        home(USER);
        // The daily popup is added as a fragment once the home's data arrives, so the test waits
        // for it.
        TestBackend.await(() -> main.getSupportFragmentManager().findFragmentByTag("") != null);
        Fragment popup = main.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(popup instanceof PicDialogFragmentTwo);
        ImageView image = popup.getView().findViewById(R.id.iv_bg);
        TestBackend.await(() -> image.getDrawable() != null);
        // the stand-in's plain image, 300 x 400 (Robolectric's graphics here decode bytes that are no image as a square)
        assertEquals(4 * image.getDrawable().getIntrinsicWidth(), 3 * image.getDrawable().getIntrinsicHeight());
        click(image);
        // Each of the popup, the two carousels and the image routes by its own jump type.
        assertOpens(CourseLiveDeatilActivity.class, "courseLiveId", "2002");
        banner(R.id.topbanner_recyview, 0);
        assertOpens(CourseBagDetailActivity.class, "courseId", "3001");
        banner(R.id.banner_recyview, 0);
        assertOpens(TrainingGampSaleActivity.class, "courseId", "4001");
        click(main.findViewById(R.id.ivBanner1));
        assertOpens(WebViewActivity.class, "url", "https://m.courses.example/mobMba/school.html");

        // The second banner of this carousel opens the receive page, which is followed instead of
        // only checked.
        banner(R.id.banner_recyview, 1);
        Activity receive = app.follow(Duration.ZERO);
        assertTrue(receive instanceof ReceiveCourseActivity);
        WebView page = receive.findViewById(R.id.web_view);
        // The receive page's url carries the logged-in user's id.
        assertEquals("https://m.courses.example/mobMba/receive.html?userId=1", shadowOf(page).getLastLoadedUrl());
        click(receive.findViewById(R.id.tv_start_study));
        // Its start-study button leads to my courses.
        assertTrue(app.follow(Duration.ZERO) instanceof MyCourseListActivity);
    }

    /** Logs in on the screens that checkLogin opened, as a user with this phone; returns the screen it ends on. */
    private Activity logIn(String phone) {
        // checkLogin opened the phone login screen, which is where this starts.
        LoginActivity login = (LoginActivity) app.follow(Duration.ZERO);
        ((EditText) login.findViewById(R.id.edt_mobile_txt)).setText(phone);
        ((CheckBox) login.findViewById(R.id.login_check)).setChecked(true);
        click(login.findViewById(R.id.tv_get_code));
        LoginCodeActivity code = (LoginCodeActivity) app.follow(Duration.ZERO);
        ((PinEntryEditText) code.findViewById(R.id.et_yanzhengma)).setText(TestBackend.smsCode(phone));
        // One second of follow time lets the login reply arrive and the login screens close.
        return app.follow(Duration.ofSeconds(1));
    }

    private GiftPacksDialogFragment gift() {
        // The gift pack is found by its type among the main screen's fragments; null while it is
        // not shown.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GiftPacksDialogFragment) {
                return (GiftPacksDialogFragment) fragment;
            }
        }
        return null;
    }

    private long coupons(String phone) {
        String userId = store.find("users", "phone", phone).get("userId").getAsString();
        // Counts the coupons that carry this user's userId in the stored JSON. Splitting with
        // limit -1 keeps empty trailing pieces, so n matches give n + 1 pieces, for example 2
        // matches give 3 pieces and a count of 2.
        return store.list("userCoupons").toString().split("\"userId\":\"" + userId + "\"", -1).length - 1;
    }

    @Test
    public void theGiftPackGivesANewUserTheirCouponsOnce() {
        home(null);
        // The banner at index 2 requires login, so as a guest it opens the login screen first.
        banner(R.id.topbanner_recyview, 2);
        // A new phone: after login the app returns to the main screen.
        assertEquals(main, logIn("13900000071"));
        TestBackend.await(() -> gift() != null);
        View pack = gift().getView();
        // The pack is 300 dp wide, converted to pixels with the screen's density.
        assertEquals(Math.round(300 * pack.getResources().getDisplayMetrics().density), pack.getWidth());
        assertEquals("您的新人大礼包\u00a5 70优惠券已到账", ((TextView) gift().getView().findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(2, coupons("13900000071"));
        // Its coupon button opens my coupons with no none extra.
        click(gift().getView().findViewById(R.id.tvVoucher));
        assertOpens(MyVoucherActivity.class, "none", null);

        banner(R.id.topbanner_recyview, 2);
        // Log size before the second login, so the wait below looks only at the replies to it.
        int asked = TestBackend.running().log().size();
        assertEquals(main, logIn("13900000071"));
        // The backend refuses a second pack for the same user and says so in its reply.
        TestBackend.await(() -> TestBackend.running().log().subList(asked, TestBackend.running().log().size()).stream().anyMatch(l -> l.contains("您已领取过新人大礼包")));
        // The coupon count stays at two after the refused second claim.
        assertEquals(2, coupons("13900000071"));
    }

    @Test
    public void theOlderHomeShowsItsCountdownContactsCoursesAndStudyTools() {
        home(USER); // the start sets up the image loader
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The older home is hosted alone in a plain FragmentActivity; commitNow attaches it at
        // once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainFragment()).commitNow();
        // Days from today to the stored exam date; an exam 10 days away should show 距考研还有10天.
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(store.object("home").get("examDate").getAsString()));
        View screen = host.getWindow().getDecorView();
        TestBackend.await(() -> AppStarter.texts(screen).contains("| 逻辑推理强化班") && AppStarter.texts(screen).contains("| 距考研还有" + days + "天"));
        // On this home the title's right button opens the contact dialog with phone and WeChat id.
        click(host.findViewById(R.id.main_img_right));
        assertShows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "客服电话:400-800-1234", "微        信:mba-helper");
        ShadowDialog.getLatestDialog().dismiss();

        click(host.findViewById(R.id.rl_study_tool));
        // The study tools list loads its usage count before its rows can be tapped.
        TestBackend.await(() -> AppStarter.find("已有1630人使用") != null);
        click(row("英语单词微课"));
        assertOpens(WxCourseActivity.class, "courseId", "5002");
    }
}
