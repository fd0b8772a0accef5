/*
 * Robolectric tests of ImageUtils' masking, relative-time labels and bitmap saving, and of
 * CornerTransform, the Glide transformation that crops to the target's shape and rounds the
 * corners.
 */
package com.cynonor.slg.util

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.text.format.DateUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ImageUtilsTest {

    @Test
    fun masks() {
        // maskMiddle keeps the first and last characters and stars the rest; maskAfterFirst keeps
        // only the first.
        assertEquals("a***e", ImageUtils.maskMiddle("abcde"))
        assertEquals("张*", ImageUtils.maskAfterFirst("张三"))
        assertEquals("x**", ImageUtils.maskAfterFirst("xyz"))
    }

    @Test
    fun timeAgoLabels() {
        val ago = { ms: Long -> ImageUtils.formatTimeAgo(Date(System.currentTimeMillis() - ms)) }
        val s = DateUtils.SECOND_IN_MILLIS
        val day = DateUtils.DAY_IN_MILLIS
        // A future time also reads 刚刚. Steps are floored: an hour less a second gives 59 minutes,
        // and 31 days less a second gives 30 days. A month counts as 31 days, so 372 days less a
        // second gives 11 months.
        assertEquals("刚刚", ago(DateUtils.MINUTE_IN_MILLIS - s))
        assertEquals("刚刚", ago(-day))
        assertEquals("1分钟前", ago(DateUtils.MINUTE_IN_MILLIS + s))
        assertEquals("59分钟前", ago(DateUtils.HOUR_IN_MILLIS - s))
        assertEquals("23小时前", ago(day - s))
        assertEquals("1天前", ago(day + s))
        assertEquals("30天前", ago(day * 31 - s))
        assertEquals("1个月前", ago(day * 31 + s))
        assertEquals("11个月前", ago(day * 372 - s))
        assertEquals("1年前", ago(day * 400))
        assertEquals(null, ImageUtils.formatTimeAgo(null))
    }

    @Test
    fun cornerTransformCropsTheSourceToTheTargetShape() {
        val app = RuntimeEnvironment.getApplication()
        val crop = { w: Int, h: Int, outW: Int, outH: Int ->
            val source = BitmapResource.obtain(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888), Glide.get(app).bitmapPool)!!
            CornerTransform(app, 6).transform(app, source, outW, outH).get().let { it.width to it.height }
        }
        // The result is the largest region of the source with the target's proportions, kept at
        // source size. For a 2:1 target, 1000x800 keeps width 1000 and height 1000*100/200 = 500,
        // while 1000x200 is held by its height, 200*2 = 400. A square target takes the shorter
        // side, 800.
        assertEquals(1000 to 500, crop(1000, 800, 200, 100))
        assertEquals(400 to 200, crop(1000, 200, 200, 100))
        assertEquals(400 to 800, crop(1000, 800, 100, 200))
        assertEquals(300 to 600, crop(300, 1000, 100, 200))
        assertEquals(800 to 800, crop(1000, 800, 100, 100))
        assertEquals(800 to 800, crop(800, 1000, 100, 100))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cornerTransformRoundsEveryImageAlike() {
        val app = RuntimeEnvironment.getApplication()
        val corners = CornerTransform(app, 6)
        // a white 200x200 image drawn at 100x100 has a 12 px radius: (5, 5) lies inside its corner's arc
        val corner = { corners.transform(app, BitmapResource.obtain(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }, Glide.get(app).bitmapPool)!!, 100, 100).get().getPixel(5, 5) }
        // The second image from the same transform is rounded exactly like the first.
        assertEquals(listOf(Color.WHITE, Color.WHITE), listOf(corner(), corner()))
    }

    @Test
    fun savingWhereNoFileCanBeWrittenGivesNoPath() {
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).apply { mkdirs() }
        // A plain file named Camera where the folder would be keeps saveBitmap from writing under
        // DCIM/Camera, so it returns null.
        File(dcim, "Camera").apply { deleteRecursively(); writeText("not a folder") }
        assertNull(ImageUtils.saveBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "x"))
    }
}
