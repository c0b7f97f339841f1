/*
 * Glide caches the result by equals, hashCode and updateDiskCacheKey, which all combine radius and
 * sampling, so copies blurred differently are kept apart. The output size is sampling times the
 * source, not outWidth by outHeight: a 400×300 source at 0.25 gives 100×75. The bitmap comes from
 * the pool, and three rounds of a horizontal pass then a vertical running-sum pass approximate a
 * Gaussian blur.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Blurs a loaded bitmap for GlideImageLoader: the image is first drawn at sampling times its size
 * (0 < sampling <= 1), then box-blurred with the given radius (1..25) in three passes.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "unnamed.BlurTransformation.1";

    public final int radius;
    public final float sampling;

    public BlurTransformation(int radius, float sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A sampling of 0 or less falls back to 1. Math.max keeps each side at least one pixel, so
        // a 3-pixel-wide source at 0.25 gives width 1 rather than 0.
        float scale = sampling > 0 ? sampling : 1f;
        int width = Math.max(1, (int) (toTransform.getWidth() * scale));
        int height = Math.max(1, (int) (toTransform.getHeight() * scale));
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale((float) width / toTransform.getWidth(), (float) height / toTransform.getHeight());
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        // Each round blurs rows from pixels into buffer, then columns from buffer back into
        // pixels, so the result ends up in pixels.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** One running-sum box blur along rows (horizontal) or columns, edges clamped. */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // window is the sample count behind each sum, 5 for radius 2, and each output channel is
        // its sum divided by it.
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0;
            // Primes the sums for position 0. Indices below 0 clamp to the first pixel, so with
            // radius 2 that pixel counts three times.
            for (int i = -radius; i <= radius; i++) {
                int p = in[index(line, Math.min(Math.max(i, 0), length - 1), width, horizontal)];
                // Alpha is shifted with >>> so its top bit does not spread as a sign; the other
                // channels are masked to 8 bits.
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            // Writes the average for i, then slides the window one step. It adds the pixel at
            // i+radius+1 and drops the one at i-radius, both clamped to the line's ends.
            for (int i = 0; i < length; i++) {
                out[index(line, i, width, horizontal)] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int p1 = in[index(line, Math.min(i + radius + 1, length - 1), width, horizontal)];
                int p0 = in[index(line, Math.max(i - radius, 0), width, horizontal)];
                a += (p1 >>> 24) - (p0 >>> 24);
                r += ((p1 >> 16) & 0xff) - ((p0 >> 16) & 0xff);
                g += ((p1 >> 8) & 0xff) - ((p0 >> 8) & 0xff);
                b += (p1 & 0xff) - (p0 & 0xff);
            }
        }
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        // Pixels are stored row by row, so a row walks consecutive indices and a column steps by
        // width.
        return horizontal ? line * width + i : i * width + line;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // Built only from radius and sampling besides ID, so equal transformations always hash
        // alike.
        return ID.hashCode() + radius * 1000 + (int) (sampling * 100);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // CHARSET comes from Glide's Key. The key string joins ID, radius and sampling, tying the
        // disk entry to all three.
        messageDigest.update((ID + radius + sampling).getBytes(CHARSET));
    }
}
