/*
 * Sends profile edits, a profile picture upload and a version check to the server through the
 * Retrofit API service. Each request runs on the RxJava io scheduler and its result is delivered
 * to the ModifyDataView on the Android main thread. Every request adds its Disposable to one
 * shared CompositeDisposable in onStart, then hands that same composite to the view through
 * returnDisposable, so the view holds the means to cancel pending calls. The lifecycle methods do
 * nothing, so this presenter never clears the composite itself, and no response is stored here.
 */
package com.eltavel.mba.ui.presenter;

import android.util.Log;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.base.BasePresenter;
import com.eltavel.mba.model.LoginResBean;
import com.eltavel.mba.model.UpdateBean;
import com.eltavel.mba.net.exception.ExceptionHandle;
import com.eltavel.mba.net.retrofit.ObserverCallBack;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.ui.view.ModifyDataView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ModifyDataPresenter implements BasePresenter {
    private ModifyDataView modifyDataView;
    /**
     * Created once and shared by all three requests, so each call adds to it rather than replacing
     * it.
     */
    private CompositeDisposable disposables;

    public ModifyDataPresenter(ModifyDataView modifyDataView) {
        this.modifyDataView = modifyDataView;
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

    /**
     * Sends text fields as a map of RequestBody parts plus file parts in one multipart request;
     * unlike the other two methods it shows no progress indicator, and its onFinish does nothing.
     */
    public void modifyUerPig(Map<String, RequestBody> map, List<MultipartBody.Part> parts) {
        RetrofitClient.getInstance().getApiService().modifyPig(map, parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<LoginResBean>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(LoginResBean entity) {
                        // A null body ends here without any view callback, so the view gets
                        // neither pigSuccess nor editFail.
                        if (entity == null) {
                            return;
                        }
                        modifyDataView.pigSuccess(entity);
                        Log.e("dddddddd", entity + "//");
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        Log.e("dddddddd", e + "//");
                        modifyDataView.editFail();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        // Runs right after subscribe, before any response arrives; the view receives the same
        // composite object on every call.
        modifyDataView.returnDisposable(disposables);
    }

    /**
     * Sends the current AppApplication.user with the six profile fields; the progress shown here
     * is hidden only in onFinish.
     */
    public void modifyData(String birthday, String desc, String hobby, String name, String nickName, String school) {
        modifyDataView.showProgress();
        RetrofitClient.getInstance().getApiService().modifyData(AppApplication.user, birthday, desc, hobby, name, nickName, school)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<LoginResBean>() {
                    @Override
                    public void onFinish() {
                        modifyDataView.hideProgress();
                    }

                    @Override
                    public void onSuccess(LoginResBean entity) {
                        if (entity == null) {
                            return;
                        }
                        // A successful text edit reports through the same pigSuccess callback as
                        // the picture upload.
                        modifyDataView.pigSuccess(entity);
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        modifyDataView.editFail();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        modifyDataView.returnDisposable(disposables);
    }

    /**
     * Asks for update information with the platform fixed to "android"; i only decides whether the
     * result is shown.
     */
    public void update(String type, String version, String min, final int i) {
        modifyDataView.showProgress();
        RetrofitClient.getInstance().getApiService().updata("android", type, version, min).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<UpdateBean>() {
                    @Override
                    public void onFinish() {
                        modifyDataView.hideProgress();
                    }

                    @Override
                    public void onSuccess(UpdateBean entity) {
                        if (entity == null) {
                            return;
                        }
                        // Only i == 1 forwards the bean to updateView; for i = 0 or 2 the response
                        // is received and dropped, while failures still reach editFail.
                        if (i == 1) {
                            modifyDataView.updateView(entity);
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        modifyDataView.editFail();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        modifyDataView.returnDisposable(disposables);
    }
}
