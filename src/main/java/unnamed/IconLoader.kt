/*
 * loadIcon loads the default source's names, looks up the icon, loads the font file and calls
 * callback once with a GlyphDrawable, on the caller's thread. Any miss returns before the
 * callback, so the caller then gets no call at all.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/**
 * Makes a drawable of an icon of the default icon font (see [IconFontManager]), 24dp square,
 * drawn in dark grey. An icon the font does not have gives no drawable.
 */
class IconLoader {

    fun loadIcon(context: Context, iconName: String, callback: (Drawable) -> Unit) {
        val source = IconFontManager.defaultSource()
        IconFontManager.loadSource(context, source)
        val glyph = IconFontManager.iconChar(source, iconName) ?: return
        val typeface = try {
            Typeface.createFromAsset(context.assets, "$source.ttf")
        } catch (e: Exception) {
            return
        }
        // 24dp in pixels: at density 3.0 the drawable is 72 px square, and the text size matches.
        val size = (24 * context.resources.displayMetrics.density).toInt()
        callback(GlyphDrawable(glyph, typeface, size))
    }

    private class GlyphDrawable(private val glyph: String, typeface: Typeface, private val size: Int) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.typeface = typeface
            textAlign = Paint.Align.CENTER
            textSize = size.toFloat()
            color = 0xFF323233.toInt()
        }

        override fun draw(canvas: Canvas) {
            val b = bounds
            val fm = paint.fontMetrics
            // Ascent is negative, so lowering the baseline by half of minus (ascent plus descent)
            // centres the glyph vertically; ascent -56 and descent 14 put the baseline 21 px below
            // the centre.
            canvas.drawText(glyph, b.exactCenterX(), b.exactCenterY() - (fm.ascent + fm.descent) / 2, paint)
        }

        override fun getIntrinsicWidth() = size
        override fun getIntrinsicHeight() = size
        override fun setAlpha(alpha: Int) { paint.alpha = alpha }
        override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }

    companion object {
        @JvmStatic
        val loader = IconLoader()
    }
}
