/*
 * Fetches the current user's English practice history and paged question lists, and adds questions
 * to favourites. Each request reads AppApplication.user, runs on the IO scheduler and calls back
 * on the main thread. A return code of "0" hands the data to onLearnEnglishHis, other codes pass
 * the server message to onReturnMsg, and failures are logged and reported through onFaild. The
 * history list and the paged list share the same success callback, so the view has to track which
 * one it requested. Subscription handles go into one CompositeDisposable that is passed to the
 * view after each request.
 */
package com.eltavel.mba.ui.presenter;

import android.util.Log;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.base.BasePresenter;
import com.eltavel.mba.model.LearnEnglishHistoryBean;
import com.eltavel.mba.model.ResPonse;
import com.eltavel.mba.net.exception.ExceptionHandle;
import com.eltavel.mba.net.retrofit.ObserverCallBack;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.ui.view.LearnHistoryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LearnHistoryPresenter implements BasePresenter {
    /**
     * Receives every callback; it is set once in the constructor.
     */
    private LearnHistoryView learnHistoryView;
    /**
     * Accumulates the subscriptions of all requests; disposal is left to the view that receives
     * it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public LearnHistoryPresenter(LearnHistoryView view) {
        learnHistoryView = view;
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
     * 获取攻克批改列表 英语
     *
     * @param tag
     */
    public void getHistoryFillBackList(String tag) {
        learnHistoryView.showProgress();
        // The user comes first and the tag second here, which is the reverse of the order in
        // collectQuestion's server call.
        RetrofitClient.getInstance().getApiService().getHistoryEnglishList(AppApplication.user, tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<LearnEnglishHistoryBean>() {
                    @Override
                    public void onSuccess(LearnEnglishHistoryBean data) {
                        // A "0" code delivers the history data; any other code delivers only the
                        // server's message.
                        if (data.getReturnCode().equals("0")) {
                            learnHistoryView.onLearnEnglishHis(data.getData());
                        } else {
                            learnHistoryView.onReturnMsg(data.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // The exception is logged, and the view only learns that the call failed.
                        Log.e("ddddddddd", responeThrowable + "//");
                        learnHistoryView.onFaild();

                    }

                    @Override
                    public void onFinish() {
                        learnHistoryView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        learnHistoryView.returnDisposable(disposables);
    }

    /**
     * 作文
     *
     * @param id
     */
    public void getHisWriteQuestionData(String id) {
        learnHistoryView.showProgress();

    }

    /**
     * 收藏夹
     *
     * @param questId
     * @param tag
     */
    public void collectQuestion(String questId, String tag) {
        learnHistoryView.showProgress();
        // The server call takes tag before questId, the reverse of this method's own parameter
        // order, so swapping them here would send each value in the other's place.
        RetrofitClient.getInstance().getApiService().collectQuestion(tag, questId, AppApplication.user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResPonse>() {
                    @Override
                    public void onSuccess(ResPonse data) {
                        // Comparing from the constant side means a null return code falls to the
                        // else branch instead of throwing. On success the literal "0" is sent to
                        // onReturnMsg, so the view tells success from a server message by
                        // comparing the text with "0".
                        if ("0".equals(data.getReturnCode())) {
                            learnHistoryView.onReturnMsg("0");
                        } else {
                            learnHistoryView.onReturnMsg(data.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        Log.e("ddddddddd", responeThrowable + "//");
                        learnHistoryView.onFaild();
                        // The spinner is hidden here as well as in onFinish, so the view may
                        // receive hideProgress twice for one failure.
                        learnHistoryView.hideProgress();


                    }

                    @Override
                    public void onFinish() {
                        learnHistoryView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        learnHistoryView.returnDisposable(disposables);
    }

    //英语攻坚做题练习分页
    public void getLearnQusetionDetailList(String tag, String groupid,
                                           String page, String rows) {
        learnHistoryView.showProgress();
        // page and rows are passed on as strings without parsing, so validating them is left to
        // the caller and the server.
        RetrofitClient.getInstance().getApiService().getLearnEnglishDetailList(AppApplication.user, tag, groupid, page, rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<LearnEnglishHistoryBean>() {
                    @Override
                    public void onSuccess(LearnEnglishHistoryBean data) {
                        if (data.getReturnCode().equals("0")) {
                            // This uses the same callback as getHistoryFillBackList, so whether a
                            // page result replaces or extends the shown list is up to the view.
                            learnHistoryView.onLearnEnglishHis(data.getData());
                        } else {
                            learnHistoryView.onReturnMsg(data.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        Log.e("ddddddddd", responeThrowable + "//");
                        learnHistoryView.onFaild();
                    }

                    @Override
                    public void onFinish() {
                        learnHistoryView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
        // As with the other requests, the view gets the shared composite immediately after
        // subscribing.
        learnHistoryView.returnDisposable(disposables);
    }

}
