/*
 * Draws one dashed line through the vertical middle of the view. The stroke is as thick as the
 * view is tall, at least 1 px, so the dashes fill it from top to bottom.
 */
package com.cynonor.commlib.weigit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dashed horizontal line across the view (coupon ticket separator).
 */
public class DividerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFDDDDDD);
        paint.setStyle(Paint.Style.STROKE);
        // The dash pattern is in pixels: 8 drawn, then 6 skipped, starting at phase 0.
        paint.setPathEffect(new DashPathEffect(new float[]{8, 6}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(Math.max(1, getHeight()));
        canvas.drawLine(0, y, getWidth(), y, paint);
    }
}
