/*
 * One call opens the dialog for one item: the caller passes the item's current flags and text, its
 * ids, the anchor and the host's FragmentManager, and hears every change through eventCallback.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import com.zendador.mobile.component.IComponent

/**
 * The component (Router) that shows the select-into-shop / mark / recommend dialog for one goods item
 * of a list, anchored at a view; eventCallback gets each change ("self_shop", "self_shop_drop",
 * "mark", "mark_cancel", "recommend" with its text).
 */
interface PoolItemDialogProvider : IComponent {
    /**
     * recommend, trackParams and pageSource may be null; the other arguments may not.
     */
    fun showDialog(
        context: Context,
        anchor: View,
        isSelectShop: Boolean,
        mark: Boolean,
        alias: String,
        supplierId: Long,
        recommend: String?,
        goodsId: Long,
        fragmentManager: FragmentManager,
        eventCallback: (String, Any?) -> Unit,
        trackParams: Map<String, String>?,
        pageSource: String?
    )
}
