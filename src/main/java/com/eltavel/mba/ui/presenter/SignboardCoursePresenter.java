/*
 * Drives a course screen through SignboardCourseView: it lists courses for a category, loads
 * course and live details, signs the user up for free courses, records video playback and ratings,
 * and reads and saves course marks. Requests run on an IO thread, with results delivered on the
 * main thread. Each request's Disposable joins one CompositeDisposable, which is handed to the
 * view after every call. Listing, details and marks go through getInstance1, whose beans report
 * status with getCode and getMessage, except marks, which use getReturnCode. Sign-up, the play log
 * and rating go through getInstance and read getReturnCode and getReturnMsg.
 */
package com.eltavel.mba.ui.presenter;

import android.util.Log;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.base.BasePresenter;
import com.eltavel.mba.model.CourseDetailInfoBean;
import com.eltavel.mba.model.MarksInfoBean;
import com.eltavel.mba.model.ResPonse;
import com.eltavel.mba.model.SignboardCourseBean;
import com.eltavel.mba.net.exception.ExceptionHandle;
import com.eltavel.mba.net.retrofit.ObserverCallBack;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.ui.view.SignboardCourseView;
import com.eltavel.mba.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SignboardCoursePresenter implements BasePresenter {

    /**
     * Receives every callback; it is set once and not null-checked.
     */
    private SignboardCourseView signboardCourseView;
    /**
     * Shared by all eight request methods, so a single dispose by its holder cancels any request
     * still running.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public SignboardCoursePresenter(SignboardCourseView resultView) {
        this.signboardCourseView = resultView;
    }

    public void getSignboardCourse(String categoryId) {
        LogUtil.e("eeeeeee", categoryId + "//");
        signboardCourseView.showProgress();

        // The category list uses the getInstance1 client and passes the user id before the
        // category id.
        RetrofitClient.getInstance1().getApiService().getSignboardCourseList(AppApplication.user,categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<SignboardCourseBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(SignboardCourseBean bean) {
                        // Logs the status and course list, checking data for null so that the log
                        // line itself cannot throw.
                        LogUtil.e("eeeeeee", bean.getCode() + "//" + (bean.getData() != null ? bean.getData().getCourseList() : null));
                        if (bean.getCode().equals("0")) {
                            // The whole data object goes to the view, not just the course list
                            // that was logged.
                            signboardCourseView.onSignboardCourseData(bean.getData());
                        } else {
                            signboardCourseView.onReturnMsg(bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable throwable) {
                        signboardCourseView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        signboardCourseView.hideProgress();
                    }
                });
        signboardCourseView.returnDisposable(disposables);
    }

    public void getCourseDetail(String courseId) {

        signboardCourseView.showProgress();
        // Here the course id comes before the user id, the reverse of the order used by
        // signFreeCourse.
        RetrofitClient.getInstance1().getApiService().getCourseDetailNew(courseId, AppApplication.user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<CourseDetailInfoBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(CourseDetailInfoBean bean) {
                        if (bean.getCode().equals("0")) {
                            // Course details and the live details in getLiveDetail both land in
                            // courseInfoDetail, so the view cannot tell them apart by callback.
                            signboardCourseView.courseInfoDetail(bean.getData());
                        } else {
                            signboardCourseView.onReturnMsg(bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable throwable) {
                        signboardCourseView.onFaild();
                        LogUtil.e("ddddddd", throwable + "//");
                    }

                    @Override
                    public void onFinish() {
                        signboardCourseView.hideProgress();
                    }
                });
        signboardCourseView.returnDisposable(disposables);
    }

    /**
     * 报名免费课程
     *
     * @param courseId
     */
    public void signFreeCourse(String courseId) {

        signboardCourseView.showProgress();

        // Sign-up goes through getInstance rather than getInstance1, so its reply is read with
        // getReturnCode and getReturnMsg.
        RetrofitClient.getInstance().getApiService().signFreeCourse(AppApplication.user, courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResPonse>() {

                    @Override
                    public void onSuccess(ResPonse homeBean) {
                        if (homeBean.getReturnCode().equals("0")) {
                            // signSuccess takes no arguments, so nothing from the reply itself
                            // reaches the view.
                            signboardCourseView.signSuccess();
                        } else {
                            signboardCourseView.onReturnMsg(homeBean.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable throwable) {

                        signboardCourseView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        signboardCourseView.hideProgress();

                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });

        signboardCourseView.returnDisposable(disposables);
    }

    public void saveVedioPlayLog(String courseId, String openTime, String closeTime, String duration, String digest, String status) {


        // Arguments are forwarded in order after the user id, with the platform fixed as
        // "android"; no value is checked or reformatted here.
        RetrofitClient.getInstance().getApiService().saveVedioPlayLog(AppApplication.user,
                courseId,
                openTime,
                closeTime,
                duration,
                digest,
                status,
                "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResPonse>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                    @Override
                    public void onSuccess(ResPonse ponse) {
                        // Every reply that arrives reports the fixed string "playSuccess" through
                        // onReturnMsg, whatever its return code, so the view gets a marker rather
                        // than a server message.
                        signboardCourseView.onReturnMsg("playSuccess");
                        Log.e("ddddddd", "" + ponse);
                    }


                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable throwable) {
                        signboardCourseView.onFaild();
                    }

                    // This method never calls showProgress, but hideProgress still runs here.
                    @Override
                    public void onFinish() {
                        signboardCourseView.hideProgress();
                    }
                });
        signboardCourseView.returnDisposable(disposables);
    }

    public void evaluateCourse(String score, String courseId) {

        signboardCourseView.showProgress();
        // The score is passed as the string given, before the course id.
        RetrofitClient.getInstance().getApiService().evaluateCourse(AppApplication.user, score, courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResPonse>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ResPonse ponse) {
                        Log.e("ddddddd", "" + ponse);
                        // The raw return code, not a message, goes to onReturnMsg. For example, a
                        // success reply sends "0", and the view has to recognise that string as
                        // the outcome.
                        signboardCourseView.onReturnMsg(ponse.getReturnCode());

                    }


                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable throwable) {
                        signboardCourseView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        signboardCourseView.hideProgress();
                    }
                });
        signboardCourseView.returnDisposable(disposables);
    }

    /**
     * 直播详情
     *
     * @param liveId
     */
    public void getLiveDetail(String liveId) {

        signboardCourseView.showProgress();
        // Live details use the getLiveCourseDetail endpoint but the same CourseDetailInfoBean and
        // view callback as getCourseDetail.
        RetrofitClient.getInstance1().getApiService().getLiveCourseDetail(liveId, AppApplication.user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<CourseDetailInfoBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(CourseDetailInfoBean bean) {
                        if (bean.getCode().equals("0")) {
                            signboardCourseView.courseInfoDetail(bean.getData());
                        } else {
                            signboardCourseView.onReturnMsg(bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable throwable) {
                        signboardCourseView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        signboardCourseView.hideProgress();
                    }
                });
        signboardCourseView.returnDisposable(disposables);

    }

    /**
     * 获取标记信息
     *
     * @param courseId
     */
    public void getMarkInfo(String courseId) {
        // Runs without progress: there is no showProgress here, and onFinish below does nothing.
        RetrofitClient.getInstance1().getApiService().getMarkInfo(courseId, AppApplication.user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<MarksInfoBean>() {

                    @Override
                    public void onSuccess(MarksInfoBean marksInfoBean) {
                        if (marksInfoBean.getReturnCode().equals("0")) {
                            // Details reach the view only when the code is "0", data exists and
                            // canMark is exactly "1". Writing "1".equals also copes with a null
                            // canMark. Any other reply, such as code "0" with canMark "0", calls
                            // markInfoNext instead.
                            if (marksInfoBean.getData() != null && "1".equals(marksInfoBean.getData().getCanMark())) {
                                signboardCourseView.markInfoDetail(marksInfoBean.getData());
                            } else {
                                signboardCourseView.markInfoNext();
                            }
                        } else {
                            signboardCourseView.markInfoNext();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable throwable) {
                        // On failure the view gets both the error and markInfoNext, so every reply
                        // or failure leads to exactly one of markInfoDetail or markInfoNext.
                        signboardCourseView.onFaild();
                        signboardCourseView.markInfoNext();
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        signboardCourseView.returnDisposable(disposables);
    }

    /**
     * 保存标记信息
     *
     * @param courseId
     */
    public void saveMarkInfo(String courseId, String score, String media, String content) {
        LogUtil.e("ddddddd", media + " === " + content + " === " + courseId + " === " + score);
        // Save and forget: all result callbacks are empty, so neither success nor failure reaches
        // the view, though the Disposable is still tracked.
        RetrofitClient.getInstance1().getApiService().saveMarkInfo(courseId, AppApplication.user, score, media, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResPonse>() {

                    @Override
                    public void onSuccess(ResPonse detailBean) {
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable throwable) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        signboardCourseView.returnDisposable(disposables);
    }

    /**
     * The lifecycle hooks do nothing; cancelling pending requests is left to whoever holds the
     * container passed to returnDisposable.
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
