/*
 * Checks the category tab's two linked lists against the local server. The first-level list starts
 * with its first row selected and its second level loaded. Tapping another first-level row selects
 * it in red and loads that row's second level, and a second-level row opens search results in
 * WebActivity. The helpers below read only rows that are currently laid out, so every check first
 * waits for the lists to settle.
 */
package com.cynonor.slg.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cynonor.slg.R
import com.cynonor.slg.TestSupport
import com.cynonor.slg.config.SLGBaseUrlConfig.WEB_URL
import com.cynonor.slg.ui.account.ClassifyTabFragment
import com.cynonor.slg.ui.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClassifyTest {

    /**
     * Reads only the children laid out right now, not every adapter item, which is enough for
     * these short lists.
     */
    private fun RecyclerView.titles() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tv_title) }

    /** Which first-level rows show as selected (red title). */
    private fun RecyclerView.selected() = titles().map { it.currentTextColor == context.getColor(R.color.red) }

    /**
     * Works only for a position that is already bound; otherwise the !! fails the test.
     */
    private fun RecyclerView.tap(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    @Test
    fun firstSelectedTapLoadsItsSecondLevelWhichOpensSearchResults() {
        TestSupport.server
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        (main.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        val b = main.supportFragmentManager.fragments.filterIsInstance<ClassifyTabFragment>().single().binding
        // Waits until the second-level list shows exactly these names, in this order.
        fun second(vararg names: String) = TestSupport.idleUntil("second level ${names.toList()}") {
            b.rvSecond.titles().map { it.text.toString() } == names.toList()
        }
        // With no tap, the first category is selected and its second level is already loaded.
        second("厨房用品", "收纳整理")
        assertEquals(listOf("家居生活", "数码电器", "美食生鲜"), b.rvFirst.titles().map { it.text.toString() })
        assertEquals(listOf(true, false, false), b.rvFirst.selected())
        b.rvFirst.tap(1)
        second("手机配件", "智能穿戴")
        assertEquals(listOf(false, true, false), b.rvFirst.selected())
        // tapping the selected row keeps it selected
        b.rvFirst.tap(1)
        second("手机配件", "智能穿戴")
        assertEquals(listOf(false, true, false), b.rvFirst.selected())
        // The second row of this second level has category id 1202, which the search-results URL
        // carries.
        b.rvSecond.tap(1)
        val page = shadowOf(main).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals(WEB_URL + "search-result?categoryId=1202", page.getStringExtra("URL"))
        b.llSearch.performClick()
        assertEquals(WEB_URL + "search", shadowOf(main).nextStartedActivity.getStringExtra("URL"))
        // Closed here, so image loads still under way do not land in the next test.
        screen.pause().stop().destroy()
    }
}
