/*
 * Static helpers that save bitmaps as JPEG files in the DCIM/Camera folder and announce them to
 * the media scanner, decode Base64 images and video frames into bitmaps, mask strings, style
 * number text with spans, read asset text, format elapsed time and check the isLogin flag in App
 * storage. saveBase64Image hands its decoded bitmap to saveBitmapToGallery.
 * saveBitmapWithTimestamp and saveViewAsImage go through saveBitmap, the latter after drawing the
 * view with viewToBitmap. The two save paths build the folder path differently and write at
 * quality 100 and 90 respectively.
 */
package com.cynonor.slg.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;
import android.view.View;

import com.cynonor.commlib.base.BaseApplication;
import com.cynonor.slg.App;
import com.cynonor.slg.ui.activity.LoginAndRegisterActivity;
import com.tamsiree.rxkit.RxActivityTool;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.Hashtable;

public class ImageUtils {

    public ImageUtils() {
    }

    /**
     * Expects a data URI style string, and only the part after the first comma is Base64-decoded
     * with default flags. Input without a comma, or data that is no image, saves nothing and
     * returns false.
     */
    public static boolean saveBase64Image(Context context, String base64Image, String fileName) {
        Bitmap bmp = null;

        try {
            String[] parts = base64Image.split(",");
            base64Image = parts[1];
            byte[] decode = Base64.decode(base64Image, Base64.DEFAULT);
            bmp = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bmp == null) {
            return false;
        }

        // A true result only reports that decoding worked, because saveBitmapToGallery returns
        // nothing and prints any write error itself.
        saveBitmapToGallery(context, bmp, fileName);
        return true;
    }

