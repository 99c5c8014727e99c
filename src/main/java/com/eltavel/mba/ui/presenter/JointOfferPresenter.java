/*
 * Loads data for combined course enrolment: the list of course bundles for a tag, and the price of
 * a chosen course and class. Both calls use the service from RetrofitClient.getInstance1(), append
 * the user held in AppApplication.user, run on the IO scheduler and report back on the main
 * thread. A return code of "0" forwards the payload to the view's data callback. Any other code
 * forwards the server message to onReturnMsg, and transport failures go to onFaild. Subscriptions
 * are collected in one CompositeDisposable, which is handed to the view after each request.
 */
package com.eltavel.mba.ui.presenter;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.base.BasePresenter;
import com.eltavel.mba.model.CoursePackagePriBean;
import com.eltavel.mba.model.CourseUnionBean;
import com.eltavel.mba.net.exception.ExceptionHandle;
import com.eltavel.mba.net.retrofit.ObserverCallBack;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.ui.view.JointOfferView;
import com.eltavel.mba.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class JointOfferPresenter implements BasePresenter {
    private JointOfferView jointOfferView;
    /**
     * Shared by both requests and passed to the view, which owns their disposal.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public JointOfferPresenter(JointOfferView jointOfferView){
        this.jointOfferView=jointOfferView;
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

    /**
     * This method is empty, so pending requests are not cancelled by the presenter.
     */
    @Override
    public void destory() {

    }

    /**
     * 联报
     * @param tag
     */
    public void getCourseUnion(String tag){
        jointOfferView.showProgress();
        // AppApplication.user is read when the request is built, so a later change of user does
        // not affect a request already sent.
        RetrofitClient.getInstance1().getApiService().getCourseUnion(tag,AppApplication.user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<CourseUnionBean>() {
                    @Override
                    public void onSuccess(CourseUnionBean data) {
                        LogUtil.e("eeeeeee",data.getReturnCode()+"//"+data.getData());
                        // For example, returnCode "0" sends data.getData() to onCourseUnionData,
                        // while "2" sends only getReturnMsg() to onReturnMsg and the list is not
                        // delivered.
                        if (data.getReturnCode().equals("0")){
                            jointOfferView.onCourseUnionData(data.getData());
                        }else {
                            jointOfferView.onReturnMsg(data.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // The failure carries a message, but the view is told only that the call
                        // failed.
                        jointOfferView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        jointOfferView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        // Called right after subscribing, so the view receives the composite before the response
        // arrives.
        jointOfferView.returnDisposable(disposables);
    }

    /**
     * 联报价格
     * @param courseid
     * @param classId
     */
    public void getPackagePri(String courseid,String classId) {
        jointOfferView.showProgress();
        // Both IDs are passed through unchanged together with the current user.
        RetrofitClient.getInstance1().getApiService().getPackagePri(courseid, classId,AppApplication.user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<CoursePackagePriBean>() {
                    @Override
                    public void onSuccess(CoursePackagePriBean data) {
                        LogUtil.e("eeeeeee",data.getReturnCode()+"//"+data.getData());
                        // Only a "0" code delivers the price payload to onCoursePackagePriData;
                        // other codes surface the server message instead.
                        if (data.getReturnCode().equals("0")){
                            jointOfferView.onCoursePackagePriData(data.getData());
                        }else {
                            jointOfferView.onReturnMsg(data.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        jointOfferView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        jointOfferView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        jointOfferView.returnDisposable(disposables);
    }
}
