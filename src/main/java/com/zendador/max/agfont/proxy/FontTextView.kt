/*
 * Does the same typeface routing on a plain TextView, which is why the AppCompat lint warning is
 * suppressed. Both setTypeface overloads pass the typeface through PluginInit.resolveTypeface. The
 * two-argument constructor, which the one-argument one also reaches, runs FontHelper.initFont,
 * then FontHelper.applyAttrs, then logs.
 */
package com.zendador.max.agfont.proxy

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import unnamed.AppLogger
import unnamed.FontHelper
import unnamed.PluginInit

/**
 * Every typeface set on this plain TextView is passed through PluginInit.resolveTypeface before it is
 * applied.
 */
@SuppressLint("AppCompatCustomView")
open class FontTextView : TextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        FontHelper.initFont(this)
        FontHelper.applyAttrs(this, attrs)
        AppLogger.log("FontTextView created")
    }

    /**
     * Only the super constructor runs here, with no FontHelper setup and no log.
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
