/*
 * Permission helpers: one shows a dialog that lists refused permissions and links to the app's
 * details settings, and one requests camera and external storage access in a single call and hands
 * the Boolean result to the callback.
 */
package com.cynonor.commlib.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.functions.Consumer;

public final class PermissionHelper {

    /**
     * Names the refused permissions and offers the app's settings page.
     */
    public static void showDeniedDialog(Context context, String... permissionNames) {
        // The permission names are joined into one message line. The negative button only closes
        // the dialog, while the positive one opens the system details page for this package
        // through a package URI.
        new AlertDialog.Builder(context)
                .setTitle("权限被拒绝")
                .setMessage("请在设置中开启以下权限：" + TextUtils.join("、", permissionNames))
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> context.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null))))
                .show();
    }

    /**
     * Asks for the camera and storage permissions and reports whether both were granted.
     */
    public static void request(FragmentActivity activity, Consumer<Boolean> callback) {
        // The result arrives once the user answers, and the callback gets true only if both
        // permissions were granted. The returned subscription is not kept.
        new PermissionRequester(activity)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(callback);
    }
}
