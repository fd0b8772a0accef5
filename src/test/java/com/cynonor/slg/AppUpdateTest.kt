/*
 * Drives the version check through SettingActivity's version row against the local test server on
 * port 18080. The server's advertised release is shared by every test in the JVM. Each test that
 * changes it therefore restores version code 1, "1.0.0" in finally.
 */
package com.cynonor.slg

import android.content.Intent
import android.widget.ProgressBar
import android.widget.TextView
import com.cynonor.slg.ui.activity.SettingActivity
import com.cynonor.slg.util.AppUpdater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {

    /**
     * Each call builds and fully sets up a new SettingActivity, then taps the row that starts the
     * check.
     */
    private fun tapVersionRow() = Robolectric.buildActivity(SettingActivity::class.java).setup().get().also {
        it.findViewById<android.view.View>(R.id.rl_version).performClick()
    }

    @Test
    fun newerReleaseOffersUpdateAndDownloadsIt() {
        // Version code 2 is above the app's 1, so the check finds an update.
        TestSupport.server.setLatest(2, "1.1.0")
        try {
            val settings = tapVersionRow()
            // The check answers on another thread, so the looper is pumped until a dialog is
            // showing.
            TestSupport.idleUntil("the update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
            val offer = ShadowDialog.getLatestDialog()
            assertEquals("V1.1.0", offer.findViewById<TextView>(R.id.tv_version).text.toString())
            assertEquals("1. 修复已知问题\n2. 优化使用体验", offer.findViewById<TextView>(R.id.tv_message).text.toString())
            // Accepting replaces the offer with a progress dialog, taken as the latest dialog
            // right after the click.
            offer.findViewById<TextView>(R.id.versionchecklib_version_dialog_commit).performClick()
            val progress = ShadowDialog.getLatestDialog()
            var install: Intent? = null
            // The download is done once the screen starts the install intent. nextStartedActivity
            // consumes that intent, so it is kept in install.
            TestSupport.idleUntil("the download") { install = shadowOf(settings).nextStartedActivity; install != null }
            assertEquals(100, progress.findViewById<ProgressBar>(R.id.pb_update_progress).progress)
            assertEquals("100%", progress.findViewById<TextView>(R.id.tv_update_percent).text.toString())
            assertEquals("application/vnd.android.package-archive", install!!.type)
            assertEquals("app-latest.apk", install!!.data!!.lastPathSegment)
        } finally {
            TestSupport.server.setLatest(1, "1.0.0")
        }
    }

    @Test
    fun sameVersionIsNoUpdateAndUnreachableServerIsError() {
        TestSupport.server.setLatest(1, "1.0.0") // equal to the app's versionCode 1
        tapVersionRow()
        TestSupport.idleUntil("the no-update toast") { ShadowToast.getTextOfLatestToast() == "已是最新版本" }
        assertNull(ShadowDialog.getLatestDialog())

        var error: String? = null
        // With the server stopped the request fails, which must reach error() and nothing else.
        // The other callbacks throw to fail the test.
        TestSupport.server.stop()
        try {
            AppUpdater(Robolectric.buildActivity(SettingActivity::class.java).setup().get())
                .checkVersion(object : AppUpdater.UpdateAppListener {
                    override fun cancel() = throw AssertionError("cancel")
                    override fun noUpdate() = throw AssertionError("noUpdate")
                    override fun error(msg: String?) { error = msg }
                })
            TestSupport.idleUntil("error()") { error != null }
        } finally {
            // The server restarts on the same port in finally, so later tests, including those in
            // other classes, still reach it.
            TestSupport.server.start(18080)
        }
        // A failed check must leave no dialog behind.
        assertNull(ShadowDialog.getLatestDialog())
        assertNotNull(error)
    }
}
