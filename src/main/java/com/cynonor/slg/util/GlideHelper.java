/*
 * Static pass-throughs to Glide's singleton and its request-manager entry points, so callers go
 * through one class. The request-manager getters cast the result of Glide.with to GlideRequests,
 * and that cast throws ClassCastException unless Glide is set up to create that type.
 */
package com.cynonor.slg.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideHelper {

    private GlideHelper() {
    }

    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        // Returns the process-wide Glide instance, which Glide builds lazily on first access.
        return Glide.get(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // Nullable because Glide returns null when the cache directory cannot be obtained.
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getNamedCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Builds the Glide singleton from the given builder. The annotations limit this to test
        // code.
        Glide.init(context, builder);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setGlide(Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDownGlide() {
        // Releases the singleton, so the next getGlide or initGlide call starts from a fresh
        // instance.
        Glide.tearDown();
    }

    @NonNull
    public static GlideRequests getActivityRequestManager(@NonNull Activity obj) {
        return (GlideRequests) Glide.with(obj);
    }

    @Deprecated
    @NonNull
    public static GlideRequests getFragmentRequestManager(@NonNull Fragment obj) {
        return (GlideRequests) Glide.with(obj);
    }

    @NonNull
    public static GlideRequests getContextRequestManager(@NonNull Context obj) {
        // For a context that is not an Activity, Glide uses the application-wide manager, whose
        // requests are not tied to any screen.
        return (GlideRequests) Glide.with(obj);
    }

    @NonNull
    public static GlideRequests getViewRequestManager(@NonNull View obj) {
        // Glide finds the fragment or activity that holds the view and uses its lifecycle.
        return (GlideRequests) Glide.with(obj);
    }

    @NonNull
    public static GlideRequests getSupportFragmentRequestManager(@NonNull androidx.fragment.app.Fragment obj) {
        return (GlideRequests) Glide.with(obj);
    }

    @NonNull
    public static GlideRequests getSupportActivityRequestManager(@NonNull FragmentActivity obj) {
        return (GlideRequests) Glide.with(obj);
    }
}
