/*
 * Runs WelcomeActivity twice: the first launch must route through the guide, a later launch
 * straight to MainActivity. The welcome screen checks for an update and starts the next screen
 * only after a delay. The flag that tells the launches apart lives in App.storage and is written
 * by the first run.
 */
package com.cynonor.slg

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.cynonor.slg.ui.MainActivity
import com.cynonor.slg.ui.activity.GuideActivity
import com.cynonor.slg.ui.activity.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    /**
     * Pumps the looper until the activity starts another screen and returns its class name. The 4
     * s limit leaves room for the welcome screen's 2 s wait.
     */
    private fun nextScreen(activity: Activity): String {
        var next: Intent? = null
        TestSupport.idleUntil("the screen after the welcome page", 4000) {
            next = shadowOf(activity).nextStartedActivity
            next != null
        }
        return next!!.component!!.className
    }

    @Test
    fun firstLaunchShowsGuideThenLaterLaunchesMain() {
        // An offered update makes the version check visible, showing it reached the server. The
        // release is reset in finally.
        TestSupport.server.setLatest(2, "1.1.0")
        try {
            val first = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
            // the version check reached the server: its newer release is offered; the user turns it down
            TestSupport.idleUntil("the update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals("V1.1.0", dialog.findViewById<TextView>(R.id.tv_version).text.toString())
            // Cancelling the update lets the launch carry on.
            dialog.findViewById<TextView>(R.id.versionchecklib_version_dialog_cancel).performClick()
            assertNull("not before the 2 s", shadowOf(first).nextStartedActivity)
            assertEquals(GuideActivity::class.java.name, nextScreen(first))
        } finally {
            TestSupport.server.setLatest(1, "1.0.0")
        }
        // The first launch leaves isFirstLogin true, which sends the next launch past the guide.
        assertEquals(true, App.storage.getBoolean("isFirstLogin"))
        val later = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, nextScreen(later))
    }
}
