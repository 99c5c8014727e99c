/*
 * Loads and deletes a student's question-practice records for a TopicPracticesView. Both methods
 * show progress and call the API through RetrofitClient.getInstance1(), with AppApplication.user
 * as the last argument. The request runs on the IO scheduler and the reply is handled on the main
 * thread. Return code "0" leads to onQuestionRecordData or onDeleSuccess; other codes pass the
 * server message to onReturnMsg, and failures call onFaild. Each subscription is added to one
 * shared CompositeDisposable, which the view receives after every call.
 */
package com.eltavel.mba.ui.presenter;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.base.BasePresenter;
import com.eltavel.mba.model.QuestionRecordBean;
import com.eltavel.mba.model.ResPonse;
import com.eltavel.mba.net.exception.ExceptionHandle;
import com.eltavel.mba.net.retrofit.ObserverCallBack;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.ui.view.TopicPracticesView;
import com.eltavel.mba.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TopicPracticePresenter implements BasePresenter {

    private TopicPracticesView topicPracticesView;
    /**
     * One composite serves both methods; it gains an entry per request.
     */
    private CompositeDisposable disposables = new CompositeDisposable();


    public TopicPracticePresenter(TopicPracticesView topicPracticesView) {
        this.topicPracticesView = topicPracticesView;
    }

    @Override
    public void initialize() {

    }

    /**
     * No page counter is kept here, so the caller supplies each page number.
     */
    public void getQuestionRecord(String courseId, String student, int page) {
        topicPracticesView.showProgress();
        // page is converted to its decimal string, for example 3 becomes "3", and is sent between
        // student and AppApplication.user.
        RetrofitClient.getInstance1().getApiService().getQuestionRecord(courseId, student,
                page + "", AppApplication.user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<QuestionRecordBean>() {
                    @Override
                    public void onSuccess(QuestionRecordBean bean) {
                        LogUtil.e("eeeeeee", bean.getReturnCode() + "//" + bean.getReturnMsg());
                        // The code must be non-null because equals is called on it. Only the
                        // unwrapped getDataBean() part reaches the view.
                        if (bean.getReturnCode().equals("0")) {
                            topicPracticesView.onQuestionRecordData(bean.getDataBean());
                        } else {
                            topicPracticesView.onReturnMsg(bean.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        topicPracticesView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        topicPracticesView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        topicPracticesView.returnDisposable(disposables);
    }

    public void delQuestionRecord(String recordId) {
        topicPracticesView.showProgress();
        // recordId is sent with AppApplication.user.
        RetrofitClient.getInstance1().getApiService().delQuestionRecord(recordId, AppApplication.user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResPonse>() {
                    @Override
                    public void onSuccess(ResPonse resPonse) {
                        LogUtil.e("eeeeeee", resPonse.getReturnCode() + "//" + resPonse.getReturnMsg());
                        if (resPonse.getReturnCode().equals("0")) {
                            // On "0" the view is told only that deletion worked, with no data, so
                            // refreshing the list is left to the view.
                            topicPracticesView.onDeleSuccess();
                        } else {
                            topicPracticesView.onReturnMsg(resPonse.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        topicPracticesView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        topicPracticesView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        topicPracticesView.returnDisposable(disposables);
    }

    /**
     * pause
     */
    @Override
    public void pause() {

    }


    /**
     * onResume
     */
    @Override
    public void onResume() {

    }

    /**
     * destory
     */
    @Override
    public void destory() {

    }
}
