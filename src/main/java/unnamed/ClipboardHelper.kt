/*
 * Singleton over the system clipboard. init must run before any other member, since every call
 * goes through the lateinit ClipboardManager it fetches. Reads look only at the first item of the
 * primary clip, and writes replace the clip with plain text.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardHelper {
    private lateinit var clipboardManager: ClipboardManager
    fun init(context: Context) {
        clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    fun setPrimaryClip(clip: ClipData) {
        clipboardManager.setPrimaryClip(clip)
    }

    val primaryClip: ClipData?
        get() = clipboardManager.primaryClip

    val primaryItem: ClipData.Item?
        get() {
            if (!hasPrimaryClip()) {
                return null
            }
            val clipData = primaryClip ?: return null
            return if (clipData.itemCount > 0) {
                clipData.getItemAt(0)
            } else null
        }

    val primaryText: String?
        get() {
            val item = primaryItem ?: return null
            val text = item.text
            // Empty text is returned as null, so callers see a single no-text value.
            return if (text == null || text.isEmpty()) {
                null
            } else text.toString()
        }

    fun hasPrimaryClip(): Boolean {
        return clipboardManager.hasPrimaryClip()
    }

    fun clear() {
        // Clears by writing an empty plain-text clip rather than removing the clip.
        setText("")
    }

    fun setText(text: String) {
        setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
