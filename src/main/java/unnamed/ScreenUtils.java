package unnamed;

import android.content.Context;
import android.view.View;

public final class ScreenUtils {
    public static final ScreenUtils instance = new ScreenUtils();

    /** Whether the view lays out from right to left. */
    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * 获取间距
     */
    public final int getPaddingOffset(Context context) {
        int screenWidth = ScreenMetrics.getScreenWidth(context);
        // On a small screen this is 140dp - 104dp = 36dp; otherwise it is 140dp - 40dp = 100dp,
        // converted to pixels by getDp.
        int itemWidth = isSmallScreen(context) ? CommonExtKt.getDp(140) - CommonExtKt.getDp(104) : CommonExtKt.getDp(140) - CommonExtKt.getDp(40);
        return screenWidth - itemWidth;
    }

    /**
     * 判断当前手机是否是小屏的手机
     */
    public final boolean isSmallScreen(Context context) {
        if (context != null) {
            // Height divided by width; screens whose aspect ratio is under 2 count as small.
            float value = (float) ScreenMetrics.getScreenHeight(context) / ScreenMetrics.getScreenWidth(context);
            StringBuilder builder = new StringBuilder();
            builder.append("value:")
                    .append(value);
            return value < 2f;
        }
        // A null context is treated as not small.
        return false;
    }



    /** The display's density (pixels per dp). */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** The display's font scale density (pixels per sp). */
    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    /** The full display height (system bars included), in pixels. */
    public static int getRealScreenHeight(Context context) {
        return ScreenMetrics.getRealScreenHeight(context);
    }

    public static int getScreenWidth(Context context) {
        return ScreenMetrics.getScreenWidth(context);
    }

    /** The application's screen width, in pixels. */
    public static int getWidth() {
        return DeviceUtils.getScreenWidth();
    }

    /** The application's screen width, in pixels. */
    public static int getScreenWidth() {
        return DeviceUtils.getScreenWidth();
    }

    /** The application's screen height, in pixels. */
    public static int getScreenHeight() {
        return DeviceUtils.getScreenHeight();
    }

    /** The status bar's height from the system dimension, in pixels; 0 when there is none. */
    public static int getStatusBarHeight() {
        android.content.res.Resources res = android.content.res.Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
