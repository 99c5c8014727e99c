/*
 * Turns the course screens' requests into REST calls and routes each reply to a CourseView
 * callback. Every public request method builds its call from RetrofitClient. It runs the call on
 * the RxJava io scheduler and observes on the Android main thread, so the view callbacks run on
 * the main thread, and it answers through an anonymous ObserverCallBack. In most methods a reply
 * whose code is the string "0" goes to the matching success callback, any other code goes to
 * returnMsg with the server text, and every onFailure calls fail(). All requests share one
 * CompositeDisposable: onStart adds each request's Disposable to it, and the method then passes
 * that same composite to the view through returnDisposable. Most methods pair showProgress before
 * the call with hideProgress in onFinish.
 */
package com.eltavel.mba.ui.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.base.BasePresenter;
import com.eltavel.mba.model.CourseDetailBean;
import com.eltavel.mba.model.GiftSDataBean;
import com.eltavel.mba.model.HomeCourseListBean;
import com.eltavel.mba.model.HomeInfoTopBean;
import com.eltavel.mba.model.MoreCourseListBean;
import com.eltavel.mba.model.MyCourseBean;
import com.eltavel.mba.model.MyCourseLearnRateBean;
import com.eltavel.mba.model.MyCourseTypeBean;
import com.eltavel.mba.model.ResPonse;
import com.eltavel.mba.model.StudyToolsBean;
import com.eltavel.mba.net.exception.ExceptionHandle;
import com.eltavel.mba.net.retrofit.ObserverCallBack;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.ui.view.CourseView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CoursePresenter implements BasePresenter {
    /**
     * Target of every callback; it is set once in the constructor and dereferenced directly by
     * every request method.
     */
    private CourseView courseView;
    /**
     * One container shared by all requests, growing by one Disposable per request started; because
     * the same instance goes to the view after each call, it ends up holding the subscriptions of
     * every call made through this presenter.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The view must be non-null: every request method calls into it, and most call showProgress on
     * it before the request is even built.
     */
    public CoursePresenter(CourseView courseView) {
        this.courseView = courseView;
    }

    /**
     * Loads the home featured course list without raising a progress indicator, so the caller only
     * ever sees homeCoueseSuccess, returnMsg or fail.
     */
    public void getHomeCourse(String areaId) {//首页精选视频列表数据
        // TextUtils.isEmpty treats null and "" alike, so both are sent as "-1"; for example areaId
        // null becomes "-1", while "12" is sent unchanged.
        if (TextUtils.isEmpty(areaId)) {
            areaId="-1";
        }
        // This list goes through getInstance1() rather than getInstance(), as do the paged
        // getMyCourse overload and getRefreshData; no user value is part of this request.
        RetrofitClient.getInstance1().getApiService().getHomeCourseList(areaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<HomeCourseListBean>() {
                    @Override
                    public void onSuccess(HomeCourseListBean model) {
                        Log.e("dddddddd", model + "//" + model.getCode());
                        // This reply type reports status through getCode/getMessage, whereas the
                        // detail-style beans further down use getReturnCode/getReturnMsg; only "0"
                        // counts as success.
                        if (model.getCode().equals("0")) {
                            courseView.homeCoueseSuccess(model.getData());
                        } else {
                            courseView.returnMsg(model.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        // fail() takes no argument, so the ResponeThrowable's details are not
                        // passed on to the view.
                        courseView.fail();
                    }

                    // Empty because this method never calls showProgress, so there is nothing to
                    // hide.
                    @Override
                    public void onFinish() {
                    }

                    // Records the request's Disposable in the shared composite so it is held
                    // together with those of every other request.
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        // Passes the shared composite, not a per-request one, so the view receives the same object
        // on every call.
        courseView.returnDisposable(disposables);
    }

    /**
     * Sends AppApplication.user, gradeId and type, and delivers only model.getData() to
     * courseListSuccess.
     */
    public void getCourseByType(String gradeId, String type) {
        courseView.showProgress();
        RetrofitClient.getInstance().getApiService().getCourseListByType(AppApplication.user, gradeId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<MoreCourseListBean>() {
                    @Override
                    public void onSuccess(MoreCourseListBean model) {
                        if (model.getCode().equals("0")) {
                            courseView.courseListSuccess(model.getData());
                        } else {
                            courseView.returnMsg(model.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        courseView.fail();
                    }

                    // Hides the indicator raised by showProgress at the top of the method; every
                    // method here that calls showProgress also hides it in onFinish.
                    @Override
                    public void onFinish() {
                        courseView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        courseView.returnDisposable(disposables);
    }

    /**
     * One-filter overload: sends only the user and course type through the getInstance() client
     * and hands the whole MyCourseBean, not just its data, to myCouseList.
     */
    public void getMyCourse(String courseType) {  //我的课程列表
        courseView.showProgress();
        RetrofitClient.getInstance().getApiService().getMyCourseList(AppApplication.user, courseType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<MyCourseBean>() {
                    @Override
                    public void onSuccess(MyCourseBean model) {
                        if (model.getCode().equals("0")) {
                            courseView.myCouseList(model);
                        } else {
                            courseView.returnMsg(model.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        courseView.fail();
                    }

                    @Override
                    public void onFinish() {
                        courseView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        courseView.returnDisposable(disposables);
    }

    /**
     * Paged overload with the same callbacks as the one-argument version; since all parameters are
     * Strings, only their position gives them meaning, and curPage is sent as text exactly as
     * given.
     */
    public void getMyCourse(String type, String curPage, String courseType) {  //我的课程列表,开课计划类型

        courseView.showProgress();
        // Uses getInstance1() and places type and curPage between the user and courseType,
        // matching the four-argument getMyCourseList on the API service.
        RetrofitClient.getInstance1().getApiService().getMyCourseList(AppApplication.user,type,curPage,courseType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<MyCourseBean>() {
                    @Override
                    public void onSuccess(MyCourseBean model) {
                        if (model.getCode().equals("0")) {
                            courseView.myCouseList(model);
                        } else {
                            courseView.returnMsg(model.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        courseView.fail();
                    }

                    @Override
                    public void onFinish() {
                        courseView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        courseView.returnDisposable(disposables);
    }

    /**
     * Loads one course's detail by id; return code "0" passes model.getData() to courseDetail, and
     * any other code passes getReturnMsg() to returnMsg.
     */
    public void getCourseDetail(String courseId) {
        courseView.showProgress();
        RetrofitClient.getInstance().getApiService().getCourseDetail(AppApplication.user, courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<CourseDetailBean>() {
                    @Override
                    public void onSuccess(CourseDetailBean model) {
                        if (model.getReturnCode().equals("0")) {
                            courseView.courseDetail(model.getData());
                        } else {
                            courseView.returnMsg(model.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        courseView.fail();
                    }

                    @Override
                    public void onFinish() {
                        courseView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        courseView.returnDisposable(disposables);
    }

    /**
     * Registers the user for a free course; success carries no payload, so the view only gets
     * signSuccess().
     */
    public void signFreeCourse(String courseId) {
        courseView.showProgress();
        RetrofitClient.getInstance().getApiService().signFreeCourse(AppApplication.user, courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResPonse>() {
                    @Override
                    public void onSuccess(ResPonse model) {
                        if (model.getReturnCode().equals("0")) {
                            courseView.signSuccess();
                        } else {
                            courseView.returnMsg(model.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        courseView.fail();
                    }

                    @Override
                    public void onFinish() {
                        courseView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        courseView.returnDisposable(disposables);
    }

    /**
     * Reports video playback without calling showProgress; the six values are forwarded as given,
     * and the literal "android" is appended as the last argument.
     */
    public void saveVedioPlayLog(String courseId, String chapterId, String videoId, String url, String useTime, String terminal) {
        // terminal is the caller's own value and is sent separately from the fixed "android"
        // string that follows it.
        RetrofitClient.getInstance().getApiService().saveVedioPlayLog(AppApplication.user, courseId, chapterId, videoId, url, useTime, terminal, "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResPonse>() {
                    @Override
                    public void onSuccess(ResPonse model) {
                        // Any parsed reply counts as success here: the return code is not checked,
                        // and the view always gets the fixed text "playSuccess" through returnMsg
                        // instead of a server message.
                        courseView.returnMsg("playSuccess");
                        Log.e("ddddddd", model + "");
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        courseView.fail();
                    }

                    @Override
                    public void onFinish() {
                        // Only hides progress; this method never shows it itself.
                        courseView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        courseView.returnDisposable(disposables);
    }

    /**
     * Plan variant: the seven-argument overload adds planId first and calls savePlanVedioPlayLog,
     * so one extra leading String switches the call to a different endpoint.
     */
    public void saveVedioPlayLog(String planId, String courseId, String chapterId, String videoId, String url, String useTime, String terminal) {
        RetrofitClient.getInstance().getApiService().savePlanVedioPlayLog(AppApplication.user, planId, courseId, chapterId, videoId, url, useTime, terminal, "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResPonse>() {
                    @Override
                    public void onSuccess(ResPonse model) {
                        courseView.returnMsg("playSuccess");
                        Log.e("ddddddd", model + "");
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        courseView.fail();
                    }

                    @Override
                    public void onFinish() {
                        courseView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        courseView.returnDisposable(disposables);
    }

    /**
     * Fetches the user's progress for one course and passes the whole MyCourseLearnRateBean to
     * myLearnRate when the return code is "0".
     */
    public void getMyLearnRate(String courseId) {
        courseView.showProgress();
        RetrofitClient.getInstance().getApiService().getMyLearnRate(AppApplication.user, courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<MyCourseLearnRateBean>() {
                    @Override
                    public void onSuccess(MyCourseLearnRateBean model) {
                        Log.e("ddddddd", model + "");
                        if (model.getReturnCode().equals("0")) {
                            courseView.myLearnRate(model);
                        } else {
                            courseView.returnMsg(model.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        courseView.fail();
                    }

                    @Override
                    public void onFinish() {
                        courseView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        courseView.returnDisposable(disposables);
    }

    /**
     * Posts a text evaluation of a course; remark is sent as given, with no length or emptiness
     * check in this method.
     */
    public void evaluateCourse(String courseId, String remark) {
        courseView.showProgress();
        RetrofitClient.getInstance().getApiService().evaluateCourse(AppApplication.user, courseId, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResPonse>() {
                    @Override
                    public void onSuccess(ResPonse model) {
                        Log.e("ddddddd", model + "");
                        // Success and error replies both end here with the return code itself, not
                        // a message, so the view has to compare that code, for example "0", to
                        // tell a saved evaluation from a rejected one.
                        courseView.returnMsg(model.getReturnCode());
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        courseView.fail();
                    }

                    @Override
                    public void onFinish() {
                        courseView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        courseView.returnDisposable(disposables);
    }

    /**
     * Issues the same signFreeCourse request with the same callbacks as signFreeCourse above, so a
     * successful appointment is reported through signSuccess().
     */
    public void appointCourseLive(String courseId) {
        courseView.showProgress();
        RetrofitClient.getInstance().getApiService().signFreeCourse(AppApplication.user, courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResPonse>() {
                    @Override
                    public void onSuccess(ResPonse model) {
                        if (model.getReturnCode().equals("0")) {
                            courseView.signSuccess();
                        } else {
                            courseView.returnMsg(model.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        courseView.fail();
                    }

                    @Override
                    public void onFinish() {
                        courseView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        courseView.returnDisposable(disposables);
    }

    /**
     * Detail overload that adds type, chapterId and videoId to the request; the reply is handled
     * exactly like the one-argument getCourseDetail.
     */
    public void getCourseDetail(String type, String courseId, String chapterId, String videoId) {
        courseView.showProgress();
        RetrofitClient.getInstance().getApiService().getCourseDetail(AppApplication.user, type, courseId, chapterId, videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<CourseDetailBean>() {
                    @Override
                    public void onSuccess(CourseDetailBean model) {
                        if (model.getReturnCode().equals("0")) {
                            courseView.courseDetail(model.getData());
                        } else {
                            courseView.returnMsg(model.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        courseView.fail();
                    }

                    @Override
                    public void onFinish() {
                        courseView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        courseView.returnDisposable(disposables);
    }

    /**
     * Loads the user's course categories; only the user is sent, and model.getData() goes to
     * myCouseTypeList.
     */
    public void getMycourseType() {//我的课程类型列表
        courseView.showProgress();
        RetrofitClient.getInstance().getApiService().getMycourseType(AppApplication.user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<MyCourseTypeBean>() {
                    @Override
                    public void onSuccess(MyCourseTypeBean model) {
                        if (model.getReturnCode().equals("0")) {
                            courseView.myCouseTypeList(model.getData());
                        } else {
                            courseView.returnMsg(model.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        courseView.fail();
                    }

                    @Override
                    public void onFinish() {
                        courseView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        courseView.returnDisposable(disposables);
    }

    /**
     * Loads the study tools without calling showProgress; the request carries only
     * AppApplication.user, and success passes model.getData() to studyToolList.
     */
    public void getStudyTool(String gradeId) {
        RetrofitClient.getInstance().getApiService().getStudyTools(AppApplication.user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<StudyToolsBean>() {
                    @Override
                    public void onSuccess(StudyToolsBean model) {
                        if (model.getReturnCode().equals("0")) {
                            courseView.studyToolList(model.getData());
                        } else {
                            courseView.returnMsg(model.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        courseView.fail();
                    }

                    @Override
                    public void onFinish() {
                        courseView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        courseView.returnDisposable(disposables);
    }

    /**
     * Loads the home page header data; the request carries only AppApplication.user, and success
     * passes model.getData() to homeInfoTop.
     */
    public void getMainFragData(String areaId) {//首页顶部信息数据
        RetrofitClient.getInstance().getApiService().getHomeInfoTop(AppApplication.user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<HomeInfoTopBean>() {
                    @Override
                    public void onSuccess(HomeInfoTopBean model) {
                        if (model.getReturnCode().equals("0")) {
                            courseView.homeInfoTop(model.getData());
                        } else {
                            courseView.returnMsg(model.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        courseView.fail();
                    }

                    @Override
                    public void onFinish() {
                        courseView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        courseView.returnDisposable(disposables);
    }

    /**
     * Loads the gift package popup data; both AppApplication.user and the given userId are sent,
     * and success passes model.getData() to homeGiftsData.
     */
    public void getGiftPakgs(String userId) {//礼包弹框数据
        RetrofitClient.getInstance().getApiService().getNewUserReceive(AppApplication.user, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<GiftSDataBean>() {
                    @Override
                    public void onSuccess(GiftSDataBean model) {
                        if (model.getReturnCode().equals("0")) {
                            courseView.homeGiftsData(model.getData());
                        } else {
                            courseView.returnMsg(model.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        courseView.fail();
                    }

                    @Override
                    public void onFinish() {
                        courseView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        courseView.returnDisposable(disposables);
    }

    /**
     * Refreshes the home featured list through getInstance1() with the same reply handling as
     * getHomeCourse, but the request is keyed by AppApplication.user instead of an area id.
     */
    public void getRefreshData() {//刷新首页精选课程数据
        RetrofitClient.getInstance1().getApiService().refreshHomeCourseList(AppApplication.user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<HomeCourseListBean>() {
                    @Override
                    public void onSuccess(HomeCourseListBean model) {
                        Log.e("dddddddd", model + "//" + model.getCode());
                        if (model.getCode().equals("0")) {
                            courseView.homeCoueseSuccess(model.getData());
                        } else {
                            courseView.returnMsg(model.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        courseView.fail();
                    }

                    // Empty, as in getHomeCourse, because neither home-list request raises the
                    // progress indicator.
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        courseView.returnDisposable(disposables);
    }

    /**
     * The four BasePresenter lifecycle hooks do no work, and none of them touches the shared
     * composite.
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
