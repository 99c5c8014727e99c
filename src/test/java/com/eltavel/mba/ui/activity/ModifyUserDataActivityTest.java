/*
 * Tests the profile editor, the avatar upload, the intended-school picker and the one-text editor
 * against a fresh backend whose store and request log the tests read directly. Edits go through
 * dialogs and popups opened by clicks. The tests then check both the saved preferences and the
 * stored user 1 record, and reopen the page to see what it shows again. The avatar round trip
 * copies a bundled image to a temporary file, returns it as a picker result and compares the
 * uploaded bytes with the file.
 */
package com.eltavel.mba.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.TestBackend;
import com.eltavel.mba.backend.BackendServer;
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
import java.nio.file.StandardCopyOption;
import java.util.Base64;

import static com.eltavel.mba.TestUi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B4 and B6: the profile, the avatar upload, the intended school and the one-text editor. */
@RunWith(RobolectricTestRunner.class)
public class ModifyUserDataActivityTest {
    /**
     * Kept so tests can read the store, the request log and the server's base url.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        // fresh returns the server it starts, so each test begins with the seeded user 1.
        server = TestBackend.fresh();
        AppApplication.user = "1";
        // as the splash screen does before any screen shows an image
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
    }

    private JsonObject user() {
        return server.store().find("users", "userId", "1");
    }

    private String pref(String key) {
        return SharedPreferencesUtils.getProperty(RuntimeEnvironment.getApplication(), key);
    }

    private View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private void type(ModifyUserDataActivity page, int field, String text) {
        // The field's click opens the one-text dialog; the text goes into its edit box and its
        // button confirms it.
        click(page.findViewById(field));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id._edt_bindemail)).setText(text);
        click(dialog.findViewById(R.id.btn_bindemail));
    }

    @Test
    public void profileAndAvatarAreSavedAndShownAgain() throws Exception {
        ModifyUserDataActivity page = Robolectric.buildActivity(ModifyUserDataActivity.class).setup().get();
        type(page, R.id.tv_name, "新昵称");
        TestBackend.await(() -> "新昵称".equals(pref("nickName")));
        click(page.findViewById(R.id.tv_select_sex));
        // tv_select in the popup confirms the highlighted choice, here a sex and then a school.
        click(popup().findViewById(R.id.tv_select));
        click(page.findViewById(R.id.tv_want_school));
        click(popup().findViewById(R.id.tv_select));
        // Waiting for the school preference also covers the earlier sex change, since both are
        // checked only after it.
        TestBackend.await(() -> "清华大学".equals(pref("intentSchool")));
        assertEquals("新昵称", user().get("nickName").getAsString());
        assertEquals("1", user().get("userSex").getAsString());
        // The stored record still has its email although this test changes no email.
        assertEquals("student@example.com", user().get("email").getAsString());

        // Storage permissions are granted before the avatar is tapped, so the album choice
        // proceeds without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        click(page.findViewById(R.id.iv_user_pig));
        click(popup().findViewById(R.id.tv_xiangce));
        // The album intent is taken so the picked file can be handed back as its result.
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("head", ".png");
        Files.copy(BackendServer.class.getResourceAsStream("/plain.png"), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        TestBackend.await(() -> pref("headPic").endsWith(picture.getName()));
        // headPic is the server url, then upload/, then the stored path; removing that prefix
        // leaves the key under which the uploads object holds the file.
        String path = pref("headPic").substring(server.url().length() + "upload/".length());
        // The upload is kept as Base64, so equal encodings prove the exact bytes arrived.
        assertEquals(Base64.getEncoder().encodeToString(Files.readAllBytes(picture.toPath())),
                server.store().object("uploads").get(path).getAsString());

        // A new page instance must read back from saved data rather than from the edited instance.
        page = Robolectric.buildActivity(ModifyUserDataActivity.class).setup().get();
        assertEquals("新昵称", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("清华大学", ((TextView) page.findViewById(R.id.tv_want_school)).getText().toString());
        // the reopened page loads the picture from the address that the upload handed back, not the default icon
        ImageView avatar = page.findViewById(R.id.iv_user_pig);
        Bitmap icon = ((BitmapDrawable) page.getDrawable(R.mipmap.app_user_icon)).getBitmap();
        // The loaded bitmap is compared with the default icon's pixels with sameAs, and the wait
        // ends once they differ.
        TestBackend.await(() -> !((BitmapDrawable) avatar.getDrawable()).getBitmap().sameAs(icon));
    }

    @Test
    public void emptyInputIsNotSaved() {
        ModifyUserDataActivity page = Robolectric.buildActivity(ModifyUserDataActivity.class).setup().get();
        // The log size before the edit shows whether the empty input sent any request.
        int before = server.log().size();
        // Two spaces count as empty: the toast appears, the dialog stays open and the log does not
        // grow.
        type(page, R.id.tv_email, "  ");
        assertEquals("请先输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before, server.log().size());
    }

    @Test
    public void intendedSchoolIsBoundAndTheEditorHandsItsTextBack() {
        IntentionalCollegesActivity colleges = Robolectric.buildActivity(IntentionalCollegesActivity.class).setup().get();
        android.support.v7.widget.RecyclerView list = colleges.findViewById(R.id.recy_collgeg);
        // Row 2 of the college list is the school the store then records.
        click(list.getChildAt(2));
        click(colleges.findViewById(R.id.tv_submit));
        TestBackend.await(colleges::isFinishing);
        assertEquals("中国人民大学", user().get("intentSchool").getAsString());
        // Submitting finishes the picker and starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(colleges).getNextStartedActivity().getComponent().getClassName());

        ModifyEditActivity edit = Robolectric.buildActivity(ModifyEditActivity.class).setup().get();
        click(edit.findViewById(R.id.main_top_right));
        // An empty editor only shows the toast; nothing is handed back.
        assertEquals("请先输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.edit_modify)).setText("示例大学");
        click(edit.findViewById(R.id.main_top_right));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Non-empty text is returned as the editData extra with RESULT_OK.
        assertEquals("示例大学", shadowOf(edit).getResultIntent().getStringExtra("editData"));
    }
}
