/*
 * Process-wide event bus built on a serialized PublishSubject. post pushes any object, and
 * subscribers get only events of their requested class that are posted after they subscribe.
 * doSubscribe delivers those events on the Android main thread. The disposables it returns can be
 * stored per owner object with addSubscription and released together by calling unSubscribe with
 * the same object.
 */
package com.eltavel.mba.util;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;

/**
 * 短事件处理
 */
public class RxBus {
    /**
     * PublishSubject只会把在订阅发生的时间点之后来自原始Observable的数据发射给观察者
     */
    private final Subject<Object> mSubject = PublishSubject.create().toSerialized();
    /**
     * Created lazily on the first addSubscription; each key identifies an owner by its class name
     * plus identity hash.
     */
    private HashMap<String, CompositeDisposable> mSubscriptionMap;

    /**
     * 单例RxBus
     */
    private static volatile RxBus mRxBus;

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the second check inside the lock stops two threads from each creating
     * one.
     */
    public static RxBus getIntanceBus() {
        if (mRxBus == null) {
            synchronized (RxBus.class) {
                if (mRxBus == null) {
                    mRxBus = new RxBus();
                }
            }
        }
        return mRxBus;
    }

    /**
     * 发送一个事件
     */
    public void post(Object event) {
        mSubject.onNext(event);
    }

    /**
     * 根据传递的 eventType 类型返回特定类型(eventType)的 被观察者
     */
    public <T> Flowable<T> getObservable(Class<T> type) {
        // ofType also passes subclasses of type; BUFFER queues events when a slow subscriber falls
        // behind instead of dropping them.
        return mSubject.toFlowable(BackpressureStrategy.BUFFER).ofType(type);
    }

    /** 订阅器 */
    public <T> Disposable doSubscribe(Class<T> type, Consumer<T> next, Consumer<Throwable> error) {
        return getObservable(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next, error);
    }

    /**
     * 是否已有观察者订阅
     */
    public boolean hasObservers() {
        return mSubject.hasObservers();
    }

    /**
     * 保存订阅后的subscription
     */
    public void addSubscription(Object o, Disposable disposable) {
        if (mSubscriptionMap == null) {
            mSubscriptionMap = new HashMap<>();
        }
        // Uses the identity hash, not hashCode, so two equal but distinct owners keep separate
        // groups; unSubscribe must receive the same object to find this key.
        String key = o.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(o));
        if (mSubscriptionMap.get(key) != null) {
            mSubscriptionMap.get(key).add(disposable);
        } else {
            CompositeDisposable disposables = new CompositeDisposable();
            disposables.add(disposable);
            mSubscriptionMap.put(key, disposables);
        }
    }

    /**
     * 取消订阅
     */
    public void unSubscribe(Object o) {
        if (mSubscriptionMap == null) {
            return;
        }
        String key = o.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(o));
        if (!mSubscriptionMap.containsKey(key)) {
            return;
        }
        if (mSubscriptionMap.get(key) != null) {
            mSubscriptionMap.get(key).dispose();
        }

        // Removing the entry matters because a disposed CompositeDisposable disposes anything
        // added to it later; a later addSubscription for the same owner then starts a fresh group.
        mSubscriptionMap.remove(key);
    }
}
