/*
 * Presenter for notifications. It loads the current user's message list and the detail of one
 * message, passing the results to a MessageView. Both requests show progress, run on the IO
 * scheduler and deliver on the main thread. They treat return code "0" as success and any other
 * code as a server message. Each adds its Disposable to one CompositeDisposable that is handed to
 * the view after subscribe.
 */
package com.eltavel.mba.ui.presenter;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.base.BasePresenter;
import com.eltavel.mba.model.MessageDetailBean;
import com.eltavel.mba.model.MessageListBean;
import com.eltavel.mba.net.exception.ExceptionHandle;
import com.eltavel.mba.net.retrofit.ObserverCallBack;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.ui.view.MessageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MessagePresenter implements BasePresenter{
    private MessageView messageView;
    /**
     * Shared by both requests and never cleared in this class.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public MessagePresenter(MessageView messageView) {
        this.messageView = messageView;
    }

    /**
     * 获取通知信息数据
     */
    public void getMessageList(){
        messageView.showProgress();
        // The list is requested for AppApplication.user alone.
        RetrofitClient.getInstance().getApiService().getMessageList(AppApplication.user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<MessageListBean>() {
                    @Override
                    public void onSuccess(MessageListBean t) {
                        if(t.getReturnCode().equals("0")){
                            messageView.setMessageListData(t.getData());
                        }else {
                            messageView.onReturnMsg(t.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // Failures reach the view only as onFaild, without the exception.
                        messageView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        messageView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        messageView.returnDisposable(disposables);
    }

    /**
     * 获取详情
     */
    public void getMessageDetail(String groupPushId, String userGroupPushId){
        messageView.showProgress();
        // A detail is identified by both the group push id and the user's own group push id, sent
        // alongside the current user.
        RetrofitClient.getInstance().getApiService().getMessageDetail(AppApplication.user,groupPushId,userGroupPushId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<MessageDetailBean>() {
                    @Override
                    public void onSuccess(MessageDetailBean t) {
                        if(t.getReturnCode().equals("0")){
                            messageView.setMessageDetailData(t.getData());
                        }else {
                            messageView.onReturnMsg(t.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        messageView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        messageView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        // Passed right after subscribe, before the response arrives; both methods hand over the
        // same composite.
        messageView.returnDisposable(disposables);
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
     * Empty, so cancelling pending requests rests with the view.
     */
    @Override
    public void destory() {

    }
}
