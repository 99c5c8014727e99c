/*
 * Covers phone-code log-in and WeChat binding against the backend server that TestBackend.fresh
 * starts. Each activity is built by hand with Robolectric from the intent the previous one
 * started. The server's request log, read from mark onward, shows what the test caused, and
 * answered searches it. Screens started for result get their results back through receiveResult,
 * in the order the system would deliver them.
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.TestBackend;
import com.eltavel.mba.backend.BackendServer;
import com.eltavel.mba.ui.presenter.LoginPresenter;
import com.eltavel.mba.util.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.eltavel.mba.TestUi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B1 and B2: log in with a phone code, WeChat log-in and binding a phone to a WeChat account. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private BackendServer server;
    /**
     * Size of the server log when the test began, so older lines never match in answered.
     */
    private int mark;

    @Before
    public void setUp() {
        server = TestBackend.fresh();
        mark = server.log().size();
    }

    /** Opened the way checkLogin opens it (a guest tapping the "me" tab's name); phone typed, agreement ticked or not. */
    private LoginActivity login(String phone, boolean agree) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("currentTab", 4)).setup().get();
        click(main.findViewById(R.id.tv_mine_name));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The started intent is taken and main's pending starts cleared before the log-in screen
        // is built from it.
        shadowOf(main).clearNextStartedActivities();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.edt_mobile_txt)).setText(phone);
        ((CheckBox) login.findViewById(R.id.login_check)).setChecked(agree);
        return login;
    }

    private boolean answered(String line) {
        return server.log().subList(mark, server.log().size()).stream().anyMatch(l -> l.contains(line));
    }

    /** Types the code into emptied PIN boxes; the full code is handed on once their animation ends. */
    private void enter(LoginCodeActivity page, String code) {
        PinEntryEditText pin = page.findViewById(R.id.et_yanzhengma);
        // Clearing first makes the PIN boxes start empty, so a second code on the same screen
        // replaces the first.
        pin.setText("");
        pin.setText(code);
        // Idles the main looper for one second, long enough for the animation after which the code
        // is handed on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void issuedCodeLogsInAndAWrongOrUsedCodeIsRefused() {
        LoginActivity login = login("13900000061", true);
        // Waits until the log shows getLoginUi answered "0" before the code is requested.
        TestBackend.await(() -> answered("v2/mobile/user/getLoginUi {} -> \"0\""));
        click(login.findViewById(R.id.tv_get_code));
        Intent next = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals("13900000061", next.getStringExtra("mobile"));
        // The server logs each code it issues, and smsCode reads it back.
        TestBackend.await(() -> answered("SMS code for 13900000061"));
        String code = TestBackend.smsCode("13900000061");

        LoginCodeActivity page = Robolectric.buildActivity(LoginCodeActivity.class, next).setup().get();
        assertEquals("已发送短信验证码到139****0061", ((TextView) page.findViewById(R.id.tvShowMobile)).getText().toString());
        // Any code but the issued one: 1111 if the issued code is 0000, else 0000, so the wrong
        // try can never match.
        enter(page, code.equals("0000") ? "1111" : "0000");
        TestBackend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());

        enter(page, code);
        TestBackend.await(page::isFinishing);
        // The log-in screen gets RESULT_OK, and the user id stored for the phone becomes both
        // AppApplication.user and the memberID preference.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        String userId = server.store().find("users", "phone", "13900000061").get("userId").getAsString();
        assertEquals(userId, AppApplication.user);
        assertEquals(userId, SharedPreferencesUtils.getProperty(page, "memberID"));

        // Toasts are reset so the next check cannot match the earlier error toast.
        ShadowToast.reset();
        // Same intent, new screen, same code: a code already used is refused.
        LoginCodeActivity again = Robolectric.buildActivity(LoginCodeActivity.class, next).setup().get();
        enter(again, code);
        TestBackend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyPhoneOrUntickedAgreementSendsNoCode() {
        LoginActivity login = login("", true);
        click(login.findViewById(R.id.tv_get_code));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login = login("13900000062", false);
        click(login.findViewById(R.id.tv_get_code));
        assertEquals("请同意服务条款", ShadowToast.getTextOfLatestToast());
        // Neither case starts the code screen or makes the server issue a code.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(answered("SMS code"));
    }

    @Test
    public void wechatWantsItsClientAndAThirdIdGetsThePhoneBound() {
        LoginActivity login = login("", true);
        click(login.findViewById(R.id.rl_login_wechat));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_txt);
        assertEquals("你的手机还没有安装微信，请安装微信", toast.getText().toString());

        // what the screen asks once WeChat has answered (the stand-in has no client to answer)
        new LoginPresenter(login).loginThird("wx-union-0002", "wx-open-0002", "微信用户", "");
        // The bind screen is started for result once the third-party log-in call returns.
        TestBackend.await(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent third = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(BindMobileActivity.class.getName(), third.getComponent().getClassName());
        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class, third).setup().get();
        ((EditText) bind.findViewById(R.id.edt_mobile_txt)).setText("13900000063");
        ((CheckBox) bind.findViewById(R.id.login_check)).setChecked(true);
        click(bind.findViewById(R.id.tv_login));
        // the log-in screen's start of this screen is still on the (last-first) list until the code screen follows it
        TestBackend.await(() -> LoginCodeActivity.class.getName().equals(shadowOf(bind).peekNextStartedActivity().getComponent().getClassName()));
        Intent next = shadowOf(bind).getNextStartedActivity();
        // The code screen carries the WeChat union id as thirdId.
        assertEquals("wx-union-0002", next.getStringExtra("thirdId"));

        LoginCodeActivity page = Robolectric.buildActivity(LoginCodeActivity.class, next).setup().get();
        enter(page, TestBackend.smsCode("13900000063"));
        TestBackend.await(page::isFinishing);
        // After the code, user 2, the account of these WeChat ids, holds the new phone and is the
        // signed-in user.
        assertEquals("13900000063", server.store().find("users", "userId", "2").get("phone").getAsString());
        assertEquals("2", AppApplication.user);
        // the results handed back as the system does: the bind screen closes, then the log-in screen
        shadowOf(bind).receiveResult(next, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertTrue(bind.isFinishing());
        shadowOf(login).receiveResult(third, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertTrue(login.isFinishing());
    }
}
