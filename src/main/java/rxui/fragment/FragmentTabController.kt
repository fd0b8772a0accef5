/*
 * Swaps fragments into one container view, either through static helpers or through a controller
 * that tracks the selected tab in a fixed list. The controller's init shows the first fragment
 * when the list is non-empty. Each showTab goes through replaceInManager, so the shown fragment
 * also gets a hidden-then-visible onHiddenChanged pair. currentTab reflects the last successful
 * showTab, and with an empty list currentFragment throws.
 */
package rxui.fragment

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

class FragmentTabController(private val mFragmentManager: FragmentManager,
                            private val mContainerViewId: Int,
                            private val mFragments: List<Fragment>) {

    init {
        if (mFragments.isNotEmpty()) {
            showTab(0)
        }
    }

    companion object {
        fun replaceNativeFragment(activity: Activity, fragment: android.app.Fragment?, containerViewId: Int) {
            activity.fragmentManager.beginTransaction().let {it ->
                it.replace(containerViewId, fragment)
                it.commit()
            }

        }

        fun replaceInSupportActivity(fragmentActivity: FragmentActivity, fragment: Fragment?, containerViewId: Int) {
            fragmentActivity.supportFragmentManager.beginTransaction().run {
                // The not-null assertion throws NullPointerException for a null fragment before
                // anything is committed.
                replace(containerViewId, fragment!!)

                this.commit()
            }
        }

        fun replaceInManager(fragmentManager: FragmentManager, fragment: Fragment, containerViewId: Int) {
            fragmentManager.beginTransaction().apply {
                replace(containerViewId, fragment)
            }.commit()
            // These calls run right after commit, which only schedules the transaction, so the
            // fragment gets a hidden-then-visible signal even if the replace has not run yet.
            fragment.onHiddenChanged(true)
            fragment.onHiddenChanged(false)
        }

        fun replaceLazyInActivity(fragmentActivity: FragmentActivity, fragmentLazy: BaseLazyFragment, containerViewId: Int) {
            fragmentActivity.supportFragmentManager.beginTransaction().apply {
                replace(containerViewId, fragmentLazy)
                commit()
            }
            fragmentLazy.onHiddenChanged(true)
            fragmentLazy.onHiddenChanged(false)
        }

        fun replaceLazyInManager(fragmentManager: FragmentManager, fragmentLazy: BaseLazyFragment, containerViewId: Int) {
            fragmentManager.beginTransaction().apply {
                replace(containerViewId, fragmentLazy)
                commit()
            }
            fragmentLazy.onHiddenChanged(true)
            fragmentLazy.onHiddenChanged(false)
        }
    }

    var currentTab: Int = 0
        private set
    val currentFragment: Fragment
        get() = mFragments[currentTab]

    fun showTab(index: Int) {
        // An index outside 0 until mFragments.size throws here, before any replace, leaving
        // currentTab unchanged.
        val fragment = mFragments[index]
        replaceInManager(mFragmentManager, fragment, mContainerViewId)
        currentTab = index
    }
}
