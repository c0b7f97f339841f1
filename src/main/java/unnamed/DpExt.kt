@file:JvmName("DpExtKt")

package unnamed

/** This many dp in pixels, rounded. */
fun Int.dp(): Int = DensityUtils.dp2px(this)
