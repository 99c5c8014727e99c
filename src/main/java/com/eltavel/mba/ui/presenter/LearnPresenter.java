/*
 * Presenter for the study screens. Each public method fetches one kind of learning data through
 * the Retrofit API service and returns the result to the LearnView it was built with. Every
 * request runs on the IO scheduler and delivers on the Android main thread. A return code of "0"
 * selects the data callback, and any other code sends the server's message to onReturnMsg. Each
 * request adds its Disposable to one CompositeDisposable, and that same composite is handed to the
 * view after each subscribe; the lifecycle methods here do nothing with it.
 */
package com.eltavel.mba.ui.presenter;

import android.text.TextUtils;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.base.BasePresenter;
import com.eltavel.mba.model.ForecastExamBean;
import com.eltavel.mba.model.InviteTeamDetailBean;
import com.eltavel.mba.model.OldExamBean;
import com.eltavel.mba.model.PlanSpecificationBean;
import com.eltavel.mba.model.ResPonse;
import com.eltavel.mba.model.StudyPlanData;
import com.eltavel.mba.model.StudyPlanDetail;
import com.eltavel.mba.model.StudyPlanState;
import com.eltavel.mba.model.TrainExamBean;
import com.eltavel.mba.net.exception.ExceptionHandle;
import com.eltavel.mba.net.retrofit.ObserverCallBack;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.ui.view.LearnView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LearnPresenter implements BasePresenter {
    private LearnView learnView;
    /**
     * One composite is shared by every request of this presenter. It is never cleared in this
     * class, so it collects the Disposable of each call made through this instance.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public LearnPresenter(LearnView learnView) {
        this.learnView = learnView;
    }

    /**
     * 模考
     */
    public void getTrainExam(String type){
        // The indicator opened here is closed in onFinish. The request is asynchronous, so this
        // method returns before any view callback runs.
        learnView.showProgress();
        // The current user from AppApplication.user is sent with the exam type as it is.
        // getStudyPlanState, by contrast, substitutes "-1" when the user is empty.
        RetrofitClient.getInstance().getApiService().getTrainExam(AppApplication.user,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<TrainExamBean>() {
                    @Override
                    public void onSuccess(TrainExamBean t) {
                        // Return code "0" is the success marker: the bean's data goes to
                        // onTrainExam, and any other code shows the server's message instead.
                        if(t.getReturnCode().equals("0")){
                            learnView.onTrainExam(t.getData());
                        }else {
                            learnView.onReturnMsg(t.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // A failed request reaches the view only as onFaild; the ResponeThrowable
                        // is not passed on.
                        learnView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        learnView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Adding the subscription to the shared composite is what lets the view
                        // cancel it later, through the object handed over by returnDisposable.
                        disposables.add(d);
                    }
                });
        // This runs right after subscribe, before the response arrives. The view receives the same
        // composite on every call, not one per request.
        learnView.returnDisposable(disposables);
    }

    /**
     * 预测考试
     * @param type
     */
    public void getForecastExam(String type){
        learnView.showProgress();
        // Same request pattern as getTrainExam, against the forecast-exam endpoint. Only the
        // success callback differs.
        RetrofitClient.getInstance().getApiService().getForecastExam(AppApplication.user,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ForecastExamBean>() {
                    @Override
                    public void onSuccess(ForecastExamBean t) {
                        if(t.getReturnCode().equals("0")){
                            learnView.onForecastExam(t.getData());
                        }else {
                            learnView.onReturnMsg(t.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        learnView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        learnView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        learnView.returnDisposable(disposables);
    }

    /**
     * 往年真题
     * @param type
     */
    public void getOldExam(String type){
        learnView.showProgress();
        // Calls getOldExamList with the user and type. On success the data goes to onOldExam.
        RetrofitClient.getInstance().getApiService().getOldExamList(AppApplication.user,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<OldExamBean>() {
                    @Override
                    public void onSuccess(OldExamBean t) {
                        if(t.getReturnCode().equals("0")){
                            learnView.onOldExam(t.getData());
                        }else {
                            learnView.onReturnMsg(t.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        learnView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        learnView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        learnView.returnDisposable(disposables);
    }

    /**
     * 加载学习计划数据
     * @param planId
     * @param stageId
     */
    public void getStudyPlanData(String planId, String stageId) {
        learnView.showProgress();
        // TextUtils.isEmpty treats null and "" alike, so a missing plan id is sent as "-1": null
        // gives "-1", and "12" stays "12". stageId is passed through unchanged, even when empty.
        RetrofitClient.getInstance().getApiService().getStudyPlanData(TextUtils.isEmpty(planId) ? "-1" : planId, stageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<StudyPlanData>() {

                    @Override
                    public void onSuccess(StudyPlanData data) {
                        // Written as "0".equals(...), so a null return code falls to the message
                        // branch instead of throwing.
                        if ("0".equals(data.getReturnCode())) {
                            learnView.planData(data.getData());
                        } else {
                            learnView.onReturnMsg(data.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        learnView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        learnView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        learnView.returnDisposable(disposables);
    }

    /**
     * 获取课程状态
     */
    public void getStudyPlanState(){
        // No progress indicator is shown for this request, matching the empty onFinish below. An
        // empty or null user id is sent as "-1".
        RetrofitClient.getInstance().getApiService()
                .getStudyPlanState(TextUtils.isEmpty(AppApplication.user) ? "-1" :AppApplication.user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<StudyPlanState>() {
                    @Override
                    public void onSuccess(StudyPlanState state) {
                        if("0".equals(state.getReturnCode())){
                            // Unlike most methods here, the whole StudyPlanState bean is passed to
                            // the view, not just its data.
                            learnView.onReturnCourseStatus(state);
                        }else {
                            learnView.onReturnMsg(state.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        learnView.onFaild();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        learnView.returnDisposable(disposables);
    }

    /**
     * 获取学习计划详情
     */
    public void getStudyPlan(){
        learnView.showProgress();
        // The study plan detail request sends no user or plan parameters.
        RetrofitClient.getInstance().getApiService().getStudyPlan()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<StudyPlanDetail>() {
                    @Override
                    public void onSuccess(StudyPlanDetail studyPlanDetail) {
                        if("0".equals(studyPlanDetail.getReturnCode())){
                            learnView.studyPlanDetail(studyPlanDetail.getData());
                        }else {
                            learnView.onReturnMsg(studyPlanDetail.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        learnView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        learnView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        learnView.returnDisposable(disposables);
    }

    /**
     * 提交学习评价
     */
    public void putStudyEvaluate(int starClass, int mentorSkill, int scheduleQuality,
                                 int teachingMessage, String extra){
        learnView.showProgress();
        // Goes through RetrofitClient.getInstance1() rather than getInstance(). The four ratings
        // are sent as ints together with the free-text extra and the current user.
        RetrofitClient.getInstance1().getApiService().putStudyEvaluate(AppApplication.user,starClass,mentorSkill,
                scheduleQuality,teachingMessage,extra)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResPonse>() {
                    @Override
                    public void onSuccess(ResPonse resPonse) {
                        if("0".equals(resPonse.getReturnCode())){
                            // Success is signalled through onReturnMsg with the literal "0", so
                            // the view receives success and server messages on the same callback
                            // and must tell that value apart. An error code sends the server's
                            // message.
                            learnView.onReturnMsg("0");
                        }else {
                            learnView.onReturnMsg(resPonse.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // A failed submission shows a fixed message through onReturnMsg rather
                        // than calling onFaild. getInviteTeam and getPlanSpecification use the
                        // same literal.
                        learnView.onReturnMsg("\u7f51\u7edc\u9519\u8bef\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }

                    @Override
                    public void onFinish() {
                        learnView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        learnView.returnDisposable(disposables);
    }

    /**
     * 获取组队详情
     */
    public void getInviteTeam(String id,String stage){
        learnView.showProgress();
        // The team id and stage are sent together with the current user.
        RetrofitClient.getInstance().getApiService().getInviteTeamDetail(AppApplication.user,id,stage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<InviteTeamDetailBean>() {
                    @Override
                    public void onSuccess(InviteTeamDetailBean inviteTeamDetailBean) {
                        if("0".equals(inviteTeamDetailBean.getReturnCode())){
                            // On success the whole bean, not only its data, is passed to
                            // onReturnInviteData.
                            learnView.onReturnInviteData(inviteTeamDetailBean);
                        }else {
                            learnView.onReturnMsg(inviteTeamDetailBean.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        learnView.onReturnMsg("\u7f51\u7edc\u9519\u8bef\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }

                    @Override
                    public void onFinish() {
                        learnView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        learnView.returnDisposable(disposables);
    }

    /**
     * 获取班级规格数据
     */
    public void getPlanSpecification(){
        learnView.showProgress();
        // Also goes through getInstance1(), sending only the current user.
        RetrofitClient.getInstance1().getApiService().getPlanSpecification(AppApplication.user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<PlanSpecificationBean>() {
                    @Override
                    public void onSuccess(PlanSpecificationBean planSpecificationBean) {
                        // This response type exposes getCode and getMessage instead of
                        // getReturnCode and getReturnMsg, but "0" still means success.
                        if("0".equals(planSpecificationBean.getCode())){
                            learnView.onPlanSpecificationData(planSpecificationBean.getData());
                        }else {
                            learnView.onReturnMsg(planSpecificationBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        learnView.onReturnMsg("\u7f51\u7edc\u9519\u8bef\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }

                    @Override
                    public void onFinish() {
                        learnView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        learnView.returnDisposable(disposables);
    }

    /**
     * The lifecycle hooks are empty, so nothing in this presenter disposes the shared composite.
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
