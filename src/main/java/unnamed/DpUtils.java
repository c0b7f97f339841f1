/*
 * Java callers' route to DensityUtils.dp2px, as Int.dp() is for Kotlin.
 */
package unnamed;

/**
 * dp values in whole pixels.
 */
public final class DpUtils {
    private DpUtils() {
    }

    public static int dp(int dp) {
        return DensityUtils.dp2px(dp);
    }
}
