/*
 * Loads a plan's question list and saves a question to the user's collection, each through the
 * Retrofit API service on the io scheduler, with results delivered to the PlanTestView on the
 * Android main thread. Both requests show progress first, add their Disposable to one shared
 * CompositeDisposable in onStart, and pass that composite to the view through returnDisposable. A
 * return code of "0" means success; other codes send the server message to onReturnMsg, and
 * failures go to onFaild. The lifecycle methods do nothing.
 */
package com.eltavel.mba.ui.presenter;

import android.util.Log;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.base.BasePresenter;
import com.eltavel.mba.model.PlanQuestionDetailBean;
import com.eltavel.mba.model.ResPonse;
import com.eltavel.mba.net.exception.ExceptionHandle;
import com.eltavel.mba.net.retrofit.ObserverCallBack;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.ui.view.PlanTestView;
import com.eltavel.mba.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PlanTestPresenter implements BasePresenter {
    private PlanTestView planTestView;
    /**
     * Shared by both requests and returned to the view as the same object each time.
     */
    private CompositeDisposable disposables;

    public PlanTestPresenter(PlanTestView planTestView) {
        this.planTestView = planTestView;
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
     * Uses the getInstance1 client and sends articleId before the current user.
     */
    public void getPlanQuestionList(String articleId) {
        planTestView.showProgress();
        RetrofitClient.getInstance1().getApiService().getPlanQuestionList(articleId, AppApplication.user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<PlanQuestionDetailBean>() {
                    @Override
                    public void onSuccess(PlanQuestionDetailBean response) {
                        // Logs the code and data before branching, so every successful response is
                        // written to the log whatever its code.
                        LogUtil.e("eeeeeee", response.getReturnCode() + "//" + response.getData());
                        if (response.getReturnCode().equals("0")) {
                            planTestView.onPlanQuestionList(response.getData());
                        } else {
                            planTestView.onReturnMsg(response.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        planTestView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        planTestView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        planTestView.returnDisposable(disposables);
    }

    /**
     * The service call takes quesId, then articleId, then the user, which differs from the order
     * of this method's parameters; it uses the getInstance client.
     */
    public void collectQuestion(String articleId, String quesId) {
        planTestView.showProgress();
        RetrofitClient.getInstance().getApiService().collectQuestion(quesId, articleId, AppApplication.user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResPonse>() {
                    @Override
                    public void onSuccess(ResPonse response) {
                        // The literal "0" is compared first, so a null code takes the message
                        // branch. Success is reported as onReturnMsg("0"), so the view must read
                        // the text "0" as a success marker in the same channel that carries error
                        // messages.
                        if ("0".equals(response.getReturnCode())) {
                            planTestView.onReturnMsg("0");
                        } else {
                            planTestView.onReturnMsg(response.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        Log.e("ddddddddd", e + "//");
                        planTestView.onFaild();
                        // Progress is hidden here directly, in addition to the onFinish handler.
                        planTestView.hideProgress();
                    }

                    @Override
                    public void onFinish() {
                        planTestView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        planTestView.returnDisposable(disposables);
    }
}
