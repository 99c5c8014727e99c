/*
 * Robolectric tests that drive ModifyDataPresenter and LoginPresenter against TestBackend and read
 * what comes back through the recording Views object. The presenters answer asynchronously, so
 * each step waits with TestBackend.await on a field of Views before asserting. The log-in test
 * sets views.login back to null between calls, so each wait sees only the newest reply.
 */
package com.eltavel.mba.ui.presenter;

import com.eltavel.mba.BuildConfig;
import com.eltavel.mba.TestBackend;
import com.eltavel.mba.model.LoginResBean;
import com.eltavel.mba.model.UpdateBean;
import com.eltavel.mba.model.UserInfoBean;
import com.eltavel.mba.ui.view.LoginView;
import com.eltavel.mba.ui.view.ModifyDataView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.disposables.CompositeDisposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The update check and the phone log-in, through the real client, interceptor and converter, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountPresenterTest {

    @Before
    public void setUp() {
        // Each case starts from a freshly seeded backend, so issued codes and users from one case
        // don't carry into the next.
        TestBackend.fresh();
    }

    @Test
    public void updateCheckReachesTheViewWithTheVersionData() {
        Views views = new Views();
        new ModifyDataPresenter(views).update(BuildConfig.VERSION_NAME, "", "", 1);
        TestBackend.await(() -> views.update != null);
        assertEquals("0", views.update.getReturnCode());
        assertEquals("1.5.4", views.update.getData().getMaxNewVersion());
    }

    @Test
    public void issuedCodeLogsInOnceAndWrongCodeIsRefused() {
        Views views = new Views();
        LoginPresenter presenter = new LoginPresenter(views);
        presenter.getCode("13900000009", "1");
        TestBackend.await(() -> views.codeSent);
        // Reads the code that the test backend issued for this phone.
        String code = TestBackend.smsCode("13900000009");

        // Picks a code sure to differ from the issued one: 0000, or 1111 when the issued code is
        // itself 0000.
        presenter.login("13900000009", code.equals("0000") ? "1111" : "0000");
        TestBackend.await(() -> views.login != null);
        assertEquals("验证码错误", views.login.getReturnMsg());

        // Cleared so the await below waits for the new reply rather than returning at once on the
        // old one.
        views.login = null;
        presenter.login("13900000009", code);
        TestBackend.await(() -> views.login != null);
        assertEquals("0", views.login.getReturnCode());
        assertEquals("13900000009", views.login.getData().getPhone());
        assertTrue(views.login.getData().getUserId().length() > 0);

        views.login = null;
        // Sending the same code again must fail, because the successful log-in above used it up.
        presenter.login("13900000009", code);
        TestBackend.await(() -> views.login != null);
        assertNotEquals("a used code is refused", "0", views.login.getReturnCode());
    }

    /** Records what the presenters hand to their views. */
    static class Views implements ModifyDataView, LoginView {
        /**
         * Each field keeps its default until the matching callback runs, which is what the awaits
         * in the tests poll for.
         */
        UpdateBean update;
        LoginResBean login;
        boolean codeSent;

        @Override public void updateView(UpdateBean model) { update = model; }
        @Override public void LoginSuccess(LoginResBean resBean) { login = resBean; }
        @Override public void getCodeSuccess() { codeSent = true; }
        /**
         * The remaining callbacks do nothing, since these tests only watch the update, the log-in
         * reply and the code being sent.
         */
        @Override public void pigSuccess(LoginResBean resBean) { }
        @Override public void editFail() { }
        @Override public void LoginInitSuccess(String msg) { }
        @Override public void loginFail() { }
        @Override public void getCodeFail() { }
        @Override public void binded(UserInfoBean model) { }
        @Override public void thirdBindPhone() { }
        @Override public void thirdNoPhone(String msg) { }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
        @Override public void returnDisposable(CompositeDisposable disposable) { }
    }
}
