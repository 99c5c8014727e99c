/*
 * Presenter for the sign-in flow. It requests SMS codes, logs in by phone and code, binds a phone,
 * handles third-party sign-in, reloads user info and fetches the login page address, reporting
 * each outcome to a LoginView. Each call runs on the IO scheduler and reports on the main thread.
 * Every Disposable goes into one CompositeDisposable, which is handed back to the view after each
 * subscribe. Only the code request encrypts and signs its parameters; the other methods pass them
 * straight to the API service.
 */
package com.eltavel.mba.ui.presenter;

import android.util.Log;

import com.eltavel.mba.base.BasePresenter;
import com.eltavel.mba.model.CodeBean;
import com.eltavel.mba.model.LoginInitBean;
import com.eltavel.mba.model.LoginResBean;
import com.eltavel.mba.model.LoginThirdBean;
import com.eltavel.mba.net.exception.ExceptionHandle;
import com.eltavel.mba.net.retrofit.ObserverCallBack;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.ui.view.LoginView;
import com.eltavel.mba.util.AESOperator;
import com.eltavel.mba.util.MD5Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 登录框架
 */

public class LoginPresenter implements BasePresenter {
    private LoginView mLoginView;
    /**
     * Shared by every request of this presenter and never cleared here. The same instance is
     * handed to the view each time.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public LoginPresenter(LoginView mLoginView) {
        this.mLoginView = mLoginView;
    }

    //发送验证码
    public void getCode(String phone, String type) {
        mLoginView.showProgress();

        // This constant is appended to the encrypted payload before hashing. It is not sent
        // itself; only the signature derived from it is.
        String urlParameters = "YOUR_SIGN_SALT";
        // Phone and type go into one map that is encrypted as a single payload, instead of being
        // sent as separate fields.
        HashMap<String, String> request = new HashMap<>();
        request.put("phone", phone);
        request.put("type", type);

        AESOperator.getInstance();
        String enc = AESOperator.enc(request);

        // The signature is the MD5 of the encrypted text followed by the constant, hashed as
        // UTF-8. Any change to the phone, the type or the constant therefore yields a different
        // sign.
        String sign = MD5Util.MD5Encode(enc + urlParameters,"UTF-8");
        // The encrypted payload and its signature are the only two arguments sent.
        RetrofitClient.getInstance().getApiService().getPhoneCode(enc,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<CodeBean>() {
                    @Override
                    public void onSuccess(CodeBean codeBean) {
                        // Only return code "0" means the code was sent. A refusal is reported as
                        // a failure, like a transport failure.
                        if ("0".equals(codeBean.getReturnCode())) {
                            mLoginView.getCodeSuccess();
                        } else {
                            mLoginView.getCodeFail();
                        }
                        Log.e("ddddddd", codeBean.getReturnCode() + "//" + codeBean.getData());
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        mLoginView.getCodeFail();
                        Log.e("ddddddd", responeThrowable + "//");

                    }

                    @Override
                    public void onFinish() {
                        mLoginView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        mLoginView.returnDisposable(disposables);
    }

    //登陆
    public void login(String phone, String code) {
        mLoginView.showProgress();
        // The third argument is always the literal "android".
        RetrofitClient.getInstance().getApiService().login(phone, code, "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<LoginResBean>() {
                    @Override
                    public void onSuccess(LoginResBean bean) {

                        // A null bean returns here with no success or failure callback to the
                        // view.
                        if (bean == null)
                            return;
                        // Any non-null response counts as success. The return code is not checked,
                        // so an error reply also reaches LoginSuccess as it is.
                        mLoginView.LoginSuccess(bean);
                        Log.e("dddddddd", bean + "//");

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        Log.e("dddddddd", responeThrowable + "//");
                        mLoginView.loginFail();
                    }

                    @Override
                    public void onFinish() {
                        mLoginView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        mLoginView.returnDisposable(disposables);
    }

    //绑定手机号
    public void bindPhone(String phone, String code, String type) {
        mLoginView.showProgress();
        // Handled like login: a non-null bean goes to LoginSuccess whatever its return code.
        RetrofitClient.getInstance().getApiService().bindPhone(phone, code, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<LoginResBean>() {
                    @Override
                    public void onSuccess(LoginResBean bean) {
                        if (bean == null)
                            return;
                        Log.e("dddddddd", bean + "//");
                        mLoginView.LoginSuccess(bean);

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        Log.e("dddddddd", responeThrowable + "//");
                        mLoginView.loginFail();
                    }

                    @Override
                    public void onFinish() {
                        mLoginView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        mLoginView.returnDisposable(disposables);
    }

    //第三方登录
    public void loginThird(String openId, String third, String token, String channelId) {
        mLoginView.showProgress();
        RetrofitClient.getInstance().getApiService().loginThird(openId, third, token, channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<LoginThirdBean>() {
                    @Override
                    public void onSuccess(LoginThirdBean bean) {
                        if (bean == null)
                            return;
                        Log.e("dddddddd", bean + "//");
                        // Only return code "0" is acted on. Any other code, like a null bean, gets
                        // no view callback here.
                        if (bean.getReturnCode().equals("0")) {  //success
                            // With isBindPhone equal to "0", only the thirdId is passed, to
                            // thirdNoPhone. Any other value passes the user info to binded.
                            if (bean.getData().getIsBindPhone().equals("0")) {   //验证码
                                mLoginView.thirdNoPhone(bean.getData().getThirdId());
                            } else {
                                //首页
                                mLoginView.binded(bean.getData().getUserInfo());
                            }

                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        Log.e("dddddddd",responeThrowable+"//");
                        mLoginView.loginFail();
                    }

                    @Override
                    public void onFinish() {
                        mLoginView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        mLoginView.returnDisposable(disposables);
    }

    //用户信息
    public void getUserInfo(String userId,String token){
        // No progress indicator is shown and onFinish is empty. The response uses the same
        // LoginSuccess and loginFail callbacks as login, with the same lack of a return-code
        // check.
        RetrofitClient.getInstance().getApiService().getUserInfo(userId,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<LoginResBean>() {
                    @Override
                    public void onSuccess(LoginResBean bean) {
                        if (bean == null)
                            return;

                        mLoginView.LoginSuccess(bean);
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        mLoginView.loginFail();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        mLoginView.returnDisposable(disposables);

    }


    //获取登陆界面
    public void getLoginUi() {
        // Also runs without a progress indicator.
        RetrofitClient.getInstance().getApiService().loginUi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<LoginInitBean>() {
                    @Override
                    public void onSuccess(LoginInitBean locationBean) {
                        if (locationBean == null)
                            return;
                        // Only loginUrl, read directly from the response's public data field, is
                        // passed to the view.
                        mLoginView.LoginInitSuccess(locationBean.data.loginUrl);
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // A failure here is reported through loginFail, the same callback the
                        // login requests use.
                        mLoginView.loginFail();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        mLoginView.returnDisposable(disposables);

    }

    /**
     * The lifecycle hooks are empty, so disposing the composite rests with the view.
     */
    @Override
    public void initialize() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destory() {

    }
}
