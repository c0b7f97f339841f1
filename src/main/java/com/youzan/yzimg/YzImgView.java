/*
 * An ImageView that collects all load settings in one RequestConfig, from XML attributes and from
 * setters, and turns them into a Glide request in loadImage. The sources are ranked resource id,
 * then bitmap, then url, then placeholder. Each loading method clears the sources that outrank the
 * one it sets. Most setters only change the config; they take effect at the next load through
 * load, loadResource, setResourceImage, setImageURI or attribute parsing. The aspectRatio field is
 * used twice: during measuring, and to fill in a missing fixed size that becomes the CDN override
 * size. ResourceListener reads the same config back when the request finishes.
 */
package com.youzan.yzimg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Px;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;

import java.util.UUID;

import unnamed.AnimationType;
import unnamed.AppContext;
import unnamed.ConfigSetter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ImageCallback;
import unnamed.ImageLoader2;
import unnamed.ImageProcessor;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LoadCallback;
import unnamed.MeasureHelper;
import kotlin.NoWhenBranchMatchedException;
import unnamed.RequestConfig;
import unnamed.RequestTransformer;
import unnamed.ScaleUtils;
import unnamed.StringUtils2;
import unnamed.Styleable;
import unnamed.UriResolver;
import unnamed.ViewIds;

public class YzImgView extends AppCompatImageView implements ImageLoader2 {
    /**
     * Shared with each ResourceListener, which reads its load callback, animation type and
     * drawables after the request completes.
     */
    public final RequestConfig config = new RequestConfig();
    /**
     * Reused holder for both measure specs, which MeasureHelper may rewrite in place on every
     * onMeasure.
     */
    public final MeasureHelper.MeasureSpec measureSpec = new MeasureHelper.MeasureSpec();

    /**
     * Fixed pixel sizes from XML. A value of 0 means unset; applyAspectRatio fills in one missing
     * side.
     */
    public int fixedWidth;
    public int fixedHeight;
    /**
     * Used as height divided by width, as applyAspectRatio shows. Zero or negative disables both
     * the size derivation and the ratio in measuring.
     */
    public float aspectRatio;

