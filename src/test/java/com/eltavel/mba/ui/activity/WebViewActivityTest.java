/*
 * Robolectric tests for invite friends and the in-app web page, including the JavaScript bridge
 * that pages call. page builds a WebViewActivity for a url. js calls a bridge method by reflection
 * on the "_dsbridge" interface the WebView registers, the way page script does, and returns its
 * answer. The tests check login info for users and guests, the copy, share, login, coupon and
 * leave actions, the title bar shown for different sites, and the X5 page.
 */
package com.eltavel.mba.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.TestBackend;
import com.eltavel.mba.util.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.concurrent.FutureTask;

import static com.eltavel.mba.TestUi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** O3 invite friends, O4 the in-app web pages and their JavaScript bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Before
    public void setUp() {
        TestBackend.fresh();
    }

    private static WebViewActivity page(String url) {
        // setup takes the activity through create, start and resume, so the WebView is loaded
        // before the test touches it.
        return Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", url)).setup().get();
    }

    /** Calls the page's Java API the way the page's script does, through DSBridge's bridge object. */
    private static String js(WebViewActivity page, String method, String arg) throws Exception {
        // The shadow keeps each interface the activity added with addJavascriptInterface, under
        // the name it was given.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        // The bridge's class need not be public, so reflection must be allowed to invoke its
        // public method.
        call.setAccessible(true);
        // Page script reaches a JavaScript interface on a thread other than the main one, so the
        // call runs on its own thread while the main thread stays free to answer it.
        FutureTask<Object> answer = new FutureTask<>(() -> call.invoke(bridge, method, arg));
        new Thread(answer).start();
        TestBackend.await(answer::isDone);
        // get rethrows any failure of the call, wrapped in an ExecutionException.
        return (String) answer.get();
    }

    @Test
    public void inviteOpensTheInvitePageThatKnowsTheUser() throws Exception {
        // Logs in as user 1 through the static user and the stored memberID and phone, with no
        // login screens.
        AppApplication.user = "1";
        SharedPreferencesUtils.setProperty(RuntimeEnvironment.getApplication(), "memberID", "1");
        SharedPreferencesUtils.setProperty(RuntimeEnvironment.getApplication(), "phone", "13800000001");
        // Tab index 4 is the one holding the invite row.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("currentTab", 4)).setup().get();
        click(main.findViewById(R.id.rl_yaoqing));
        Intent intent = shadowOf(main).getNextStartedActivity();
        String url = intent.getStringExtra("url");
        // The invite url carries isApp=1 and the user's id.
        assertTrue(url, url.endsWith("/mobMba/invite.html?isApp=1&userId=1"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Once loaded, the page is told the logged-in user by a call to its loginSuccess function
        // with the id.
        assertEquals("loginSuccess.apply(null,[\"1\"])", shadowOf(web).getLastEvaluatedJavascript());
        // The bridge answers the page's own site with the user id.
        assertEquals("1", js(page, "getLoginInfo", ""));
        // a link the page leads to, on another site
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://elsewhere.example/news.html", null);
        // After the page moves to another site, the bridge answers as it does for a guest.
        assertEquals("-1", js(page, "getLoginInfo", ""));
    }

    @Test
    public void theBridgeAnswersAGuestAndActsForThePage() throws Exception {
        WebViewActivity page = page("https://m.mba-school.example/mobMba/coupon.html");
        // Pages on the app's own host are shown without the native title bar; the page on another
        // site below keeps it.
        assertEquals(View.GONE, page.findViewById(R.id.rel_title_all).getVisibility());
        assertEquals("-1", js(page, "getLoginInfo", ""));
        // copyInfo puts the text on the clipboard, shows a toast and answers "ok".
        assertEquals("ok", js(page, "copyInfo", "MBA2026"));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("MBA2026", ((ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        // no WeChat client: the share stand-in shares nothing
        assertEquals("ok", js(page, "shareInfo", "{\"shareType\":\"1\",\"platType\":\"1\",\"shareInfo\":\"一起备考\","
                + "\"shareTitle\":\"邀请\",\"shareIcon\":\"\",\"shareUrl\":\"https://m.mba-school.example/mobMba/invite.html\"}"));
        // loginInfo opens the login screen without finishing the page.
        js(page, "loginInfo", "");
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // coupSuccess opens my coupons and finishes the page.
        js(page, "coupSuccess", "");
        assertEquals(MyVoucherActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
        WebViewActivity other = page("https://example.org/page.html");
        assertEquals(View.VISIBLE, other.findViewById(R.id.rel_title_all).getVisibility());
        // leavePage finishes the page it was called from.
        js(other, "leavePage", "");
        assertTrue(other.isFinishing());
    }

    @Test
    public void theX5PageLoadsItsUrl() {
        // The Tencent X5 variant of the web page, built with a url extra just like the plain one.
        X5WebVIewActivity page = Robolectric.buildActivity(X5WebVIewActivity.class,
                new Intent().putExtra("url", "https://example.org/news.html")).setup().get();
        // The title bar shows the app's name, not the page's title.
        assertEquals("示例学堂", ((TextView) page.findViewById(R.id.main_top_title)).getText().toString());
        assertEquals("https://example.org/news.html", ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.web_view)).getUrl());
    }
}
