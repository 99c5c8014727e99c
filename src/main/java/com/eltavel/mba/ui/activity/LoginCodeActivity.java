/*
 * Code-entry step of login, opened with the phone number and optionally a third-party id. It
 * starts an OTP countdown on the resend button, and when the PIN view is full it either binds the
 * phone to the third-party id or logs in with the number and code. On success it stores the
 * session in AppApplication and preferences, returns RESULT_OK and finishes, and LoginActivity's
 * request 101 branch then closes login too. Resending calls getCode; getCodeSuccess restarts the
 * countdown and refreshes the masked number.
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.LoginResBean;
import com.eltavel.mba.model.UserInfoBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.presenter.LoginPresenter;
import com.eltavel.mba.ui.view.LoginView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.Constants;
import com.eltavel.mba.util.DialogProgressHelper;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.util.OTPCountDown;
import com.eltavel.mba.util.SharedPreferencesUtils;
import com.eltavel.mba.util.Utils;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录页面
 */
public class LoginCodeActivity extends BaseActivity implements LoginView{

    @BindView(R.id.tvShowMobile)
    TextView tvShowMobile;
    @BindView(R.id.et_yanzhengma)
    PinEntryEditText inputCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    private int isFirst = 0;
    private DialogProgressHelper dialogProgressHelper;

    private LoginPresenter loginPresenter;
    private String mobile;
    private OTPCountDown otpCountDown;
    /**
     * Replaced in getIntentDate by the extra, which may be null; TextUtils.isEmpty treats null
     * like "" and picks the plain login path.
     */
    private String thirdId="";

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        isFirst = getIntent().getIntExtra("isFirst", 0);
        thirdId = getIntent().getStringExtra("thirdId");
        // Required: initData calls mobile.length(), so the caller has to pass this extra.
        mobile=getIntent().getStringExtra("mobile");

    }

    @Override
    public void initView() {
        inputCode.focus();
        // Fires once the PIN view holds a full code. A non-empty thirdId selects bindPhone,
        // otherwise a normal login runs.
        inputCode.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence str) {
                if(!TextUtils.isEmpty(thirdId)){
                    loginPresenter.bindPhone(mobile,str.toString(),thirdId);
                }else{
                    loginPresenter.login(mobile, str.toString());
                }

            }
        });
    }

    @Override
    public void initData() {
        loginPresenter = new LoginPresenter(this);
        // The countdown drives tvGetCode using the shared wait and tick constants from Constants.
        otpCountDown = new OTPCountDown(tvGetCode, context, Constants.OTP_WAIT_TIME, Constants.OTP_WAIT_INTERVAL);
        otpCountDown.start();
        // mask the middle digits only when the number is long enough
        String mobileNo = mobile.length() >= 7
                ? mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length())
                : mobile;

        // Shows the number, masked as computed above, under the code prompt.
        tvShowMobile.setText("已发送短信验证码到" + mobileNo);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_code;
    }

    @Override
    public void LoginInitSuccess(String url) {

    }

    @Override
    public void getCodeSuccess() {

        // The old timer is cancelled first so that two countdowns never update tvGetCode at once.
        if (otpCountDown != null) {
            otpCountDown.cancel();
        }
        otpCountDown = new OTPCountDown(tvGetCode, context, Constants.OTP_WAIT_TIME, Constants.OTP_WAIT_INTERVAL);
        otpCountDown.start();
        // For example, "13812345678" gives "138" + "****" + "5678" = "138****5678"; a 7-digit
        // "1234567" gives "123****"; anything shorter is shown as typed.
        String mobileNo = mobile.length() >= 7
                ? mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length())
                : mobile;

        tvShowMobile.setText("已发送短信验证码到" + mobileNo);


    }

    @Override
    public void getCodeFail() {
        Toast.makeText(context, "网络异常请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loginFail() {
    }


    @Override
    public void LoginSuccess(LoginResBean loginResBean) {
        LogUtil.e("dddddddddd",isFirst+"==========");
        // Same success handling as LoginActivity.LoginSuccess. The RESULT_OK set below also makes
        // LoginActivity, which waits on request 101, finish.
        if (loginResBean.getReturnCode().equals("0")) {
            AppApplication.user = loginResBean.getData().getUserId();
            AppApplication.userType = loginResBean.getData().getUserType();
            Utils.getQuestionData();
            EventBus.getDefault().post("loginSuccess");
            SharedPreferencesUtils.setProperty(context, "phone", loginResBean.getData().getPhone());
            SharedPreferencesUtils.setProperty(context, "memberID", loginResBean.getData().getUserId());
            SharedPreferencesUtils.setProperty(context, "memberType", loginResBean.getData().getUserType());
            SharedPreferencesUtils.setProperty(context, "workSchoolType", loginResBean.getData().getWorkSchoolType());
            SharedPreferencesUtils.setProperty(context, "intentSchool", loginResBean.getData().getIntentSchool());
            SharedPreferencesUtils.setProperty(context, "graduateSchool", loginResBean.getData().getGraduateSchool());

            SharedPreferencesUtils.setProperty(context, "headPic", loginResBean.getData().getHeadPic());
            SharedPreferencesUtils.setProperty(context, "nickName", loginResBean.getData().getNickName());
            SharedPreferencesUtils.setProperty(context, "email", loginResBean.getData().getEmail());

            if ("1".equals(loginResBean.getData().getGoMyCourse())) {
                startActivity(new Intent(context, MyCourseListActivity.class));
            } else if (1 == isFirst) {
                startActivity(new Intent(context, MainActivity.class));
            }
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            Toast.makeText(context, loginResBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void thirdBindPhone() {

    }

    @Override
    public void thirdNoPhone(String thirdId) {
        // Sends an account without a phone to the bind page under request 100.
        startActivityForResult(new Intent(context, BindMobileActivity.class).putExtra("thirdId", thirdId), 100);
    }

    /**
     * RESULT_OK is what makes BindMobileActivity, waiting on request 101, finish too.
     */
    @Override
    public void binded(UserInfoBean userInfoBean) {
        SharedPreferencesUtils.setProperty(context, "memberID", userInfoBean.getUserId());
        SharedPreferencesUtils.setProperty(context, "phone", userInfoBean.getPhone());
        SharedPreferencesUtils.setProperty(context, "memberType", userInfoBean.getUserType());
        AppApplication.user = userInfoBean.getUserId();
        AppApplication.userType = userInfoBean.getUserType();
        if (1 == isFirst) {
            startActivity(new Intent(context, MainActivity.class));
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    @OnClick({R.id.main_top_left, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                if (isFirst == 1) {
                    startActivity(new Intent(context, MainActivity.class));
                }
                finish();
                break;
            case R.id.tv_get_code:
                // Resends to the same number with type "1"; a success restarts the countdown in
                // getCodeSuccess.
                loginPresenter.getCode(mobile, "1");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled request 100 closes this screen; every other request or result code,
        // RESULT_OK included, shows the bind-failure toast.
        if (requestCode == 100 && resultCode == Activity.RESULT_CANCELED) {
            finish();
        } else {
            Toast.makeText(context, "绑定失败", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void showProgress() {
        // The helper is kept so hideProgress closes this same dialog.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer runs once the screen is destroyed.
        if (otpCountDown != null) {
            otpCountDown.cancel();
        }
        super.onDestroy();
    }
}
