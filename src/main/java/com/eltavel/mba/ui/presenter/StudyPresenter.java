/*
 * Loads study data for a StudyView and submits a chosen plan: the day's study tasks, one card's
 * details, and plan descriptions in three variants. Each request method follows the same path. It
 * may show progress, then calls the API through RetrofitClient.getInstance1() with
 * AppApplication.user, subscribes on the RxJava IO scheduler and observes on the Android main
 * thread. A response code of "0" routes the payload to a dedicated view method, and any other code
 * passes the server message to onReturnMsg. Every subscription's Disposable goes into one shared
 * CompositeDisposable, and the method then hands that composite to the view.
 */
package com.eltavel.mba.ui.presenter;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.base.BasePresenter;
import com.eltavel.mba.model.PlanSpecificationBean;
import com.eltavel.mba.model.PlanSpecificationCustomBean;
import com.eltavel.mba.model.ResPonse;
import com.eltavel.mba.model.StudyCardData;
import com.eltavel.mba.model.StudyWorkData;
import com.eltavel.mba.net.exception.ExceptionHandle;
import com.eltavel.mba.net.retrofit.ObserverCallBack;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.ui.view.StudyView;
import com.eltavel.mba.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class StudyPresenter implements BasePresenter {

    /**
     * Receives every result. It is set once in the constructor, and the success, failure and
     * finish callbacks reach it on the main thread because of observeOn.
     */
    private StudyView studyView;
    /**
     * Collects the Disposable of each request started by this presenter and is never cleared here,
     * so it gains one entry per call. Disposal is left to whoever receives it through
     * returnDisposable.
     */
    private CompositeDisposable disposables = new CompositeDisposable();


    public StudyPresenter(StudyView studyView) {
        this.studyView = studyView;
    }

    /**
     * Empty: no setup is needed, and the request methods can be called in any order.
     */
    @Override
    public void initialize() {

    }

    /**
     * 学习任务
     */
    public void getDayStudyTask(String myDate) {
        // Shown before the request; onFinish below hides it again.
        studyView.showProgress();
        // myDate is forwarded unchanged with AppApplication.user. Because the network call runs on
        // the IO scheduler and the callbacks run on the main thread, the view can touch widgets
        // directly.
        RetrofitClient.getInstance1().getApiService().getStudyWorkData(AppApplication.user, myDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<StudyWorkData>() {
                    @Override
                    public void onSuccess(StudyWorkData studyWorkData) {
                        // Debug log of the code and payload before branching.
                        LogUtil.e("eeeeeee", studyWorkData.getCode() + "//" + studyWorkData.getData());
                        // The comparison is made from the code's side, so the response must carry
                        // a non-null code. For example, code "0" sends getData() to onStudydata,
                        // while code "1" sends getMessage() to onReturnMsg.
                        if (studyWorkData.getCode().equals("0")) {
                            studyView.onStudydata(studyWorkData.getData());
                        } else {
                            studyView.onReturnMsg(studyWorkData.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        // Failures go to onFaild without any message text, unlike the plan methods
                        // below, which show a fixed network-error message.
                        studyView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        studyView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Registers this request's Disposable so it sits alongside the presenter's
                        // other requests in one composite.
                        disposables.add(d);
                    }
                });
        // Passes the whole shared composite, not just this request's Disposable, so the view
        // receives every subscription made so far.
        studyView.returnDisposable(disposables);
    }

    /**
     * 套卡详细信息
     */
    public void getStudyCard(final String cardId) {
        studyView.showProgress();
        // cardId is sent as given with AppApplication.user; the reply is handled with the same "0"
        // rule as the task request.
        RetrofitClient.getInstance1().getApiService().getStudyCard(AppApplication.user, cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<StudyCardData>() {
                    @Override
                    public void onSuccess(StudyCardData studyCardData) {
                        LogUtil.e("eeeeeee", studyCardData.getReturnCode() + "//" + studyCardData.getData());
                        // This response type uses getReturnCode/getReturnMsg instead of
                        // getCode/getMessage. A null return code would throw from equals here.
                        if (studyCardData.getReturnCode().equals("0")) {
                            studyView.onStudyCardData(studyCardData.getData());
                        } else {
                            studyView.onReturnMsg(studyCardData.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        studyView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        studyView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        studyView.returnDisposable(disposables);
    }

    /**
     * 方案描述
     */
    public void getPlanSpecification() {
        studyView.showProgress();
        RetrofitClient.getInstance1().getApiService().getPlanSpecification(AppApplication.user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<PlanSpecificationBean>() {
                    @Override
                    public void onSuccess(PlanSpecificationBean planSpecificationBean) {
                        // "0".equals treats a null code as failure, so getMessage() goes to
                        // onReturnMsg instead of an exception being thrown.
                        if ("0".equals(planSpecificationBean.getCode())) {
                            studyView.onPlanSpecificationData(planSpecificationBean.getData());
                        } else {
                            studyView.onReturnMsg(planSpecificationBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        // Failure is reported as a fixed network-error text through onReturnMsg,
                        // so the view sees it on the same path as server messages.
                        studyView.onReturnMsg("网络错误请稍后重试");
                    }

                    @Override
                    public void onFinish() {
                        studyView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        studyView.returnDisposable(disposables);
    }
    /**
     * 方案描述fix
     */
    public void getPlanSpecificationFix() {
        studyView.showProgress();
        // Same handling and the same onPlanSpecificationData target as getPlanSpecification; only
        // the endpoint differs, so the callback alone does not tell the view which request
        // produced the data.
        RetrofitClient.getInstance1().getApiService().getPlanSpecificationFix(AppApplication.user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<PlanSpecificationBean>() {
                    @Override
                    public void onSuccess(PlanSpecificationBean planSpecificationBean) {
                        if ("0".equals(planSpecificationBean.getCode())) {
                            studyView.onPlanSpecificationData(planSpecificationBean.getData());
                        } else {
                            studyView.onReturnMsg(planSpecificationBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        studyView.onReturnMsg("网络错误请稍后重试");
                    }

                    @Override
                    public void onFinish() {
                        studyView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        studyView.returnDisposable(disposables);
    }
    /**
     * 选择方案
     */
    public void choicePlan(String custom_id, String student_id, String course_id,
                           String start_date, String start_time, String end_time) {
        // No progress is shown for plan submission, which is why onFinish below is empty. The six
        // plan fields are sent after AppApplication.user in the order received.
        RetrofitClient.getInstance1().getApiService().choicePlan(AppApplication.user,
                custom_id, student_id, course_id, start_date,start_time,end_time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResPonse>() {
                    @Override
                    public void onSuccess(ResPonse ResPonse) {
                        if ("0".equals(ResPonse.getReturnCode())) {
                            // Success is signalled by the literal "0" through onReturnMsg, the
                            // same method that carries server messages, so the view must treat "0"
                            // apart from real text.
                            studyView.onReturnMsg("0");
                        } else {
                            studyView.onReturnMsg(ResPonse.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        studyView.onReturnMsg("网络错误请稍后重试");
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        studyView.returnDisposable(disposables);
    }

    /**
     * 个性化方案描述
     */
    public void getPlanSpecificationCustom() {
        studyView.showProgress();
        // Custom plan data arrives in a PlanSpecificationCustomBean and goes to its own view
        // method. This bean uses the getReturnCode/getReturnMsg pair.
        RetrofitClient.getInstance1().getApiService().getPlanSpecificationCustom(AppApplication.user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<PlanSpecificationCustomBean>() {
                    @Override
                    public void onSuccess(PlanSpecificationCustomBean custom) {
                        if ("0".equals(custom.getReturnCode())) {
                            studyView.onPlanSpecificationCustomBean(custom.getData());
                        } else {
                            studyView.onReturnMsg(custom.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        studyView.onReturnMsg("网络错误请稍后重试");
                    }

                    @Override
                    public void onFinish() {
                        studyView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        studyView.returnDisposable(disposables);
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
