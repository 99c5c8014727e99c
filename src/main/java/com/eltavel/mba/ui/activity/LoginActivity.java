/*
 * Phone-number and WeChat login screen. Tapping the get-code button checks the typed number and
 * the agreement box, then asks the presenter to send a code and opens LoginCodeActivity under
 * request 101. The WeChat button runs a ShareSDK authorization, whose listener stores the account
 * fields and posts MSG_LOGIN through UIHandler; handleMessage then passes those fields to
 * loginPresenter.loginThird. The presenter answers through the LoginView callbacks. isFirst, read
 * from the launching intent, decides whether leaving this screen also starts MainActivity.
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.LoginResBean;
import com.eltavel.mba.model.UserInfoBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.presenter.LoginPresenter;
import com.eltavel.mba.ui.view.LoginView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.util.SharedPreferencesUtils;
import com.eltavel.mba.util.SpannableStrUtils;
import com.eltavel.mba.util.Utils;
import com.mob.tools.utils.UIHandler;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements LoginView, Handler.Callback {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.edt_mobile_txt)
    EditText edtMobileTxt;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.main_view)
    View mainView;
    @BindView(R.id.ivLogin)
    ImageView ivLogin;
    @BindView(R.id.login_check)
    CheckBox chbAgree;

    /**
     * Set from the "isFirst" extra; only the value 1 makes the back button, binded and a plain
     * LoginSuccess start MainActivity before finishing.
     */
    private int isFirst = 0;
    private DialogProgressHelper dialogProgressHelper;

    private LoginPresenter loginPresenter;
    /**
     * Trimmed phone number captured when the get-code button is tapped, then passed to
     * LoginCodeActivity as the "mobile" extra.
     */
    private String mobile;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Defaults to 0 when the extra is missing, so no MainActivity is started on exit.
        isFirst = getIntent().getIntExtra("isFirst", 0);
    }

    @Override
    public void initView() {
        mainView.setVisibility(View.INVISIBLE);

        // The second text part gets its own colour; taps on this view open the agreement page
        // through onViewClicked.
        SpannableStringBuilder spannableStringBuilder = SpannableStrUtils.setDiverseColorTxt("登录即表示您已同意", "《示例教育用户协议》", Color.parseColor("#FF0091EA"));
        tvAgreement.setText(spannableStringBuilder);
        // The checkbox shows its state through a swapped background image. Both the get-code path
        // and the WeChat path refuse to continue while it is unchecked.
        chbAgree.setOnCheckedChangeListener((compoundButton, b) -> {
            LogUtil.e("ddddddddd",b+"///");
            chbAgree.setBackgroundResource(b ? R.mipmap.icon_agreement_select : R.mipmap.icon_agreement_nomal);
        });
    }

    @Override
    public void initData() {
        // The presenter reports back to this activity through the LoginView methods.
        loginPresenter = new LoginPresenter(this);
        // The image URL it fetches comes back through LoginInitSuccess and is loaded into ivLogin.
        loginPresenter.getLoginUi();

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void getCodeSuccess() {
    }

    @Override
    public void getCodeFail() {
        Toast.makeText(context, "网络异常请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void LoginSuccess(LoginResBean loginResBean) {
        LogUtil.e("dddddddddd",isFirst+"==========");
        // A return code of "0" counts as success; any other code only shows the server's message
        // and keeps the screen open.
        if (loginResBean.getReturnCode().equals("0")) {
            // The session values are set in AppApplication before anything is persisted, then a
            // "loginSuccess" event is broadcast to EventBus subscribers.
            AppApplication.user = loginResBean.getData().getUserId();
            AppApplication.userType = loginResBean.getData().getUserType();
            Utils.getQuestionData();
            EventBus.getDefault().post("loginSuccess");

            // Profile fields are persisted under fixed keys that other screens read back, such as
            // "memberID" and "phone".
            SharedPreferencesUtils.setProperty(context, "phone", loginResBean.getData().getPhone());
            SharedPreferencesUtils.setProperty(context, "memberID", loginResBean.getData().getUserId());
            SharedPreferencesUtils.setProperty(context, "memberType", loginResBean.getData().getUserType());
            SharedPreferencesUtils.setProperty(context, "workSchoolType", loginResBean.getData().getWorkSchoolType());
            SharedPreferencesUtils.setProperty(context, "intentSchool", loginResBean.getData().getIntentSchool());
            SharedPreferencesUtils.setProperty(context, "graduateSchool", loginResBean.getData().getGraduateSchool());
            SharedPreferencesUtils.setProperty(context, "headPic", loginResBean.getData().getHeadPic());
            SharedPreferencesUtils.setProperty(context, "nickName", loginResBean.getData().getNickName());
            SharedPreferencesUtils.setProperty(context, "email", loginResBean.getData().getEmail());

            // A goMyCourse of "1" wins over isFirst. In both cases, and when neither applies, the
            // screen returns RESULT_OK and closes.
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
        // A third-party account with no phone number goes to the bind page under request 100,
        // which onActivityResult handles.
        startActivityForResult(new Intent(context, BindMobileActivity.class).putExtra("thirdId", thirdId), 100);
    }

    @Override
    public void loginFail() {

    }

    @Override
    public void binded(UserInfoBean userInfoBean) {
        // Only the id, phone and type are stored here, fewer keys than LoginSuccess writes. No
        // result code is set before finishing.
        SharedPreferencesUtils.setProperty(context, "memberID", userInfoBean.getUserId());
        SharedPreferencesUtils.setProperty(context, "phone", userInfoBean.getPhone());
        SharedPreferencesUtils.setProperty(context, "memberType", userInfoBean.getUserType());
        AppApplication.user = userInfoBean.getUserId();
        AppApplication.userType = userInfoBean.getUserType();
        if (1 == isFirst) {
            startActivity(new Intent(context, MainActivity.class));
        }
        finish();
    }

    @Override
    public void LoginInitSuccess(String url) {
        // Glide loads the URL from getLoginUi asynchronously into the banner image.
        Glide.with(context).load(url).into(ivLogin);
    }


    @OnClick({R.id.main_top_left, R.id.tv_get_code, R.id.tv_agreement, R.id.rl_login_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back closes login, and when isFirst is 1 it first starts MainActivity so the user
            // does not land on an empty task.
            case R.id.main_top_left:
                if (isFirst == 1) {
                    startActivity(new Intent(context, MainActivity.class));
                }
                finish();
                break;
            case R.id.tv_get_code:
                mobile = edtMobileTxt.getText().toString().trim();
                // The empty-number check runs before the agreement check, so an empty field
                // reports the number problem first.
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!chbAgree.isChecked()){
                    Toast.makeText(context, "请同意服务条款", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The code request is sent, the keyboard is hidden and the code page is opened at
                // once, without waiting for getCodeSuccess or getCodeFail.
                loginPresenter.getCode(mobile, "1");
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Request 101 lets onActivityResult close this screen when the code page returns
                // RESULT_OK.
                startActivityForResult(new Intent(context, LoginCodeActivity.class).putExtra("mobile", mobile).putExtra("isFirst", isFirst), 101);
                break;
            case R.id.tv_agreement:
                // Opens the bundled protocol HTML from the app's assets with type "0".
                startActivity(new Intent(context, GgxProtoActivity.class).putExtra("type", "0").putExtra("url", "file:///android_asset/protocol.html"));
                break;
            case R.id.rl_login_wechat:
                LogUtil.e("dddddddddd","rl_login_wechat");
                if(!chbAgree.isChecked()){
                    Toast.makeText(context, "请同意服务条款", Toast.LENGTH_SHORT).show();
                    return;
                }
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                // Authorization goes ahead only when the WeChat client is installed.
                if (!wechat.isClientValid()) {
                    AbDialogUtil.addToastView(context, "你的手机还没有安装微信，请安装微信", Toast.LENGTH_LONG);
                    return;
                }
                //如果授权就移除授权
                wechat.removeAccount(true);
                // The listener's callbacks only post messages to handleMessage or store fields;
                // the toasts and the presenter call happen in handleMessage.
                wechat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // 8: user info action
                        if (i == 8) {
                            LogUtil.e("sdclsdckl", hashMap.toString() + "===" + hashMap.get("unionid"));
                            // Collects the union id from the returned map, and the name, open id
                            // and icon from the platform database, into the fields that MSG_LOGIN
                            // later sends to the presenter.
                            unionid = hashMap.get("unionid").toString();

                            nickName = platform.getDb().getUserName();
                            openId = platform.getDb().getUserId();
                            headPic = platform.getDb().getUserIcon();
                            LogUtil.e("sdclsdckl" + "------User Name ---------", nickName);
                            LogUtil.e("sdclsdckl" + "------User ID ---------", openId);
                            LogUtil.e("sdclsdckl" + "------User Icon ---------", headPic);
                            // The literal 5 equals MSG_AUTH_COMPLETE, so the auth-complete toast
                            // is queued ahead of the MSG_LOGIN message posted next.
                            UIHandler.sendEmptyMessage(5 , LoginActivity.this);
                            // Only the platform name travels in the message. The presenter call
                            // reads the four fields set just above.
                            login(platform.getName(), platform.getDb().getUserId(), hashMap);
                        }
                        LogUtil.e("weixinpingtai", hashMap.toString());
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        LogUtil.e("sdclsdckl" + "------User Name ---------", throwable + "//");
                        UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, LoginActivity.this);
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, LoginActivity.this);
                    }
                });
                // Starts authorization and a fetch of the signed-in user's info, which reports
                // back to the listener's onComplete.
                wechat.showUser(null);

                break;
        }
    }
    /**
     * The what codes that handleMessage switches on; MSG_AUTH_COMPLETE is posted as the literal 5.
     */
    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;
    /**
     * Written in onComplete and read when MSG_LOGIN is handled, so they hold the last WeChat
     * account that was authorized.
     */
    private String unionid;
    private String headPic;
    private String openId;
    private String nickName;
    /**
     * Wraps the platform name in a MSG_LOGIN message so that the login toast and the presenter
     * call run in handleMessage.
     */
    private void login(String plat, String userId, HashMap<String, Object> userInfo) {
        Message msg = new Message();
        msg.what = MSG_LOGIN;
        msg.obj = plat;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_USERID_FOUND: {
                Toast.makeText(this, R.string.userid_found, Toast.LENGTH_SHORT).show();
            }
            break;
            case MSG_LOGIN: {
                Toast.makeText(this, getString(R.string.logining, msg.obj), Toast.LENGTH_SHORT).show();
                // Sends the stored WeChat identity to the presenter. Its answer comes back through
                // the LoginView callbacks, such as LoginSuccess or thirdNoPhone.
                loginPresenter.loginThird(unionid, openId, nickName, headPic);
            }
            break;
            case MSG_AUTH_CANCEL: {
                Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
            }
            break;
            case MSG_AUTH_ERROR: {
                Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT).show();
            }
            break;
            case MSG_AUTH_COMPLETE: {
                Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT).show();
            }
            break;
        }
        // Returning false tells the dispatching handler that the message was not consumed here.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 100 with RESULT_OK, and request 101 with anything but RESULT_OK, leave this
        // screen open and show nothing.
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the bind-mobile page, and cancelling it closes login as well. Request 101
        // is the code page, and RESULT_OK means that login finished. Any other result code from
        // request 100 except RESULT_OK shows the bind-failure toast.
        if (requestCode == 100 && resultCode == Activity.RESULT_CANCELED) {
            finish();
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            finish();
        } else if (requestCode == 100 && resultCode != Activity.RESULT_OK) {
            Toast.makeText(context, "绑定失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showProgress() {
        // The helper is kept so hideProgress can close the same dialog; a second call replaces the
        // reference.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Hands the presenter's subscriptions to the base activity's disposables container.
        disposables.add(disposable);
    }

}
