@file:JvmName("DpKt")

package unnamed

/** This many dp in pixels, rounded. */
val Int.dp: Int
    get() = DensityUtils.dp2px(this)
