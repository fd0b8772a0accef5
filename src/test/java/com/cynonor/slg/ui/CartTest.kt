/*
 * Checks the cart tab, whose WebView is inspected through its Robolectric shadow, which records
 * the last loaded URL and how many reloads were asked for. Logged in, the cart page loads as soon
 * as the tab shows and reloads only on a login event carrying true. Logged out, nothing loads
 * until a later login followed by showing the tab.
 */
package com.cynonor.slg.ui

import android.os.Looper
import android.view.ViewGroup
import com.cynonor.commlib.eventbean.EventMessage
import com.cynonor.commlib.utils.EventBusUtil
import com.cynonor.slg.TestSupport
import com.cynonor.slg.config.SLGBaseUrlConfig.WEB_URL
import com.cynonor.slg.ui.account.CarTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CartTest {

    /**
     * Clicks the tab at this index in the tab strip, then idles so the fragment transaction and
     * any posted work finish before the caller looks.
     */
    private fun MainActivity.tap(tab: Int) {
        (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(tab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Looks the cart fragment up again on each call; single() fails if it does not exist yet.
     */
    private fun MainActivity.cart() = shadowOf(supportFragmentManager.fragments.filterIsInstance<CarTabFragment>().single().binding.webView)

    @Test
    fun loggedInLoadsTheCartAndReloadsOnLoginEvent() {
        TestSupport.server
        TestSupport.login("13800020101")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Index 2 is the cart tab.
        main.tap(2)
        val web = main.cart()
        assertEquals(WEB_URL + "shopping-cart-app", web.lastLoadedUrl)
        // A login event carrying false must leave the page alone, while one carrying true reloads
        // it exactly once.
        EventBusUtil.post(EventMessage(1000, false))
        assertEquals(0, web.reloadInvocations)
        EventBusUtil.post(EventMessage(1000, true))
        assertEquals(1, web.reloadInvocations)
    }

    @Test
    fun loggingInWhileTheCartIsBuiltLoadsItWhenShown() {
        TestSupport.server
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Showing the account tab still leaves a cart fragment to inspect, and logged out its
        // WebView has loaded nothing.
        main.tap(3)
        assertNull(main.cart().lastLoadedUrl)
        TestSupport.login("13800020102")
        main.tap(2)
        assertEquals(WEB_URL + "shopping-cart-app", main.cart().lastLoadedUrl)
    }
}
