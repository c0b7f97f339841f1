/*
 * Converters that read the given context's metrics: dp uses density and sp uses scaledDensity,
 * both rounded by adding 0.5 before truncating. dpToPx is an alias of dp2px, and dpToPxF skips the
 * rounding.
 */
package unnamed

import android.content.Context

/**
 * dp and sp to px conversions and the screen width.
 */
object DisplayUtil {
    fun dp2px(context: Context, dp: Double): Int = (dp * context.resources.displayMetrics.density + 0.5).toInt()

    fun sp2px(context: Context, sp: Float): Int = (sp * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun dpToPx(context: Context, dp: Double): Int = dp2px(context, dp)

    fun dpToPxF(context: Context, dp: Double): Float = (dp * context.resources.displayMetrics.density).toFloat()
}
