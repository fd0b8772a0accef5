/*
 * Turns the fragment lifecycle into visible and invisible callbacks. They work both in pagers that
 * pause off-screen pages and in containers that show and hide fragments. onResume and onPause
 * cover pagers, onHiddenChanged covers show and hide. The view comes only from createContentView.
 */
package rxui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Fragment that builds its view through createContentView and reports when it is shown
 * (onVisibleLazy) or hidden (onInvisibleLazy).
 */
abstract class BaseLazyFragment : Fragment() {

    abstract fun createContentView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View

    abstract fun onVisibleLazy()

    abstract fun onInvisibleLazy()

    /**
     * A no-op here. The base findCachedView looks the id up in the current view on every call and
     * returns null before a view exists.
     */
    open fun clearViewCache() {}

    open fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createContentView(inflater, container, savedInstanceState)

    override fun onResume() {
        super.onResume()
        // A fragment hidden by a transaction is still resumed, so resuming must not report it
        // visible.
        if (!isHidden) onVisibleLazy()
    }

    override fun onPause() {
        super.onPause()
        // Reported even when the fragment is already hidden, so onInvisibleLazy can run twice in a
        // row: after a hide and again on pause.
        onInvisibleLazy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) onInvisibleLazy() else onVisibleLazy()
    }
}
