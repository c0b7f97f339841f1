/*
 * Holds one icon's unicode text and name; @Keep protects it from shrinking.
 */
package com.youzan.wantui.iconfont

import androidx.annotation.Keep

@Keep
class IconBO {
    var unicode: String? = null
    var name: String? = null
}
