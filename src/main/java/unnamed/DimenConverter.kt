/*
 * Converts dp to pixels at the context's density, adding 0.5 before truncating, so 1.5 dp at
 * density 3 gives 5.
 */
package unnamed

import android.content.Context

/**
 * dp values in whole pixels.
 */
object DimenConverter {
    fun toPx(context: Context, dp: Double): Int =
        (dp * context.resources.displayMetrics.density + 0.5).toInt()
}
