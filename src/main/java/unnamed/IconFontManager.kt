/*
 * loadSource reads a source's JSON glyph list into a map from names to code points, cached under
 * the source; iconText and iconChar then look names up in that map. All three lock on the object
 * because they share one HashMap.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.youzan.wantui.iconfont.IconJsonBo
import java.io.InputStreamReader

/**
 * Icon fonts from the app's assets: "<source>.ttf" holds the glyphs and "<source>.json" (the
 * icon font's glyph list) maps icon names to code points. A source is read once; a missing or
 * unreadable one maps no names.
 */
object IconFontManager {
    private const val DEFAULT_SOURCE = "iconfont"
    private val sources = HashMap<String, Map<String, String>>()

    fun defaultSource(): String = DEFAULT_SOURCE

    fun loadDefaultSource(context: Context, source: String) = loadSource(context, source)

    @Synchronized
    fun loadSource(context: Context, source: String) {
        // A source is read only once: later calls return here, even when the first read failed.
        if (sources.containsKey(source)) return
        val names = HashMap<String, String>()
        try {
            context.assets.open("$source.json").use { input ->
                val json = Gson().fromJson(InputStreamReader(input, Charsets.UTF_8), IconJsonBo::class.java)
                json?.glyphs?.forEach { glyph ->
                    val unicode = glyph.unicode
                    if (unicode != null) {
                        // Both the glyph's name and its font class map to the same code point; a
                        // glyph with no code point is skipped.
                        glyph.name?.let { names[it] = unicode }
                        glyph.font_class?.let { names[it] = unicode }
                    }
                }
            }
        } catch (e: Exception) {
            // No such source: its names stay unmapped and show as plain text.
        }
        sources[source] = names
    }

    /** The HTML entity of the icon called [name] in [source], or "" when it has none. */
    @Synchronized
    fun iconText(source: String, name: String): String {
        val unicode = sources[source]?.get(name) ?: return ""
        return "&#x$unicode;"
    }

    /** The icon's character, or null when [source] has no icon called [name]. */
    @Synchronized
    fun iconChar(source: String, name: String): String? {
        val unicode = sources[source]?.get(name) ?: return null
        // The code point is read as hex, so "e601" becomes one character, and a value that is not
        // hex gives null. Character.toChars makes a surrogate pair for points above FFFF.
        return unicode.toIntOrNull(16)?.let { String(Character.toChars(it)) }
    }
}
