/*
 * Robolectric tests of WebActivity and OpenNewWebActivity, each opened with a URL extra. Both
 * screens load that URL and walk the WebView's history on back before finishing. They reload only
 * on a 1000 post whose data is true. WebActivity also colours its clBg background from the path of
 * the page it shows.
 */
package com.cynonor.slg.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.webkit.WebView
import com.cynonor.commlib.eventbean.EventMessage
import com.cynonor.commlib.utils.EventBusUtil
import com.cynonor.slg.R
import com.cynonor.slg.config.WebConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    private fun <T : Activity> open(cls: Class<T>, url: String) =
        Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).putExtra("URL", url)).setup()

    @Test
    fun loadsTheUrlWalksBackAndReloadsOnLogin() {
        for (cls in listOf(WebActivity::class.java, OpenNewWebActivity::class.java)) {
            val url = WebConfig.getUrl(WebConfig.WebUrl.SHOP_CAR)
            val page = open(cls, url)
            // The two screens give their WebView different ids.
            val web = page.get().findViewById<WebView>(if (cls == WebActivity::class.java) R.id.wv_web else R.id.web_view)
            assertEquals(url, shadowOf(web).lastLoadedUrl)
            // the page moved on: back walks the web history, then closes the screen
            shadowOf(web).pushEntryToHistory(url)
            shadowOf(web).pushEntryToHistory(WebConfig.getUrl(WebConfig.WebUrl.SEARCH))
            // With two entries, the first back goes back in the WebView; with one left, the second
            // back finishes the screen.
            page.get().onBackPressed()
            assertEquals(1, shadowOf(web).goBackInvocations)
            assertFalse(page.get().isFinishing)
            page.get().onBackPressed()
            assertTrue(page.get().isFinishing)

            // The page is finishing but not yet destroyed, and it still reacts to the bus.
            EventBusUtil.post(EventMessage(1000, false))
            assertEquals(0, shadowOf(web).reloadInvocations)
            EventBusUtil.post(EventMessage(1000, true))
            assertEquals(1, shadowOf(web).reloadInvocations)
            page.destroy()
        }
    }

    @Test
    fun backgroundColourFollowsThePage() {
        val screen = open(WebActivity::class.java, WebConfig.getUrl("")).get()
        val colours = mapOf("" to R.color.red, "user-center" to R.color.bg, "user-center/assets/integral-detail" to R.color.red,
            "user-center/order/order-detail?id=3" to R.color.red, "home-function/pre-sale-list" to R.color.red1, "search" to R.color.white)
        for ((path, colour) in colours) {
            screen.binding.wvWeb.loadUrl(WebConfig.getUrl(path))
            // The colour is set when a resource loads, so onLoadResource is called by hand after
            // each load. The colour follows the loaded page: user-center gives bg, but
            // user-center/assets/integral-detail gives red.
            shadowOf(screen.binding.wvWeb).webViewClient.onLoadResource(screen.binding.wvWeb, "http://127.0.0.1:18080/h5/app.js")
            assertEquals(path, screen.getColor(colour), (screen.binding.clBg.background as ColorDrawable).color)
        }
    }
}
