/*
 * Converts dp to pixels at a context's density, and reads screen width and system density.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public final class DisplayUtils {
    public static final float getScreenDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /** dp in whole pixels, rounded, at the context's density. */
    public static int dp2px(Context context, double dp) {
        // Adding 0.5 before the int cast rounds half up: 10 dp at density 2.75 is 27.5, giving 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static int dpToPx(Context context, double dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
