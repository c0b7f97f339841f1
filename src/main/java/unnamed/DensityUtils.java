/*
 * Static helpers that resolve against the context from AppInfoProvider.getApp. The metrics helper
 * falls back to the system display metrics when no app context is set, so dp and sp conversions
 * still work, while the string, colour, drawable and dimension lookups use the app context
 * directly. Most public methods are aliases forwarding to a few cores: dp2px for rounded pixels,
 * dp2pxFloat for unrounded ones, getString and getColor. The overloads that take a Context read
 * that context's metrics instead.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import androidx.core.content.ContextCompat;

/**
 * Unit conversion (dp/sp to px) and resource lookups (strings, colours, drawables, dimensions)
 * against the application context, for code that has no Context at hand.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    private static Context context() {
        return AppInfoProvider.getApp();
    }

    private static DisplayMetrics metrics() {
        Context context = context();
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    // ---- dp / sp to px ----

    /** Rounds to the nearest pixel. */
    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to nearest. At density 2.75, 3 dp gives 8.25 + 0.5
        // = 8.75, cast to 8, and 2 dp gives 5.5 + 0.5 = 6.0, so 6. For negative dp the cast
        // truncates toward zero: -1 dp gives -2.75 + 0.5 = -2.25, then -2.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dp2px(int dp) {
        // Widens to float so the rounding of dp2px(float) applies.
        return dp2px((float) dp);
    }

    public static int dp2px(Context context, double dp) {
        // Same rounding, but in double and against the given context's density rather than the
        // app's.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static float dp2pxFloat(float dp) {
        // No rounding: 3 dp at density 2.75 stays 8.25.
        return dp * metrics().density;
    }

    public static float dp2pxF(float dp) {
        return dp2pxFloat(dp);
    }

    public static int dp(int dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static float dpF(float dp) {
        return dp2pxFloat(dp);
    }

    public static float dpFloat(float dp) {
        return dp2pxFloat(dp);
    }

    public static int dpToPx(int dp) {
        return dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static float dpToPxFloat(float dp) {
        return dp2pxFloat(dp);
    }

    public static int toPx(int dp) {
        return dp2px(dp);
    }

    public static int toPx(Context context, double dp) {
        return dp2px(context, dp);
    }

    public static int getDp(int dp) {
        return dp2px(dp);
    }

    public static float getDpF(float dp) {
        return dp2pxFloat(dp);
    }

    public static int intToPx(int dp) {
        return dp2px(dp);
    }

    public static float px2dp(float px) {
        // Inverse of dp2pxFloat, unrounded: 8.25 px at density 2.75 gives 3.0.
        return px / metrics().density;
    }

    public static int spToPx(float sp) {
        // applyDimension multiplies sp by the scaled density, which follows the user's font size,
        // and the +0.5 cast rounds it. At scaled density 3.0, 14 sp gives 42.5, cast to 42.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics()) + 0.5f);
    }

    public static int sp(int sp) {
        return spToPx(sp);
    }

    // ---- dimensions ----

    public static int getDimensionPixelSize(int resId) {
        // getDimensionPixelSize rounds to whole pixels and keeps a nonzero value at least one
        // pixel.
        return context().getResources().getDimensionPixelSize(resId);
    }

    public static int getDimension(int resId) {
        // getDimension returns a float and the cast truncates, so 10.8 px becomes 10, unlike
        // getDimensionPixelSize.
        return (int) context().getResources().getDimension(resId);
    }

    /** The display's size in pixels, without the system decorations. */
    public static Point getScreenSize(Context context) {
        Point point = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getSize(point);
        } else {
            // Without a WindowManager, the size comes from the context's display metrics instead.
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            point.set(dm.widthPixels, dm.heightPixels);
        }
        return point;
    }

    // ---- strings ----

    public static String getString(int resId) {
        return context().getString(resId);
    }

    public static String getString(int resId, Object... args) {
        // The varargs array is passed on as the format arguments.
        return context().getString(resId, args);
    }

    public static String string(int resId) {
        return getString(resId);
    }

    public static String getStringRes(int resId) {
        return getString(resId);
    }

    public static String getStringById(int resId) {
        return getString(resId);
    }

    public static String resolveString(int resId) {
        return getString(resId);
    }

    public static String formatString(int resId, Object... args) {
        return getString(resId, args);
    }

    public static String getFormattedString(int resId, Object... args) {
        return getString(resId, args);
    }

    public static String getStringFormat(int resId, Object... args) {
        return getString(resId, args);
    }

    public static String getFormatString(int resId, Object... args) {
        return getString(resId, args);
    }

    public static String format(int resId, Object... args) {
        return getString(resId, args);
    }

    /** The format resource filled with the message; an empty message gives an empty argument. */
    public static String format(String message, int formatRes) {
        // A null message becomes "" before formatting, so the placeholder is filled with empty
        // text rather than "null".
        return getString(formatRes, message == null ? "" : message);
    }

    public static String formatCount(int formatRes, Object... args) {
        return getString(formatRes, args);
    }

    /** The value when it has text, else the default string resource. */
    public static String getStringOrDefault(String value, int defaultRes) {
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the resource.
        return TextUtils.isEmpty(value) ? getString(defaultRes) : value;
    }

    /** The prefix filled into the format resource; no prefix gives the resource's plain text. */
    public static String formatPrefix(String prefix, int formatRes) {
        // Both branches format the resource, and a null or empty prefix fills its placeholder with
        // "" so the surrounding text stays.
        return TextUtils.isEmpty(prefix) ? getString(formatRes, "") : getString(formatRes, prefix);
    }

    public static String formatWithPrefix(String prefix, int formatRes) {
        return formatPrefix(prefix, formatRes);
    }

    // ---- colours and drawables ----

    public static int getColor(int resId) {
        // ContextCompat picks the platform colour call suited to the running API level.
        return ContextCompat.getColor(context(), resId);
    }

    public static int color(int resId) {
        return getColor(resId);
    }

    public static int resInt(int resId) {
        return getColor(resId);
    }

    public static int getResColor(int resId) {
        return getColor(resId);
    }

    public static int getColorRes(int resId) {
        return getColor(resId);
    }

    public static int resolveColor(int resId) {
        return getColor(resId);
    }

    public static Drawable getDrawable(int resId) {
        // The result is nullable, as ContextCompat.getDrawable's is.
        return ContextCompat.getDrawable(context(), resId);
    }
}
