/*
 * Draws the span's drawable at its own bounds, ignoring the text and paint. It centres the
 * drawable vertically between the line's top and bottom instead of using ImageSpan's baseline or
 * bottom alignment.
 */
package com.cynonor.slg.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * 文字前的图标，在行内垂直居中（drawable 的 bounds 由调用方设置）
 */
class DrawableSpan(drawable: Drawable) : ImageSpan(drawable) {
    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        canvas.save()
        // The offset is the middle of the line minus half the icon: top 0, bottom 40 and bounds 20
        // px tall give y = 10. save and restore keep this translation out of later drawing.
        canvas.translate(x, (top + bottom - drawable.bounds.height()) / 2f)
        drawable.draw(canvas)
        canvas.restore()
    }
}
