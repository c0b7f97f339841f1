/*
 * Wraps a holder-making lambda. Each create call runs it again, so every call gives a new holder
 * for its parent.
 */
package unnamed

import android.view.ViewGroup
import com.zendador.mobile.adapter.BindingViewHolder

/**
 * Makes the view holder of one item type (MutableAdapter.registerItemType).
 */
class ViewHolderFactory<T>(private val creator: (parent: ViewGroup) -> BindingViewHolder<T>) {
    fun create(parent: ViewGroup): BindingViewHolder<T> = creator(parent)
}
