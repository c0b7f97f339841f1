/*
 * SmartRefreshLayout that installs one YzClassicHeader and one YzClassicFooter, both created by
 * property initializers before the constructor body runs, and styles them. The constructor sets
 * progress drawables and vertical padding, attaches both, turns the last-update line off, then
 * lets XML attributes override accent colours, the update line, load-more and the light or dark
 * look. The public setters forward to the header or footer and return this for chaining.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.util.AttributeSet
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import unnamed.Colors
import unnamed.Dimens
import unnamed.Drawables
import unnamed.Styleables

class YzRefreshLayout : SmartRefreshLayout {
    private var header: YzClassicHeader = YzClassicHeader(context)
    private var footer: YzClassicFooter = YzClassicFooter(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        header.setProgressResource(Drawables.ic_refresh_progress)
        footer.setProgressResource(Drawables.ic_refresh_progress)

        // getDimension returns a float in pixels; toInt truncates it, so 12.75 becomes 12.
        val heightPx = resources.getDimension(Dimens.refresh_padding).toInt()
        header.setPadding(0, heightPx, 0, heightPx)
        footer.setPadding(0, resources.getDimension(Dimens.refresh_padding).toInt(), 0, resources.getDimension(Dimens.refresh_padding).toInt())

        setRefreshHeader(header)
        setRefreshFooter(footer)

        // Off by default; the srlUpdateTime attribute below can turn it back on.
        setEnableLastUpdateTime(false)

        if (attributeSet != null) {
            val typedArraySmartRe = context.obtainStyledAttributes(attributeSet, Styleables.YzRefreshLayout)
            val defaultHeaderAccentColor = typedArraySmartRe.getColor(Styleables.YzRefreshLayout_srlHeaderYzAccentColor, 0)
            val defaultFooterAccentColor = typedArraySmartRe.getColor(Styleables.YzRefreshLayout_srlFooterYzAccentColor, 0)
            val enableUpdateTime = typedArraySmartRe.getBoolean(Styleables.YzRefreshLayout_srlUpdateTime, false)
            val enableLoadMore = typedArraySmartRe.getBoolean(Styleables.YzRefreshLayout_srlLoadMore, true)
            // Zero means the attribute was absent, so a fully transparent colour cannot be set
            // from XML.
            if (defaultHeaderAccentColor != 0) {
                setHeaderAccentColor(defaultHeaderAccentColor)
            }
            if (defaultFooterAccentColor != 0) {
                setFooterAccentColor(defaultFooterAccentColor)
            }
            setEnableLastUpdateTime(enableUpdateTime)
            setEnableLoadMore(enableLoadMore)
            if (typedArraySmartRe.hasValue(Styleables.YzRefreshLayout_srlAccentMode)) {
                // The mode is read as a colour: a value of 0 selects the white text and white
                // drawables, and any other value selects the dark text and plain drawables.
                val isDark = typedArraySmartRe.getColor(Styleables.YzRefreshLayout_srlAccentMode, 0) == 0
                setDarkTheme(isDark)
            }
            // Recycling after the last read returns the TypedArray for reuse; it must not be read
            // afterwards.
            typedArraySmartRe.recycle()
        }
    }

    fun setDarkTheme(isDark: Boolean) {
        // Passing true picks white text with the _white drawables, false the Colors.bg_app_black
        // text with the plain ones, for header and footer alike.
        val textColor = resources.getColor(if (isDark) android.R.color.white else Colors.bg_app_black)
        header.setArrowDrawable(resources.getDrawable(if (isDark) Drawables.ic_refresh_arrow_white else Drawables.ic_refresh_arrow))
        header.setProgressDrawable(resources.getDrawable(if (isDark) Drawables.ic_refresh_progress_white else Drawables.ic_refresh_progress))
        footer.setArrowDrawable(resources.getDrawable(if (isDark) Drawables.ic_refresh_arrow_white else Drawables.ic_refresh_arrow))
        footer.setProgressDrawable(resources.getDrawable(if (isDark) Drawables.ic_refresh_progress_white else Drawables.ic_refresh_progress))
        header.setForegroundColor(textColor)
        footer.setForegroundColor(textColor)
    }

    fun setFooterAccentColor(accentColor: Int): YzRefreshLayout {
        footer.setAccentColor(accentColor)
        return this
    }

    fun setEnableLastUpdateTime(enable: Boolean): YzRefreshLayout {
        header.setEnableLastUpdateTime(enable)
        return this
    }

    fun setHeaderAccentColor(accentColor: Int): YzRefreshLayout {
        header.setAccentColor(accentColor)
        return this
    }
}
