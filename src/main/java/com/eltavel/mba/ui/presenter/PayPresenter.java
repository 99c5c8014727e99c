/*
 * Creates payment orders of several kinds, reads the order list and available coupons, and
 * confirms payments. Each of these is one request to the Retrofit API service that runs on the io
 * scheduler and reports to the PayView on the Android main thread. Every method shows progress
 * first and adds the request's Disposable to one shared CompositeDisposable in onStart. It then
 * passes that composite to the view through returnDisposable so the view can cancel pending calls.
 * A return code of "0" means success and other codes send text to returnMsg, while every failure
 * reported by the callback goes to payFail. The lifecycle methods do nothing.
 */
package com.eltavel.mba.ui.presenter;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.base.BasePresenter;
import com.eltavel.mba.model.CourseOrderBean;
import com.eltavel.mba.model.OrderListBean;
import com.eltavel.mba.model.PayCallBackBean;
import com.eltavel.mba.model.PayCouponDataBean;
import com.eltavel.mba.net.exception.ExceptionHandle;
import com.eltavel.mba.net.retrofit.ObserverCallBack;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.ui.view.PayView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PayPresenter implements BasePresenter {
    /**
     * Single view for every request, set once in the constructor.
     */
    private PayView payView;
    /**
     * One composite for all requests made by this presenter; it is handed to the view after each
     * call, always as the same object.
     */
    private CompositeDisposable disposables;

    public PayPresenter(PayView payView) {
        this.payView = payView;
        this.disposables = new CompositeDisposable();
    }

    /**
     * 文章支付
     */
    public void pay(String articleId, String userSource, String code, String couponId) {
        payView.showProgress();
        // Uses the getInstance1 client, as do the live order, the package order, the order list
        // and the coupon lookup; the other requests use getInstance.
        RetrofitClient.getInstance1().getApiService().createOrder(AppApplication.user, articleId, userSource, code, couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<CourseOrderBean>() {
                    @Override
                    public void onSuccess(CourseOrderBean response) {
                        // Code "0" passes the order data to paySuccess. Code "10017" sends the
                        // code itself to returnMsg instead of the message, so the view can tell
                        // that case apart. For example, "10017" gives returnMsg("10017"), while a
                        // code of "5" gives returnMsg with the server's message text.
                        if (response.getReturnCode().equals("0")) {
                            payView.paySuccess(response.getData());
                        } else {
                            if ("10017".equals(response.getReturnCode())) {
                                payView.returnMsg(response.getReturnCode());
                            } else {
                                payView.returnMsg(response.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        // Any failure reported by ObserverCallBack, whatever its cause, ends in
                        // payFail with no detail passed on.
                        payView.payFail();
                    }

                    @Override
                    public void onFinish() {
                        // Hides the progress this method opened before sending the request.
                        payView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        payView.returnDisposable(disposables);
    }

    /**
     * 直播支付
     */
    public void pay(String articleId, String liveBroadcastDetailsId, String userSource, String code, String couponId) {
        payView.showProgress();
        // Same request as the article order with liveBroadcastDetailsId inserted between articleId
        // and userSource; Java picks this overload because it takes five strings instead of four.
        RetrofitClient.getInstance1().getApiService().createOrder(AppApplication.user, articleId, liveBroadcastDetailsId, userSource, code, couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<CourseOrderBean>() {
                    @Override
                    public void onSuccess(CourseOrderBean response) {
                        if (response.getReturnCode().equals("0")) {
                            payView.paySuccess(response.getData());
                        } else {
                            // Handled exactly like the article order: "10017" reaches the view as
                            // the code, and every other non-zero code as the message.
                            if ("10017".equals(response.getReturnCode())) {
                                payView.returnMsg(response.getReturnCode());
                            } else {
                                payView.returnMsg(response.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        payView.payFail();
                    }

                    @Override
                    public void onFinish() {
                        payView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        payView.returnDisposable(disposables);
    }

    /**
     * Creates a package order from id, artId, count, type and ruleIds, all passed as strings. It
     * handles the result the same way as pay, including the "10017" case.
     */
    public void payPackage(String id, String artId, String count, String type, String ruleIds) {
        payView.showProgress();
        RetrofitClient.getInstance1().getApiService().createOrderTwo(AppApplication.user, id, artId, count, type, ruleIds).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<CourseOrderBean>() {
                    @Override
                    public void onSuccess(CourseOrderBean response) {
                        if (response.getReturnCode().equals("0")) {
                            payView.paySuccess(response.getData());
                        } else {
                            if ("10017".equals(response.getReturnCode())) {
                                payView.returnMsg(response.getReturnCode());
                            } else {
                                payView.returnMsg(response.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        payView.payFail();
                    }

                    @Override
                    public void onFinish() {
                        payView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        payView.returnDisposable(disposables);
    }


    /**
     * 预约老师
     */
    public void appointTeacher(String sceneId, String articleId, String source, String userSource) {
        payView.showProgress();
        // Books a teacher through the getInstance client; here every non-zero code, 10017
        // included, reaches returnMsg as the server's message.
        RetrofitClient.getInstance().getApiService().payAppointTeacher(AppApplication.user, sceneId, articleId, source, userSource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<CourseOrderBean>() {
                    @Override
                    public void onSuccess(CourseOrderBean response) {
                        if (response.getReturnCode().equals("0")) {
                            payView.paySuccess(response.getData());
                        } else {
                            payView.returnMsg(response.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        payView.payFail();
                    }

                    @Override
                    public void onFinish() {
                        payView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        payView.returnDisposable(disposables);
    }

    /**
     * 智库订单
     *
     * @param articleId
     */
    public void centerPay(String articleId) {
        payView.showProgress();
        // Creates an order for one article and reports through the same paySuccess callback as the
        // other order methods, so the view gets the same data type back.
        RetrofitClient.getInstance().getApiService().createCenterOrder(AppApplication.user, articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<CourseOrderBean>() {
                    @Override
                    public void onSuccess(CourseOrderBean response) {
                        if (response.getReturnCode().equals("0")) {
                            payView.paySuccess(response.getData());
                        } else {
                            payView.returnMsg(response.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        payView.payFail();
                    }

                    @Override
                    public void onFinish() {
                        payView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        payView.returnDisposable(disposables);
    }

    /**
     * 支付回调
     *
     * @param orderId
     */
    public void payCallBack(String orderId) {
        payView.showProgress();
        // Confirms an order after payment; success goes to callBackSuccess with the
        // PayCallBackBean data rather than to paySuccess.
        RetrofitClient.getInstance().getApiService().payCallBack(AppApplication.user, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<PayCallBackBean>() {
                    @Override
                    public void onSuccess(PayCallBackBean response) {
                        if (response.getReturnCode().equals("0")) {
                            payView.callBackSuccess(response.getData());
                        } else {
                            payView.returnMsg(response.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        payView.payFail();
                    }

                    @Override
                    public void onFinish() {
                        payView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        payView.returnDisposable(disposables);
    }

    /**
     * 方案订单
     *
     * @param articleId
     */
    public void payPlan(String articleId, int planTypeId) {
        payView.showProgress();
        // planTypeId is sent as an int, unlike the string ids of the other order methods; non-zero
        // codes always go out as the message.
        RetrofitClient.getInstance().getApiService().createPlanOrder(AppApplication.user, articleId, planTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<CourseOrderBean>() {
                    @Override
                    public void onSuccess(CourseOrderBean response) {
                        if (response.getReturnCode().equals("0")) {
                            payView.paySuccess(response.getData());
                        } else {
                            payView.returnMsg(response.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        payView.payFail();
                    }

                    @Override
                    public void onFinish() {
                        payView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        payView.returnDisposable(disposables);
    }

    /**
     * Same as payPlan with an inviteCode added to the request, and the same result handling.
     */
    public void payPlanInvite(String articleId, int planTypeId, String inviteCode) {
        payView.showProgress();
        RetrofitClient.getInstance().getApiService().createPlanOrderInvite(AppApplication.user, articleId, planTypeId, inviteCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<CourseOrderBean>() {
                    @Override
                    public void onSuccess(CourseOrderBean response) {
                        if (response.getReturnCode().equals("0")) {
                            payView.paySuccess(response.getData());
                        } else {
                            payView.returnMsg(response.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        payView.payFail();
                    }

                    @Override
                    public void onFinish() {
                        payView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        payView.returnDisposable(disposables);
    }

    public void getOrderList() {
        payView.showProgress();
        // Sends only the current user; this response exposes getCode and getMessage rather than
        // getReturnCode and getReturnMsg, with "0" still meaning success.
        RetrofitClient.getInstance1().getApiService().getOrderList(AppApplication.user).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<OrderListBean>() {
                    @Override
                    public void onSuccess(OrderListBean response) {
                        if (response.getCode().equals("0")) {
                            payView.orederList(response.getData());
                        } else {
                            payView.returnMsg(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        payView.payFail();
                    }

                    @Override
                    public void onFinish() {
                        payView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        payView.returnDisposable(disposables);
    }

    /**
     * 查看可用优惠券
     * @param orderId
     * @param type
     */
    public void getOrdCoupoInfo(String orderId, int type) {
        payView.showProgress();
        // type + "" turns the int into its decimal text, so a type of 2 is sent as "2".
        RetrofitClient.getInstance1().getApiService().getOrdCoupoInfo(AppApplication.user, orderId, type + "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<PayCouponDataBean>() {
                    @Override
                    public void onSuccess(PayCouponDataBean response) {
                        if (response.getReturnCode().equals("0")) {
                            // The coupon data goes to payCouponData; other codes send the server
                            // message to returnMsg.
                            payView.payCouponData(response.getData());
                        } else {
                            payView.returnMsg(response.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        payView.payFail();
                    }

                    @Override
                    public void onFinish() {
                        payView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        payView.returnDisposable(disposables);
    }


    /**
     * Nothing here disposes the requests; the composite handed to the view is what can cancel
     * them.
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
