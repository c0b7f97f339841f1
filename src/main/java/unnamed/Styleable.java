/*
 * Styleable ids for AddressEditItemView and YzImgView. Each int[] is an attribute set to pass to
 * obtainStyledAttributes. Each int is an index into the TypedArray that set yields and is valid
 * only with its own array.
 */
package unnamed;

/**
 * Resource ids (styleable), taken from the generated R.
 */
public final class Styleable {
    /**
     * When read with this array, the short-named indexes at the end of the class give its
     * attributes.
     */
    public static final int[] AddressEditItemView = R.styleable.AddressEditItemView;
    /**
     * The YzImgView_ indexes are positions within this array, from aspectRatio through url.
     */
    public static final int[] YzImgView = R.styleable.YzImgView;
    public static final int YzImgView_aspectRatio = R.styleable.YzImgView_aspectRatio;
    public static final int YzImgView_blur = R.styleable.YzImgView_blur;
    public static final int YzImgView_blurRadius = R.styleable.YzImgView_blurRadius;
    public static final int YzImgView_blurSampling = R.styleable.YzImgView_blurSampling;
    public static final int YzImgView_borderColor = R.styleable.YzImgView_borderColor;
    public static final int YzImgView_borderWidth = R.styleable.YzImgView_borderWidth;
    public static final int YzImgView_cache = R.styleable.YzImgView_cache;
    public static final int YzImgView_cdnResize = R.styleable.YzImgView_cdnResize;
    public static final int YzImgView_circleCrop = R.styleable.YzImgView_circleCrop;
    public static final int YzImgView_cornerBottomLeft = R.styleable.YzImgView_cornerBottomLeft;
    public static final int YzImgView_cornerBottomRight = R.styleable.YzImgView_cornerBottomRight;
    public static final int YzImgView_cornerRadius = R.styleable.YzImgView_cornerRadius;
    public static final int YzImgView_cornerTopLeft = R.styleable.YzImgView_cornerTopLeft;
    public static final int YzImgView_cornerTopRight = R.styleable.YzImgView_cornerTopRight;
    public static final int YzImgView_error = R.styleable.YzImgView_error;
    public static final int YzImgView_fixedHeight = R.styleable.YzImgView_fixedHeight;
    public static final int YzImgView_fixedWidth = R.styleable.YzImgView_fixedWidth;
    public static final int YzImgView_placeholder = R.styleable.YzImgView_placeholder;
    public static final int YzImgView_quality = R.styleable.YzImgView_quality;
    public static final int YzImgView_radius = R.styleable.YzImgView_radius;
    public static final int YzImgView_resource = R.styleable.YzImgView_resource;
    public static final int YzImgView_url = R.styleable.YzImgView_url;
    /**
     * These short names alias AddressEditItemView indexes. The error here differs from
     * YzImgView_error, so each must be read from a TypedArray of its own array.
     */
    public static final int editable = R.styleable.AddressEditItemView_editable;
    public static final int error = R.styleable.AddressEditItemView_error;
    public static final int gravity = R.styleable.AddressEditItemView_gravity;
    public static final int hint = R.styleable.AddressEditItemView_hint;
    public static final int multiLine = R.styleable.AddressEditItemView_multiLine;
    public static final int title = R.styleable.AddressEditItemView_title;
}
