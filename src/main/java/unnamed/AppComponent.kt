/*
 * Declares the two calls that the upgrade component exposes through the component router: setup
 * with a context, and the upgrade check.
 */
package unnamed

import android.content.Context
import com.zendador.mobile.component.IComponent

/**
 * The app-upgrade component as the component router hands it out: set up by the UpdateSDK start-up
 * task, asked by the upgrade bridge call to check for a new version (manual: the user asked).
 */
interface AppComponent : IComponent {
    fun init(context: Context)

    fun upgrade(context: Context, manual: Boolean)
}
