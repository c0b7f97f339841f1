/*
 * Loads images through Glide for a URL at a requested size in one of three ways: warming the
 * cache, blocking for a Bitmap on a worker thread, or delivering a Bitmap to a LoadCallback. Each
 * path checks the size, builds RequestOptions from the ConfigSetter through buildTransformOptions
 * and then applies the size as an override. buildTransformOptions turns the setter into an ordered
 * chain of bitmap transformations plus a decode format. Asynchronous results pass through
 * BitmapCallbackListener, which reports a missing or recycled bitmap as a failure.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.target.Target;

import java.util.LinkedList;
import java.util.List;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"WeakerAccess", "RedundantThrows", "UNUSED_PARAMETER"})
public final class GlideImageLoader implements BitmapLoader {

    public static final GlideImageLoader INSTANCE = new GlideImageLoader();

    // Starts a fire-and-forget load into Glide's cache. Any Exception in the request is dropped,
    // including one from buildTransformOptions. An OutOfMemoryError calls AppContext.clearMemory
    // instead of propagating.
    @Override
    public void preload(String url, int width, int height, ConfigSetter setter) {

        if (url == null || url.length() == 0) return;

        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL and passes this check, as does zero;
        // any other negative size throws. For example, a width of -1 throws, while
        // Integer.MIN_VALUE loads at full size.
        if (width != Integer.MIN_VALUE && width < 0) {
            throw new IllegalArgumentException("必须指定图片宽度，或者使用SIZE_ORIGINAL，但为防止OOM不建议使用SIZE_ORIGINAL");
        }

        if (height != Integer.MIN_VALUE && height < 0) {
            throw new IllegalArgumentException("必须指定图度高度，或者使用SIZE_ORIGINAL,但为防止OOM不建议使用SIZE_ORIGINAL");
        }

        try {
            RequestBuilder<Drawable> builder = Glide.with(AppContext.getApplication2()).load(url);
            RequestOptions options;
            // With a setter, the size override goes onto the options built from it; without one,
            // the options carry only the size override.
            if (setter != null) {
                options = buildTransformOptions(builder, setter);
                options.override(width, height);
            } else {
                options = RequestOptions.overrideOf(width, height);
            }
            builder.apply(options).preload(width, height);
        } catch (Exception ignored) {
        } catch (OutOfMemoryError error) {
            AppContext.clearMemory();
        }
    }

    // Blocks until Glide delivers the Bitmap, so it refuses to run on the main looper. The size
    // checks run before the URL check, so an empty URL with a bad size still throws. It returns
    // null for an empty URL and whenever the load throws, including on bad blur settings.
    @Override
    public Bitmap loadAsBitmap(String url, int width, int height, ConfigSetter setter) {
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            throw  new IllegalArgumentException("can not perform this on main thread");
        }

        if (width != Integer.MIN_VALUE && width < 0) {
            throw new IllegalArgumentException("必须指定图片宽度，或者使用SIZE_ORIGINAL，但为防止OOM不建议使用SIZE_ORIGINAL");
        }

        if (height != Integer.MIN_VALUE && height < 0) {
            throw new IllegalArgumentException("必须指定图度高度，或者使用SIZE_ORIGINAL,但为防止OOM不建议使用SIZE_ORIGINAL");
        }

        Bitmap bitmap = null;

        if (url == null || url.length() == 0) return null;

        try {
            RequestBuilder<Bitmap> builder = Glide.with(AppContext.getApplication2()).asBitmap().load(url);

            RequestOptions options;
            if (setter != null) {
                options = buildTransformOptions(builder, setter);
                options.override(width, height);
            } else {
                options = RequestOptions.overrideOf(width, height);
            }
            // get() waits on the future from submit; a failed load surfaces here as an exception
            // and leaves bitmap null.
            bitmap = builder.apply(options).submit(width, height).get();
        } catch (Exception ignored) {
        } catch (OutOfMemoryError error) {
            AppContext.clearMemory();
        }

        return bitmap;
    }

    // Non-blocking variant: the result reaches callback only through BitmapCallbackListener on the
    // main executor. Exceptions from buildTransformOptions are not caught here and reach the
    // caller.
    @Override
    public void loadAsBitmapAsync(String url, LoadCallback<Bitmap> callback, int width, int height, ConfigSetter setter) {
        // An empty URL reports failure at once on the calling thread, before the size is checked.
        if (url == null || url.length() == 0) {
            if (callback != null) callback.onFailed();
            return;
        }

        if (width != Integer.MIN_VALUE && width < 0) {
            throw new IllegalArgumentException("必须指定图片宽度，或者使用SIZE_ORIGINAL，但为防止OOM不建议使用SIZE_ORIGINAL");
        }

        if (height != Integer.MIN_VALUE && height < 0) {
            throw new IllegalArgumentException("必须指定图度高度，或者使用SIZE_ORIGINAL,但为防止OOM不建议使用SIZE_ORIGINAL");
        }

        RequestBuilder<Bitmap> builder = Glide.with(AppContext.getApplication2()).asBitmap().load(url);

        RequestOptions options;
        if (setter != null) {
            options = buildTransformOptions(builder, setter);
            options.override(width, height);
        } else {
            options = RequestOptions.overrideOf(width, height);
        }
        // The future returned by submit() is discarded, so the listener is the only path the
        // result takes.
        builder.apply(options).listener(new BitmapCallbackListener(callback)).submit();
    }

    /**
     * 根据配置生成 glide 选项
     *
     * @param builder glide builder
     * @param setter  glide 选项
     */
    @SuppressWarnings("unchecked")
    public final RequestOptions buildTransformOptions(RequestBuilder<?> builder, ConfigSetter setter) {
        // Transformations are collected in the order Glide will apply them: processor, then circle
        // or rounded corners, then blur. The scale step is inserted at the front later, so it runs
        // first.
        List transformations = new LinkedList<>();

        // 未指定缩放模式时使用模式 6
        if (setter.getScale() == -1) {
            // A scale of -1 is written back to the caller's setter as 6, which maps to CenterCrop
            // below and stays set after this call.
            setter.setScale(6);
        }

        ImageProcessor processor = setter.getImageProcessor();
        if (processor != null) {
            transformations.add(new ProcessorTransformation(processor));
        }

        // The border counts only when the color is non-zero and the width is positive; otherwise
        // both stay 0 and no rounded corner gets a border.
        int borderColor = 0, borderWidth = 0;
        if (setter.getBorderColor() != 0 && setter.getBorderWidth() > 0) {
            borderColor = setter.getBorderColor();
            borderWidth = setter.getBorderWidth();
        }

        // Circle crop takes precedence, and any corner radii are then ignored.
        if (setter.isCircleCrop()) {
            if (borderWidth > 0) {
                transformations.add(new CropCircleBorderTransformation(setter.getBorderWidth(), setter.getBorderColor()));
            } else {
                transformations.add(new CircleCrop());
            }
        } else {
            int leftTop =  setter.getCornerRadiusTopLeft();
            int rightTop = setter.getCornerRadiusTopRight();
            int leftBottom = setter.getCornerRadiusBottomLeft();
            int rightBottom = setter.getCornerRadiusBottomRight();

            // Only nine patterns of positive radii add a transformation: all four corners, one
            // full side, or a single corner. Other mixes, such as three corners or two diagonal
            // ones, add nothing. Example: topLeft 8 and topRight 8 with the others 0 gives TOP
            // with radius 8, while topLeft 8 and bottomRight 8 gives no rounding.
            if (leftTop > 0 || rightTop > 0 || leftBottom > 0 || rightBottom > 0) {
                if (leftTop > 0 && rightTop > 0 && leftBottom > 0 && rightBottom > 0) {
                    // When all four radii are positive, the top-left radius is used for every
                    // corner; this is the only pattern that carries the border.
                    transformations.add(new RoundedCornersTransformation(leftTop, 0,
                            RoundedCornersTransformation.CornerType.ALL, borderWidth, borderColor));
                } else if (leftTop > 0 && rightTop > 0 && leftBottom <= 0 && rightBottom <= 0) {
                    transformations.add(new RoundedCornersTransformation(leftTop, 0,
                            RoundedCornersTransformation.CornerType.TOP));
                } else if (leftTop <= 0 && rightTop <= 0 && leftBottom > 0 && rightBottom > 0) {
                    transformations.add(new RoundedCornersTransformation(leftBottom, 0,
                            RoundedCornersTransformation.CornerType.BOTTOM));
                } else if (leftTop > 0 && rightTop <= 0 && leftBottom > 0 && rightBottom <= 0) {
                    transformations.add(new RoundedCornersTransformation(leftBottom, 0,
                            RoundedCornersTransformation.CornerType.LEFT));
                } else if (leftTop <= 0 && rightTop > 0 && leftBottom <= 0 && rightBottom > 0) {
                    transformations.add(new RoundedCornersTransformation(rightTop, 0,
                            RoundedCornersTransformation.CornerType.RIGHT));
                } else if (leftTop > 0 && rightTop <= 0 && leftBottom <= 0 && rightBottom <= 0) {
                    transformations.add(new RoundedCornersTransformation(leftTop, 0,
                            RoundedCornersTransformation.CornerType.TOP_LEFT));
                } else if (leftTop <= 0 && rightTop > 0 && leftBottom <= 0 && rightBottom <= 0) {
                    transformations.add(new RoundedCornersTransformation(rightTop, 0,
                            RoundedCornersTransformation.CornerType.TOP_RIGHT));
                } else if (leftTop <= 0 && rightTop <= 0 && leftBottom > 0 && rightBottom <= 0) {
                    transformations.add(new RoundedCornersTransformation(leftBottom, 0,
                            RoundedCornersTransformation.CornerType.BOTTOM_LEFT));
                } else if (leftTop <= 0 && rightTop <= 0 && leftBottom <= 0 && rightBottom > 0) {
                    transformations.add(new RoundedCornersTransformation(rightBottom, 0,
                            RoundedCornersTransformation.CornerType.BOTTOM_RIGHT));
                }
            }
        }

        // The radius must lie in 1..25 and the sampling in 0..1 inclusive; values outside these
        // ranges throw IllegalArgumentException.
        if (setter.isBlurEnabled()) {
            if (setter.getBlurRadius() < 1 || setter.getBlurRadius() > 25)
                throw new IllegalArgumentException("blur radius should between 1 and 25");
            if (setter.getBlurSampling() < 0 || setter.getBlurSampling() > 1)
                throw new IllegalArgumentException("blur sampling should  < 1 && > 0");
            transformations.add(new BlurTransformation(setter.getBlurRadius(), setter.getBlurSampling()));
        }


        // Each scale step is inserted at index 0; both branches of every emptiness test do the
        // same thing. Scales 1 and 7 give CenterInside, 2 to 4 give FitCenter and 6 gives
        // CenterCrop. Any other value, such as 5, adds no scale step.
        switch (setter.getScale()) {
            case 1:
                if (!transformations.isEmpty()) {
                    transformations.add(0, new CenterInside());
                } else {
                    transformations.add(0, new CenterInside());
                }
                break;
            case 2:
            case 3:
            case 4:
                if (!transformations.isEmpty()) {
                    transformations.add(0, new FitCenter());
                } else {
                    transformations.add(0, new FitCenter());
                }
                break;
            case 6:
                if (!transformations.isEmpty()) {
                    transformations.add(0, new CenterCrop());
                } else {
                    transformations.add(0, new CenterCrop());
                }
                break;
            case 7:
                if (!transformations.isEmpty()) {
                    transformations.add(0, new CenterInside());
                } else {
                    transformations.add(0, new CenterInside());
                }
                break;
            default:
                break;
        }
        RequestOptions options;

        // A single transformation is used directly, and several are wrapped in a
        // MultiTransformation applied in list order. Blur forces ARGB_8888; otherwise ARGB_8888 is
        // used only when the setter's config is ARGB_8888, and RGB_565 for any other config,
        // including null.
        if (transformations.size() == 1) {
            options = RequestOptions.bitmapTransform((Transformation<Bitmap>) transformations.get(0));
            options.format(setter.isBlurEnabled() ? DecodeFormat.PREFER_ARGB_8888 : (setter.getBitmapConfig() == Bitmap.Config.ARGB_8888 ? DecodeFormat.PREFER_ARGB_8888 : DecodeFormat.PREFER_RGB_565));
        } else if (transformations.size() > 1) {
            MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(transformations);
            options = RequestOptions.bitmapTransform(multiTransformation);
            options.format(setter.isBlurEnabled() ? DecodeFormat.PREFER_ARGB_8888 : (setter.getBitmapConfig() == Bitmap.Config.ARGB_8888 ? DecodeFormat.PREFER_ARGB_8888 : DecodeFormat.PREFER_RGB_565));
        } else {
            // The list is empty only when no scale case matched and nothing else was added, so
            // blur is off here and only the bitmap config decides the format.
            options = RequestOptions.formatOf(setter.getBitmapConfig() == Bitmap.Config.ARGB_8888 ? DecodeFormat.PREFER_ARGB_8888 : DecodeFormat.PREFER_RGB_565);
        }

        return options;
    }

    // Bridges Glide's RequestListener to a LoadCallback; with a null callback, every outcome is
    // dropped.
    public static final class BitmapCallbackListener implements RequestListener<Bitmap> {

        /**
         * A recycled bitmap counts as a failure, so onSuccess receives only non-null, non-recycled
         * bitmaps.
         */
        public static void notifyBitmap(Bitmap bitmap, LoadCallback<Bitmap> callback) {
            if (bitmap != null && !bitmap.isRecycled()) {
                if (callback != null) callback.onSuccess(bitmap);
            } else {
                if (callback != null) callback.onFailed();
            }
        }

        public static void notifyEmpty(LoadCallback<Bitmap> callback) {
            if (callback != null) callback.onFailed();
        }

        public final LoadCallback<Bitmap> callback;

        public BitmapCallbackListener(LoadCallback<Bitmap> callback) {
            this.callback = callback;
        }

        @Override
        public boolean onResourceReady(final Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            // The callback is posted to the main-thread executor instead of running on the thread
            // Glide calls back on.
            ThreadPoolUtils.getMainExecutor().execute(() -> BitmapCallbackListener.notifyBitmap(bitmap, callback));
            // Returning true tells Glide the result is handled, so the target's own
            // onResourceReady is not called; onLoadFailed does the same for failures.
            return true;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            ThreadPoolUtils.getMainExecutor().execute(() -> BitmapCallbackListener.notifyEmpty(callback));
            return true;
        }
    }

}
