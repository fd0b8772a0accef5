/*
 * Exercises FragmentTabController, which keeps one of its fragments in a container view, and
 * LazyFragment's view lookup cache. Each test builds its own activity, container and two
 * fragments, since JUnit creates a new instance per test.
 */
package com.cynonor.slg

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rxui.fragment.FragmentTabController
import rxui.fragment.LazyFragment

@RunWith(RobolectricTestRunner::class)
class RxuiFragmentTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * A generated id lets the fragment manager find the container, which becomes the activity's
     * content.
     */
    private val container = FrameLayout(activity).apply { id = View.generateViewId(); activity.setContentView(this) }
    private val tabs = listOf(LazyFragment.create(), LazyFragment.create())

    private fun show(controller: FragmentTabController, tab: Int) {
        controller.showTab(tab)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun controllerShowsTheChosenFragmentAloneInTheContainer() {
        // Constructing the controller puts tab 0 in the container once the main looper idles.
        val controller = FragmentTabController(activity.supportFragmentManager, container.id, tabs)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(tabs[0].requireView(), container.getChildAt(0))
        show(controller, 1)
        // Only the chosen fragment's view remains; the previous fragment's view is taken out.
        assertEquals(1, container.childCount)
        assertSame(tabs[1].requireView(), container.getChildAt(0))
        assertSame(tabs[1], controller.currentFragment)
        // Index 2 is out of range for two fragments, so the call fails and the current tab stays
        // 1.
        assertTrue(runCatching { controller.showTab(2) }.isFailure)
        assertEquals(1, controller.currentTab)
    }

    @Test
    fun lazyFragmentCachesLookupsUntilItsViewIsRebuilt() {
        val lazy = tabs[0]
        val controller = FragmentTabController(activity.supportFragmentManager, container.id, tabs)
        shadowOf(Looper.getMainLooper()).idle()
        val id = View.generateViewId()
        assertNull(lazy.findCachedView(id)) // a miss is not kept
        val label = TextView(activity).apply { this.id = id }
        (lazy.requireView() as FrameLayout).addView(label)
        // Once found in the view, the label is remembered.
        assertSame(label, lazy.findCachedView(id))
        (lazy.requireView() as FrameLayout).removeView(label)
        assertSame(label, lazy.findCachedView(id)) // served from the cache
        // Switching away and back rebuilds tab 0's view, which empties the cache. The new TextView
        // with the same id is then found instead of the removed one.
        show(controller, 1)
        show(controller, 0)
        val again = TextView(activity).apply { this.id = id }
        (lazy.requireView() as FrameLayout).addView(again)
        assertSame(again, lazy.findCachedView(id))
    }
}
