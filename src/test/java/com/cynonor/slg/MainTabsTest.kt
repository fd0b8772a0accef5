/*
 * Checks MainActivity's four tabs. The cart tab at index 2 needs a login, an EventBus message with
 * code 1001 switches to the tab it carries, and two back presses close together exit. The login
 * flag is read from App.storage.
 */
package com.cynonor.slg

import android.view.ViewGroup
import com.cynonor.commlib.eventbean.EventMessage
import com.cynonor.commlib.utils.EventBusUtil
import com.cynonor.slg.ui.MainActivity
import com.cynonor.slg.ui.activity.LoginAndRegisterActivity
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
class MainTabsTest {

    private fun start(): MainActivity {
        // Reading the lazy server starts it before the activity sends its first requests.
        TestSupport.server
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun MainActivity.tap(tab: Int) {
        (getBinding().tabLayout.getChildAt(0) as ViewGroup).getChildAt(tab).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The page shown and the tab highlighted. */
    private fun MainActivity.shown() = listOf(getBinding().viewPager.currentItem, getBinding().tabLayout.currentTab)

    @Test
    fun fourTabsCartNeedsLoginEventSwitchesBackTwiceExits() {
        val main = start()
        assertEquals(4, main.getBinding().tabLayout.tabCount)
        assertEquals(4, main.getBinding().viewPager.adapter!!.count)
        main.tap(2)
        // When logged out, tapping the cart opens the login screen and leaves pager and tab on the
        // previous index.
        assertEquals(LoginAndRegisterActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(listOf(0, 0), main.shown())
        // Code 1001 with value 3 moves both pager and tab to index 3.
        EventBusUtil.post(EventMessage(1001, 3))
        assertEquals(listOf(3, 3), main.shown())
        main.onBackPressed()
        // The first back press only warns; a second press within the window finishes the activity.
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun cartKeepsTheTabLastShownAndOpensWhenLoggedIn() {
        val main = start()
        main.tap(1)
        // Tapping the cart while on tab 1 keeps tab 1 shown and highlighted.
        main.tap(2)
        assertEquals(listOf(1, 1), main.shown())
        EventBusUtil.post(EventMessage(1001, 3))
        main.tap(2)
        assertEquals(listOf(3, 3), main.shown())
        // With isLogin true the cart opens in place. Clearing earlier starts lets the null check
        // see only this tap.
        App.storage.put("isLogin", true)
        shadowOf(main).clearNextStartedActivities()
        main.tap(2)
        assertEquals(listOf(2, 2), main.shown())
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun backPressesFurtherApartThanOneAndAHalfSecondsDoNotExit() {
        val main = start()
        main.onBackPressed()
        // 1600 ms is beyond the 1.5 s window, so the second press counts as a first press again.
        Thread.sleep(1600)
        main.onBackPressed()
        assertFalse(main.isFinishing)
    }
}
