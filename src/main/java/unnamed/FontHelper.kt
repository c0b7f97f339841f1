/*
 * applyFont runs initFont, then applyAttrs, so a bold or italic textStyle from the layout replaces
 * the typeface initFont set; a normal or missing style keeps it.
 */
package unnamed

import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView

/**
 * Puts the app's font on text views: the typeface a view would show is replaced by the app font
 * of the same style (see PluginInit.resolveTypeface), and a textStyle from the layout picks the
 * style.
 */
object FontHelper {
    private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"

    @JvmStatic
    fun initFont(view: TextView) {
        // A view with no typeface is treated as Typeface.DEFAULT.
        view.typeface = PluginInit.resolveTypeface(view.typeface ?: Typeface.DEFAULT)
    }

    @JvmStatic
    fun applyAttrs(view: TextView, attrs: AttributeSet?) {
        // Reads textStyle only as set directly in the layout tag; a null attrs or a missing
        // attribute gives NORMAL.
        val style = attrs?.getAttributeIntValue(ANDROID_NS, "textStyle", Typeface.NORMAL) ?: Typeface.NORMAL
        if (style != Typeface.NORMAL) {
            view.typeface = PluginInit.resolveTypeface(Typeface.defaultFromStyle(style))
        }
    }

    @JvmStatic
    fun applyFont(view: TextView, attrs: AttributeSet?) {
        initFont(view)
        applyAttrs(view, attrs)
    }
}
