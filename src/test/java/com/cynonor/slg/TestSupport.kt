/*
 * Holds one server per test JVM, started on first use, and a helper that pumps the main looper
 * while waiting for work finished on other threads. login drives the real login screen, reading
 * the SMS code the server recorded.
 */
package com.cynonor.slg

import android.os.Looper
import com.cynonor.slg.server.StandInServer
import com.cynonor.slg.ui.activity.LoginAndRegisterActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Shared by the tests: the stand-in server on the port that assets/baseUrl.properties names, and waiting. */
object TestSupport {
    /**
     * lazy makes the first reader start the server and every later reader share it.
     */
    val server: StandInServer by lazy {
        // Waits while another test JVM on this machine holds the port.
        val end = System.currentTimeMillis() + 600_000
        var started: StandInServer? = null
        while (started == null) {
            try {
                started = StandInServer().apply { start(18080) }
            } catch (busy: java.net.BindException) {
                // Retries every 500 ms for up to 600 000 ms (ten minutes), then rethrows the
                // BindException.
                if (System.currentTimeMillis() > end) throw busy
                Thread.sleep(500)
            }
        }
        started
    }

    /** Runs the main looper until [done] holds (network answers arrive on other threads), or fails. */
    fun idleUntil(what: String, timeoutMs: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Idling first runs the callbacks other threads posted, and only then is done checked.
            // Once the deadline passes the assertion fails; otherwise it sleeps 10 ms and tries
            // again.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    /** Logs [phone] in as the user does (LoginAndRegisterActivity, the code from the server's inbox); returns the screen. */
    fun login(phone: String): LoginAndRegisterActivity {
        // The code held before the request, so a new code can be told apart from an older one for
        // the same phone.
        val sent = server.lastCode(phone)
        val screen = Robolectric.buildActivity(LoginAndRegisterActivity::class.java).setup().get()
        screen.binding.etPhone.setText(phone)
        screen.binding.tvGetVerificationCode.performClick()
        idleUntil("the SMS code") { server.lastCode(phone) != sent }
        screen.binding.etVerificationCode.setText(server.lastCode(phone))
        screen.binding.rlLogin.performClick()
        // A successful login finishes the screen.
        idleUntil("the login") { screen.isFinishing }
        return screen
    }
}
