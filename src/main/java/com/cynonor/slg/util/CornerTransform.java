/*
 * Glide bitmap transformation that center-crops the source to the requested output aspect ratio at
 * source resolution and paints the crop with rounded corners. transform picks the largest crop of
 * that ratio that fits the source, rescales the radius to it, then draws through a BitmapShader
 * onto a bitmap from Glide's pool. Corners flagged by setSquareCorners are painted back square
 * afterwards; the flags and radius are read on each transform call.
 */
package com.cynonor.slg.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import org.jetbrains.annotations.NotNull;

import java.security.MessageDigest;

public class CornerTransform implements Transformation<Bitmap> {
    /**
     * Taken from the Glide singleton at construction, and used both to get the output bitmap and
     * to own it in the returned resource.
     */
    private BitmapPool bitmapPool;
    private float radius;
    /**
     * All four flags default to false, so every corner is rounded until setSquareCorners changes
     * them.
     */
    private boolean cornerTopLeft = false;//左上角
    private boolean cornerTopRight = false;//右上角
    private boolean cornerBottomLeft = false;//左下角
    private boolean cornerBottomRight = false;//右下角
    /**
     * radius is given in output pixels and is rescaled to source pixels in transform.
     */
    public CornerTransform(Context context, float radius) {
        bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    public CornerTransform(Context context, int radius) {
        this(context, (float) radius);
    }

    @Override
    @NonNull
    @NotNull
    public Resource<Bitmap> transform(@NonNull @NotNull Context context, @NonNull @NotNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int finalWidth, finalHeight;
        // Example: a 1000x800 source and 200x100 output give width 1000 and height 1000*100/200 =
        // 500, which fits. A 1000x400 source would need height 500, so the inner step uses height
        // 400 and width 400*2 = 800.
        if (outWidth > outHeight) {
            // 裁剪后希望的宽高裁剪到原图
            finalWidth = source.getWidth();
            finalHeight = (int) ((float) source.getWidth() * ((float) outHeight / (float) outWidth));
            if (finalHeight > source.getHeight()) {
                // 如果裁剪后的高度依旧大于原图的高度
                finalHeight = source.getHeight();
                finalWidth = (int) ((float) source.getHeight() * ((float) outWidth / (float) outHeight));
            }
        } else if (outWidth < outHeight) {
            // 裁剪后希望的宽小于高，以原图高为基准
            finalHeight = source.getHeight();
            finalWidth = (int) ((float) source.getHeight() * ((float) outWidth / (float) outHeight));
            // Example: a 300x1000 source and 100x200 output first give width 1000*100/200 = 500,
            // which is too wide, so width becomes 300 and height 300*2 = 600.
            if (finalWidth > source.getWidth()) {
                // 计算发现需要的宽大于原始宽
                // 用原始宽为基准
                finalWidth = source.getWidth();
                finalHeight = (int) ((float) source.getWidth() * ((float) outHeight / (float) outWidth));
            }
        } else {
            // 如果想要的就是正方形
            finalWidth = Math.min(source.getWidth(), source.getHeight());
            finalHeight = finalWidth;
        }
        // Scales radius by the crop-to-output ratio, so in the example above 500/100 multiplies it
        // by 5. The field keeps the given radius for the next image.
        float radius = this.radius * (float) finalHeight / outHeight;

        Bitmap outBitmap = bitmapPool.get(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
        if (outBitmap == null) {
            outBitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(outBitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Offsets that center the crop: for 1000x800 cropped to 1000x500, dx is 0 and dy is 150,
        // and the shader is shifted up by 150 so the middle band is drawn. Odd differences round
        // down through integer division.
        int dx = (source.getWidth() - finalWidth) / 2;
        int dy = (source.getHeight() - finalHeight) / 2;

        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // Each box fills the radius-by-radius square that the rounded rectangle leaves transparent
        // at that corner, using the same shader, so that corner shows the image square.
        if (cornerTopLeft) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (cornerTopRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        if (cornerBottomLeft) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (cornerBottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }
        // Wrapping the bitmap together with the pool lets Glide return it to the pool when the
        // resource is released.
        return BitmapResource.obtain(outBitmap, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull @NotNull MessageDigest messageDigest) {

    }

    /**
     * true makes that corner square; false keeps it rounded.
     */
    public void setSquareCorners(boolean cornerTopLeft, boolean cornerTopRight, boolean cornerBottomLeft, boolean cornerBottomRight) {
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomLeft = cornerBottomLeft;
        this.cornerBottomRight = cornerBottomRight;
    }
}
