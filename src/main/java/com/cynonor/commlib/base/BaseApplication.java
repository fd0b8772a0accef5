/*
 * Keeps the Application in a static field that attachBaseContext sets before onCreate runs. getApp
 * returns null only before that point.
 */
package com.cynonor.commlib.base;

import android.app.Application;
import android.content.Context;

/**
 * Application base: keeps the running instance from the first moment (attachBaseContext).
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    public static Application getApp() {
        return instance;
    }
}
