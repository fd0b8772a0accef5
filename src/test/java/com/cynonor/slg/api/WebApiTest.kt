/*
 * Calls WebApi, the methods a web page reaches through the JS bridge, directly on a plain
 * Activity. It checks storage, started screens, toasts and EventBus messages. The class extends
 * RecordsEvents and registers itself before each test, so events collects each posted (code,
 * value) pair.
 */
package com.cynonor.slg.api

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.util.Base64
import android.graphics.Bitmap
import com.cynonor.commlib.utils.EventBusUtil
import com.cynonor.commlib.utils.JsonUtils
import com.cynonor.slg.App
import com.cynonor.slg.TestSupport
import com.cynonor.slg.bean.response_bean.LoginBean
import com.cynonor.slg.ui.activity.LoginAndRegisterActivity
import com.cynonor.slg.ui.activity.OpenNewWebActivity
import com.cynonor.slg.ui.activity.RecordsEvents
import com.cynonor.slg.ui.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import wendu.dsbridge.CompletionHandler
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class WebApiTest : RecordsEvents() {
    private lateinit var page: Activity
    private lateinit var api: WebApi

    @Before
    fun open() {
        EventBusUtil.register(this)
        page = Robolectric.buildActivity(Activity::class.java).setup().get()
        api = WebApi(page)
    }

    /** What a page's async call gets back. */
    private fun <T> answer(call: (CompletionHandler<T>) -> Unit): T? {
        var got: T? = null
        call(CompletionHandler { got = it })
        TestSupport.idleUntil("the answer") { got != null }
        return got
    }

    /**
     * Consumes the next intent the page started, so successive calls read successive starts.
     */
    private fun next(): Intent = shadowOf(page).nextStartedActivity

    @Test
    fun userStateThroughTheBridge() {
        // When logged out, getToken answers an empty string.
        assertEquals("", answer<String> { api.getToken("", it) })
        // Logs in through the real login screen with the server's SMS code.
        TestSupport.login("13800040003")
        // When logged in, getToken answers the stored user as JSON, carrying the same token as
        // storage.
        val user = JsonUtils.fromJson(answer<String> { api.getToken("", it) }, LoginBean::class.java)
        assertEquals(App.storage.getString("token"), user.token)

        // Cleared so only events from the change below are compared.
        events.clear()
        user.nickName = "新名字"
        // Changing the user stores the new nickname under username, returns it from later getToken
        // calls and posts 1002 with true.
        api.changUserInfo(JsonUtils.toJson(user))
        assertEquals("新名字", App.storage.getString("username"))
        assertEquals("新名字", JsonUtils.fromJson(answer<String> { api.getToken("", it) }, LoginBean::class.java).nickName)
        assertEquals(listOf(1002 to true), events)

        // Logging out removes the token, clears isLogin, sets isFirstLogin, posts 1000 with false
        // as the last event and finishes the page.
        api.logout("")
        assertNull(App.storage.getString("token"))
        assertFalse(App.storage.getBoolean("isLogin"))
        assertTrue(App.storage.getBoolean("isFirstLogin"))
        assertEquals(1000 to false, events.last())
        assertTrue(page.isFinishing)
        assertEquals("", answer<String> { api.getToken("", it) })
    }

    @Test
    fun openNewPageByType() {
        // Type 1 opens OpenNewWebActivity and type 2 opens WebActivity, each passing downLoadUrl
        // as the URL extra.
        val url = "http://127.0.0.1:18080/h5/goods/1?type=1"
        api.openNewPage("""{"type":1,"downLoadUrl":"$url"}""")
        next().let { assertEquals(OpenNewWebActivity::class.java.name, it.component!!.className); assertEquals(url, it.getStringExtra("URL")) }
        api.openNewPage("""{"type":2,"downLoadUrl":"$url"}""")
        next().let { assertEquals(WebActivity::class.java.name, it.component!!.className); assertEquals(url, it.getStringExtra("URL")) }
        // Type 5 and toLogin both open the login screen without finishing the page.
        api.openNewPage("""{"type":5}""")
        assertEquals(LoginAndRegisterActivity::class.java.name, next().component!!.className)
        api.toLogin("")
        assertEquals(LoginAndRegisterActivity::class.java.name, next().component!!.className)
        assertFalse(page.isFinishing)
        // Types 3 and 4 post 1001 with tab 2 and with tab 0, and finish the page.
        api.openNewPage("""{"type":3}""")
        api.openNewPage("""{"type":4}""")
        assertEquals(listOf(1001 to 2, 1001 to 0), events)
        assertTrue(page.isFinishing)
    }

    @Test
    fun appCallsFromThePage() {
        // The app version as the page sees it.
        assertEquals("V1.0", answer<String> { api.getVersionCode("", it) })
        // the page's updateApp runs the version check of the screen that hosts it
        val web = Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("URL", "http://127.0.0.1:18080/h5/")).setup().get()
        // Ensures the server is running for the hosted page's version check.
        TestSupport.server
        val bridge = shadowOf(web.binding.wvWeb).getJavascriptInterface("_dsbridge")
        // Calls the bridge's call method by reflection, as page JavaScript would, with the method
        // name updateApp and its JSON argument.
        bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }.invoke(bridge, "updateApp", """{"data":""}""")
        // The server's release equals the app's, so the check ends in the no-update toast.
        TestSupport.idleUntil("the version check") { ShadowToast.getTextOfLatestToast() == "已是最新版本" }

        // An empty data string yields no image, so saving fails with a toast.
        api.saveGallery("")
        assertEquals("二维码保存失败", ShadowToast.getTextOfLatestToast())
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A 40×40 PNG sent as a base64 data URL is saved, adding exactly one row to the external
        // images table.
        api.saveGallery("data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP))
        assertEquals("二维码保存成功", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI), shadowOf(page.contentResolver).insertStatements.map { it.uri })

        // share wraps a text intent in a chooser, and the text arrives unchanged in EXTRA_TEXT.
        api.share("看看这个 http://127.0.0.1:18080/h5/goods/1")
        val share = next()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("看看这个 http://127.0.0.1:18080/h5/goods/1", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // billing stand-ins answer unpaid
        assertEquals(-1, answer<Int> { api.weChatPay("""{"appId":"wx1","prepayId":"p1","sign":"s"}""", it) })
        assertTrue(answer<String> { api.aLiPay("order=1", it) }!!.contains("\"resultStatus\":\"6001\""))
        // close finishes the page.
        api.close("")
        assertTrue(page.isFinishing)
    }
}
