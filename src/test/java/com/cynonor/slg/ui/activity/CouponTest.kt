/*
 * Opens MyCouponActivity and walks its three tabs in order. For each tab it clicks the title,
 * checks that the pager moved there, finds that tab's fragment by class and checks its list holds
 * three coupon rows. It then checks that the first row's details link shows and hides its usage
 * rules.
 */
package com.cynonor.slg.ui.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cynonor.slg.R
import com.cynonor.slg.ui.fragment.my_coupon.MyCouponExpiredFragment
import com.cynonor.slg.ui.fragment.my_coupon.MyCouponUnusedFragment
import com.cynonor.slg.ui.fragment.my_coupon.MyCouponUsedFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CouponTest {

    @Test
    fun threeTabsOfCouponRows() {
        val screen = Robolectric.buildActivity(MyCouponActivity::class.java).setup().get()
        val tabs = screen.binding.slidingTabLayout
        // Tab titles in order: unused, used, expired.
        assertEquals(listOf("未使用", "已使用", "已过期"), (0 until tabs.tabCount).map { tabs.getTitleView(it).text.toString() })
        for ((i, page) in listOf(MyCouponUnusedFragment::class.java, MyCouponUsedFragment::class.java, MyCouponExpiredFragment::class.java).withIndex()) {
            (tabs.getTitleView(i).parent as View).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(i, screen.binding.viewPager.currentItem)
            // single fails if the pager holds no fragment of this class or more than one.
            val list = screen.supportFragmentManager.fragments.single { page.isInstance(it) }.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            assertEquals(3, list.adapter!!.itemCount)
            // a row's "details" toggles its usage rules
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            val rules = row.findViewById<View>(R.id.ll_detailed)
            assertEquals(View.GONE, rules.visibility)
            // The first tap shows the rules block, and a second hides it again.
            row.findViewById<View>(R.id.tv_is_show_detailed).performClick()
            assertEquals(View.VISIBLE, rules.visibility)
            row.findViewById<View>(R.id.tv_is_show_detailed).performClick()
            assertEquals(View.GONE, rules.visibility)
        }
    }
}
