/*
 * Wraps RxPermissions around the given activity. request returns its Observable, which asks for
 * the permissions when subscribed and emits one combined Boolean for all of them.
 */
package com.cynonor.commlib.utils;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

/**
 * Asks for runtime permissions; emits true only when all of them are granted.
 */
public class PermissionRequester {
    private final RxPermissions rxPermissions;

    public PermissionRequester(FragmentActivity activity) {
        rxPermissions = new RxPermissions(activity);
    }

    public Observable<Boolean> request(String... permissions) {
        return rxPermissions.request(permissions);
    }
}
