// Stand-in for RxTool's RxFileTool (com.tamsiree.rxkit): a content Uri for a file, through the app's
// FileProvider (authority <package>.fileprovider) on API 24+.
package com.tamsiree.rxkit;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class RxFileTool {

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
