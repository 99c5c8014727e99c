/*
 * Loads the current user's appointments of a given type and submits a teacher evaluation, passing
 * each outcome to an AppointmentView. Both requests run on the IO scheduler and deliver results on
 * the Android main thread. Each follows the same steps: show progress, subscribe, add the
 * subscription to one shared CompositeDisposable in onStart, and hand that composite to the view.
 * A return code of "0" counts as success; any other code, or a transport error, goes to the view's
 * failure or message callbacks.
 */
package com.eltavel.mba.ui.presenter;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.base.BasePresenter;
import com.eltavel.mba.model.MyAppointTeacherBean;
import com.eltavel.mba.model.ResPonse;
import com.eltavel.mba.net.exception.ExceptionHandle;
import com.eltavel.mba.net.retrofit.ObserverCallBack;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.ui.view.AppointmentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AppointmentPresenter implements BasePresenter {

    /**
     * Receives every callback from both requests; it is set once in the constructor and used only
     * from main-thread callbacks.
     */
    private AppointmentView mAppointmentView;
    /**
     * Shared by both request methods; each subscription is added in onStart, so the composite
     * collects every call made through this presenter.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public AppointmentPresenter(AppointmentView mAppointmentView) {
        this.mAppointmentView = mAppointmentView;
    }

    /**
     * type is passed unchanged to the API together with the user id from AppApplication.user. A
     * non-"0" code and a network error both end in the same onFail call, so the view cannot tell
     * them apart.
     */
    public void getAppointmentByType(String type) {
        mAppointmentView.showProgress();
        RetrofitClient.getInstance().getApiService()
                .myAppointTeacher(AppApplication.user, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<MyAppointTeacherBean>() {
                    @Override
                    public void onSuccess(MyAppointTeacherBean myAppointTeacherBean) {
                        // Only return code "0" delivers data to the view. Any other code is
                        // reported through onFail.
                        if (myAppointTeacherBean.getReturnCode().equals("0")) {
                            mAppointmentView.returnData(myAppointTeacherBean.getData());
                        } else {
                            mAppointmentView.onFail();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        mAppointmentView.onFail();
                    }

                    @Override
                    public void onFinish() {
                        mAppointmentView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
        // Handed over right after subscribe returns. The view gets the same composite object on
        // every call, so it reaches this request's subscription along with all earlier ones.
        mAppointmentView.returnDisposable(disposables);
    }

    /**
     * Unlike the list request, a server-side rejection here passes the server's returnMsg to
     * returnMessage, and only transport errors reach onFail.
     */
    public void evaluateTeacher(String tagId, String content) {
        mAppointmentView.showProgress();
        RetrofitClient.getInstance().getApiService()
                .evaluateTeacher(AppApplication.user, tagId, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResPonse>() {
                    @Override
                    public void onSuccess(ResPonse resPonse) {
                        if (resPonse.getReturnCode().equals("0")) {
                            mAppointmentView.onSuccess();
                        } else {
                            mAppointmentView.returnMessage(resPonse.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        mAppointmentView.onFail();
                    }

                    @Override
                    public void onFinish() {
                        mAppointmentView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
        mAppointmentView.returnDisposable(disposables);

    }

    /**
     * The BasePresenter lifecycle hooks are empty, so initializing, pausing or destroying the
     * presenter does not touch the shared composite.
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
