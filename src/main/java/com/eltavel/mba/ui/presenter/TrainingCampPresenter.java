/*
 * Queries a training-camp state and submits a chosen plan for a TrainingCampView. Two methods
 * fetch the same state with AppApplication.user and, on return code "0", deliver the data to
 * onCourseStatus; getTrainingCampStateNew differs only by showing and hiding progress. choicePlan
 * sends the six plan fields and reports the literal "0" on success through onReturnMsg. That same
 * method also carries server messages and a fixed network-error text. All requests run on the IO
 * scheduler, call back on the main thread, and add their Disposable to one CompositeDisposable
 * that is returned to the view.
 */
package com.eltavel.mba.ui.presenter;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.base.BasePresenter;
import com.eltavel.mba.model.ResPonse;
import com.eltavel.mba.model.TrainingCampBean;
import com.eltavel.mba.net.exception.ExceptionHandle;
import com.eltavel.mba.net.retrofit.ObserverCallBack;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.ui.view.TrainingCampView;
import com.eltavel.mba.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TrainingCampPresenter implements BasePresenter {
    /**
     * Shared by every request and passed whole to the view after each call.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private TrainingCampView resultView;


    public TrainingCampPresenter(TrainingCampView v) {
        this.resultView = v;
    }

    @Override
    public void initialize() {

    }

    /**
     * Silent variant with no progress indicator, so onFinish stays empty. getTrainingCampStateNew
     * is the variant that shows loading.
     */
    public void getTrainingCampState() {
        RetrofitClient.getInstance1().getApiService().getTrainingCampState(AppApplication.user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<TrainingCampBean>() {
                    @Override
                    public void onSuccess(TrainingCampBean bean) {
                        LogUtil.e("ffffff", bean.getReturnCode());
                        // "0".equals treats a null code as failure and routes getReturnMsg() to
                        // onReturnMsg instead of throwing.
                        if ("0".equals(bean.getReturnCode())) {
                            resultView.onCourseStatus(bean.getData());
                        } else {
                            resultView.onReturnMsg(bean.getReturnMsg());
                        }

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        // Failures call onFaild here, whereas choicePlan reports them as a
                        // message.
                        resultView.onFaild();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        resultView.returnDisposable(disposables);
    }
    /**
     * 状态获取，显示加载进度
     */
    public void getTrainingCampStateNew() {
        // Progress shown here is hidden in onFinish below; the request and reply handling
        // otherwise match getTrainingCampState.
        resultView.showProgress();
        RetrofitClient.getInstance1().getApiService().getTrainingCampState(AppApplication.user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<TrainingCampBean>() {
                    @Override
                    public void onSuccess(TrainingCampBean bean) {
                        LogUtil.e("ffffff", bean.getReturnCode());
                        if ("0".equals(bean.getReturnCode())) {
                            resultView.onCourseStatus(bean.getData());
                        } else {
                            resultView.onReturnMsg(bean.getReturnMsg());
                        }

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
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
     * 选择方案
     */
    public void choicePlan(String custom_id, String student_id, String course_id,
                           String start_date, String start_time, String end_time) {
        // Same request and reply handling as StudyPresenter.choicePlan, but the results go to the
        // training-camp view, and no progress is shown.
        RetrofitClient.getInstance1().getApiService().choicePlan(AppApplication.user,
                custom_id, student_id, course_id, start_date,start_time,end_time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResPonse>() {
                    @Override
                    public void onSuccess(ResPonse ResPonse) {
                        if ("0".equals(ResPonse.getReturnCode())) {
                            // The view must tell this literal "0" apart from real messages
                            // arriving through the same method.
                            resultView.onReturnMsg("0");
                        } else {
                            resultView.onReturnMsg(ResPonse.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        // The fixed network-error text also goes through onReturnMsg, so on
                        // failure the view gets a message rather than an onFaild call.
                        resultView.onReturnMsg("网络错误请稍后重试");
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        resultView.returnDisposable(disposables);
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