    public YzImgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public YzImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sets radius to -1 before attributes are read, so a radius attribute of -1 also leaves it
        // at this value. The load methods treat -1 as "keep current".
        getConfig().setRadius(-1);
        parseAttributes(context, attrs);
    }

    // The bit mask selects which arguments fall back to their defaults.
    public YzImgView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // For example, mask 4 from the two-argument constructor keeps attrs and forces
        // defStyleAttr to 0; bit 2 would also drop attrs to null.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public static final DataSource dataSourceDummy = null;

    /**
     * Forwarder that lets ResourceListener reach toSourceType with its own view instance.
     */
    public static final ImageCallback.SourceType access$toSourceType(YzImgView view, DataSource dataSource) {
        return view.toSourceType(dataSource);
    }

    /**
     * Maps each Glide DataSource one to one onto the callback's source type. Any other constant
     * throws NoWhenBranchMatchedException. A null argument fails at the switch, which is why
     * ResourceListener checks dataSource for null first.
     */
    public final ImageCallback.SourceType toSourceType(DataSource dataSource) {
        ImageCallback.SourceType sourceType;
        switch (dataSource) {
            case LOCAL:
                sourceType = ImageCallback.SourceType.LOCAL;
                break;
            case REMOTE:
                sourceType = ImageCallback.SourceType.REMOTE;
                break;
            case DATA_DISK_CACHE:
                sourceType = ImageCallback.SourceType.DATA_DISK_CACHE;
                break;
            case MEMORY_CACHE:
                sourceType = ImageCallback.SourceType.MEMORY_CACHE;
                break;
            case RESOURCE_DISK_CACHE:
                sourceType = ImageCallback.SourceType.RESOURCE_DISK_CACHE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return sourceType;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
    }

    public final RequestConfig getConfig() {
        return this.config;
    }

    public final void parseAttributes(Context context, AttributeSet attrs) {
        boolean cornerTopLeft = false;
        boolean cornerBottomRight = false;
        boolean cornerBottomLeft = false;
        boolean cornerTopRight = false;
        if (attrs != null) {
            // Only attributes actually set in XML are visited, via getIndexCount and getIndex.
            // Unset ones leave the config defaults untouched.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.YzImgView);

            try {
                int N = typedArray.getIndexCount();

                for (int i = 0; i < N; i++) {
                    int attr = typedArray.getIndex(i);
                    if (attr == Styleable.YzImgView_fixedHeight) {
                        int height = 0;
                        try {
                            // If reading fails, the field is set to 0 rather than kept, because
                            // height starts at 0.
                            height = typedArray.getDimensionPixelOffset(Styleable.YzImgView_fixedHeight, this.fixedHeight);
                        } catch (Exception e) {
                        }
                        this.fixedHeight = height;
                    } else if (attr == Styleable.YzImgView_fixedWidth) {
                        int width = 0;
                        try {
                            width = typedArray.getDimensionPixelOffset(Styleable.YzImgView_fixedWidth, this.fixedWidth);
                        } catch (Exception e2) {
                        }
                        this.fixedWidth = width;
                    } else if (attr == Styleable.YzImgView_radius) {
                        // An explicit -1 leaves the radius at the constructor's value; any other
                        // value goes through ScaleUtils.toRadius first.
                        int radiusValue = typedArray.getInt(Styleable.YzImgView_radius, -1);
                        if (radiusValue != -1) {
                            getConfig().setRadius(ScaleUtils.toRadius(radiusValue));
                        }
                    } else if (attr == Styleable.YzImgView_cornerRadius) {
                        // cornerRadius sets all four corners, and each per-corner flag defaults to
                        // true when the radius is positive. The per-corner attributes are read
                        // only here, so they have no effect without cornerRadius.
                        int cornerRadius = typedArray.getDimensionPixelOffset(Styleable.YzImgView_cornerRadius, 0);
                        getConfig().setCornerRadiusTopLeft(cornerRadius);
                        getConfig().setCornerRadiusTopRight(cornerRadius);
                        getConfig().setCornerRadiusBottomRight(cornerRadius);
                        getConfig().setCornerRadiusBottomLeft(cornerRadius);
                        // Example: cornerRadius 8px with cornerBottomLeft false keeps 8 on three
                        // corners, and the zeroing after the loop sets bottom-left to 0.
                        cornerTopLeft = typedArray.getBoolean(Styleable.YzImgView_cornerTopLeft, cornerRadius > 0);
                        cornerTopRight = typedArray.getBoolean(Styleable.YzImgView_cornerTopRight, cornerRadius > 0);
                        cornerBottomLeft = typedArray.getBoolean(Styleable.YzImgView_cornerBottomLeft, cornerRadius > 0);
                        cornerBottomRight = typedArray.getBoolean(Styleable.YzImgView_cornerBottomRight, cornerRadius > 0);
                    } else if (attr == Styleable.YzImgView_borderColor) {
                        getConfig().setBorderColor(typedArray.getColor(Styleable.YzImgView_borderColor, -1));
                    } else if (attr == Styleable.YzImgView_borderWidth) {
                        getConfig().setBorderWidth(typedArray.getDimensionPixelOffset(Styleable.YzImgView_borderWidth, 0));
                    } else if (attr == Styleable.YzImgView_radius) {
                        getConfig().setRadius(ScaleUtils.getRadius(typedArray, Styleable.YzImgView_radius, 6));
                    } else if (attr == Styleable.YzImgView_url) {
                        String url = typedArray.getString(Styleable.YzImgView_url);
                        if (!(url == null || url.length() == 0)) {
                            getConfig().setUrl(url);
                        }
                    } else if (attr == Styleable.YzImgView_resource) {
                        int resId = typedArray.getResourceId(Styleable.YzImgView_resource, 0);
                        if (resId != 0) {
                            getConfig().setResourceId(resId);
                        }
                    } else if (attr == Styleable.YzImgView_cdnResize) {
                        RequestConfig requestConfig = getConfig();
                        requestConfig.setCdnResizeEnabled(typedArray.getBoolean(Styleable.YzImgView_cdnResize, requestConfig.isCdnResizeEnabled()));
                    } else if (attr == Styleable.YzImgView_error) {
                        int resId2 = typedArray.getResourceId(Styleable.YzImgView_error, 0);
                        if (resId2 != 0) {
                            getConfig().setErrorDrawable(loadDrawable(resId2));
                        }
                    } else if (attr == Styleable.YzImgView_placeholder) {
                        int resId3 = typedArray.getResourceId(Styleable.YzImgView_placeholder, 0);
                        if (resId3 != 0) {
                            getConfig().setPlaceholderDrawable(loadDrawable(resId3));
                        }
                    } else if (attr == Styleable.YzImgView_blur) {
                        ConfigSetter blurSetter = getConfig();
                        blurSetter.setBlurEnabled(typedArray.getBoolean(Styleable.YzImgView_blur, blurSetter.isBlurEnabled()));
                        // Blur radius and sampling are read only when blur ends up enabled.
                        // Otherwise those attributes are ignored.
                        if (getConfig().isBlurEnabled()) {
                            ConfigSetter radiusSetter = getConfig();
                            radiusSetter.setBlurRadius(typedArray.getInteger(Styleable.YzImgView_blurRadius, radiusSetter.getBlurRadius()));
                            ConfigSetter samplingSetter = getConfig();
                            samplingSetter.setBlurSampling(typedArray.getFloat(Styleable.YzImgView_blurSampling, samplingSetter.getBlurSampling()));
                        }
                    } else if (attr == Styleable.YzImgView_circleCrop) {
                        ConfigSetter circleCropSetter = getConfig();
                        circleCropSetter.setCircleCrop(typedArray.getBoolean(Styleable.YzImgView_circleCrop, circleCropSetter.isCircleCrop()));
                    } else if (attr == Styleable.YzImgView_cache) {
                        ConfigSetter cacheSetter = getConfig();
                        cacheSetter.setCacheEnabled(typedArray.getBoolean(Styleable.YzImgView_cache, cacheSetter.isCacheEnabled()));
                    } else if (attr == Styleable.YzImgView_quality) {
                        RequestConfig qualityConfig = getConfig();
                        qualityConfig.setQuality(typedArray.getFloat(Styleable.YzImgView_quality, qualityConfig.getQuality()));
                    } else if (attr == Styleable.YzImgView_aspectRatio) {
                        // This runs against the fixed sizes parsed so far. Attribute order can
                        // matter here, which is one reason the ratio is applied again after the
                        // loop.
                        setAspectRatio(typedArray.getFloat(Styleable.YzImgView_aspectRatio, this.aspectRatio));
                    }
                }
                // Only with CDN resizing does the ratio fill in a missing fixed side. The fixed
                // sizes are then copied into the override size that loadImage hands to the
                // UriResolver.
                if (getConfig().isCdnResizeEnabled()) {
                    applyAspectRatio();
                    getConfig().setOverrideWidth(this.fixedWidth);
                    getConfig().setOverrideHeight(this.fixedHeight);
                }
            } catch (Exception e3) {
            } finally {
                // Recycled in finally, so the TypedArray is released even when parsing throws.
                typedArray.recycle();
            }
        }
        // Runs even without attrs. Any corner not enabled by a positive cornerRadius, or by its
        // own flag, ends up at 0 radius.
        if (!cornerTopLeft) {
            getConfig().setCornerRadiusTopLeft(0);
        }
        if (!cornerTopRight) {
            getConfig().setCornerRadiusTopRight(0);
        }
        if (!cornerBottomRight) {
            getConfig().setCornerRadiusBottomRight(0);
        }
        if (!cornerBottomLeft) {
            getConfig().setCornerRadiusBottomLeft(0);
        }
        // Loading starts only after the corner zeroing, so the first request sees the final corner
        // radii. Without a url or resource in XML, nothing loads until a load method is called.
        if (getImageConfig().getUrl() != null || getImageConfig().getResourceId() != 0) {
            loadImage();
        }
    }

    @SuppressLint("CheckResult")
    public final void loadImage() {
        // The whole request is skipped when the view belongs to a destroyed Activity. A null
        // result, meaning no Activity was found, still loads.
        Activity activity = findActivity(getContext());
        if (activity != null && activity.isDestroyed()) {
            return;
        }
        // Per-request id passed to the image callback hooks.
        String tag = StringUtils2.replace(UUID.randomUUID().toString(), "-", "", false, 4, null);
        String url = getConfig().getUrl();
        boolean hasSource = true;
        Uri uri = null;
        if (!(url == null || url.length() == 0)) {
            AppContext.Hooks hooks = AppContext.getHooks();
            UriResolver resolver = null;
            if (hooks != null) {
                resolver = hooks.getUriResolver();
            }
            // A CDN-sized uri is built only when resizing is enabled and a UriResolver hook is
            // installed. In every other case the url is parsed unchanged.
            if (getConfig().isCdnResizeEnabled() && resolver != null) {
                uri = resolver.parse(url, getConfig().getOverrideWidth(), getConfig().getOverrideHeight(), getConfig().isCircleCrop(), getConfig().getScale());
            } else {
                uri = Uri.parse(url);
            }
        }
        // With no uri, resource, bitmap or placeholder, nothing happens and the view keeps
        // whatever it already shows.
        if (uri == null && getConfig().getResourceId() == 0 && getConfig().getPlaceholderDrawable() == null && getConfig().getBitmap() == null) {
            hasSource = false;
        }
        if (hasSource) {
            RequestBuilder<Drawable> builder = Glide.with(this).asDrawable();
            // The branch order fixes the source priority: resource id, bitmap, uri, then the
            // placeholder itself as the model.
            if (getConfig().getResourceId() != 0) {
                builder.load(getConfig().getResourceId());
            } else if (getConfig().getBitmap() != null) {
                builder.load(getConfig().getBitmap());
            } else if (uri != null) {
                builder.load(uri);
            } else if (getConfig().getPlaceholderDrawable() != null) {
                builder.load(getConfig().getPlaceholderDrawable());
            } else {
                return;
            }
            if (getConfig().getPlaceholderDrawable() != null) {
                builder.placeholder(getConfig().getPlaceholderDrawable());
            }
            // Without an explicit error drawable, the placeholder doubles as the error image.
            if (getConfig().getErrorDrawable() != null) {
                builder.error(getConfig().getErrorDrawable());
            } else if (getConfig().getPlaceholderDrawable() != null) {
                builder.error(getConfig().getPlaceholderDrawable());
            }
            builder.listener(new ResourceListener(tag, this));
            if (getConfig().getAnimationType() == AnimationType.CHANGE_WIDTH || getConfig().getAnimationType() == AnimationType.CHANGE_HEIGHT) {
                // Integer.MIN_VALUE is Glide's original-size marker. The listener then gets the
                // image's real intrinsic size for the width or height change.
                builder.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
            }
            // Config-driven options such as radius, blur and cache are applied after placeholder,
            // error and size, and come from RequestTransformer.
            builder.apply(RequestTransformer.INSTANCE.createOptions(builder, getConfig()));
            AppContext.Hooks hooks2 = AppContext.getHooks();
            if (hooks2 != null) {
                ImageCallback imageCallback = hooks2.getImageCallback();
                if (imageCallback != null) {
                    // The start event fires before into, because Glide can complete a memory-cache
                    // hit and call the listener inside into.
                    imageCallback.onImageStart(tag);
                }
            }
            builder.into(this);
        }
    }

    public final Drawable loadDrawable(@DrawableRes int resourceId) {
        Drawable drawable = null;
        try {
            // Resolved against the application context. Any lookup failure yields null, so callers
            // must handle a null drawable.
            drawable = ContextCompat.getDrawable(AppContext.getContext(), resourceId);
        } catch (Exception e) {
        }
        return drawable;
    }

    /**
     * Recursively unwraps ContextWrapper layers until an Activity is found. It returns null once a
     * base context is neither, for example an application context.
     */
    public final Activity findActivity(Context context) {
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else if (context instanceof ContextWrapper) {
            activity = findActivity(((ContextWrapper) context).getBaseContext());
        } else {
            activity = null;
        }
        return activity;
    }

    /**
     * Fills only a missing side. With ratio 0.5, width 300 and height 0 give height 150, and
     * height 150 with width 0 gives width 300. When both sides are set or both are 0, nothing
     * changes.
     */
    public final void applyAspectRatio() {
        if (this.aspectRatio > 0.0f) {
            int width = this.fixedWidth;
            if (width > 0 && this.fixedHeight == 0) {
                this.fixedHeight = (int) (width * this.aspectRatio);
            }
            if (width == 0 && this.fixedHeight > 0) {
                this.fixedWidth = (int) (this.fixedHeight / this.aspectRatio);
            }
        }
    }

    @Override
    public void blur(boolean enable, int radius, float sampling) {
        // Only updates the config; the blur applies from the next load onward.
        getConfig().setBlurEnabled(enable);
        getConfig().setBlurRadius(radius);
        getConfig().setBlurSampling(sampling);
    }

    @Override
    public void load(Bitmap bitmap, int radius, AnimationType resizeType) {
        Intrinsics.checkNotNullParameter(resizeType, "resizeType");
        // Resource id and url are cleared because both would outrank or replace the bitmap in
        // loadImage's source choice.
        getConfig().setResourceId(0);
        getConfig().setUrl(null);
        getConfig().setBitmap(bitmap);
        if (radius != -1) {
            getConfig().setRadius(radius);
        }
        getConfig().setAnimationType(resizeType);
        loadImage();
    }

    @Override
    public void loadResource(String url, int placeHolder, int radius, AnimationType resizeType, boolean checkTag) {
        boolean canReplace;
        Intrinsics.checkNotNullParameter(resizeType, "resizeType");
        // Resource id and bitmap are cleared because both outrank the url in loadImage. A
        // placeholder of 0 keeps the current placeholder.
        getConfig().setResourceId(0);
        getConfig().setBitmap(null);
        getConfig().setUrl(url);
        if (placeHolder != 0) {
            getConfig().setPlaceholderDrawable(loadDrawable(placeHolder));
        }
        if (radius != -1) {
            getConfig().setRadius(radius);
        }
        getConfig().setAnimationType(resizeType);
        getConfig().setCheckTag(checkTag);
        // With checkTag, a url equal to the stored tag is not reloaded. Repeat calls for the same
        // url load once, until onLoadFailed clears the tag. A null url also matches an empty tag.
        if (checkTag) {
            Object tag = getTag(ViewIds.resourceId);
            if (Intrinsics.areEqual(tag == null ? null : tag.toString(), url)) {
                canReplace = false;
            } else {
                canReplace = true;
            }
        } else {
            canReplace = true;
        }
        if (canReplace) {
            setTag(ViewIds.resourceId, url);
            loadImage();
        }
    }

    public void setCacheEnabled(boolean enable) {
        getConfig().setCacheEnabled(enable);
    }

    public void setBitmapConfig(Bitmap.Config format) {
        Intrinsics.checkNotNullParameter(format, "format");
        getConfig().setBitmapConfig(format);
    }

    @Override // androidx.appcompat.widget.AppCompatImageView, android.widget.ImageView, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureHelper may adjust these specs using the aspect ratio, layout params and padding.
        // The adjusted values are what the superclass measures with.
        this.measureSpec.width = widthMeasureSpec;
        this.measureSpec.height = heightMeasureSpec;
        MeasureHelper.measure(this.measureSpec, this.aspectRatio, getLayoutParams(), getPaddingLeft() + getPaddingRight(), getPaddingTop() + getPaddingBottom());
        super.onMeasure(this.measureSpec.width, this.measureSpec.height);
    }

    public void setAspectRatio(float aspectRatio) {
        // An unchanged ratio skips the relayout. A new ratio refills the fixed sizes and requests
        // layout so onMeasure picks it up.
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            applyAspectRatio();
            requestLayout();
        }
    }

    public void setPlaceholderResource(@DrawableRes int resId) {
        getConfig().setPlaceholderDrawable(loadDrawable(resId));
    }

    public void setRadius(int radius) {
        getConfig().setRadius(radius);
    }

    public void setEnableCdnResize(boolean enable) {
        getConfig().setCdnResizeEnabled(enable);
    }

    public void setImageProcessor(ImageProcessor processor) {
        Intrinsics.checkNotNullParameter(processor, "processor");
        getConfig().setImageProcessor(processor);
    }

    /**
     * Resource id 0 cancels any pending load and clears the image straight away. Any other id
     * starts a load.
     */
    public void setResourceImage(@DrawableRes int resId) {
        // Url and bitmap are cleared so later loads do not fall back to an earlier source. With id
        // 0 and no placeholder, loadImage would find nothing to load.
        getConfig().setResourceId(resId);
        getConfig().setUrl(null);
        getConfig().setBitmap(null);
        if (resId == 0) {
            Glide.with(getContext().getApplicationContext()).clear(this);
            super.setImageResource(0);
        } else {
            loadImage();
        }
    }

    public void setErrorResource(@DrawableRes int resId) {
        getConfig().setErrorDrawable(loadDrawable(resId));
    }

    /**
     * Empty hook that ResourceListener calls with the image's intrinsic width and height. It is
     * called only when both are positive and the view has layout params, and it runs before any
     * layout resize.
     */
    public void onImageSizeResolved(int width, int height) {
    }

    public void setPlaceholderDrawable(Drawable drawable) {
        getConfig().setPlaceholderDrawable(drawable);
    }

    /**
     * Height comes first here. These values become the size passed to the UriResolver when CDN
     * resizing is enabled.
     */
    public void setOverrideSize(@Px int height, @Px int width) {
        getConfig().setOverrideHeight(height);
        getConfig().setOverrideWidth(width);
    }

    public void setBorderWidth(@Px int borderWidth) {
        getConfig().setBorderWidth(borderWidth);
    }

    public void setBorderColor(@ColorInt int borderColor) {
        getConfig().setBorderColor(borderColor);
    }

    public void setCornerRadiusAll(int cornerRadiusAll) {
        getConfig().setCornerRadiusTopLeft(cornerRadiusAll);
        getConfig().setCornerRadiusTopRight(cornerRadiusAll);
        getConfig().setCornerRadiusBottomLeft(cornerRadiusAll);
        getConfig().setCornerRadiusBottomRight(cornerRadiusAll);
    }

    /**
     * Only zeroes corners and never restores them. For example, setCornerRadiusAll(8) followed by
     * applyCornerRadii(true, true, false, false) leaves rounded top corners only.
     */
    public void applyCornerRadii(boolean enableTopLeft, boolean enableTopRight, boolean enableBottomRight, boolean enableBottomLeft) {
        if (!enableTopLeft) {
            getConfig().setCornerRadiusTopLeft(0);
        }
        if (!enableTopRight) {
            getConfig().setCornerRadiusTopRight(0);
        }
        if (!enableBottomRight) {
            getConfig().setCornerRadiusBottomRight(0);
        }
        if (!enableBottomLeft) {
            getConfig().setCornerRadiusBottomLeft(0);
        }
    }

    public void setListener(LoadCallback<Drawable> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        getConfig().setLoadCallback(listener);
    }

    @Override // android.widget.ImageView
    public void setScaleType(ImageView.ScaleType scaleType) {
        super.setScaleType(scaleType);
    }

    @Override // android.widget.ImageView
    public void setImageResource(int resId) {
        // Routes the platform setter through setResourceImage, so a plain setImageResource call
        // also goes through Glide.
        setResourceImage(resId);
    }

    @Override // android.widget.ImageView
    public void setImageURI(Uri uri) {
        // A null Uri becomes a null url, which gives loadImage no uri source.
        ImageLoader2.DefaultImpls.loadResource(this, uri == null ? null : uri.toString(), 0, 0, null, false, 30, null);
    }

    /**
     * Returns the same RequestConfig instance as getConfig.
     */
    public RequestConfig getImageConfig() {
        return this.config;
    }
}