    public static SpannableString makeDecimalSmaller(String txt) {
        SpannableString spannable = new SpannableString(txt);
        if (txt.contains(".")) {
            // Shrinks the text from the first dot to the end to 60%, so in "12.50" the ".50" shows
            // smaller. SPAN_EXCLUSIVE_INCLUSIVE: text added at the end joins the span.
            // Text without a dot is returned unchanged.
            spannable.setSpan(new RelativeSizeSpan(0.6F), txt.indexOf("."), txt.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return spannable;
    }

    public static Bitmap getVideoFrame(String url, int kind) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("widevine://")) {
                // Network schemes go through the overload that takes request headers, here an
                // empty table.
                retriever.setDataSource(url, new Hashtable());
            } else {
                retriever.setDataSource(url);
            }

            // A negative time asks the retriever for a representative frame rather than one at a
            // given position.
            bitmap = retriever.getFrameAtTime(-1L);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // Runs in finally so the native retriever is freed even when setDataSource or the
                // frame grab fails; release is caught for IOException as well.
                retriever.release();
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }

        }

        if (bitmap == null) {
            return null;
        } else {
            if (kind == MediaStore.Images.Thumbnails.MINI_KIND) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int max = Math.max(width, height);
                // Shrinks the frame so its longer side is 512 and keeps the aspect ratio: a
                // 1920x1080 frame gets scale 512/1920 and becomes 512x288. Frames already within
                // 512 are kept as they are, and kinds other than MINI and MICRO return the full
                // frame.
                if (max > 512) {
                    float scale = 512.0F / (float)max;
                    int w = Math.round(scale * (float)width);
                    int h = Math.round(scale * (float)height);
                    bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
                }
            } else if (kind == MediaStore.Images.Thumbnails.MICRO_KIND) {
                // The input frame is recycled, so only the thumbnail stays usable.
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, 96, 96, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
            }

            return bitmap;
        }
    }

    public static String maskMiddle(String name) {
        // Keeps the first and last characters and replaces the rest with stars, so "abcd" gives
        // "a**d". An empty string makes substring throw.
        String masked = name.substring(0, 1);

        for(int i = 0; i < name.length() - 2; ++i) {
            masked = masked + "*";
        }

        masked = masked + name.substring(name.length() - 1, name.length());
        return masked;
    }

    public static String maskAfterFirst(String name) {
        // Keeps the first character and replaces every other one with a star, so "abc" gives
        // "a**".
        String masked = name.substring(0, 1);

        for(int i = 0; i < name.length() - 1; ++i) {
            masked = masked + "*";
        }

        return masked;
    }

    public static String maskIdNumber(String idNumber) {
        // Keeps two characters at each end, so "12345678" gives "12****78". Input shorter than two
        // characters makes substring throw.
        String masked = idNumber.substring(0, 2);

        for(int i = 0; i < idNumber.length() - 4; ++i) {
            masked = masked + "*";
        }

        masked = masked + idNumber.substring(idNumber.length() - 2, idNumber.length());
        return masked;
    }

    public static String readAssetFile(Context context, String fileName) {
        try (InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line;
            String result = "";

            // readLine drops line endings, so a multi-line file comes back as one joined line. Any
            // failure, such as a missing asset, gives an empty string.
            while ((line = bufReader.readLine()) != null) {
                result = result + line;
            }

            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatTimeAgo(Date date) {
        if (date==null){
            return null;
        }
        // A date in the future gives a negative difference and falls through to the just-now text.
        long time = System.currentTimeMillis() - date.getTime();
        // Uses 372 days per year and 31 per month, with strict comparisons and whole-number
        // division. So 40 days gives 1 month, and exactly 24 hours is not more than one day, so it
        // shows 24 hours.
        if (time > DateUtils.DAY_IN_MILLIS*372){
            return time / (DateUtils.DAY_IN_MILLIS *372) + "年前";
        }else if (time > DateUtils.DAY_IN_MILLIS*31){
            return time / (DateUtils.DAY_IN_MILLIS *31) + "个月前";
        }else if (time > DateUtils.DAY_IN_MILLIS){
            return time / DateUtils.DAY_IN_MILLIS + "天前";
        }else if (time > DateUtils.HOUR_IN_MILLIS){
            return time/ DateUtils.HOUR_IN_MILLIS + "小时前";
        }else if (time > DateUtils.MINUTE_IN_MILLIS){
                return time/ DateUtils.MINUTE_IN_MILLIS +"分钟前";
        }else{

            return "刚刚";
        }
    }


    public static boolean isLoggedIn(){
        // Reads the same isLogin key as checkLoginOrRedirect and defaults to false when it was
        // never stored.
        return App.getStorage().getBoolean("isLogin", false);
    }

    /**
     * 保存bitmap为图片，以时间戳命名
     */
    public static String saveBitmapWithTimestamp(Bitmap bitmap) {
        return saveBitmap(bitmap, System.currentTimeMillis() + "");
    }
    /**
     * 保存bitmap为图片
     * @param fileName 命名，不需要后缀
     * @return 返回绝对路径，保存失败时返回 null
     */
    public static String saveBitmap(Bitmap bitmap, String fileName) {
        // 保存到手机相册
        // 获取或创建文件夹
        Context context = BaseApplication.getApp();
        // Uses the public DCIM directory. mkdir creates only the last level, so Camera is created
        // only if DCIM already exists.
        File cameraDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .getAbsolutePath() + "/Camera");
        if (!cameraDir.exists()) {
            cameraDir.mkdir();
        }
        // 生成 图片
        String photoName = fileName + ".jpg";
        File photoFile = new File(cameraDir, photoName);
        // 保存
        try {
            // FileOutputStream replaces any file with the same name, so reusing fileName
            // overwrites the earlier image.
            FileOutputStream out = new FileOutputStream(photoFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The scan broadcast is sent with a file URI only after a successful write, so the new
        // file can be picked up by the media store.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + photoFile.getAbsolutePath())));

        return photoFile.getAbsolutePath();
    }
    /**
     * 将所需的bitmap保存至手机相册
     */
    public static void saveBitmapToGallery(Context context, Bitmap bitmap, String filenameWithoutSuffix) {
        // 首先保存图片
        String filePath = String.valueOf(Environment.getExternalStorageDirectory()) + File.separator + Environment.DIRECTORY_DCIM +
                File.separator + "Camera" + File.separator;
        File appDir = new File(filePath);
        // mkdirs creates both DCIM and Camera as needed.
        appDir.mkdirs();
        FileOutputStream fos = null;
        File file = null;
        try {
            file = new File(appDir, filenameWithoutSuffix + ".jpg");
            filePath = file.toString();
            fos = new FileOutputStream(filePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // 其次把文件插入到系统图库
        MediaStore.Images.Media.insertImage(context.getContentResolver(),
                bitmap, filePath, null);

        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The file URI points at the JPEG written above, and the scan broadcast is sent even if
        // that write failed.
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }


    public static Bitmap viewToBitmap(View view) {
        // The view must already be measured and laid out, because a zero width or height makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 保存view为图片
     */
    public static String saveViewAsImage(View view) {
        // Names the file by the current time in milliseconds, as saveBitmapWithTimestamp does, and
        // returns its path or null.
        return saveBitmap(viewToBitmap(view), System.currentTimeMillis() + "");
    }

    public static Spannable setAbsoluteSizeSpan(CharSequence content, int size, int start, int end) {
        final SpannableString sp = new SpannableString(content);
        // size is taken as pixels, and the span covers start up to but not including end.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        sp.setSpan(new AbsoluteSizeSpan(size), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * Returns true when the user is not logged in, after passing the login screen class to RxActivityTool.skipActivity.
     * A false result means the user is logged in.
     */
    public static boolean checkLoginOrRedirect(Context context) {
        if (!App.getStorage().getBoolean("isLogin", false)) {
            RxActivityTool.skipActivity(context, LoginAndRegisterActivity.class);
            return true;
        }
        return false;
    }

}
