/*
 * Describes an icon font as a whole, with its list of glyphs; each glyph carries a name, font
 * class, unicode text and decimal code point.
 */
package com.youzan.wantui.iconfont

import androidx.annotation.Keep

@Keep
class IconJsonBo {

    var id: String? = null
    var name: String? = null
    var font_family: String? = null
    var css_prefix_text: String? = null
    var description: String? = null
    var glyphs: List<GlyphsBean>? = null

    @Keep
    class GlyphsBean {

        var icon_id: String? = null
        var name: String? = null
        var font_class: String? = null
        var unicode: String? = null
        /**
         * Unlike the nullable String fields, this is a non-null Int that starts at 0.
         */
        var unicode_decimal = 0
    }
}
