/*
 * Robolectric tests of SettingActivity. Before login, the verification and pay-password rows lead
 * to LoginAndRegisterActivity and the logout row is hidden. After login, each row opens its own
 * page. Logging out through LogOutDialog clears App.storage and posts 1000 with false, whether or
 * not the server still accepts the session.
 */
package com.cynonor.slg.ui.activity

import android.os.Looper
import android.view.View
import com.cynonor.commlib.utils.EventBusUtil
import com.cynonor.slg.App
import com.cynonor.slg.TestSupport
import com.cynonor.slg.config.WebConfig
import com.cynonor.slg.ui.dialog.LogOutDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingTest : RecordsEvents() {
    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    /**
     * Returns the simple name of the activity the tap started, or null if none;
     * nextStartedActivity also takes it off the queue, so each tap sees only its own start.
     */
    private fun tap(screen: SettingActivity, row: View): String? {
        row.performClick()
        return shadowOf(screen).nextStartedActivity?.component?.shortClassName?.substringAfterLast('.')
    }

    @Test
    fun rowsOpenTheirPages() {
        var screen = settings()
        assertEquals(View.GONE, screen.binding.rlLogout.visibility)
        assertEquals("LoginAndRegisterActivity", tap(screen, screen.binding.rlVerified))
        assertEquals("LoginAndRegisterActivity", tap(screen, screen.binding.rlPayPassword))

        TestSupport.login("13800030101")
        screen = settings()
        val b = screen.binding
        assertEquals(View.VISIBLE, b.rlLogout.visibility)
        assertEquals("VerifiedActivity", tap(screen, b.rlVerified))
        assertEquals("SetPayPasswordActivity", tap(screen, b.rlPayPassword))
        // Setting the flag in storage alone switches the row to ChangePayPasswordActivity, so the
        // choice is read at tap time, not when the screen opens.
        App.storage.put("isPayPassword", true)
        assertEquals("ChangePayPasswordActivity", tap(screen, b.rlPayPassword))
        for ((row, page) in listOf(b.rlProtocol to "agreement/privacy", b.rlMerchant to "agreement/merchant")) {
            row.performClick()
            val web = shadowOf(screen).nextStartedActivity
            assertEquals(WebActivity::class.java.name, web.component!!.className)
            // Both agreement rows open WebActivity with the full page URL in the URL extra.
            assertEquals(WebConfig.getUrl(page), web.getStringExtra("URL"))
        }
        b.rlVersion.performClick()
        TestSupport.idleUntil("the version answer") { ShadowToast.getTextOfLatestToast() == "已是最新版本" }
    }

    /** Taps the logout row and the dialog's 退出 button; everything stored is cleared and the tabs told. */
    private fun logOut() {
        val screen = settings()
        screen.binding.rlLogout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("LogOutDialog") as LogOutDialog
        // shown at its layout's 280dp, though inflated with no parent
        assertEquals(280 * screen.resources.displayMetrics.density, dialog.getBinding().root.width.toFloat())
        dialog.getBinding().tvLogout.performClick()
        // Finishing is the sign the logout is done; the storage checks follow it.
        TestSupport.idleUntil("the logout") { screen.isFinishing }
        assertFalse(App.storage.getBoolean("isLogin"))
        assertTrue(App.storage.getBoolean("isFirstLogin"))
        assertNull(App.storage.getString("token"))
        assertNull(App.storage.getString("username"))
        assertTrue(events.contains(1000 to false))
    }

    @Test
    fun logoutEndsTheSessionOnTheServerAndHere() {
        // Registered before logOut runs, so its 1000 post is recorded.
        EventBusUtil.register(this)
        TestSupport.login("13800030102")
        val token = App.storage.getString("token")
        logOut()
        // Afterwards the server refuses the old token: the call throws instead of answering.
        assertTrue(runCatching { App.getApi().getUserCount(token).blockingFirst() }.isFailure)
    }

    @Test
    fun logoutClearsHereEvenWhenTheServerRefuses() {
        EventBusUtil.register(this)
        TestSupport.login("13800030103")
        // The session is ended on the server first, so the app's own logout request is refused,
        // yet every local check in logOut still holds.
        App.getApi().logout(App.storage.getString("token")).blockingFirst()
        logOut()
    }
}
