/*
 * Handles "flutter/navigation" calls by turning the given path into a full URI and opening it
 * through Navigator2. It navigates from a fragment when the target is a Fragment and from a
 * context otherwise. register() must run first, and the reply is an empty map sent once navigation
 * is started.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import com.zendador.flutter.api.FlutterNavigatorParams
import com.zendador.mobile.methodcall.RemoteCall
import com.zendador.mobile.methodcall.RemoteCalllHandler

object FlutterNavigationHandler : RemoteCalllHandler {
    fun register() {
        RemoteCallDispatcher.instance.registerAsyncHandler(FlutterNavigationHandler, FlutterNavigationHandler.method())
    }

    override fun method(): String = "flutter/navigation"

    override fun onCall(call: RemoteCall, result: RemoteCall.Result) {
        // A missing argument, or one of another type, makes this cast throw.
        val navigatorParams = call.arguments().getObject("navigatorParams") as FlutterNavigatorParams
        var path = navigatorParams.path ?: ""
        if (!path.startsWith("http") && !path.startsWith("agmax")) {
            path = if (path.startsWith("/")) {
                "agmax:/$path"
            } else {
                "agmax://$path"
            }
        }
        // Only the home route clears the activities above it; -1 is passed for every other path.
        val flags = if (path.contains("main/home")) Intent.FLAG_ACTIVITY_CLEAR_TOP else -1
        val target = navigatorParams.target
        if (target is Fragment) {
            Navigator2.navigateFragment(
                target,
                path,
                navigatorParams.bundle,
                navigatorParams.requestCode,
                navigatorParams.enterAnim,
                navigatorParams.exitAnim,
                flags
            )
        } else {
            // Without a caller context, the application context is used.
            val context = navigatorParams.context ?: AppInfoProvider.appContext()
            Navigator2.navigate(
                context,
                path,
                navigatorParams.bundle,
                navigatorParams.requestCode,
                navigatorParams.enterAnim,
                navigatorParams.exitAnim,
                flags
            )
        }
        result.success(HashMap<String, Any>())
    }
}
