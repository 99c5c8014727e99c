/*
 * Checks the two contact screens with a fresh backend and an initialised image loader. The Me
 * tab's online consult opens VipChatActivity with course id "0" and shows the general service's
 * WeChat id, phone and intro. ServiceChatActivity for a course shows that course's assistant id,
 * copies it to the clipboard and, once the dialog is confirmed, reports that WeChat is missing.
 * withText searches the view tree depth first to find dialog buttons by their label.
 */
package com.eltavel.mba.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltavel.mba.R;
import com.eltavel.mba.TestBackend;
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

import static com.eltavel.mba.TestUi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** N1 consult through WeChat, N2 add the course assistant's WeChat (no WeChat app is installed here). */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    @Before
    public void setUp() {
        TestBackend.fresh();
        // as the splash screen does before any screen shows an image
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The view under root that shows the text. */
    private static View withText(View root, String text) {
        // The root is checked before its children, so the first match in depth-first child order
        // wins; null comes back when nothing matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Because the loop condition includes the instanceof test, the loop stops at once for leaf
        // views.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theMeTabsConsultShowsTheGeneralServiceAndWeChatIsNotReached() {
        // currentTab 4 opens the main screen on the Me tab, where the online consult row is.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("currentTab", 4)).setup().get();
        click(main.findViewById(R.id.rl_online_talk));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The general consult carries course id "0" instead of a real course.
        assertEquals("0", intent.getStringExtra("courseId"));
        // Built from the captured intent, since Robolectric does not launch started activities by
        // itself.
        VipChatActivity chat = Robolectric.buildActivity(VipChatActivity.class, intent).setup().get();
        View page = chat.getWindow().getDecorView();
        // The service details arrive asynchronously, so the test polls until the WeChat id is
        // shown.
        TestBackend.await(() -> "mba-kefu".equals(text(page, R.id.tv_chat_chat)));
        assertEquals("400-000-0000", text(page, R.id.tv_chat_phone));
        assertEquals("备考问题、课程咨询都可以找我", text(page, R.id.tv_info));
        click(chat.findViewById(R.id.tv_chat_add));
        // Tapping add starts no activity here.
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void theAssistantsWeChatIdIsCopiedAndOpeningWeChatFails() {
        // With checkActivities on, Robolectric throws when an intent has no activity to handle it,
        // which the screen turns into the not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ServiceChatActivity chat = Robolectric.buildActivity(ServiceChatActivity.class,
                new Intent().putExtra("courseId", "6001")).setup().get();
        TestBackend.await(() -> "mba-zhujiao-6001".equals(text(chat.getWindow().getDecorView(), R.id.tv_chat_chat)));
        click(chat.findViewById(R.id.tv_chat_wechat));
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        // The id is copied by the tap itself, before the confirmation dialog is answered.
        assertEquals("mba-zhujiao-6001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Confirming the dialog is the step that tries to open WeChat.
        click(withText(dialog, "确定"));
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
    }
}
