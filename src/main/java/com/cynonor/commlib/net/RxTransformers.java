/*
 * Holds a transformer for Observables that subscribes on the io scheduler, rewrites errors with
 * RxUtil.serverError and delivers results on the main thread.
 */
package com.cynonor.commlib.net;

import com.cynonor.commlib.rx.RxUtil;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RxTransformers {

    /**
     * Requests on io, results on the main thread; repeats within the window are dropped.
     */
    public static <T> ObservableTransformer<T, T> throttleFirst(long windowDuration, TimeUnit unit) {
        // throttleFirst passes the first item and drops the ones that follow inside the window.
        // With a 1 s window, a second item 200 ms after the first is dropped.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .throttleFirst(windowDuration, unit)
                .onErrorResumeNext((Throwable e) -> Observable.error(RxUtil.serverError(e)))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
