/*
 * Checks the account tab of MainActivity under Robolectric against the shared local server. It
 * covers what a logged-out user sees, the counts and name a logged-in user sees, where each entry
 * leads, and how login-state events and a failed refresh change the tab. Each test builds a fresh
 * MainActivity with open(), and b looks the fragment up again on every read, so b must not be used
 * before open(). Counts arrive asynchronously, so checks wait with TestSupport.idleUntil rather
 * than asserting at once.
 */
package com.cynonor.slg.ui

import android.os.Looper
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.cynonor.commlib.eventbean.EventMessage
import com.cynonor.commlib.utils.EventBusUtil
import com.cynonor.slg.App
import com.cynonor.slg.TestSupport
import com.cynonor.slg.config.SLGBaseUrlConfig.WEB_URL
import com.cynonor.slg.ui.account.AccountTabFragment
import com.cynonor.slg.ui.activity.InviteActivity
import com.cynonor.slg.ui.activity.LoginAndRegisterActivity
import com.cynonor.slg.ui.activity.PersonalInformationActivity
import com.cynonor.slg.ui.activity.SettingActivity
import com.cynonor.slg.ui.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private lateinit var main: MainActivity
    /**
     * A getter rather than a stored value, so every read finds the fragment in the current
     * activity; single() fails if the account fragment has not been added yet or was added twice.
     */
    private val b get() = main.supportFragmentManager.fragments.filterIsInstance<AccountTabFragment>().single().binding
    /**
     * The six counter texts with no data, in the order shown() reads them: collect, follow,
     * footprint, coupon, balance, coin total.
     */
    private val zero = listOf("0", "0", "0", "可用0张", "余额：0", "0")
    /**
     * The same six texts as the server fills them for every test phone used here, so any logged-in
     * test can wait for this exact list.
     */
    private val counts = listOf("3", "2", "15", "可用2张", "余额：58.50", "318.00")

    private fun open() {
        TestSupport.server
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shown() = listOf(b.tvCollectCount, b.tvFollowCount, b.tvFootprintCount, b.tvCouponCount, b.tvBalance, b.tvCoinAll).map { it.text.toString() }

    private fun looksLoggedOut() {
        assertEquals(zero, shown())
        // In the logged-out look the prompt shows, the user block is gone, and the settings and
        // message icons are hidden but still keep their space.
        assertEquals(listOf(VISIBLE, GONE, INVISIBLE, INVISIBLE), listOf(b.llNoLogin, b.llLogin, b.ivSetting, b.ivMessage).map { it.visibility })
    }

    private fun pull(what: String, done: () -> Boolean) {
        // autoRefresh returns false if the layout will not start a refresh; the two idle seconds
        // let its animation reach the point where the refresh listener fires.
        assertTrue(b.refreshLayout.autoRefresh())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        TestSupport.idleUntil(what, done = done)
    }

    /**
     * Takes the next started intent off the shadow's queue, so each click that starts a screen
     * needs exactly one call here.
     */
    private fun opened() = shadowOf(main).nextStartedActivity.let { it.component!!.className to it.getStringExtra("URL") }

    @Test
    fun loggedOutLooksEmptyAsksForLoginAndShowsTheUserOnLogin() {
        open()
        looksLoggedOut()
        // Every one of these entries needs a login first, so each tap opens the login screen
        // instead of its own page.
        for (entry in listOf(b.llNoLogin, b.llCollect, b.accountAfterSale, b.tvInvite)) {
            entry.performClick()
            assertEquals(LoginAndRegisterActivity::class.java.name, opened().first)
        }
        // A refresh while logged out ends in the login-prompt toast rather than in counts.
        pull("the refusal") { ShadowToast.getTextOfLatestToast() == "请登入~~" }
        // Logging in while the tab is already open must fill the counts and user name without
        // reopening the tab.
        TestSupport.login("13800020201")
        TestSupport.idleUntil("the counts") { shown() == counts }
        assertEquals("用户0201", b.tvUserName.text.toString())
    }

    @Test
    fun loggedInShowsUserAndCountsAndEachEntryOpensItsPage() {
        TestSupport.login("13800020202")
        open()
        TestSupport.idleUntil("the counts") { shown() == counts }
        assertEquals(listOf(GONE, VISIBLE, VISIBLE, VISIBLE), listOf(b.llNoLogin, b.llLogin, b.ivSetting, b.ivMessage).map { it.visibility })
        assertEquals("用户0202", b.tvUserName.text.toString())
        assertEquals("ID：" + App.storage.getString("userId"), b.tvUserId.text.toString())
        // Blanking one counter makes the wait below pass only once the refresh has written the
        // counts again.
        b.tvCollectCount.text = ""
        pull("the counts again") { shown() == counts }
        // Base path shared by the all-orders entry and the three order-state entries, which differ
        // only in their tab and sub query.
        val order = "user-center/order/order-list"
        val pages = mapOf(b.ivMessage to "user-center/news/list", b.llCollect to "user-center/goods-collection",
            b.llShop to "user-center/shop-follow", b.llFootprint to "user-center/browse-history",
            b.tvAssets to "user-center/assets/assets-list", b.llCoupon to "user-center/coupon/list",
            b.llIntegral to "user-center/assets/integral-detail", b.tvAllOrder to order,
            b.accountPendingPayment to "$order?tab=0&sub=1", b.accountPickedUp to "user-center/assets/assets-list",
            b.accountBeReceived to "$order?tab=1&sub=2", b.accountBeEvaluated to "$order?tab=0&sub=2",
            b.accountAfterSale to "user-center/after-sale/refund-list", b.tvAddress to "user-center/address/list",
            b.tvCustomerService to "user-center/customer-service/list", b.tvComplaint to "user-center/complaint-list",
            b.tvAuction to "user-center/auction/list")
        // Each click must start a WebActivity whose URL extra is WEB_URL plus the entry's path.
        for ((entry, path) in pages) {
            entry.performClick()
            assertEquals(WebActivity::class.java.name to WEB_URL + path, opened())
        }
        for ((entry, screen) in listOf(b.ivSetting to SettingActivity::class.java, b.llLogin to PersonalInformationActivity::class.java, b.tvInvite to InviteActivity::class.java)) {
            entry.performClick()
            assertEquals(screen.name, opened().first)
        }
    }

    @Test
    fun logoutEventShowsTheLoggedOutLookAndFailedCountsKeepTheUser() {
        TestSupport.login("13800020203")
        open()
        TestSupport.idleUntil("the counts") { shown() == counts }
        // Event code 1000 carries the login state: false switches the tab to the logged-out look
        // at once, with no idling needed, and true loads the counts again.
        EventBusUtil.post(EventMessage(1000, false))
        looksLoggedOut()
        EventBusUtil.post(EventMessage(1000, true))
        TestSupport.idleUntil("the counts") { shown() == counts }
        // With the server stopped the refresh fails and the counters fall back to zero, yet the
        // logged-in layout stays; finally restarts the server on 18080 so later tests still reach
        // it even if the wait fails.
        TestSupport.server.stop()
        try {
            pull("the failure") { shown() == zero }
        } finally {
            TestSupport.server.start(18080)
        }
        assertEquals(listOf(GONE, VISIBLE, VISIBLE, VISIBLE), listOf(b.llNoLogin, b.llLogin, b.ivSetting, b.ivMessage).map { it.visibility })
    }
}
