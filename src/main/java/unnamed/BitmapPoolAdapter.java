/*
 * Supplies a GIF decoder with bitmaps taken from and returned to a bitmap pool, and with byte and
 * int arrays from an array pool when one is given. With no array pool, each array is newly
 * allocated and each release is ignored, so the array is left to the garbage collector.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 *
 * A {@link GifDecoder.BitmapProvider} that obtains and returns static bitmaps from a
 * {@link BitmapPool} and  byte arrays from an optional {@link ArrayPool}.
 */
public final class BitmapPoolAdapter implements GifDecoder.BitmapProvider  {
    public final BitmapPool bitmapPool;
    @Nullable
    public final ArrayPool arrayPool;

    public BitmapPoolAdapter(BitmapPool bitmapPool, @Nullable ArrayPool arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @NonNull
    @Override
    public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
        return bitmapPool.get(width, height, config);
    }

    @Override
    public void release(@NonNull Bitmap bitmap) {
        bitmapPool.put(bitmap);
    }

    @NonNull
    @Override
    public byte[] obtainByteArray(int size) {
        // Without a pool this is a new array of exactly the requested size; with a pool, an array
        // from earlier frames may be reused.
        return arrayPool == null ? new byte[size] : arrayPool.get(size, byte[].class);
    }

    @Override
    public void release(@NonNull byte[] bytes) {
        // With no pool there is nowhere to return the array, so it is simply dropped.
        if (arrayPool == null) {
            return;
        }

        arrayPool.put(bytes);
    }

    @NonNull
    @Override
    public int[] obtainIntArray(int size) {
        return arrayPool == null ? new int[size] : arrayPool.get(size, int[].class);
    }

    @Override
    public void release(@NonNull int[] array) {
        if (arrayPool == null) {
            return;
        }

        arrayPool.put(array);
    }

}
