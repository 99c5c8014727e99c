/*
 * Backs an address-editing screen: it loads province and area choices from a bundled JSON asset,
 * saves a postal address for AppApplication.user and requests sign-success data for a course. The
 * network calls run on the io scheduler and answer on the main thread. The area list is produced
 * by a hand-built Observable on the same two schedulers. Every subscription is added to one shared
 * CompositeDisposable, and the two network methods also hand that composite to the view through
 * returnDisposable.
 */
package com.eltavel.mba.ui.presenter;

import android.content.Context;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.base.BasePresenter;
import com.eltavel.mba.model.ProvinceBean;
import com.eltavel.mba.model.SaveAddressBean;
import com.eltavel.mba.model.SignSuccessBean;
import com.eltavel.mba.net.exception.ExceptionHandle;
import com.eltavel.mba.net.retrofit.ObserverCallBack;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.ui.view.EditorAddressView;
import com.eltavel.mba.util.GetJsonDataUtil;
import com.eltavel.mba.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class EditorAddressPresenter implements BasePresenter {
    private EditorAddressView editorAddressView;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Used only by initAreaDataList to read the asset file; the presenter keeps this reference for
     * as long as it lives.
     */
    private Context mContext;

    public EditorAddressPresenter(Context context, EditorAddressView editorAddressView) {
        mContext = context;
        this.editorAddressView = editorAddressView;
    }

    /**
     * Shows progress, requests the sign-success data and only logs the reply's return code; the
     * view gets nothing but hideProgress, and onFailure does nothing.
     */
    public void getSignSuccessData(String courseId) {
        editorAddressView.showProgress();
        RetrofitClient.getInstance().getApiService().getSignSuccess(AppApplication.user, courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<SignSuccessBean>() {
                    @Override
                    public void onSuccess(SignSuccessBean model) {
                        LogUtil.e("dddddddd", model.getReturnCode());
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void onFinish() {
                        editorAddressView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        editorAddressView.returnDisposable(disposables);
    }

    /**
     * The emitter sends exactly one list and then completes, so onNext runs once and the view's
     * initAreaDataList receives the whole parsed list in one call.
     */
    public void initAreaDataList() {
        LogUtil.e("TAG", "start json");
        // parse the bundled area JSON off the main thread
        Observable.create(
                (ObservableEmitter<List<ProvinceBean>> e) -> {
                    // Reading and parsing happen inside the emitter, so an exception from getJson
                    // or parseData goes to onError instead of being thrown to the caller.
                    List<ProvinceBean> options1Items =
                            GetJsonDataUtil.parseData(GetJsonDataUtil.getJson(mContext, "data_area_no_gat.json"));
                    e.onNext(options1Items);
                    e.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ProvinceBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in the shared composite; this method does not call returnDisposable
                        // itself.
                        disposables.add(d);
                        LogUtil.e("TAG", "onSubscribe json");
                    }

                    @Override
                    public void onNext(List<ProvinceBean> options1Items) {
                        LogUtil.e("TAG", "onNext " + options1Items);
                        editorAddressView.initAreaDataList(options1Items);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error is only logged; no view callback runs on this path.
                        LogUtil.e("TAG", "onError " + e);
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.e("TAG", "onComplete ");
                    }
                });
    }

    /**
     * Sends the address fields exactly as given without calling showProgress; the outcome reaches
     * the view as successSaveAddress or failSaveAddress.
     */
    public void saveAddress(String areas, String address, String name, String phone) {
        RetrofitClient.getInstance().getApiService().saveOrdAddress(AppApplication.user, areas, address, name, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<SaveAddressBean>() {
                    @Override
                    public void onSuccess(SaveAddressBean model) {
                        LogUtil.e("dddddddd", model.getReturnCode());
                        // "0".equals(...) makes a null return code count as a failure; for
                        // example, a code of "1" or null both lead to failSaveAddress.
                        if (model != null && "0".equals(model.getReturnCode())) {
                            editorAddressView.successSaveAddress();
                        } else {
                            editorAddressView.failSaveAddress();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        // A request failure uses the same failSaveAddress as a rejected save, so
                        // the view gets the same callback for both.
                        editorAddressView.failSaveAddress();
                    }

                    @Override
                    public void onFinish() {
                        editorAddressView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        editorAddressView.returnDisposable(disposables);
    }

    /**
     * The lifecycle hooks do no work, and none of them touches the shared composite.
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
