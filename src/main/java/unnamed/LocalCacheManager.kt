/*
 * A weak map from view to tracking node: bind stores a node under a view, and
 * findTrackParamsProvider looks up only the exact view given, leaving any walk up the tree to the
 * caller.
 */
package unnamed

import android.app.Activity
import android.view.View
import java.util.WeakHashMap

/**
 * Keeps the tracking node bound to a page's content view (or any other view), so that a view can
 * find the node of its nearest bound ancestor (TrackParamsProvider.TrackParamsHelper walks up to
 * the content view). Views are held weakly.
 */
object LocalCacheManager {

    /** The same object, under the name some callers use. */
    @JvmField
    val instance: LocalCacheManager = this

    private val nodes = WeakHashMap<View, TrackParamsProvider>()

    /** Binds the node to the activity's content view, where the walk up from its views ends. */
    fun bind(activity: Activity, node: TrackParamsProvider) {
        bind(activity.findViewById<View>(android.R.id.content), node)
    }

    fun bind(view: View?, node: TrackParamsProvider) {
        // A null view, such as a content view that was not found, binds nothing; binding the same
        // view again replaces its node.
        if (view != null) {
            nodes[view] = node
        }
    }

    fun findTrackParamsProvider(view: View): TrackParamsProvider? = nodes[view]
}
