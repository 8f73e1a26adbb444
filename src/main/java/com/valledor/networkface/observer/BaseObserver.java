package com.valledor.networkface.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求结果观察者：onNext 交给 onSuccess，onError 交给 onFailure
 */
public abstract class BaseObserver<T> implements Observer<T> {
    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {
    }

    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e);
}
