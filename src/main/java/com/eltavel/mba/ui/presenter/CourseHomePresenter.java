/*
 * Loads the data behind a course home screen and pushes each result into a CourseHomeView: the
 * home course list, daily study, monthly study, the live timetable and courses by tag. Every call
 * goes through RetrofitClient.getInstance1() rather than getInstance(). Four methods replace an
 * empty userId with "-1" before sending; getLiveTimetable sends AppApplication.user as is. Only
 * getDayStudy and getDataByTag show and hide progress, so the other three run without a spinner. A
 * response with code "0" goes to its own view method, other codes go to returnMsg and transport
 * errors go to fail. Each subscription joins one shared CompositeDisposable that is handed to the
 * view.
 */
package com.eltavel.mba.ui.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.base.BasePresenter;
import com.eltavel.mba.model.CourseHomeDayStudyBean;
import com.eltavel.mba.model.HomeMyCourseBean;
import com.eltavel.mba.model.HomeMyTagCourseBean;
import com.eltavel.mba.model.LiveTimeTableBean;
import com.eltavel.mba.model.MonthStudyBean;
import com.eltavel.mba.net.exception.ExceptionHandle;
import com.eltavel.mba.net.retrofit.ObserverCallBack;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.ui.view.CourseHomeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CourseHomePresenter implements BasePresenter {
    private CourseHomeView courseView;
    /**
     * Shared by all five loaders; each request adds its subscription here in onStart.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public CourseHomePresenter(CourseHomeView courseView) {
        this.courseView = courseView;
    }

    //获取课程首页课程列表
    public void getCourseHome(String userId) {
        // Reassigning the parameter keeps the default local to this method. null or "" becomes
        // "-1", so getCourseHome(null) requests getHomeCourse("-1"), while any non-empty id passes
        // through unchanged.
        userId = TextUtils.isEmpty(userId)?"-1":userId;
        RetrofitClient.getInstance1().getApiService()
                .getHomeCourse(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<HomeMyCourseBean>() {
                    @Override
                    public void onSuccess(HomeMyCourseBean homeMyCourseBean) {
                        // Logs the response and its return code on every success, before the code
                        // is checked.
                        Log.e("dddddddd", homeMyCourseBean + "//" + homeMyCourseBean.getReturnCode());
                        if (homeMyCourseBean.getReturnCode().equals("0")) {
                            courseView.homeCoueseSuccess(homeMyCourseBean.getData());
                        } else {
                            courseView.returnMsg(homeMyCourseBean.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        courseView.fail();
                    }

                    // Left empty because this loader never calls showProgress, so there is no
                    // progress indicator to hide.
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
        // Returned even though no progress is shown, so the view receives the composite after
        // every loader call.
        courseView.returnDisposable(disposables);
    }

    //获取课程首页每日课程
    public void getDayStudy(String userId, String currentData) {
        // Unlike getCourseHome, this loader shows progress and hides it again in onFinish.
        // currentData is forwarded verbatim alongside the normalized user id.
        courseView.showProgress();
        userId = TextUtils.isEmpty(userId)?"-1":userId;
        RetrofitClient.getInstance1().getApiService()
                .getHomeDayStudy(userId, currentData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<CourseHomeDayStudyBean>() {
                    @Override
                    public void onSuccess(CourseHomeDayStudyBean courseHomeDayStudyBean) {
                        Log.e("dddddddd", courseHomeDayStudyBean + "//" + courseHomeDayStudyBean.getReturnCode());
                        if (courseHomeDayStudyBean.getReturnCode().equals("0")) {
                            courseView.homeCoueseDayStudy(courseHomeDayStudyBean.getData());
                        } else {
                            courseView.returnMsg(courseHomeDayStudyBean.getReturnMsg());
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

    //根据月份获取学习列表
    public void getMonthStudy(String userId, String month) {
        // Applies the same empty-to-"-1" rule as getCourseHome. month is forwarded without parsing
        // or checks.
        userId = TextUtils.isEmpty(userId)?"-1":userId;
        RetrofitClient.getInstance1().getApiService()
                .getMonthStudy(userId, month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<MonthStudyBean>() {
                    @Override
                    public void onSuccess(MonthStudyBean monthStudyBean) {
                        Log.e("dddddddd", monthStudyBean + "//" + monthStudyBean.getReturnCode());
                        if (monthStudyBean.getReturnCode().equals("0")) {
                            courseView.monthStudyList(monthStudyBean.getData());
                        } else {
                            courseView.returnMsg(monthStudyBean.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        courseView.fail();
                    }

                    // Empty for the same reason as in getCourseHome: no progress was shown.
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
        courseView.returnDisposable(disposables);
    }

    //获取直播时间表
    public void getLiveTimetable() {
        // Takes no parameter and sends AppApplication.user directly. An empty user is therefore
        // not replaced by "-1" here, as it is in the other four loaders.
        RetrofitClient.getInstance1().getApiService()
                .getLiveTimetable(AppApplication.user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<LiveTimeTableBean>() {
                    @Override
                    public void onSuccess(LiveTimeTableBean liveTimeTableBean) {
                        Log.e("dddddddd", liveTimeTableBean + "//" + liveTimeTableBean.getReturnCode());
                        if (liveTimeTableBean.getReturnCode().equals("0")) {
                            courseView.liveTimetable(liveTimeTableBean.getData());
                        } else {
                            courseView.returnMsg(liveTimeTableBean.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        courseView.fail();
                    }

                    // Empty because getLiveTimetable shows no progress either.
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
        courseView.returnDisposable(disposables);
    }

    //根据标签id获取课程
    public void getDataByTag(String userId, String tagId) {
        // Shows progress like getDayStudy and normalizes userId the same way. tagId is passed as
        // given, and matching courses go to homeTagCoueseSuccess, a callback separate from the
        // home list's homeCoueseSuccess.
        courseView.showProgress();
        userId = TextUtils.isEmpty(userId)?"-1":userId;
        RetrofitClient.getInstance1().getApiService()
                .getDataByTag(userId, tagId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<HomeMyTagCourseBean>() {
                    @Override
                    public void onSuccess(HomeMyTagCourseBean homeMyTagCourseBean) {
                        Log.e("dddddddd", homeMyTagCourseBean + "//" + homeMyTagCourseBean.getReturnCode());
                        if (homeMyTagCourseBean.getReturnCode().equals("0")) {
                            courseView.homeTagCoueseSuccess(homeMyTagCourseBean.getData());
                        } else {
                            courseView.returnMsg(homeMyTagCourseBean.getReturnMsg());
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
     * The lifecycle hooks are empty, so loading starts only when a caller invokes one of the
     * methods above.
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
