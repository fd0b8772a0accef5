/*
 * Robolectric tests of the pay-password screens against the server reached through TestSupport.
 * SetPayPasswordActivity sets a password with an SMS code. ChangePayPasswordActivity changes it
 * either by old password or by SMS code, its two forms swapping in the R.id.fl container. Each
 * test logs in with its own phone number, so what the server keeps for one test never meets
 * another. Success is read from the screen finishing plus the latest toast, while server refusals
 * are waited for with idleUntil.
 */
package com.cynonor.slg.ui.activity

import android.os.Looper
import androidx.fragment.app.Fragment
import com.cynonor.slg.App
import com.cynonor.slg.R
import com.cynonor.slg.TestSupport
import com.cynonor.slg.TestSupport.idleUntil
import com.cynonor.slg.TestSupport.server
import com.cynonor.slg.ui.fragment.pay_password.PasswordChangeFragment
import com.cynonor.slg.ui.fragment.pay_password.SmsChangeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PayPasswordTest {

    /** Taps the send button and returns the code the server texted to [phone]. */
    private fun smsCode(phone: String, send: () -> Unit): String {
        // The code from any earlier send is read first, so the wait below ends only on a new one;
        // otherwise a code left by setPayPassword for the same phone would be returned at once.
        val sent = server.lastCode(phone)
        send()
        idleUntil("the SMS code") { server.lastCode(phone) != sent }
        return server.lastCode(phone)!!
    }

    /**
     * The code lambda gets the built activity, so it can tap that screen's own send button; it
     * runs after both password fields are filled and before the confirm tap.
     */
    private fun setScreen(password: String, again: String, code: (SetPayPasswordActivity) -> String) =
        Robolectric.buildActivity(SetPayPasswordActivity::class.java).setup().get().apply {
            binding.etPassword.setText(password)
            binding.etConfirmPassword.setText(again)
            binding.etVerificationCode.setText(code(this))
            binding.tvDetermine.performClick()
        }

    private fun setPayPassword(phone: String) {
        TestSupport.login(phone)
        val screen = setScreen("123456", "123456") { smsCode(phone) { it.binding.tvGetVerificationCode.performClick() } }
        idleUntil("the password set") { screen.isFinishing }
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast())
    }

    private inline fun <reified F : Fragment> ChangePayPasswordActivity.form(): F {
        // Idling first commits the fragment transaction that a click or setup posted; without it
        // the previous form is still in R.id.fl and the cast to F throws, which also makes every
        // call an assertion of which form shows.
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentById(R.id.fl) as F
    }

    private fun change() = Robolectric.buildActivity(ChangePayPasswordActivity::class.java).setup().get()

    /** Fills the old/new password form and confirms. */
    private fun ChangePayPasswordActivity.byOldPassword(old: String, new: String, again: String) =
        form<PasswordChangeFragment>().binding!!.run {
            oldPassword.setText(old)
            newPassword.setText(new)
            password.setText(again)
            confirmButton.performClick()
        }

    private fun closesWith(screen: ChangePayPasswordActivity) {
        idleUntil("the password changed") { screen.isFinishing }
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun setsThePayPasswordWithAnSmsCode() {
        setPayPassword("13800030301")
        assertTrue(App.storage.getBoolean("isPayPassword"))
        // the server keeps it: the next login says so
        TestSupport.login("13800030301")
        assertTrue(App.storage.getBoolean("isPayPassword"))
    }

    @Test
    fun changesThePayPasswordEitherWay() {
        val phone = "13800030302"
        setPayPassword(phone)
        var screen = change()
        screen.byOldPassword("123456", "654321", "654321")
        closesWith(screen)

        // "other way" switches between the two forms (event 1003)
        screen = change()
        // Three taps go password, SMS, password, SMS, so each form's switch works both ways and
        // the SMS form ends up showing.
        screen.form<PasswordChangeFragment>().binding!!.otherButton.performClick()
        screen.form<SmsChangeFragment>().binding!!.otherButton.performClick()
        screen.form<PasswordChangeFragment>().binding!!.otherButton.performClick()
        val sms = screen.form<SmsChangeFragment>().binding!!
        assertEquals("验证码将发送至138****0302", sms.phoneText.text.toString())
        sms.verificationCode.setText(smsCode(phone) { sms.verificationCodeButton.performClick() })
        sms.password.setText("111111")
        sms.confirmButton.performClick()
        closesWith(screen)

        // the server took the new one
        screen = change()
        // 111111 was set through the SMS form without the old password, so accepting it as the old
        // one here proves the server stored it.
        screen.byOldPassword("111111", "222222", "222222")
        closesWith(screen)
    }

    @Test
    fun setFormRefusesBadInput() {
        TestSupport.login("13800030303")
        for ((password, again, toast) in listOf(
            Triple("12345", "12345", "请输入6位支付密码"),
            Triple("123456", "123455", "两次输入的支付密码不一致"),
            Triple("123456", "123456", "请输入验证码"),
        )) {
            // Each row builds a new screen and sends no code; the toast is read with no idling, so
            // these refusals are made on the click itself.
            setScreen(password, again) { "" }
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
        // a code the server never sent
        val screen = setScreen("123456", "123456") { "000000" }
        // A code the server never sent passes the screen's own checks; only the server's refusal,
        // waited for here, stops it, and the password stays unset.
        idleUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "验证码错误或已使用" }
        assertFalse(screen.isFinishing)
        assertFalse(App.storage.getBoolean("isPayPassword"))
    }

    @Test
    fun changeFormsCheckEachInputInOrder() {
        TestSupport.login("13800030304")
        val screen = change()
        // Each row is correct up to the input it breaks, so the toasts pin the order of the
        // checks; for example 123456 as both old and new is refused as equal to the old one before
        // any length check on the new.
        for ((old, new, again, toast) in listOf(
            listOf("", "654321", "654321", "请输入原支付密码"),
            listOf("12345", "654321", "654321", "请输入6为原支付密码"),
            listOf("123456", "", "", "请输入新支付密码"),
            listOf("123456", "123456", "123456", "旧密码与新密码一致~~"),
            listOf("123456", "65432", "65432", "请输入6位支付密码"),
            listOf("123456", "654321", "", "请再次输入新密码"),
            listOf("123456", "654321", "654320", "两次密码不一致,请重新输入密码"),
        )) {
            screen.byOldPassword(old, new, again)
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
        screen.form<PasswordChangeFragment>().binding!!.otherButton.performClick()
        val sms = screen.form<SmsChangeFragment>().binding!!
        // The SMS form has no repeat field: password, then code, are checked in that order.
        for ((password, code, toast) in listOf(
            Triple("", "123456", "请输入支付密码"),
            Triple("12345", "123456", "请输入6位支付密码"),
            Triple("123456", "", "请输入验证码"),
        )) {
            sms.password.setText(password)
            sms.verificationCode.setText(code)
            sms.confirmButton.performClick()
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
        assertFalse(screen.isFinishing)
    }
}
