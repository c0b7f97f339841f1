package unnamed;

import android.content.res.Resources;

public final class DisplayUtils {
    /**
     * Reads density from the system resources, so app-level configuration overrides do not apply.
     */
    public static final float getScreenDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
