/*
 * A stateless singleton. Each createOptions call starts from a fresh RequestOptions and layers the
 * config's settings on top. Every RequestOptions call returns the options to carry forward, so the
 * result is reassigned at each step. The shape rules exclude one another: circle crop comes first,
 * then a single radius, then per-corner radii.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a YzImgView's RequestConfig into Glide request options: caching, override size, bitmap
 * format, and the shape (circle crop, one radius for all corners, or per-corner radii).
 */
public final class RequestTransformer {
    public static final RequestTransformer INSTANCE = new RequestTransformer();

    private RequestTransformer() {
    }

    public final RequestOptions createOptions(RequestBuilder<?> builder, RequestConfig config) {
        RequestOptions options = new RequestOptions();
        // Disabling the cache turns off both disk and memory caching, so the same url is fetched
        // and decoded anew on every request.
        if (!config.isCacheEnabled()) {
            options = options.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        }
        // Both sides must be positive; for example, 200 by 0 skips the override and Glide sizes to
        // its target.
        if (config.getOverrideWidth() > 0 && config.getOverrideHeight() > 0) {
            options = options.override(config.getOverrideWidth(), config.getOverrideHeight());
        }
        if (config.getBitmapConfig() != null) {
            // Only ARGB_8888 keeps the full format. Any other non-null config, such as RGB_565 or
            // ALPHA_8, asks for RGB_565.
            options = options.format(config.getBitmapConfig() == Bitmap.Config.ARGB_8888
                    ? DecodeFormat.PREFER_ARGB_8888 : DecodeFormat.PREFER_RGB_565);
        }
        List<Transformation<Bitmap>> shape = new ArrayList<>();
        // At most one shape is added, and circle crop wins over any radius. For example, radius 10
        // with top-left 20 yields RoundedCorners(10), and the corner values are ignored.
        if (config.isCircleCrop()) {
            shape.add(new CircleCrop());
        } else if (config.getRadius() > 0) {
            shape.add(new RoundedCorners(config.getRadius()));
        } else if (config.getCornerRadiusTopLeft() > 0 || config.getCornerRadiusTopRight() > 0
                || config.getCornerRadiusBottomRight() > 0 || config.getCornerRadiusBottomLeft() > 0) {
            shape.add(new GranularRoundedCorners(config.getCornerRadiusTopLeft(), config.getCornerRadiusTopRight(),
                    config.getCornerRadiusBottomRight(), config.getCornerRadiusBottomLeft()));
        }
        // When no shape applies, transform is not called, so Glide's own default transformations
        // stay in place.
        if (!shape.isEmpty()) {
            // The generic array is made from a raw Transformation array, which is why the
            // unchecked warning is suppressed.
            @SuppressWarnings("unchecked")
            Transformation<Bitmap>[] transformations = shape.toArray(new Transformation[0]);
            options = options.transform(transformations);
        }
        return options;
    }
}
