/*
 * Fetches chat detail data for a ChatView, either with no arguments or for a given id on behalf of
 * the current user. Both overloads run the request on the IO scheduler and switch to the main
 * thread for callbacks. They share one CompositeDisposable that collects each subscription and is
 * passed to the view. Return code "0" delivers the payload through setData, other codes show the
 * server message through onReturnMsg, and transport errors call onFaild.
 */
package com.eltavel.mba.ui.presenter;

import android.text.TextUtils;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.base.BasePresenter;
import com.eltavel.mba.model.ChatDetailBean;
import com.eltavel.mba.net.exception.ExceptionHandle;
import com.eltavel.mba.net.retrofit.ObserverCallBack;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.ui.view.ChatView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChatPresenter implements BasePresenter {
    private ChatView resultView;
    /**
     * Shared by both overloads; it gains one subscription for each request started.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public ChatPresenter(ChatView resultView) {
        this.resultView = resultView;
    }

    /**
     * Sends neither a user id nor a chat id. Apart from that, the response handling matches the id
     * overload below.
     */
    public void getChatDetail() {
        resultView.showProgress();
        RetrofitClient.getInstance().getApiService()
                .getChatDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ChatDetailBean>() {
                    @Override
                    public void onSuccess(ChatDetailBean chatDetailBean) {
                        if (chatDetailBean.getReturnCode().equals("0")) {
                            resultView.setData(chatDetailBean.getData());
                        } else {
                            resultView.onReturnMsg(chatDetailBean.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        resultView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        resultView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
        resultView.returnDisposable(disposables);
    }

    public void getChatDetail(String id) {
        resultView.showProgress();
        // TextUtils.isEmpty is true for both null and "", so either value of AppApplication.user
        // is sent as "-1". For example, user "" with id "7" results in getChatDetail("-1", "7").
        // Any non-empty user passes through unchanged.
        String userId = TextUtils.isEmpty(AppApplication.user) ? "-1" : AppApplication.user;
        RetrofitClient.getInstance().getApiService()
                .getChatDetail(userId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ChatDetailBean>() {
                    // Progress is hidden in onFinish, not in onSuccess or onFailure, so neither
                    // result callback hides it itself.
                    @Override
                    public void onSuccess(ChatDetailBean chatDetailBean) {
                        if (chatDetailBean.getReturnCode().equals("0")) {
                            resultView.setData(chatDetailBean.getData());
                        } else {
                            resultView.onReturnMsg(chatDetailBean.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        resultView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        resultView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
        // The same composite instance is returned on every call, whichever overload made it.
        resultView.returnDisposable(disposables);
    }

    @Override
    public void initialize() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void pause() {

    }

    /**
     * The lifecycle hooks are empty and do not touch the shared disposables.
     */
    @Override
    public void destory() {

    }
}
