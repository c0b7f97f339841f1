/*
 * Pixel values from a passed context: dimension resources via getDimensionPixelSize, and dp via
 * density plus 0.5 truncated. The screen width comes from DeviceUtils, using the app context.
 */
package unnamed;

import android.content.Context;

/**
 * Dimension resources and dp values in whole pixels, and the screen width.
 */
public final class DimenUtils {
    private DimenUtils() {
    }

    public static int toPixelSize(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int screenWidth() {
        return DeviceUtils.getScreenWidth();
    }
}
