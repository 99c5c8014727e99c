/*
 * Loads result-page data for a ResultView: course results, sign-up success details, and
 * practice-record results for general and English questions. Each public method shows progress,
 * sends one request on an IO thread through the shared Retrofit service, and delivers the reply on
 * the main thread. A reply whose return code is "0" goes to a view method named for that request.
 * Any other code sends the server's message to onReturnMsg, and a network failure calls onFaild.
 * Every request's Disposable joins one CompositeDisposable, which is handed back to the view after
 * each call.
 */
package com.eltavel.mba.ui.presenter;

import android.text.TextUtils;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.base.BasePresenter;
import com.eltavel.mba.model.ChatDetailBean;
import com.eltavel.mba.model.ResultCourseBean;
import com.eltavel.mba.model.TopicPracticeEngliishResultBean;
import com.eltavel.mba.model.TopicPracticeResultBean;
import com.eltavel.mba.net.exception.ExceptionHandle;
import com.eltavel.mba.net.retrofit.ObserverCallBack;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.ui.view.ResultView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ResultPresenter implements BasePresenter {

    /**
     * Receives the progress, data and error callbacks. It is set once in the constructor and never
     * null-checked, so it must be non-null before any request method runs.
     */
    private ResultView resultView;
    /**
     * Shared by all four request methods and passed to the view after each request, so disposing
     * it cancels every request still held in it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public ResultPresenter(ResultView resultView) {
        this.resultView = resultView;
    }

    public void getResult(String resultId) {

        resultView.showProgress();

        // The current user id is sent as is, without the "-1" fallback used in getSignSuccessData.
        // subscribeOn moves the call to the IO pool and observeOn brings the callbacks back to the
        // main thread so they can touch views.
        RetrofitClient.getInstance().getApiService().getResult(AppApplication.user,resultId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResultCourseBean>() {

                    @Override
                    public void onSuccess(ResultCourseBean homeBean) {

                        // Only the course list inside data reaches the view; the rest of the
                        // bean's data is not passed on.
                        if (homeBean.getReturnCode().equals("0")) {
                            resultView.onSuccess(homeBean.getData().getCourseList());
                        } else {
                            resultView.onReturnMsg(homeBean.getReturnMsg());
                        }

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable throwable) {

                        // The throwable is dropped, so the view learns only that the request
                        // failed, not why.
                        resultView.onFaild();
                    }

                    @Override
                    public void onFinish() {

                        // Hides the indicator raised by showProgress at the start of the method.
                        resultView.hideProgress();

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Registers this request in the shared container so it can be cancelled
                        // together with the others.
                        disposables.add(d);
                    }
                });

        // Runs right after subscribe returns, not after the reply arrives. It passes the same
        // container each time, so the view always holds the one set covering every request from
        // this presenter.
        resultView.returnDisposable(disposables);
    }

    /**
     * 我要报名成功图片
     *
     * @param chatId
     */
    public void getSignSuccessData(String chatId) {

        resultView.showProgress();

        // TextUtils.isEmpty is true for both null and "", so a missing user is sent as "-1". For
        // example, user null gives user_id "-1", while user "42" gives "42".
        String user_id = TextUtils.isEmpty(AppApplication.user) ? "-1" : AppApplication.user;
        RetrofitClient.getInstance().getApiService().getChatDetail(user_id, chatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ChatDetailBean>() {

                    @Override
                    public void onSuccess(ChatDetailBean homeBean) {

                        if (homeBean.getReturnCode().equals("0")) {
                            // Unlike getResult, the whole data object is passed on, not a list
                            // taken from it.
                            resultView.onSignSuccess(homeBean.getData());
                        } else {
                            resultView.onReturnMsg(homeBean.getReturnMsg());
                        }

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable throwable) {

                        resultView.onFaild();
                    }

                    @Override
                    public void onFinish() {

                        resultView.hideProgress();

                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });

        resultView.returnDisposable(disposables);
    }

    /**
     * Fetches one practice record by id and hands its data to onQuestionRecord; the English
     * variant below differs only in endpoint, bean type and view callback.
     */
    public void getQuestionRecordInfo(String recordId) {
        resultView.showProgress();
        RetrofitClient.getInstance().getApiService().getQuestionRecordInfo(AppApplication.user,recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<TopicPracticeResultBean>() {
                    @Override
                    public void onSuccess(TopicPracticeResultBean resultBean) {
                        if (resultBean.getReturnCode().equals("0")) {
                            resultView.onQuestionRecord(resultBean.getData());
                        } else {
                            resultView.onReturnMsg(resultBean.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable throwable) {

                        resultView.onFaild();
                    }

                    @Override
                    public void onFinish() {

                        resultView.hideProgress();

                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });

        resultView.returnDisposable(disposables);
    }

    /**
     * Same flow as getQuestionRecordInfo but for English practice records, ending in
     * onEnglishQuestionRecord.
     */
    public void getEnglishQuestionRecordInfo(String recordId) {
        resultView.showProgress();
        RetrofitClient.getInstance().getApiService().getEnglishQuestionRecordInfo(AppApplication.user,recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<TopicPracticeEngliishResultBean>() {
                    @Override
                    public void onSuccess(TopicPracticeEngliishResultBean resultBean) {
                        if (resultBean.getReturnCode().equals("0")) {
                            resultView.onEnglishQuestionRecord(resultBean.getData());
                        } else {
                            resultView.onReturnMsg(resultBean.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable throwable) {

                        resultView.onFaild();
                    }

                    @Override
                    public void onFinish() {

                        resultView.hideProgress();

                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });

        resultView.returnDisposable(disposables);
    }

    /**
     * The lifecycle hooks do nothing here; cancelling pending requests is left to whoever holds
     * the container passed to returnDisposable.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destory() {

    }

    @Override
    public void initialize() {

    }

}
