/*
 * Gives fixed File paths in the app-private files directory for the two sides of an ID card. Each
 * call names the same file, so a new photo overwrites the previous one. Nothing is created on disk
 * here.
 */
package lib.common.core.module.file;

import android.content.Context;

import java.io.File;

/**
 * Where the ID-card camera writes its photos (the app's files dir).
 */
public final class IdCardFileUtils {

    public static File getFrontFile(Context context) {
        return new File(context.getFilesDir(), "idcard_front.jpg");
    }

    public static File getBackFile(Context context) {
        return new File(context.getFilesDir(), "idcard_back.jpg");
    }
}
