/*
 * Robolectric tests of the me tab's account entries: log-out, the about screen and its documents,
 * feedback with a picture, and settings. Activities are built directly with
 * Robolectric.buildActivity. The screen a click opens is read from the shadow's queue of started
 * intents, and that intent is used to build the next screen when its content is checked. mineTab
 * signs in as user 1 by setting AppApplication.user and the memberID and phone preferences, then
 * opens MainActivity on tab 4. It waits until the nickName preference holds the backend's
 * nickname, which shows the user data has arrived. Effects are checked in preferences, toasts and
 * the server's store.
 */
package com.eltavel.mba.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.TestBackend;
import com.eltavel.mba.backend.BackendServer;
import com.eltavel.mba.ui.activity.AboutMbaActivity;
import com.eltavel.mba.ui.activity.FeedbackActivity;
import com.eltavel.mba.ui.activity.GgxProtoActivity;
import com.eltavel.mba.ui.activity.MainActivity;
import com.eltavel.mba.ui.activity.SetupActivity;
import com.eltavel.mba.ui.activity.SuggestionMbaActivity;
import com.eltavel.mba.util.SharedPreferencesUtils;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static com.eltavel.mba.TestUi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "me" tab's account entries: B5 log out, O1 about and documents, O2 feedback, and the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * Kept so the feedback test can look up the row and the upload the server stored.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.fresh();
    }

    private String pref(String key) {
        // Reads the application's shared preferences; the log-out test expects cleared keys to
        // read as "".
        return SharedPreferencesUtils.getProperty(RuntimeEnvironment.getApplication(), key);
    }

    /** Signed in as the seed's user 1 (as the log-in left it), the "me" tab open. */
    private MainActivity mineTab() {
        // These three values must be set before the activity is built, so the tab sees a signed-in
        // user when it is set up.
        AppApplication.user = "1";
        SharedPreferencesUtils.setProperty(RuntimeEnvironment.getApplication(), "memberID", "1");
        SharedPreferencesUtils.setProperty(RuntimeEnvironment.getApplication(), "phone", "13800000001");
        // The currentTab extra 4 opens straight onto the me tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("currentTab", 4)).setup().get();
        // Returning before the nickname is saved would let a test click before the tab has loaded
        // user 1's data.
        TestBackend.await(() -> "备考学员".equals(pref("nickName")));
        return main;
    }

    private Intent started(Activity from, Class<?> screen) {
        // Robolectric's getNextStartedActivity removes the intent from the queue, so successive
        // calls see screens in the order they were started. If nothing was started, next is null
        // and the check fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void logOutClearsTheUserAndTheTabOffersLogIn() {
        MainActivity main = mineTab();
        click(main.findViewById(R.id.rl_setup));
        // The log-out button is in the dialog that the settings row opens, not on the tab itself.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout));
        assertNull(AppApplication.user);
        assertEquals("", pref("memberID"));
        assertEquals("", pref("phone"));
        assertEquals("登录/注册", ((TextView) main.findViewById(R.id.tv_mine_name)).getText().toString());
    }

    @Test
    public void aboutOpensTheThreeDocuments() {
        // Unlike the other tests, this one opens the tab with no sign-in; the about entry does not
        // need a user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("currentTab", 4)).setup().get();
        click(main.findViewById(R.id.rl_about));
        Intent intent = started(main, AboutMbaActivity.class);
        AboutMbaActivity about = Robolectric.buildActivity(AboutMbaActivity.class, intent).setup().get();
        assertEquals("当前版本 1.5.4", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        int[] rows = {R.id.rl_privacy_policies, R.id.rl_service_agreement, R.id.rl_wrong_question};
        // The three rows, in order privacy, service agreement and the third document, must start
        // GgxProtoActivity with type "1", "2" and "3". The last intent (type "3") builds the page
        // checked for the title "常见问题".
        for (int i = 0; i < rows.length; i++) {
            click(about.findViewById(rows[i]));
            intent = started(about, GgxProtoActivity.class);
            assertEquals(String.valueOf(i + 1), intent.getStringExtra("type"));
        }
        GgxProtoActivity faq = Robolectric.buildActivity(GgxProtoActivity.class, intent).setup().get();
        assertEquals("常见问题", ((TextView) faq.findViewById(R.id.main_top_title)).getText().toString());
    }

    @Test
    public void feedbackWithAPictureIsStored() throws Exception {
        // as the splash screen does before any screen shows an image
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        MainActivity main = mineTab();
        click(main.findViewById(R.id.rl_feedback));
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class, started(main, FeedbackActivity.class)).setup().get();
        ((EditText) page.findViewById(R.id.et_content)).setText("视频偶尔卡顿");
        // Storage permissions are granted before the add-picture tap; after the tap, the test
        // expects an activity started for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        click(page.findViewById(R.id.iv_add_pic));
        // A three-byte temp file is returned to the page as the picker's result, as a file URI.
        File picture = File.createTempFile("shot", ".jpg");
        Files.write(picture.toPath(), new byte[]{4, 5, 6});
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        click(page.findViewById(R.id.tv_submit));
        // Submission runs asynchronously; the page finishing marks that it is done, so the toast
        // and store checks must wait for it.
        TestBackend.await(page::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject row = server.store().find("feedback", "content", "视频偶尔卡顿");
        assertEquals("1", row.get("userId").getAsString());
        // The stored image path starts with "upload/"; without that prefix it is the key under
        // which the uploads object keeps the file's content.
        String image = row.getAsJsonArray("images").get(0).getAsString().substring("upload/".length());
        assertEquals("BAUG", server.store().object("uploads").get(image).getAsString());
    }

    @Test
    public void settingsOpenSuggestionsAndAbout() {
        // Settings are built without an intent, straight from the activity class.
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        click(setup.findViewById(R.id.tv_about_mba));
        started(setup, AboutMbaActivity.class);
        click(setup.findViewById(R.id.tv_suggestion));
        Intent intent = started(setup, SuggestionMbaActivity.class);
        SuggestionMbaActivity suggestion = Robolectric.buildActivity(SuggestionMbaActivity.class, intent).setup().get();
        click(suggestion.findViewById(R.id.main_top_left));
        // The top-left button closes the suggestions page.
        assertTrue(suggestion.isFinishing());
    }
}
