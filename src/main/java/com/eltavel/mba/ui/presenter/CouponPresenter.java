/*
 * Drives a CouponView through five separate requests for the current user: the redemption-code
 * list, message detail, code lookup, code redemption and the voucher list. Each method shows
 * progress, runs its API call on the IO scheduler with results on the main thread, adds the
 * subscription to one shared CompositeDisposable in onStart, and passes that composite to the
 * view. Every handler treats return code "0" as success. Other codes show the server's returnMsg
 * through onReturnMsg, and transport errors call onFaild. Every request sends AppApplication.user
 * as the user id.
 */
package com.eltavel.mba.ui.presenter;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.base.BasePresenter;
import com.eltavel.mba.model.CodeInfoBean;
import com.eltavel.mba.model.CouponDetailBean;
import com.eltavel.mba.model.MessageDetailBean;
import com.eltavel.mba.model.ResPonse;
import com.eltavel.mba.model.VoucherDetailBean;
import com.eltavel.mba.net.exception.ExceptionHandle;
import com.eltavel.mba.net.retrofit.ObserverCallBack;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.ui.view.CouponView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CouponPresenter implements BasePresenter {
    /**
     * Target of all callbacks. Every method shows progress before its request and hides it in
     * onFinish.
     */
    private CouponView couponView;
    /**
     * Collects the subscriptions of all five requests. The field is assigned only at construction,
     * so the view always receives the same instance.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public CouponPresenter(CouponView couponView) {
        this.couponView = couponView;
    }

    /**
     * 获取兑换码列表
     */
    public void getCouponList() {
        couponView.showProgress();
        RetrofitClient.getInstance().getApiService()
                .getUseCode(AppApplication.user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<CouponDetailBean>() {
                    @Override
                    public void onSuccess(CouponDetailBean couponDetailBean) {
                        if (couponDetailBean.getReturnCode().equals("0")) {
                            couponView.setCouponListData(couponDetailBean.getData());
                        } else {
                            couponView.onReturnMsg(couponDetailBean.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        couponView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        couponView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
        couponView.returnDisposable(disposables);
    }

    /**
     * 请求消息详情，仅在失败时提示
     */
    public void getMessageDetail(String messageId, String type) {
        couponView.showProgress();
        RetrofitClient.getInstance().getApiService()
                .getMessageDetail(AppApplication.user, messageId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<MessageDetailBean>() {
                    @Override
                    public void onSuccess(MessageDetailBean messageDetailBean) {
                        if (!messageDetailBean.getReturnCode().equals("0")) {
                            couponView.onReturnMsg(messageDetailBean.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        couponView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        couponView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
        couponView.returnDisposable(disposables);
    }

    /**
     * 获取兑换码详情
     */
    public void getCodeInfo(String code) {
        couponView.showProgress();
        RetrofitClient.getInstance().getApiService()
                .getCodeInfo(AppApplication.user, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<CodeInfoBean>() {
                    @Override
                    public void onSuccess(CodeInfoBean codeInfoBean) {
                        if (codeInfoBean.getReturnCode().equals("0")) {
                            couponView.setCodeInfoBean(codeInfoBean.getData());
                        } else {
                            couponView.onReturnMsg(codeInfoBean.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        couponView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        couponView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
        couponView.returnDisposable(disposables);
    }

    /**
     * 兑换
     */
    public void changCode(String code) {
        couponView.showProgress();
        RetrofitClient.getInstance().getApiService()
                .changCode(AppApplication.user, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResPonse>() {
                    @Override
                    public void onSuccess(ResPonse resPonse) {
                        if (resPonse.getReturnCode().equals("0")) {
                            // On success the view first receives the literal "0" through
                            // onReturnMsg, the same callback that carries server error text. A
                            // view that tells success from errors inside onReturnMsg therefore has
                            // to treat "0" as a success marker. changSuccess is called afterwards.
                            couponView.onReturnMsg("0");
                            // The response data is converted with toString, so whatever object it
                            // holds reaches changSuccess as text.
                            String data = resPonse.getData().toString();
                            couponView.changSuccess(data);
                        } else {
                            couponView.onReturnMsg(resPonse.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        couponView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        couponView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
        couponView.returnDisposable(disposables);
    }

    /**
     * Fetches the user's vouchers through the getUserCoupon endpoint. Note that getCouponList uses
     * a different endpoint, getUseCode.
     */
    public void getVoucherList() {
        couponView.showProgress();
        RetrofitClient.getInstance().getApiService()
                .getUserCoupon(AppApplication.user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<VoucherDetailBean>() {
                    @Override
                    public void onSuccess(VoucherDetailBean voucherDetailBean) {
                        if (voucherDetailBean.getReturnCode().equals("0")){
                            couponView.setVoucherListBean(voucherDetailBean.getData());
                        }else {
                            couponView.onReturnMsg(voucherDetailBean.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        couponView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        couponView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
        // Called after subscribe, in the same order as the other four methods.
        couponView.returnDisposable(disposables);
    }

    /**
     * The lifecycle hooks are empty. The presenter keeps no state beyond the view and the
     * composite, so nothing needs setting up or releasing here.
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
