/*
 * Declares per-load image options: blur, circle crop, cache and scale can be read and set, while
 * the processor, border, per-corner radii and bitmap config can only be read.
 */
package unnamed;

/**
 * The image options a caller may set on a load (blur, circle crop, cache): RequestConfig holds
 * them for a YzImgView, BitmapLoader and DrawableSpan take them for bitmap loads.
 */
public interface ConfigSetter {
    boolean isBlurEnabled();

    void setBlurEnabled(boolean enabled);

    int getBlurRadius();

    void setBlurRadius(int radius);

    float getBlurSampling();

    void setBlurSampling(float sampling);

    boolean isCircleCrop();

    void setCircleCrop(boolean circleCrop);

    boolean isCacheEnabled();

    void setCacheEnabled(boolean enabled);

    // The bitmap options GlideImageLoader builds its Glide transformations from.
    int getScale();

    void setScale(int scale);

    ImageProcessor getImageProcessor();

    int getBorderColor();

    int getBorderWidth();

    /**
     * Each corner has its own radius, so a picture can round some corners and keep others square.
     */
    int getCornerRadiusTopLeft();

    int getCornerRadiusTopRight();

    int getCornerRadiusBottomLeft();

    int getCornerRadiusBottomRight();

    android.graphics.Bitmap.Config getBitmapConfig();
}
