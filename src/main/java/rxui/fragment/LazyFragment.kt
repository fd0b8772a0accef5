/*
 * Supplies a placeholder fragment on BaseLazyFragment that inflates a fixed layout, leaves the
 * lazy visibility hooks empty and caches views found by id. The cache is created on first lookup
 * and emptied in onDestroyView, so a recreated view is searched afresh.
 */
package rxui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import rxui.R

class LazyFragment : BaseLazyFragment() {

    companion object {
        fun create(): LazyFragment {
            return LazyFragment()
        }
    }

    override fun createContentView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        return layoutInflater.inflate(R.layout.fragment_placeholder, viewGroup, false)
    }

    override fun onVisibleLazy() {

    }

    override fun onInvisibleLazy() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private var viewCache: HashMap<Int, View?>? = null

    override fun clearViewCache() {
        viewCache?.clear()
    }

    // Looks a view up by id once and keeps it until the cache is cleared.
    override fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cachedView = viewCache!![id]
        // A null entry triggers a new search, whether the id was never looked up or findViewById
        // found nothing. Before the view exists, null is returned and nothing is stored.
        if (cachedView == null) {
            val root = view ?: return null
            cachedView = root.findViewById<View>(id)
            viewCache!![id] = cachedView
        }
        return cachedView
    }
}
