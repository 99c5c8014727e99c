/*
 * Runs the intentional-college screen's network calls: it fetches the college list, binds a school
 * major to a user, and submits feedback either as plain form fields or with multipart attachments.
 * Each method builds its request through the shared Retrofit service, runs it on the IO scheduler
 * and delivers callbacks on the Android main thread, so the callbacks can update the view
 * directly. Every subscription's Disposable goes into one CompositeDisposable, which is handed to
 * the view through returnDisposable. The lifecycle overrides are empty, so disposing pending
 * requests is left to the view. Results reach the view only through its callback methods.
 */
package com.eltavel.mba.ui.presenter;

import android.util.Log;

import com.eltavel.mba.base.BasePresenter;
import com.eltavel.mba.model.IntentionalCollegeBean;
import com.eltavel.mba.model.ResponseData;
import com.eltavel.mba.net.exception.ExceptionHandle;
import com.eltavel.mba.net.retrofit.ObserverCallBack;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.ui.view.IntentionalCollegeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class IntentionalCollegePresenter implements BasePresenter  {
    /**
     * View that receives progress, result and failure callbacks. It is set once in the constructor
     * and used by every request below.
     */
    private IntentionalCollegeView intentionalColloegeView;
    /**
     * Collects the subscription of every request this presenter starts. The same instance is
     * passed to the view after each call, so repeated calls add to it rather than replace it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    public IntentionalCollegePresenter(IntentionalCollegeView intentionalColloegeView){
        this.intentionalColloegeView=intentionalColloegeView;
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
     * This method is empty, so the presenter does not dispose its requests here; only the holder
     * of the composite passed through returnDisposable can cancel them.
     */
    @Override
    public void destory() {

    }

    /**
     * 获取意向院校数据列表
     */
    public void getIntentionalCollegeData() {

        // The spinner is shown before the request is built and hidden in onFinish. The
        // submitFeedBack overloads show no spinner.
        intentionalColloegeView.showProgress();
        // The request runs on the IO scheduler so the network wait stays off the UI thread, and
        // observeOn moves every callback back to the main thread where views may be touched.
        RetrofitClient.getInstance().getApiService().getIntentionalCollegeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<IntentionalCollegeBean>() {
                    @Override
                    public void onSuccess(IntentionalCollegeBean data) {
                        // A null body ends the callback without sending any result to the view.
                        if (data == null){
                            return;
                        }
                        // Any return code other than "0" is treated as a rejection. For example,
                        // code "1" passes its message to onSucess and returns, so onOkSuces only
                        // receives data from a "0" response.
                        if (!data.getReturnCode().equals("0")){
                            intentionalColloegeView.onSucess(data.getReturnMsg());
                            return;
                        }

                        if (intentionalColloegeView!=null)
                            intentionalColloegeView.onOkSuces(data.getData());
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (intentionalColloegeView!=null)
                            intentionalColloegeView.getNoData(responeThrowable.message);
                    }

                    @Override
                    public void onFinish() {
                        intentionalColloegeView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // onStart supplies the subscription handle, and storing it lets the view
                        // dispose the request later.
                        disposables.add(d);
                    }
                });
        // This runs right after subscribe, not after the response arrives, so the view gets the
        // composite while the request may still be in flight.
        intentionalColloegeView.returnDisposable(disposables);
    }

    /**
     * 绑定学校专业接口
     * @param schoolMajorId
     * @param userName
     */
    public void bindSchool(String schoolMajorId,String userName){
        intentionalColloegeView.showProgress();
        RetrofitClient.getInstance().getApiService().bindSchool(schoolMajorId,userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack< ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData data) {
                        // The return code is not inspected here, so any non-null response is
                        // reported as bound, including a server-side refusal.
                        if (data == null)
                            return;
                        if (intentionalColloegeView!=null)
                            intentionalColloegeView.bindSuccess();
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // Transport or parse failures reach the view only as bindFail; the
                        // throwable's message is not passed on.
                        if (intentionalColloegeView!=null)
                                intentionalColloegeView.bindFail();
                    }

                    @Override
                    public void onFinish() {
                        intentionalColloegeView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        intentionalColloegeView.returnDisposable(disposables);
    }

    /**
     * 提交收集到的反馈信息
     */
    public void submitFeedBack(Map<String,RequestBody> params){
        // Sends the text-only form fields. No spinner is shown, which is why onFinish below has
        // nothing to hide.
        RetrofitClient.getInstance().getApiService().submitFeedBack(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData data) {
                        if (data == null){
                            return;
                        }
                        if (intentionalColloegeView!=null){
                            // Feedback reuses the bind callbacks, so the view learns of a
                            // submitted form through bindSuccess and of a failed one through
                            // bindFail. No return-code check is made.
                            intentionalColloegeView.bindSuccess();
                        }
                        Log.e("dddddddd",data+"//");
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        Log.e("dddddddd",responeThrowable+"//");
                        if (intentionalColloegeView!=null){
                            intentionalColloegeView.bindFail();
                        }
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
        intentionalColloegeView.returnDisposable(disposables);
    }

    /**
     * 提交收集到的反馈信息(上传图片和语音)
     */
    public void submitFeedBack(Map<String,RequestBody> params, List<MultipartBody.Part> partList){
        // Follows the same flow as the text-only overload, but the parts list is sent alongside
        // the field map as a multipart request.
        RetrofitClient.getInstance().getApiService().submitFeedBack(params,partList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData data) {
                        if (data == null){
                            return;
                        }
                        if (intentionalColloegeView!=null){
                            intentionalColloegeView.bindSuccess();
                        }
                        Log.e("dddddddd",data+"//");
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        Log.e("dddddddd",responeThrowable+"//");
                        if (intentionalColloegeView!=null){
                            intentionalColloegeView.bindFail();
                        }
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    // Left empty because this overload never showed a spinner.
                    @Override
                    public void onFinish() {

                    }
                });
        intentionalColloegeView.returnDisposable(disposables);
    }
}
