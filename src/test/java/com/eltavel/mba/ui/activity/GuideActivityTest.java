/*
 * Runs the app from a fresh backend through AppStarter, whose follow calls return the next
 * activity a screen has started. It checks the first-run consent, the guide pages, the log-in
 * guide and the legal page a consent link opens. toLoginGuide is the shared path: agree, jump to
 * the guide's last page, tap its image and land on LoginGuideActivity, from where the two log-in
 * tests continue. The decline test swaps in a SecurityManager to catch the exit the app requests,
 * and restores the previous one whatever happens.
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.AppStarter;
import com.eltavel.mba.R;
import com.eltavel.mba.TestBackend;
import com.eltavel.mba.TestUi;
import com.eltavel.mba.ui.presenter.LoginPresenter;
import com.eltavel.mba.ui.view.LoginView;
import com.eltavel.mba.util.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** A2 and A4: the first run's guide and consent, and the legal pages its consent links to. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    /**
     * The consent text exactly as shown; its length bounds the lookup of its link spans.
     */
    private static final String CONSENT = "您点击“同意”，即表示您已阅读并同意《隐私政策》和《服务协议》条款。";

    @Before
    public void setUp() {
        // Each test starts from TestBackend.fresh(), and launch is expected to open the guide with
        // its consent as on a first run.
        TestBackend.fresh();
    }

    /** First run: agrees, pages to the guide's last page and taps it; returns the log-in guide it opens. */
    private Activity toLoginGuide(AppStarter app) {
        Activity guide = app.launch();
        assertTrue(guide instanceof GuideActivity);
        AppStarter.find("同意").performClick();
        // Agreeing stores PROTOCOL_AGREE as the string "true".
        assertEquals("true", SharedPreferencesUtils.getProperty(guide, "PROTOCOL_AGREE"));

        ViewPager pager = guide.findViewById(R.id.viewpager);
        // Jumps to item 3, the last guide page, without scrolling; the follow call then lets the
        // pager lay that page out.
        pager.setCurrentItem(3, false);
        app.follow(Duration.ZERO);
        // The pager keeps neighbouring pages as children too, so each child's image is checked and
        // only the one with a click listener is tapped.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View image = pager.getChildAt(i).findViewById(R.id._guide_one_yuan);
            if (image.hasOnClickListeners()) {
                image.performClick();
            }
        }
        // The tap records isFirstIn before the log-in guide is started.
        assertTrue(SharedPreferencesUtils.getIschecked(guide, "isFirstIn"));
        Activity loginGuide = app.follow(Duration.ZERO);
        assertTrue(loginGuide instanceof LoginGuideActivity);
        return loginGuide;
    }

    @Test
    public void firstRunAgreesAndLeavesTheGuideFromItsLastPage() {
        AppStarter app = new AppStarter();
        Activity loginGuide = toLoginGuide(app);
        // With no WeChat client installed, the WeChat button only shows the custom toast, whose
        // text is read from its tv_txt view.
        TestUi.click(AppStarter.find("微信登录"));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_txt);
        assertEquals("你的手机还没有安装微信，请安装微信", toast.getText().toString());
        // ivGuide goes on to the main screen without logging in.
        loginGuide.findViewById(R.id.ivGuide).performClick();
        assertTrue(app.follow(Duration.ZERO) instanceof MainActivity);
    }

    @Test
    public void wechatFromTheGuideBindsAPhoneAndEndsSignedInOnTheMainScreen() {
        AppStarter app = new AppStarter();
        Activity loginGuide = toLoginGuide(app);
        // what the screen asks once WeChat has answered (the stand-in has no client to answer)
        new LoginPresenter((LoginView) loginGuide).loginThird("wx-union-0002", "wx-open-0002", "微信用户", "");
        // These WeChat ids have no phone yet, so the phone binding screen follows.
        Activity bind = app.follow(Duration.ZERO);
        assertTrue(bind instanceof BindMobileActivity);
        ((EditText) bind.findViewById(R.id.edt_mobile_txt)).setText("13900000064");
        ((CheckBox) bind.findViewById(R.id.login_check)).setChecked(true);
        TestUi.click(bind.findViewById(R.id.tv_login));
        Activity code = app.follow(Duration.ZERO);
        ((EditText) code.findViewById(R.id.et_yanzhengma)).setText(TestBackend.smsCode("13900000064"));
        // One second lets the PIN entry hand the code on. The app is then left with MainActivity
        // alone, signed in as user 2 with no 绑定失败 toast.
        assertTrue(app.follow(Duration.ofSeconds(1)) instanceof MainActivity);
        assertEquals(1, app.activities().size());
        assertEquals("2", AppApplication.user);
        assertFalse(ShadowToast.showedToast("绑定失败"));
    }

    @Test
    public void decliningTheConsentLeavesTheApp() {
        Activity guide = new AppStarter().launch();
        // An array lets the anonymous manager record the exit status; -1 stays if no exit is
        // requested.
        int[] exit = {-1};
        SecurityManager system = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                // Throwing stops System.exit so the JVM running the tests survives, and the status
                // is kept for the assertion.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            AppStarter.find("不同意").performClick();
            // Reached only if declining did not request an exit.
            fail("the app goes on");
        } catch (SecurityException expected) {
            assertEquals(0, exit[0]);
        } finally {
            System.setSecurityManager(system);
        }
        // Declining also finishes the guide and never stores the agreement.
        assertTrue(guide.isFinishing());
        assertNotEquals("true", SharedPreferencesUtils.getProperty(guide, "PROTOCOL_AGREE"));
    }

    @Test
    public void consentLinksOpenTheBundledLegalPages() {
        AppStarter app = new AppStarter();
        app.launch();
        TextView consent = (TextView) AppStarter.find(CONSENT);
        ClickableSpan[] links = ((Spanned) consent.getText()).getSpans(0, CONSENT.length(), ClickableSpan.class);
        // links[1] is the second clickable span, 《服务协议》, as the page title checked below confirms.
        links[1].onClick(consent);
        Activity page = app.follow(Duration.ZERO);
        assertTrue(page instanceof GgxProtoActivity);
        assertEquals("服务协议", ((TextView) page.findViewById(R.id.main_top_title)).getText().toString());
        WebView web = page.findViewById(R.id.web_view);
        // The page loads the HTML bundled in the app's assets.
        assertEquals("file:///android_asset/service_protocol.html", shadowOf(web).getLastLoadedUrl());
    }
}
