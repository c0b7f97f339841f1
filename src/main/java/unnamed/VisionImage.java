/*
 * Wraps pixel data in a ByteBuffer together with its width, height, row stride and format, and
 * accepts only the two formats checked in the constructor. fromByteArray is the factory: it wraps
 * a byte array and records a creation metric. The getters return the stored values, and the
 * Image-based getters return null because this class holds no Image.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.Image;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.annotation.RequiresApi;

import com.google.android.gms.common.internal.Preconditions;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import javax.annotation.concurrent.Immutable;

@Immutable
public class VisionImage implements ImageProxy {

    @Nullable
    public volatile ByteBuffer byteBuffer;

    @Nullable
    public volatile Bitmap bitmap;
    public final int width;
    public final int height;
    public final int rowStride;
    public final int format;

    public VisionImage(@NonNull ByteBuffer buffer, int width, int height, int rowStride, int format) {
        boolean isSupportedFormat = true;
        // Only YV12 (842094169) and NV21 (17) are accepted.
        if (format != 842094169) {
            if (format == 17) {
                format = 17;
            } else {
                isSupportedFormat = false;
            }
        }

        // Throws IllegalArgumentException for any other format before any field is set.
        Preconditions.checkArgument(isSupportedFormat);
        // A null buffer fails here. The buffer is then rewound so that reads start at position 0,
        // wherever the caller left it.
        this.byteBuffer = Preconditions.checkNotNull(buffer);
        ((Buffer) buffer).rewind();
        this.width = width;

        this.height = height;
        this.rowStride = rowStride;
        this.format = format;
    }

    @NonNull
    public static VisionImage fromByteArray(@RecentlyNonNull byte[] bytes, int width, int height, int rowStride, int format) {
        // The start time is taken before construction, so the recorded span covers both wrapping
        // and validation.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // wrap shares the array instead of copying it, so later writes to bytes show through the
        // buffer.
        ByteBuffer wrap = ByteBuffer.wrap(Preconditions.checkNotNull(bytes));
        VisionImage visionImage = new VisionImage(wrap, width, height, rowStride, format);
        logCreation(format, 2, elapsedRealtime, height, width, bytes.length, rowStride);
        return visionImage;
    }

    public static void logCreation(int format, int type, long startTime, int height, int width, int size, int rowStride) {
        MetricsLogger.record(MetricsKeyFactory.create("vision-common"), format, type, startTime, height, width, size, rowStride);
    }

    public int getWidth() {
        return this.width;
    }

    @RecentlyNullable
    public Bitmap getBitmap() {
        return this.bitmap;
    }

    @RecentlyNullable
    public ByteBuffer getBuffer() {
        return this.byteBuffer;
    }

    public int getFormat() {
        return this.format;
    }

    @RecentlyNullable
    @RequiresApi(19)
    public Image getImage() {
        // Always null, because the image is held only as a buffer.
        return null;
    }

    public int getHeight() {
        return this.height;
    }

    @RecentlyNullable
    @RequiresApi(19)
    public Image.Plane[] getPlanes() {
        return null;
    }

    public int getRowStride() {
        return this.rowStride;
    }
}
