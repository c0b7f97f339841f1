package unnamed;

import android.graphics.Bitmap;

public interface BitmapLoader {
    void preload(String str, int i, int i2, ConfigSetter configSetter);

    Bitmap loadAsBitmap(String str, int i, int i2, ConfigSetter configSetter);

    void loadAsBitmapAsync(String str, LoadCallback<Bitmap> loadCallback, int i, int i2, ConfigSetter configSetter);

    public static final class ImageLoaderDefaultImpls {
        /**
         * Bit n of i3 set means parameter n (0 = str) was omitted. Bits 4 and 8 default i and i2
         * to -1, and 0x10 makes configSetter null. For example, i3 = 0x18 keeps i.
         */
        public static void loadAsBitmapAsync$default(BitmapLoader bitmapLoader, String str, LoadCallback loadCallback, int i, int i2, ConfigSetter configSetter, int i3, Object obj) {
            // A non-null marker means a super call with defaults, which these helpers refuse.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadAsBitmapAsync");
            }
            if ((i3 & 4) != 0) {
                i = -1;
            }
            if ((i3 & 8) != 0) {
                i2 = -1;
            }
            if ((i3 & 0x10) != 0) {
                configSetter = null;
            }
            bitmapLoader.loadAsBitmapAsync(str, loadCallback, i, i2, configSetter);
        }

        /**
         * Same scheme, but with no callback parameter the bits for i, i2 and configSetter are 2, 4
         * and 8.
         */
        public static void preload$default(BitmapLoader bitmapLoader, String str, int i, int i2, ConfigSetter configSetter, int i3, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: preload");
            }
            if ((i3 & 2) != 0) {
                i = -1;
            }
            if ((i3 & 4) != 0) {
                i2 = -1;
            }
            if ((i3 & 8) != 0) {
                configSetter = null;
            }
            bitmapLoader.preload(str, i, i2, configSetter);
        }

        /**
         * Uses the same masks as preload$default.
         */
        public static Bitmap loadAsBitmap$default(BitmapLoader bitmapLoader, String str, int i, int i2, ConfigSetter configSetter, int i3, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadAsBitmap");
            }
            if ((i3 & 2) != 0) {
                i = -1;
            }
            if ((i3 & 4) != 0) {
                i2 = -1;
            }
            if ((i3 & 8) != 0) {
                configSetter = null;
            }
            return bitmapLoader.loadAsBitmap(str, i, i2, configSetter);
        }
    }
}
