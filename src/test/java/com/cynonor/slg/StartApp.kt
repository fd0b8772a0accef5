/*
 * Each loop turn waits until the current screen is laid out and half a second has passed, then
 * saves a picture of it. If the screen is the guide, it presses through to the end. It then builds
 * the activity named by the next started intent. The run stops after three screens or when no new
 * screen starts within 4 s.
 */
package com.cynonor.slg

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.cynonor.slg.ui.activity.GuideActivity
import com.cynonor.slg.ui.activity.WelcomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not part of the test run): starts the app's launcher, WelcomeActivity,
 * under Robolectric against the stand-in server, runs on to the next screen, and writes a PNG of each
 * screen shown to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // Touching the lazy server starts it before the welcome screen sends requests.
        TestSupport.server
        var activity: Activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        for (screen in 1..3) {
            // a moment for images that load in the background
            val settled = System.currentTimeMillis() + 500
            TestSupport.idleUntil("the first frame of ${activity.javaClass.simpleName}") {
                // A decor width above 0 means the window has been laid out, so the bitmap will
                // have a size.
                activity.window.decorView.width > 0 && System.currentTimeMillis() > settled
            }
            shoot(activity, "$screen-${activity.javaClass.simpleName}")
            if (activity is GuideActivity) {
                // the user swipes to the last guide page and taps its button
                (activity.getBinding().viewpager.getChildAt(0) as ViewPager2).setCurrentItem(2, false)
                shadowOf(Looper.getMainLooper()).idle()
                activity.getBinding().tvGo.performClick()
            }
            var next: android.content.Intent? = null
            try {
                TestSupport.idleUntil("the screen after ${activity.javaClass.simpleName}", 4000) {
                    // Some screens start the next one through the application context, so both
                    // shadows are checked.
                    next = shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity
                    next != null
                }
            } catch (end: AssertionError) {
                return
            }
            val cls = Class.forName(next!!.component!!.className).asSubclass(Activity::class.java)
            // Built from the started intent itself, so the new screen receives its extras.
            activity = Robolectric.buildActivity(cls, next).setup().get()
        }
    }

    private fun shoot(activity: Activity, name: String) {
        val decor = activity.window.decorView
        // The NATIVE graphics mode on the class makes this draw produce real pixels.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val out = File("target/screens/$name.png")
        // The path is relative to the working directory; mkdirs creates target/screens when it is
        // missing.
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen shown: ${activity.javaClass.name} -> $out")
    }
}
