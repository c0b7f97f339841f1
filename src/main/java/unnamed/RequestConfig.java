/*
 * A mutable holder with a getter and setter for each setting and no checks, so every value is read
 * back exactly as it was set. The blur, circle-crop and cache accessors implement ConfigSetter, so
 * code that knows only that interface can change them. RequestTransformer.createOptions copies the
 * cache, override, bitmap-config and shape values into a new RequestOptions at the time of the
 * call, so later changes here do not reach options that were already built.
 */
package unnamed;

/**
 * The load settings of one YzImgView: where the image comes from (resource id, bitmap or url),
 * placeholder and error drawables, corners, border, blur, circle crop, caching, CDN resize and
 * override size, and the callbacks. YzImgView builds each Glide request from it (RequestTransformer).
 */
public final class RequestConfig implements ConfigSetter {
    /**
     * -1 means no single radius. RequestTransformer uses RoundedCorners only when this is above
     * zero, so any value of zero or below leaves the shape to the circle crop or the per-corner
     * radii.
     */
    private int radius = -1;
    /**
     * The per-corner radii, in the pixels Glide's GranularRoundedCorners takes. They apply only
     * when circleCrop is off and radius is zero or below, and only if at least one corner is above
     * zero. For example, radius -1 with top-left 12 gives GranularRoundedCorners(12, 0, 0, 0).
     */
    private int cornerRadiusTopLeft;
    private int cornerRadiusTopRight;
    private int cornerRadiusBottomRight;
    private int cornerRadiusBottomLeft;
    private int borderColor;
    private int borderWidth;
    private String url;
    private int resourceId;
    /**
     * On by default; unlike most flags here it must be switched off explicitly.
     */
    private boolean cdnResizeEnabled = true;
    private android.graphics.drawable.Drawable errorDrawable;
    private android.graphics.drawable.Drawable placeholderDrawable;
    private boolean blurEnabled;
    /**
     * The blur defaults come from ImageLoader2's constants, so a config with blur turned on but no
     * radius or sampling set still has usable values.
     */
    private int blurRadius = ImageLoader2.DEFAULT_BLUR_RADIUS;
    private float blurSampling = ImageLoader2.DEFAULT_BLUR_SAMPLING;
    private boolean circleCrop;
    /**
     * When false, RequestTransformer sets DiskCacheStrategy.NONE and skips the memory cache, so
     * every load fetches and decodes the image again.
     */
    private boolean cacheEnabled = true;
    /**
     * Defaults to 1.0f, the full value.
     */
    private float quality = 1.0f;
    /**
     * The override is applied only when width and height are both above zero. The default 0, or a
     * single positive side, leaves the size to Glide's target.
     */
    private int overrideWidth;
    private int overrideHeight;
    private android.graphics.Bitmap bitmap;
    /**
     * Starts as CHANGE_NONE rather than null, so a reader always gets an animation type.
     */
    private AnimationType animationType = AnimationType.CHANGE_NONE;
    private boolean checkTag;
    private int scale;
    /**
     * null keeps Glide's default decode format. ARGB_8888 maps to PREFER_ARGB_8888, and every
     * other config maps to PREFER_RGB_565.
     */
    private android.graphics.Bitmap.Config bitmapConfig;
    private ImageProcessor imageProcessor;
    private LoadCallback<android.graphics.drawable.Drawable> loadCallback;

    public int getRadius() {
        return radius;
    }

    /**
     * Zero or any negative value turns the single radius off; -1 is the initial value.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getCornerRadiusTopLeft() {
        return cornerRadiusTopLeft;
    }

    public void setCornerRadiusTopLeft(int cornerRadiusTopLeft) {
        this.cornerRadiusTopLeft = cornerRadiusTopLeft;
    }

    public int getCornerRadiusTopRight() {
        return cornerRadiusTopRight;
    }

    public void setCornerRadiusTopRight(int cornerRadiusTopRight) {
        this.cornerRadiusTopRight = cornerRadiusTopRight;
    }

    public int getCornerRadiusBottomRight() {
        return cornerRadiusBottomRight;
    }

    public void setCornerRadiusBottomRight(int cornerRadiusBottomRight) {
        this.cornerRadiusBottomRight = cornerRadiusBottomRight;
    }

    public int getCornerRadiusBottomLeft() {
        return cornerRadiusBottomLeft;
    }

    public void setCornerRadiusBottomLeft(int cornerRadiusBottomLeft) {
        this.cornerRadiusBottomLeft = cornerRadiusBottomLeft;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public boolean isCdnResizeEnabled() {
        return cdnResizeEnabled;
    }

    public void setCdnResizeEnabled(boolean cdnResizeEnabled) {
        this.cdnResizeEnabled = cdnResizeEnabled;
    }

    public android.graphics.drawable.Drawable getErrorDrawable() {
        return errorDrawable;
    }

    public void setErrorDrawable(android.graphics.drawable.Drawable errorDrawable) {
        this.errorDrawable = errorDrawable;
    }

    public android.graphics.drawable.Drawable getPlaceholderDrawable() {
        return placeholderDrawable;
    }

    public void setPlaceholderDrawable(android.graphics.drawable.Drawable placeholderDrawable) {
        this.placeholderDrawable = placeholderDrawable;
    }

    @Override
    public boolean isBlurEnabled() {
        return blurEnabled;
    }

    @Override
    public void setBlurEnabled(boolean blurEnabled) {
        this.blurEnabled = blurEnabled;
    }

    @Override
    public int getBlurRadius() {
        return blurRadius;
    }

    @Override
    public void setBlurRadius(int blurRadius) {
        this.blurRadius = blurRadius;
    }

    @Override
    public float getBlurSampling() {
        return blurSampling;
    }

    @Override
    public void setBlurSampling(float blurSampling) {
        this.blurSampling = blurSampling;
    }

    @Override
    public boolean isCircleCrop() {
        return circleCrop;
    }

    @Override
    public void setCircleCrop(boolean circleCrop) {
        this.circleCrop = circleCrop;
    }

    @Override
    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    @Override
    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public float getQuality() {
        return quality;
    }

    public void setQuality(float quality) {
        this.quality = quality;
    }

    public int getOverrideWidth() {
        return overrideWidth;
    }

    /**
     * Takes effect only together with a positive overrideHeight.
     */
    public void setOverrideWidth(int overrideWidth) {
        this.overrideWidth = overrideWidth;
    }

    public int getOverrideHeight() {
        return overrideHeight;
    }

    public void setOverrideHeight(int overrideHeight) {
        this.overrideHeight = overrideHeight;
    }

    public android.graphics.Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(android.graphics.Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public AnimationType getAnimationType() {
        return animationType;
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
    }

    public boolean getCheckTag() {
        return checkTag;
    }

    public void setCheckTag(boolean checkTag) {
        this.checkTag = checkTag;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public android.graphics.Bitmap.Config getBitmapConfig() {
        return bitmapConfig;
    }

    public void setBitmapConfig(android.graphics.Bitmap.Config bitmapConfig) {
        this.bitmapConfig = bitmapConfig;
    }

    public ImageProcessor getImageProcessor() {
        return imageProcessor;
    }

    public void setImageProcessor(ImageProcessor imageProcessor) {
        this.imageProcessor = imageProcessor;
    }

    public LoadCallback<android.graphics.drawable.Drawable> getLoadCallback() {
        return loadCallback;
    }

    public void setLoadCallback(LoadCallback<android.graphics.drawable.Drawable> loadCallback) {
        this.loadCallback = loadCallback;
    }
}
