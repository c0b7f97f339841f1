/*
 * Reads a colour string from the server into an ARGB int, and falls back to the caller's default
 * instead of throwing.
 */
package unnamed

import android.graphics.Color

/**
 * Colours given as text by the server ("#RRGGBB" or "#AARRGGBB").
 */
object ColorParser {

    /** The colour of text, or defaultColor when text is blank or not a colour. */
    @JvmStatic
    fun parseOrDefault(text: String?, defaultColor: Int): Int {
        if (text.isNullOrBlank()) {
            return defaultColor
        }
        return try {
            // trim lets " #FF0000 " parse; text that parseColor rejects, such as "#12", throws and
            // yields the default.
            Color.parseColor(text.trim())
        } catch (e: IllegalArgumentException) {
            defaultColor
        }
    }
}
