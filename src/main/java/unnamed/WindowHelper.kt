/*
 * setup picks a display mode for the activity's window. It sorts the supported modes with
 * RefreshRateComparator and asks for the last one as the preferred mode.
 */
package unnamed

import android.app.Activity
import android.os.Build
import com.zendador.max.common.ui.RefreshRateComparator

/** Window set-up of the v2 base page: the display mode with the highest refresh rate. */
object WindowHelper {
    fun setup(activity: Activity) {
        // Display modes and preferredDisplayModeId exist only from API 23 (M), so older devices
        // skip all of it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val window = activity.window
        val modes = window.windowManager.defaultDisplay.supportedModes
        // A single mode needs no sort; either way the last entry is the one chosen.
        if (modes.size > 1) java.util.Arrays.sort(modes, RefreshRateComparator<Any>())
        val attributes = window.attributes
        attributes.preferredDisplayModeId = modes[modes.size - 1].modeId
        // Assigning the attributes back is what makes the window apply the new mode.
        window.attributes = attributes
    }
}
