/*
 * Checks LoginAndRegisterActivity. A full login with phone and SMS code must start the 60-second
 * resend countdown, store the user's data and token, and post the login event with code 1000 and
 * true. Missing or wrong input must be refused with a toast, leaving the user logged out and the
 * screen open. The test class registers itself on the event bus, so posted events land in the
 * events list it inherits.
 */
package com.cynonor.slg.ui.activity

import com.cynonor.commlib.utils.EventBusUtil
import com.cynonor.slg.App
import com.cynonor.slg.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LoginTest : RecordsEvents() {
    @Test
    fun logsInWithThePhoneAndTheSmsCode() {
        EventBusUtil.register(this)
        // TestSupport.login hands back the login screen it used, whose send-code button is still
        // counting down.
        val send = TestSupport.login("13800030001").binding.tvGetVerificationCode
        assertEquals("已发送(60s)", send.text.toString())
        assertFalse(send.isClickable)
        // Advancing the main looper 60 seconds runs the whole countdown, after which the button
        // reads its original text and can be clicked again.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        assertEquals("发送验证码", send.text.toString())
        assertTrue(send.isClickable)

        assertTrue(App.storage.getBoolean("isLogin"))
        assertEquals("用户0001", App.storage.getString("username"))
        assertEquals("13800030001", App.storage.getString("phone"))
        assertTrue(App.storage.getString("userId")!!.isNotEmpty())
        // the stored token is the one the server issued
        App.getApi().getUserCount(App.storage.getString("token")).blockingFirst()
        assertTrue(events.contains(1000 to true))
    }

    @Test
    fun refusesEmptyOrWrongInput() {
        TestSupport.server
        val screen = Robolectric.buildActivity(LoginAndRegisterActivity::class.java).setup().get()
        val b = screen.binding
        // With no phone the button refuses, and its text stays the same, so no countdown started.
        b.tvGetVerificationCode.performClick()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        assertEquals("发送验证码", b.tvGetVerificationCode.text.toString())
        b.etVerificationCode.setText("123456")
        b.rlLogin.performClick()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        b.etPhone.setText("13800030002")
        b.etVerificationCode.setText("")
        b.rlLogin.performClick()
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        // no code was sent to this phone, so the server refuses any
        b.etVerificationCode.setText("123456")
        b.rlLogin.performClick()
        TestSupport.idleUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "验证码错误或已使用" }
        // A refused code leaves the stored login flag false and the screen still open.
        assertFalse(App.storage.getBoolean("isLogin"))
        assertFalse(screen.isFinishing)
    }
}
