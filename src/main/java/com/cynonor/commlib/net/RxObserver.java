/*
 * Observer that sends each item to onSuccess and each error to onErrors, logging the error first
 * under the observer's tag. Both entry points are final, so subclasses cannot skip that log.
 */
package com.cynonor.commlib.net;

import com.cynonor.commlib.log.LogUtils;
import com.cynonor.commlib.rx.BaseObserver;

/**
 * Observer with onSuccess/onErrors hooks.
 */
public abstract class RxObserver<T> extends BaseObserver<T> {

    public RxObserver(String tag) {
        super(tag);
    }

    public abstract void onSuccess(T t);

    public abstract void onErrors(Throwable e);

    @Override
    public final void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public final void onError(Throwable e) {
        LogUtils.debug(tag, String.valueOf(e));
        onErrors(e);
    }
}
