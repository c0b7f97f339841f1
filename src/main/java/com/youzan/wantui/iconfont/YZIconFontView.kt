/*
 * A text view that draws icon-font glyphs. Each constructor loads the typeface from the asset
 * named after the icon source plus ".ttf", then applies the text color attribute. setText asks
 * IconFontManager to load the source and map the text to icon markup. Every read of the source
 * goes through iconSourceName, which falls back to the default source when iconSource is null.
 */
package com.youzan.wantui.iconfont

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.Html
import android.util.AttributeSet
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zendador.max.agfont.proxy.FontAppcompatTextView

import unnamed.IconFontManager
import unnamed.ResourceColors
import unnamed.ResourceStyleables

class YZIconFontView : FontAppcompatTextView {

    /**
     * Changing this later does not reload the typeface, because only applyAttributes sets it.
     */
    var iconSource: String? = IconFontManager.defaultSource()

    /**
     * If the superclass constructor calls setText before this class's initializers run, iconSource
     * is still null, so this fallback supplies the default.
     */
    private val iconSourceName: String
        get() = iconSource ?: IconFontManager.defaultSource()

    constructor(context: Context) : super(context) {
        applyAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(context, attrs)
    }


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs)
    }

    private fun setAssetSource(source: String) {
        val typeface = Typeface.createFromAsset(resources.assets, "$source.ttf")
        setTypeface(typeface)
    }

    /**
     * Public, so it can be called again after iconSource changes to reload the typeface and color.
     * Without a color attribute, the default icon color resource is used.
     */
    fun applyAttributes(context: Context, attrs: AttributeSet?) {
        setAssetSource(iconSourceName)
        val ta: TypedArray? = context.obtainStyledAttributes(attrs, ResourceStyleables.iconFontAttrs)

        if (ta != null) {
            val currentTextColor = ContextCompat.getColor(context, ResourceColors.defaultIconColor)

            setTextColor(ta.getColor(ResourceStyleables.textColorAttr, currentTextColor))

            ta.recycle()
        }
    }

    // Maps the text to its icon glyph and renders it as HTML; unmapped text is shown as is
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (text.isNullOrEmpty()) {
            super.setText(text, type)
            return
        }
        // The source is loaded before the lookup below. The default source goes through its own
        // loader.
        if (iconSourceName == IconFontManager.defaultSource()) {
            IconFontManager.loadDefaultSource(context, iconSourceName)
        } else {
            IconFontManager.loadSource(context, iconSourceName)
        }
        val originText = text.toString()
        val iconText = IconFontManager.iconText(iconSourceName, originText)
        // An empty lookup result means the text has no icon mapping, so the original text is kept.
        // Otherwise the markup is parsed as HTML.
        val newText = if (iconText.isEmpty()) text else Html.fromHtml(iconText)
        super.setText(newText, type)
    }
}
