/*
 * Turns Retrofit Observables into main-thread results bounded by a timeout, and rewrites HTTP
 * error responses so that their message is the server's own text.
 */
package com.cynonor.commlib.rx;

import com.google.gson.JsonParser;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

public final class RxUtil {

    /**
     * Requests on io, results on the main thread; no answer within the timeout fails the request.
     */
    public static <T> ObservableTransformer<T, T> timeout(long timeout, TimeUnit unit) {
        // The timeout applies to each item the request emits. With 10 seconds, no item for 10 s
        // ends the stream with a TimeoutException, which serverError returns unchanged.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .timeout(timeout, unit)
                .onErrorResumeNext((Throwable e) -> Observable.error(serverError(e)))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A non-2xx answer becomes an error whose message is the server's "msg".
     */
    public static Throwable serverError(Throwable e) {
        if (e instanceof HttpException) {
            try {
                // Any failure here, such as no error body, a body that is not a JSON object or no
                // msg field, lands in the catch. The OkHttp body can be read only once.
                String body = ((HttpException) e).response().errorBody().string();
                return new Exception(JsonParser.parseString(body).getAsJsonObject().get("msg").getAsString(), e);
            } catch (Exception ignored) {
                // not the JSON envelope: keep the HTTP error
            }
        }
        return e;
    }
}
