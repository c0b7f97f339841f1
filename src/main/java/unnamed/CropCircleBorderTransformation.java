/*
 * Glide bitmap transformation that crops the image to a circle and strokes a ring of the
 * configured width and color around its edge. Equality, hashCode and the disk cache key depend on
 * width and color alone, so two instances with the same settings share cached results.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.security.MessageDigest;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class CropCircleBorderTransformation extends BitmapTransformation {

    public int borderWidth;
    public int borderColor;
    /**
     * Zero means the hash has not been computed yet; hashCode fills it lazily.
     */
    public volatile int cachedHash = 0;

    public CropCircleBorderTransformation(int width, @ColorInt int color) {
        borderWidth = width;
        borderColor = color;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        Paint paint = new DefaultPaint();
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setAntiAlias(true);

        // Draws directly onto the cropped bitmap, which is then returned as the result.
        Canvas canvas = new Canvas(source);
        int width = source.getWidth();
        int height = source.getHeight();
        // The stroke is centred on the circle's path, so pulling the radius in by half the width
        // keeps the ring inside the bitmap. For example, a 200 by 200 image with width 10 gives
        // radius 95, and the ring covers 90 to 100.
        float radius = Math.max(width, height) / 2.0f - borderWidth / 2.f;
        canvas.drawCircle(width / 2.0f, height / 2.0f, radius, paint);

        return source;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CropCircleBorderTransformation) {
            CropCircleBorderTransformation other = (CropCircleBorderTransformation) o;
            return other.borderWidth == borderWidth && other.borderColor == borderColor;
        }

        return false;
    }

    @Override
    public int hashCode() {
        if (cachedHash == 0) {
            // Int arithmetic wraps on overflow, which is harmless for a hash.
            cachedHash = (1592432156 + borderWidth) * 31 + borderColor;
        }
        return cachedHash;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Width and color are appended as decimal text after the fixed prefix.
        messageDigest.update(("jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation.1" +
                borderWidth + borderColor).getBytes(CacheKey.CHARSET));
    }
}
