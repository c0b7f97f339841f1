@file:JvmName("CubicBezierKt")

package unnamed

import android.view.animation.Interpolator

/** The CSS cubic-bezier(x1, y1, x2, y2) timing curve. */
fun cubicBezier(x1: Float, y1: Float, x2: Float, y2: Float): Interpolator = CubicBezierInterpolator(x1, y1, x2, y2)
