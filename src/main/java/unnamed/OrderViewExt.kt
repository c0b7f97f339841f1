/*
 * Kotlin extension and top-level shortcuts over DensityUtils, ContextUtils and PriceUtils. The
 * file name gives Java callers the class OrderViewExtKt, and several JVM names are set so that
 * members with the same signature do not clash.
 */
@file:JvmName("OrderViewExtKt")

package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable

/** The colour of this colour resource. */
val Int.color: Int
    /**
     * This getter would compile to getColor(int), the same JVM signature as Int.getColor() and
     * getColor(resId), so it is named colorOf.
     */
    @JvmName("colorOf") get() = DensityUtils.getColor(this)

/** The text of this string resource. */
val Int.string: String
    get() = DensityUtils.getString(this)

/** The drawable of this drawable resource. */
val Int.drawable: Drawable?
    @JvmName("drawableOf") get() = DensityUtils.getDrawable(this)

/**
 * Renamed for the same reason; the top-level getColor below keeps the plain JVM name.
 */
@JvmName("colorOfRes")
fun Int.getColor(): Int = DensityUtils.getColor(this)

fun getColor(resId: Int): Int = DensityUtils.getColor(resId)

/**
 * This keeps the JVM name getDrawable, so the Int.drawable getter is named drawableOf.
 */
fun getDrawable(resId: Int): Drawable? = DensityUtils.getDrawable(resId)

fun getFormattedString(resId: Int, vararg args: Any?): String = DensityUtils.getFormattedString(resId, *args)

fun formatString(resId: Int, vararg args: Any?): String = DensityUtils.formatString(resId, *args)

/** This many dp in pixels, unrounded. */
fun Float.dpFloat(): Float = DensityUtils.dpFloat(this)

fun Context.getActivity(): Activity? = ContextUtils.getActivity(this)

fun Context.findActivity(): Activity? = ContextUtils.findActivity(this)

/** The display width in pixels. */
val Context.screenWidth: Int
    get() = resources.displayMetrics.widthPixels

/**
 * Gives the same value as the Context.screenWidth property.
 */
fun screenWidth(context: Context): Int = context.screenWidth

/** These cents as a price: the yuan sign in the unit size and colour, the amount in the price's. */
fun Long.formatPrice(priceSize: Int, priceColor: Int, unitSize: Int, unitColor: Int): CharSequence =
    PriceUtils.formatPrice(this, priceSize, priceColor, unitSize, unitColor)

/** These cents in yuan without the sign, e.g. 1990 gives "19.9"; null stays null. */
fun Long?.toPriceString(): String? = this?.let { PriceUtils.formatCents(it) }

/** This prefix, or the given string resource when there is none. */
fun String?.prefixedText(resId: Int): String = if (isNullOrEmpty()) DensityUtils.getString(resId) else this
