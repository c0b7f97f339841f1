@file:JvmName("CommonExtKt")

package unnamed

/** This many dp in pixels, rounded. */
val Int.dp: Int
    get() = DensityUtils.dp2px(this)

/** This many dp in pixels, rounded. */
val Float.dp: Int
    get() = DensityUtils.dp2px(this)

/** [value] dp in pixels, rounded. */
fun dp(value: Int): Int = DensityUtils.dp2px(value)

/** The string resource filled with [args]. */
fun getString(resId: Int, vararg args: Any?): String = DensityUtils.getString(resId, *args)

/** The value's text, or null for null (e.g. an id that may be missing). */
fun Any?.toSafeString(): String? = this?.toString()
