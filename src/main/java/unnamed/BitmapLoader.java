/*
 * Declares synchronous, asynchronous and preload bitmap loading by url and target size, each with
 * an optional ConfigSetter. It also holds static helpers that fill in omitted arguments before
 * calling the matching interface method.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapLoader {
    void preload(String url, int width, int height, ConfigSetter configSetter);

    Bitmap loadAsBitmap(String url, int width, int height, ConfigSetter configSetter);

    /**
     * Delivers the result through loadCallback instead of returning it; how and on which thread
     * that happens is up to the implementation.
     */
    void loadAsBitmapAsync(String url, LoadCallback<Bitmap> loadCallback, int width, int height, ConfigSetter configSetter);

    /**
     * Each helper takes a bitmask of omitted parameters and a trailing obj that must be null. A
     * non-null obj throws UnsupportedOperationException before any loading starts.
     */
    public static final class ImageLoaderDefaultImpls {
        /**
         * Bit n of mask set means parameter n (0 = url) was omitted. Bits 4 and 8 default width and height
         * to -1, and 0x10 makes configSetter null. For example, mask = 0x18 keeps width.
         */
        public static void loadAsBitmapAsync$default(BitmapLoader bitmapLoader, String url, LoadCallback loadCallback, int width, int height, ConfigSetter configSetter, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadAsBitmapAsync");
            }
            // The url and callback (bits 1 and 2) have no defaults, so they are passed through
            // whatever the mask holds.
            if ((mask & 4) != 0) {
                width = -1;
            }
            if ((mask & 8) != 0) {
                height = -1;
            }
            if ((mask & 0x10) != 0) {
                configSetter = null;
            }
            bitmapLoader.loadAsBitmapAsync(url, loadCallback, width, height, configSetter);
        }

        /**
         * Same scheme, but with no callback parameter the bits for width, height and configSetter are 2, 4
         * and 8.
         */
        public static void preload$default(BitmapLoader bitmapLoader, String url, int width, int height, ConfigSetter configSetter, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: preload");
            }
            if ((mask & 2) != 0) {
                width = -1;
            }
            if ((mask & 4) != 0) {
                height = -1;
            }
            if ((mask & 8) != 0) {
                configSetter = null;
            }
            bitmapLoader.preload(url, width, height, configSetter);
        }

        /**
         * Uses the same bit layout as preload$default because the parameter lists match. For
         * example, mask = 2 passes width as -1 and keeps the given height and configSetter.
         */
        public static Bitmap loadAsBitmap$default(BitmapLoader bitmapLoader, String url, int width, int height, ConfigSetter configSetter, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadAsBitmap");
            }
            if ((mask & 2) != 0) {
                width = -1;
            }
            if ((mask & 4) != 0) {
                height = -1;
            }
            if ((mask & 8) != 0) {
                configSetter = null;
            }
            return bitmapLoader.loadAsBitmap(url, width, height, configSetter);
        }
    }
}
