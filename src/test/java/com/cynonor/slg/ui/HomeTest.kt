/*
 * Checks the home tab against the local server: the menu, banner, floors and recommendation list,
 * paging and refresh of the recommendations, and where each tap leads. @Before builds MainActivity
 * and waits until the recommendation list, the floor adapter and the last floor's goods are all
 * present, so every test starts from a loaded page. Refresh and load-more go through
 * SmartRefreshLayout, whose animations pulled() lets run before and after the wait.
 */
package com.cynonor.slg.ui

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cynonor.slg.R
import com.cynonor.slg.TestSupport
import com.cynonor.slg.bean.response_bean.HomeFloorBean
import com.cynonor.slg.config.SLGBaseUrlConfig.WEB_URL
import com.cynonor.slg.ui.account.HomeFragment
import com.cynonor.slg.ui.activity.OpenNewWebActivity
import com.cynonor.slg.ui.activity.WebActivity
import com.cynonor.slg.ui.adapter.HomeFloorAdapter
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var main: MainActivity
    private lateinit var home: HomeFragment
    /**
     * Getters, so each read uses the current binding and the floor adapter currently set on
     * rlFloor.
     */
    private val b get() = home.binding
    private val floors get() = b.rlFloor.adapter as HomeFloorAdapter
    /**
     * Goods ids of every recommendation held so far, across all loaded pages.
     */
    private fun recommend() = home.homeRecommendAdapter.data.map { it.goodsId }

    @Before
    fun start() {
        TestSupport.server
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // Waiting for the platform-customization floor to hold 3 items, not just for the adapter,
        // keeps later reads of the floors from racing their loads.
        TestSupport.idleUntil("the home page") {
            b.rcRecommend.findViewHolderForAdapterPosition(0) != null && b.rlFloor.adapter != null &&
                floors.rv_platform_customization?.adapter?.itemCount == 3
        }
    }

    /** The page the last tap opened: the screen and its "URL". */
    private fun opened(): Pair<String, String?> = shadowOf(main).nextStartedActivity.let { it.component!!.className to it.getStringExtra("URL") }

    /**
     * The pair opened() should return for a WebActivity page at this path.
     */
    private fun web(path: String) = WebActivity::class.java.name to WEB_URL + path

    /**
     * The list is nullable because floor lists may not exist yet; either !! fails the test if the
     * list or the row is missing.
     */
    private fun tap(list: RecyclerView?, position: Int) = list!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    /** Lets SmartRefreshLayout's pull animation run until it calls its listener, waits for [what], lets it close. */
    private fun pulled(what: String, done: () -> Boolean) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        TestSupport.idleUntil(what, done = done)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun showsMenuBannerFloorsAndRecommendRefreshesAndLoadsMore() {
        assertEquals(6, b.rcFunction.adapter!!.itemCount)
        assertEquals(3, b.banner.data.size)
        // The four floors the server sends get view types 5 to 8, in that order.
        assertEquals(listOf(5, 6, 7, 8), (0..3).map { floors.getItemViewType(it) })
        assertEquals(listOf(6, 6, 6), listOf(floors.rv_explosive_purchases, floors.rv_hot_push_good, floors.rv_low_priced_tail_goods).map { it!!.adapter!!.itemCount })
        // a 热推好货 title has its column's width, under the image
        floors.rv_hot_push_good!!.getChildAt(0).let { assertEquals(it.findViewById<View>(R.id.iv_icon).width, it.findViewById<View>(R.id.tv_title).width) }
        // Recommendation ids 1001 to 1012: page 1 holds the first ten, page 2 the last two.
        val all = (1001..1012).map { it.toString() }
        assertEquals(all.take(10), recommend())
        assertTrue(b.rlRefresh.autoLoadMore())
        pulled("page 2") { recommend().size == 12 }
        assertEquals(all, recommend())
        assertTrue(b.rlRefresh.autoRefresh())
        // A refresh replaces the list with page 1 alone, so the size drops back to 10.
        pulled("the refresh") { recommend().size == 10 }
        // after a refresh, loading more starts again at page 2
        assertTrue(b.rlRefresh.autoLoadMore())
        pulled("page 2 again") { recommend().size == 12 }
        assertEquals(all, recommend())
    }

    @Test
    fun aFailedLoadMoreEndsAndTheNextAsksForTheSamePage() {
        // Stopping the server makes the load-more request fail; finally restarts it on 18080 even
        // if the wait fails.
        TestSupport.server.stop()
        try {
            assertTrue(b.rlRefresh.autoLoadMore())
            pulled("the failure") { !home.isLoadMore }
        } finally {
            TestSupport.server.start(18080)
        }
        // After the failure the layout is back at rest, so another load-more can start.
        assertEquals(RefreshState.None, b.rlRefresh.state)
        assertTrue(b.rlRefresh.autoLoadMore())
        // The retry reaching 12 items shows it asked for page 2 again rather than skipping ahead.
        pulled("page 2") { recommend().size == 12 }
    }

    @Test
    fun tapsOpenTheirPages() {
        b.llSearch.performClick()
        assertEquals(web("search"), opened())
        // Each entry is a list, a row position and the path its tap should open.
        for ((list, position, path) in listOf(Triple(b.rcFunction, 0, "home-function/pre-sale-list"),
                Triple(b.rcFunction, 1, "home-function/category-goods-list?categoryId=11&"),
                Triple(b.rcFunction, 3, "transfer/market"),
                // goods pages take salesType before type
                Triple(b.rcRecommend, 0, "goods/1001?type=1"), Triple(b.rcRecommend, 2, "goods/1003?type=2"),
                Triple(floors.rv_explosive_purchases, 1, "goods/1002?type=1"),
                Triple(floors.rv_platform_customization, 1, "goods/1005?type=3"))) {
            tap(list, position)
            assertEquals(web(path), opened())
        }
        // Menu item 5 only shows a toast and starts nothing; assertNull holds because every
        // earlier start was already taken off the queue.
        tap(b.rcFunction, 5)
        assertEquals("敬请期待!", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)
        // banner type 1 opens its goods, type 2 its url in OpenNewWebActivity
        val pager = b.banner.getChildAt(0) as ViewPager2
        tap(pager.getChildAt(0) as RecyclerView, pager.currentItem)
        assertEquals(web("goods/1001?type=1"), opened())
        // Jumps without smooth scrolling, then idles so the new page is bound before it is tapped.
        pager.setCurrentItem(pager.currentItem + 1, false)
        shadowOf(Looper.getMainLooper()).idle()
        tap(pager.getChildAt(0) as RecyclerView, pager.currentItem)
        assertEquals(OpenNewWebActivity::class.java.name to WEB_URL + "home-function/pre-sale-list", opened())
    }

    @Test
    fun floorsOfAnotherNameShowAsTheFirstKindEachWithItsGoods() {
        // Floors whose name matches none of the known kinds get view type 5; each floor then loads
        // its own goods by operationFloorId, 6 for F1 and 3 for F4 here.
        val other = HomeFloorAdapter(home, listOf("F1", "F4").map { id -> HomeFloorBean().apply { name = "新品"; operationFloorId = id } })
        assertEquals(listOf(5, 5), listOf(other.getItemViewType(0), other.getItemViewType(1)))
        b.rlFloor.adapter = other
        // Yields null until row i is bound and its goods adapter is set, so the wait below covers
        // both.
        val goods = { i: Int -> b.rlFloor.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<RecyclerView>(R.id.rv_explosive_purchases)?.adapter?.itemCount }
        TestSupport.idleUntil("their goods") { goods(0) == 6 && goods(1) == 3 }
    }
}
