/*
 * Static form of the interpolation helper: one shared FastOutSlowInInterpolator plus an integer
 * blend between two values.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class InterpolationUtils {
    public static final Interpolator interpolator;

    static {
        new LinearInterpolator();
        interpolator = new FastOutSlowInInterpolator();
        new FastOutLinearInInterpolator();
        new LinearOutSlowInInterpolator();
        new DecelerateInterpolator();
    }

    /**
     * For example, (100, 0, 0.5f) gives 100 + round(-50) = 50, so the blend also works when end is
     * below start.
     */
    public static int interpolate(int start, int end, float fraction) {
        return start + Math.round(fraction * ((float) (end - start)));
    }
}
