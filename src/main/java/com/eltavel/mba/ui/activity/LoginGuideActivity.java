/*
 * Entry screen with three ways in: skipping straight to the main screen, phone login, or WeChat
 * login through ShareSDK. For WeChat, onViewClicked sets a listener and asks for the user's
 * profile. On success, onComplete stores unionid, openId, nickName and headPic in fields and posts
 * messages through UIHandler to handleMessage, whose MSG_LOGIN branch passes those fields to
 * LoginPresenter.loginThird. The presenter answers through the LoginView callbacks: binded saves
 * the user and opens MainActivity, while thirdNoPhone opens BindMobileActivity for a result
 * handled in onActivityResult.
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.LoginResBean;
import com.eltavel.mba.model.UserInfoBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.presenter.LoginPresenter;
import com.eltavel.mba.ui.view.LoginView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.util.SharedPreferencesUtils;
import com.mob.tools.utils.UIHandler;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

public class LoginGuideActivity extends BaseActivity implements LoginView , Handler.Callback{

    /**
     * Message codes for handleMessage; each maps to one toast, and MSG_LOGIN also starts the
     * server login.
     */
    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;
    private LoginPresenter loginPresenter;
    /**
     * Filled by onComplete from the WeChat profile and read when MSG_LOGIN is handled, so they
     * must be set before that message is posted.
     */
    private String openId;
    private String unionid;
    private String nickName;
    private String headPic;

    @Override
    public void returnDisposable(CompositeDisposable compositeDisposable) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_guide;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // handleMessage's MSG_LOGIN case calls this presenter, so it must exist before any WeChat
        // login completes.
        loginPresenter = new LoginPresenter(this);
    }

    @OnClick({R.id.ivGuide, R.id.tv_login_phone, R.id.tv_login_wechat})
    public void onViewClicked(View view) {
        // ivGuide skips login and closes this screen. Phone login keeps this screen on the back
        // stack and flags the next page with isFirst set to 1.
        switch (view.getId()) {
            case R.id.ivGuide:
                startActivity(new Intent(context, MainActivity.class)
                );
                finish();
                break;
            case R.id.tv_login_phone:
                startActivity(new Intent(context, LoginActivity.class).putExtra("isFirst",1));
                break;
            case R.id.tv_login_wechat:
                Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                // Without a working WeChat client, a long toast asks the user to install it and no
                // authorization starts.
                if (!platform.isClientValid()) {
                    //判断微信客户端是否有效
                    AbDialogUtil.addToastView(context, "你的手机还没有安装微信，请安装微信", Toast.LENGTH_LONG);
                    return;
                }
                // Drops any stored WeChat account first, so the profile comes from a fresh
                // authorization.
                platform.removeAccount(true);

                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                        // Only the user-info action is acted on; any other action only reaches the
                        // log line below.
                        if (action == Platform.ACTION_USER_INFOR) {
                            LogUtil.e("sdclsdckl", res.toString() + "===" + res.get("unionid"));
                            unionid = res.get("unionid").toString();
                            nickName=  platform.getDb().getUserName();
                            openId= platform.getDb().getUserId();
                            headPic= platform.getDb().getUserIcon();
                            LogUtil.e("sdclsdckl------User Name ---------", nickName);
                            LogUtil.e("sdclsdckl------User ID ---------", openId);
                            LogUtil.e("sdclsdckl------User Icon ---------",headPic);
                            // The fields are assigned before login posts MSG_LOGIN, so
                            // handleMessage reads the new profile values rather than stale ones.
                            UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, LoginGuideActivity.this);
                            login(platform.getName(), platform.getDb().getUserId(), res);
                        }

                        LogUtil.e("weixinpingtai", res.toString());
                    }

                    @Override
                    public void onError(Platform errorPlatform, int action, Throwable throwable) {
                        UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, LoginGuideActivity.this);
                    }

                    @Override
                    public void onCancel(Platform cancelPlatform, int action) {
                        UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, LoginGuideActivity.this);
                    }
                });
                // Starts the profile request; the outcome arrives in one of the three listener
                // methods above.
                platform.showUser(null);

                break;
        }
    }

    @Override
    public void getCodeSuccess() {

    }

    @Override
    public void getCodeFail() {

    }

    @Override
    public void loginFail() {

    }

    @Override
    public void thirdBindPhone() {

    }

    @Override
    public void LoginSuccess(LoginResBean loginResBean) {

    }

    @Override
    public void LoginInitSuccess(String memuCode) {

    }
    /**
     * Posts MSG_LOGIN with the platform name in msg.obj. handleMessage formats that name into the
     * logging toast and takes the profile for the server call from the fields.
     */
    private void login(String plat, String userId, HashMap<String,Object> userInfo) {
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
                // msg.obj is the platform name set by login and fills the placeholder of
                // R.string.logining.
                String text = getString(R.string.logining, msg.obj);
                Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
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
        // Returns false for every code, including codes not listed.
        return false;
    }

    @Override
    public void thirdNoPhone(String thirdId) {

        // Request code 100 ties the bind-mobile result back to onActivityResult.
        startActivityForResult(new Intent(context, BindMobileActivity.class).putExtra("thirdId",thirdId),100);

    }

    @Override
    public void binded(UserInfoBean userInfoBean) {
        // Stores id, phone and type in shared preferences and mirrors id and type in
        // AppApplication's static fields before moving to the main screen and closing this one.
        SharedPreferencesUtils.setProperty(context, "memberID", userInfoBean.getUserId());
        SharedPreferencesUtils.setProperty(context, "phone", userInfoBean.getPhone());
        SharedPreferencesUtils.setProperty(context, "memberType", userInfoBean.getUserType());
        AppApplication.user= userInfoBean.getUserId();
        AppApplication.userType= userInfoBean.getUserType();
        startActivity(new Intent(context, MainActivity.class)
        );
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the bind-mobile page; it returns 0 once the phone is bound and the user
        // signed in, so the app goes on to the main screen as binded does.
        if (requestCode == 100 && resultCode == Activity.RESULT_CANCELED) {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        } else {
            // Every other request and result pair lands here and shows the bind failure toast.
            Toast.makeText(context, "绑定失败", Toast.LENGTH_LONG).show();
        }
    }
}
