/*
 * Requests one record for the current user through the getInstance1 Retrofit client, running on
 * the io scheduler with the result delivered on the Android main thread. It passes either the
 * freInfo value or the server message to the ReceiveCourseView. The request's Disposable joins a
 * shared CompositeDisposable, which is then handed to the view.
 */
package com.eltavel.mba.ui.presenter;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.base.BasePresenter;
import com.eltavel.mba.model.ReceiveCourseBean;
import com.eltavel.mba.net.exception.ExceptionHandle;
import com.eltavel.mba.net.retrofit.ObserverCallBack;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.ui.view.ReceiveCourseView;
import com.eltavel.mba.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ReceiveCoursePresenter implements BasePresenter {
    private ReceiveCourseView resultView;
    private CompositeDisposable disposables;

    public ReceiveCoursePresenter(ReceiveCourseView resultView) {
        this.resultView = resultView;
        this.disposables = new CompositeDisposable();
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

    @Override
    public void destory() {

    }

    //获取领课详情
    public void getReceiveCourseDetail() {
        // No progress is shown and onFinish does nothing, so the view hears about the result only
        // through onReceiveUrl, onReturnMsg or onFaild.
        RetrofitClient.getInstance1().getApiService().getReceiveCourseDetail(AppApplication.user).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ReceiveCourseBean>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(ReceiveCourseBean entity) {
                        LogUtil.e("ffffff", entity.getReturnCode());
                        // "0" is compared first, so a null code takes the message branch; on
                        // success only the freInfo field of the data reaches onReceiveUrl.
                        if ("0".equals(entity.getReturnCode())) {
                            resultView.onReceiveUrl(entity.getData().getFreInfo());
                        } else {
                            resultView.onReturnMsg(entity.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        resultView.onFaild();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        // Called right after subscribe and before the response arrives, always with the same
        // composite.
        resultView.returnDisposable(disposables);
    }
}
