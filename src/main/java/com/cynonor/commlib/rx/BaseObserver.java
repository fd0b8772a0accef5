/*
 * Base observer that holds a log tag. onSubscribe and onComplete do nothing, so subclasses
 * implement only onNext and onError.
 */
package com.cynonor.commlib.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request; the tag names the presenter in the log.
 */
public abstract class BaseObserver<T> implements Observer<T> {
    protected final String tag;

    public BaseObserver(String tag) {
        this.tag = tag;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
}
