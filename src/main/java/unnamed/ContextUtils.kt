/*
 * Finds the activity behind a context by walking its ContextWrapper chain, offers three aliases of
 * that lookup, and reads the debuggable flag.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ApplicationInfo

/**
 * Helpers on contexts: the activity behind a (wrapped) context, and whether the app is a debug
 * build.
 */
object ContextUtils {

    /** The activity that context is or wraps, or null. */
    @JvmStatic
    fun getActivity(context: Context?): Activity? {
        var current = context
        while (current != null) {
            if (current is Activity) {
                return current
            }
            // A context that is neither an Activity nor a ContextWrapper ends the walk with null.
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }

    @JvmStatic
    fun findActivity(context: Context?): Activity? = getActivity(context)

    @JvmStatic
    fun unwrapActivity(context: Context?): Activity? = getActivity(context)

    /**
     * A plain cast: null when context is not a ContextWrapper, with no unwrapping.
     */
    @JvmStatic
    fun toContextWrapper(context: Context?): ContextWrapper? = context as? ContextWrapper

    /** Whether the app was built debuggable. */
    @JvmStatic
    fun isDebuggable(context: Context?): Boolean =
        context != null && (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
