/*
 * Walks GuideActivity's pager through its three pages as a swipe would. It checks each page's
 * subtitle and that the enter button replaces the page indicator only on the last page. It then
 * taps the button to reach MainActivity.
 */
package com.cynonor.slg

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.cynonor.slg.ui.MainActivity
import com.cynonor.slg.ui.activity.GuideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuideTest {

    /**
     * Collects every TextView text under a view, depth first, so the pager's current page can be
     * searched for its subtitle.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun threePagesThenGoOpensMain() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        // The ViewPager2 is the first child of the binding's viewpager view, not that view itself.
        val pager = guide.getBinding().viewpager.getChildAt(0) as ViewPager2
        val go = guide.getBinding().tvGo
        assertEquals(3, pager.adapter!!.itemCount)
        val subTitles = listOf("海量好物 一站购齐", "正品保障 放心购物", "积分好礼 等你来拿")
        for (page in 0..2) {
            pager.setCurrentItem(page, false) // the user's swipe
            // Idling runs the page-change callback and lays out the new page before its texts are
            // read.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertTrue(texts(pager).contains(subTitles[page]))
            // The button and the indicator swap: on page 2 the button shows and the indicator is
            // gone, on pages 0 and 1 the reverse.
            assertEquals(if (page == 2) View.VISIBLE else View.GONE, go.visibility)
            assertEquals(if (page == 2) View.GONE else View.VISIBLE, guide.getBinding().indicatorView.visibility)
        }
        pager.setCurrentItem(1, false) // back from the last page hides the button again
        assertEquals(View.GONE, go.visibility)
        pager.setCurrentItem(2, false)
        go.performClick()
        // The tap starts MainActivity, read from the intent the guide started.
        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
    }
}
