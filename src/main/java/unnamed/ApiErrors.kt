/*
 * Holds the shared error parser and a toast helper that can be called from any thread, because it
 * posts to the main looper.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast

/**
 * The data sources' error parser: the app's ApiErrorHandler (its common errors, e.g. the session
 * expired or the channel not authorised, go to the host; the expired session logs out).
 */
internal val errorParser = ApiErrorHandler.INSTANCE

/**
 * Shows a short toast on the main thread; an empty message, or no application yet, shows nothing.
 */
fun showMessage(message: String?) {
    if (TextUtils.isEmpty(message)) return
    val app = currentApplication() ?: return
    Handler(Looper.getMainLooper()).post { Toast.makeText(app, message, Toast.LENGTH_SHORT).show() }
}

private fun currentApplication(): Context? = try {
    // The application is looked up by reflection on the framework's ActivityThread. Any exception,
    // or a result that is not a Context, gives null, and then no toast shows.
    Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Context
} catch (e: Exception) {
    null
}
