/*
 * Serves a CourseLiveView with three requests: a live-session detail, sign-up for a free course,
 * and the live course list. Detail and sign-up go through RetrofitClient.getInstance() with
 * AppApplication.user, while the list goes through getInstance1() and sends no arguments. Each
 * method shows progress, subscribes on the IO scheduler with results on the main thread, hides
 * progress in onFinish, and records its subscription in a shared CompositeDisposable passed to the
 * view. Code "0" is success, other codes report the server message through returnMsg, and
 * transport errors call fail.
 */
package com.eltavel.mba.ui.presenter;

import android.util.Log;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.base.BasePresenter;
import com.eltavel.mba.model.CourseLiveDetailBean;
import com.eltavel.mba.model.CourseLiveListBean;
import com.eltavel.mba.model.ResPonse;
import com.eltavel.mba.net.exception.ExceptionHandle;
import com.eltavel.mba.net.retrofit.ObserverCallBack;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.ui.view.CourseLiveView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CourseLivePresenter implements BasePresenter {

    private CourseLiveView courseView;
    /**
     * One composite for all three requests. The shown code only ever adds to it, in each onStart.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public CourseLivePresenter(CourseLiveView courseView) {
        this.courseView = courseView;
    }

    //获取直播详情
    public void getLiveDetail(String orderId) {
        // Sends orderId with the current user id to getLiveData. The detail payload is passed
        // unchanged to liveDetail.
        courseView.showProgress();
        RetrofitClient.getInstance().getApiService()
                .getLiveData(AppApplication.user, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<CourseLiveDetailBean>() {
                    @Override
                    public void onSuccess(CourseLiveDetailBean courseLiveDetailBean) {
                        Log.e("ddddddd", courseLiveDetailBean + "");
                        if (courseLiveDetailBean.getReturnCode().equals("0")) {
                            courseView.liveDetail(courseLiveDetailBean.getData());
                        } else {
                            courseView.returnMsg(courseLiveDetailBean.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        courseView.fail();
                    }

                    @Override
                    public void onFinish() {
                        courseView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
        // Handed to the view after each subscribe, so the view holds the same composite for
        // detail, sign-up and list requests.
        courseView.returnDisposable(disposables);
    }

    //报名直播
    public void signFreeCourse(String id) {
        // Registers the current user for the course identified by id. A success carries no data to
        // the view, only the signSuccess callback, while a rejection shows the server's returnMsg.
        courseView.showProgress();
        RetrofitClient.getInstance().getApiService()
                .signFreeCourse(AppApplication.user, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResPonse>() {
                    @Override
                    public void onSuccess(ResPonse resPonse) {
                        if (resPonse.getReturnCode().equals("0")){
                            courseView.signSuccess();
                        }else {
                            courseView.returnMsg(resPonse.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        courseView.fail();
                    }

                    @Override
                    public void onFinish() {
                        courseView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
        courseView.returnDisposable(disposables);
    }

    //获取直播列表
    public void getLiveCourse(String userId) {
        courseView.showProgress();
        // Fetches the list through the getInstance1 client, with no request arguments.
        RetrofitClient.getInstance1().getApiService()
                .getLiveCourseList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<CourseLiveListBean>() {
                    @Override
                    public void onSuccess(CourseLiveListBean courseFreeCourseBean) {
                        // This response type reports its status through getCode and getMessage
                        // rather than getReturnCode and getReturnMsg, but "0" still means success.
                        if (courseFreeCourseBean.getCode().equals("0")) {
                            courseView.courseLiveList(courseFreeCourseBean.getData());
                        } else {
                            courseView.returnMsg(courseFreeCourseBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        courseView.fail();
                    }

                    @Override
                    public void onFinish() {
                        courseView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
        courseView.returnDisposable(disposables);
    }

    /**
     * The lifecycle hooks are empty and do not touch the shared composite.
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
