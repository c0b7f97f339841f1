/*
 * T only ties an implementer to its view binding class; no member uses it.
 */
package unnamed

import androidx.viewbinding.ViewBinding

/**
 * A page built on a view binding starts observing its view model's data once its views are set up.
 */
interface BindingContract<T : ViewBinding> {
    fun startObserve()
}
