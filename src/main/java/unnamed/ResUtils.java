/*
 * Every method passes its arguments unchanged to DensityUtils, so the rounding of dp and sp values
 * and the behaviour on a missing id all come from there. Several names make the same call:
 * dp2px(int), dp and dpToPx give equal results, and formatString matches getString with arguments.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Resource lookups and dp/sp conversion against the application context; the same as
 * {@link DensityUtils}, under the name part of the code uses.
 */
public final class ResUtils {
    private ResUtils() {
    }

    public static String getString(int resId) {
        return DensityUtils.getString(resId);
    }

    public static String getString(int resId, Object... args) {
        return DensityUtils.getString(resId, args);
    }

    /**
     * The string resource is used as a format pattern, and args fill its placeholders.
     */
    public static String formatString(int resId, Object... args) {
        return DensityUtils.getString(resId, args);
    }

    public static int getColor(int resId) {
        return DensityUtils.getColor(resId);
    }

    public static Drawable getDrawable(int resId) {
        return DensityUtils.getDrawable(resId);
    }

    /**
     * The float form keeps fractional values such as 0.5dp for DensityUtils to convert.
     */
    public static int dp2px(float dp) {
        return DensityUtils.dp2px(dp);
    }

    public static int dp2px(int dp) {
        return DensityUtils.dp2px(dp);
    }

    public static int dp(int dp) {
        return DensityUtils.dp2px(dp);
    }

    public static int dpToPx(int dp) {
        return DensityUtils.dp2px(dp);
    }

    public static int sp2px(float sp) {
        return DensityUtils.spToPx(sp);
    }
}
