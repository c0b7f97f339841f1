package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * A strategy for storing {@link android.graphics.Bitmap}s in a pool which allows multiple sizes of
 * {@link android.graphics.Bitmap}s to be reused in the same pool.
 */
public interface BitmapPoolStrategy {

    /**
     * Stores the given {@link android.graphics.Bitmap} in the pool.
     */
    void put(Bitmap bmp);

    /**
     * Returns a {@link android.graphics.Bitmap} of the given dimensions from the pool.
     */
    @Nullable
    Bitmap get(int width, int height, Bitmap.Config config);

    /**
     * Removes the last Bitmap from the pool.
     */
    @Nullable
    Bitmap removeLast();

    /**
     * Returns a loggable string representing the bitmap.
     */
    String logBitmap(Bitmap bitmap);

    /**
     * Returns a loggable string representing the bitmap data and configuration.
     */
    String logBitmap(int width, int height, Bitmap.Config config);

    /**
     * Returns the size of the given {@link android.graphics.Bitmap} as defined by the current
     * implementation.
     */
    int getSize(Bitmap bitmap);
}
