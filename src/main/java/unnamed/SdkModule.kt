/*
 * Adds one call to the component contract: setDebugMode, given a context and the flag.
 */
package unnamed

import android.content.Context
import com.zendador.mobile.component.IComponent

/** The shop SDK module (YouzanModule) as the component router hands it out. */
interface SdkModule : IComponent {
    fun setDebugMode(context: Context, debug: Boolean)
}
