/*
 * Turns a ratio into a whole number by multiplying it with ScreenUtils.getDensity for the
 * application. DEFAULT is a shared ScaleFactor.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScaleConfig {
    public static final ScaleFactor DEFAULT = new ScaleFactor(null);

    public static final class ScaleFactor {
        public ScaleFactor() {
        }

        /**
         * With mask bit 0 set, f is ignored. If getDensity returns 2.0, the result is (int) 1.5 =
         * 1.
         */
        public static int scale$default(ScaleFactor factor, float f, int mask, Object marker) {
            // Bit 0 of the mask means the ratio was omitted; 0.75 is used then
            return factor.scale((mask & 1) != 0 ? 0.75F : f);
        }

        public final int scale(float f) {
            // The int cast truncates toward zero, so results that are not whole numbers are
            // rounded down for positive values.
            return (int) (ScreenUtils.getDensity(AppContextHolder.getApplication()) * f);
        }

        public ScaleFactor(DefaultConstructorMarker marker) {
            this();
        }
    }

}
