/*
 * Passes every typeface given to this AppCompatTextView through PluginInit.resolveTypeface, in
 * both setTypeface overloads. The one-argument constructor delegates to the two-argument one. That
 * constructor runs FontHelper.initFont, then FontHelper.applyAttrs with the XML attributes, then
 * logs.
 */
package com.zendador.max.agfont.proxy

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import unnamed.AppLogger
import unnamed.FontHelper
import unnamed.PluginInit

/**
 * Every typeface set on this view is passed through PluginInit.resolveTypeface before it reaches
 * AppCompatTextView.
 */
open class FontAppcompatTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        FontHelper.initFont(this)
        FontHelper.applyAttrs(this, attrs)
        AppLogger.log("FontAppcompatTextView created")
    }

    /**
     * Only calls super, so views built this way skip the FontHelper setup and the log.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(PluginInit.resolveTypeface(tf))
    }

    override fun setTypeface(tf: Typeface?, style: Int) {
        super.setTypeface(PluginInit.resolveTypeface(tf), style)
    }
}
