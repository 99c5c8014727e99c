/*
 * Adapts an RxJava Observer to four callbacks and converts every error before a subclass sees it.
 */
package com.eltavel.mba.net.retrofit;

import com.eltavel.mba.net.exception.ExceptionHandle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求回调：onStart 交出 Disposable，成功走 onSuccess，任何异常经 ExceptionHandle 转换后走 onFailure，
 * 结束（成功或失败）时都走 onFinish。
 */
public abstract class ObserverCallBack<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        onStart(d);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(ExceptionHandle.handleException(e));
        // RxJava ends a stream with either onError or onComplete, never both, so each finished
        // stream reaches onFinish once, after onFailure on the error path.
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    public abstract void onStart(Disposable d);

    public abstract void onSuccess(T t);

    public abstract void onFailure(ExceptionHandle.ResponeThrowable responeThrowable);

    public abstract void onFinish();
}
