/*
 * Sizes come from the DisplayMetrics in the context's resources, which follow the current
 * orientation, so width and height swap when the screen rotates. getWidth and width are other
 * names for getScreenWidth.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * The screen's size in pixels for a context: the usable size (without system bars) and the real
 * height.
 */
public final class ScreenMetrics {
    private ScreenMetrics() {
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int width(Context context) {
        return getScreenWidth(context);
    }

    /** The full display height, system bars included. */
    public static int getRealScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // With no window service the usable height comes back instead, so the result can then be
        // smaller than the display.
        if (windowManager == null) {
            return getScreenHeight(context);
        }
        Point point = new Point();
        // getRealSize fills in the display's full size. For example, with a 2400 px display and a
        // 126 px navigation bar, heightPixels can read 2274 while this returns 2400.
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.y;
    }
}
