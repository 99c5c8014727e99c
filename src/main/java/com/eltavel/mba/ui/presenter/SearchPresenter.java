/*
 * Runs a course search for a SearchView. search sends the text to the searchCourse endpoint on an
 * IO thread and delivers the reply on the main thread. A return code of "0" passes the data to
 * setData, other codes pass the server message to onReturnMsg, and network failures call onFaild.
 * The Disposable of each search joins one CompositeDisposable that the view receives after every
 * call.
 */
package com.eltavel.mba.ui.presenter;

import com.eltavel.mba.base.BasePresenter;
import com.eltavel.mba.model.SearchResultBean;
import com.eltavel.mba.net.exception.ExceptionHandle;
import com.eltavel.mba.net.retrofit.ObserverCallBack;
import com.eltavel.mba.net.retrofit.RetrofitClient;
import com.eltavel.mba.ui.view.SearchView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SearchPresenter implements BasePresenter {

    private SearchView resultView;
    private CompositeDisposable disposables = new CompositeDisposable();

    public SearchPresenter(SearchView resultView) {
        this.resultView = resultView;
    }

    public void search(String content) {

        resultView.showProgress();

        // The content is sent unchanged, and no user id is included; empty or null text is not
        // filtered here.
        RetrofitClient.getInstance().getApiService().searchCourse(content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<SearchResultBean>() {

                    @Override
                    public void onSuccess(SearchResultBean homeBean) {

                        // Progress is hidden before the data is handed over, so setData runs with
                        // the indicator already gone; onFinish hides it again.
                        resultView.hideProgress();

                        if (homeBean.getReturnCode().equals("0")) {
                            resultView.setData(homeBean.getData());
                        } else {
                            resultView.onReturnMsg(homeBean.getReturnMsg());
                        }

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable throwable) {

                        // The throwable is not passed on; the view only learns that the search
                        // failed.
                        resultView.onFaild();
                    }

                    @Override
                    public void onFinish() {

                        resultView.hideProgress();

                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });

        // Passed right after subscribing, so the view holds the container while the search is
        // still in flight and can cancel it.
        resultView.returnDisposable(disposables);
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

    @Override
    public void initialize() {

    }

}
