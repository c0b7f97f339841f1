/*
 * Views implement the three full methods; the default methods and DefaultImpls only fill in
 * arguments that were left out and then forward to those methods. All of DefaultImpls' methods are
 * static.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * An image view that loads a URL or a bitmap (YzImgView). Callers that leave arguments out go
 * through {@link DefaultImpls}, which fills them in: no placeholder (0), the view's own corner
 * radius (-1), no resize animation, no URL tag check; for blur a radius of 25 at full sampling.
 * A bit set in {@code mask} marks an argument left out (bit 0 is the first argument after the
 * view).
 */
public interface ImageLoader2 {
    int DEFAULT_RADIUS = -1;
    int DEFAULT_BLUR_RADIUS = 25;
    float DEFAULT_BLUR_SAMPLING = 1f;

    /**
     * The four constants here hold the same DefaultImpls object.
     */
    DefaultImpls INSTANCE = new DefaultImpls();
    DefaultImpls instance = INSTANCE;
    DefaultImpls Companion = INSTANCE;
    DefaultImpls Extensions = INSTANCE;

    void blur(boolean enable, int radius, float sampling);

    void load(Bitmap bitmap, int radius, AnimationType resizeType);

    void loadResource(String url, int placeHolder, int radius, AnimationType resizeType, boolean checkTag);

    /** The URL with the defaults for the rest. */
    default void loadResource(String url) {
        // The same as DefaultImpls.loadResource with mask 30.
        loadResource(url, 0, DEFAULT_RADIUS, AnimationType.CHANGE_NONE, false);
    }

    /** The bitmap with the view's own corner radius and no resize animation. */
    default void load(Bitmap bitmap) {
        load(bitmap, DEFAULT_RADIUS, AnimationType.CHANGE_NONE);
    }

    default void blur(boolean enable) {
        blur(enable, DEFAULT_BLUR_RADIUS, DEFAULT_BLUR_SAMPLING);
    }

    /**
     * Mask 30 sets bit values 2, 4, 8 and 16, so only the URL is kept: placeholder 0, radius -1,
     * no animation and no tag check.
     */
    static void loadResource(ImageLoader2 view, String url) {
        DefaultImpls.loadResource(view, url, 0, 0, null, false, 30, null);
    }

    /**
     * Mask 6 sets bit values 2 and 4: the view's own radius and no resize animation.
     */
    static void load(ImageLoader2 view, Bitmap bitmap) {
        DefaultImpls.load(view, bitmap, 0, null, 6, null);
    }

    final class DefaultImpls {
        public static void loadResource(ImageLoader2 view, String url, int placeHolder, int radius,
                AnimationType resizeType, boolean checkTag, int mask, Object marker) {
            // A null view does nothing.
            if (view == null) {
                return;
            }
            // Bit value 2 is the placeholder, 4 the radius, 8 the animation and 16 the tag check,
            // and a null resizeType also becomes CHANGE_NONE. Example: mask 20 keeps the
            // placeholder and the animation but gives radius -1 and no tag check.
            view.loadResource(url,
                    (mask & 2) != 0 ? 0 : placeHolder,
                    (mask & 4) != 0 ? DEFAULT_RADIUS : radius,
                    (mask & 8) != 0 || resizeType == null ? AnimationType.CHANGE_NONE : resizeType,
                    (mask & 16) == 0 && checkTag);
        }

        /**
         * This form, loadImage and the URL form of load$default all forward to loadResource
         * unchanged.
         */
        public static void loadResource$default(ImageLoader2 view, String url, int placeHolder, int radius,
                AnimationType resizeType, boolean checkTag, int mask, Object marker) {
            loadResource(view, url, placeHolder, radius, resizeType, checkTag, mask, marker);
        }

        public static void loadImage(ImageLoader2 view, String url, int placeHolder, int radius,
                AnimationType resizeType, boolean checkTag, int mask, Object marker) {
            loadResource(view, url, placeHolder, radius, resizeType, checkTag, mask, marker);
        }

        public static void loadImage$default(ImageLoader2 view, String url, int placeHolder, int radius,
                AnimationType resizeType, boolean checkTag, int mask, Object marker) {
            loadResource(view, url, placeHolder, radius, resizeType, checkTag, mask, marker);
        }

        /** The URL form of load: the same as loadResource. */
        public static void load$default(ImageLoader2 view, String url, int placeHolder, int radius,
                AnimationType resizeType, boolean checkTag, int mask, Object marker) {
            loadResource(view, url, placeHolder, radius, resizeType, checkTag, mask, marker);
        }

        public static void load(ImageLoader2 view, Bitmap bitmap, int radius, AnimationType resizeType,
                int mask, Object marker) {
            if (view == null) {
                return;
            }
            // Here bit value 2 is the radius and 4 the animation, because the bitmap takes bit
            // value 1; a null resizeType also falls back to CHANGE_NONE.
            view.load(bitmap,
                    (mask & 2) != 0 ? DEFAULT_RADIUS : radius,
                    (mask & 4) != 0 || resizeType == null ? AnimationType.CHANGE_NONE : resizeType);
        }

        public static void load$default(ImageLoader2 view, Bitmap bitmap, int radius, AnimationType resizeType,
                int mask, Object marker) {
            load(view, bitmap, radius, resizeType, mask, marker);
        }

        public static void blur(ImageLoader2 view, boolean enable, int radius, float sampling, int mask,
                Object marker) {
            if (view == null) {
                return;
            }
            // For blur, bit value 2 sets the radius to 25 and 4 sets the sampling to 1; enable is
            // always passed through.
            view.blur(enable,
                    (mask & 2) != 0 ? DEFAULT_BLUR_RADIUS : radius,
                    (mask & 4) != 0 ? DEFAULT_BLUR_SAMPLING : sampling);
        }

        public static void blur$default(ImageLoader2 view, boolean enable, int radius, float sampling, int mask,
                Object marker) {
            blur(view, enable, radius, sampling, mask, marker);
        }
    }
}
