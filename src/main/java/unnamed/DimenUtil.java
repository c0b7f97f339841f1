/*
 * Looks up a dimension in the given context's resources and returns getDimensionPixelSize's
 * rounded pixel count.
 */
package unnamed;

import android.content.Context;

/**
 * Dimension resources in whole pixels.
 */
public final class DimenUtil {
    private DimenUtil() {
    }

    public static int getPixelSize(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }
}
