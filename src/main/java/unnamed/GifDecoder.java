/*
 * Decoder contract that exposes the source data, the image size and the frame count. It keeps a
 * current frame index that advance moves and resetFrameIndex rewinds, and it supplies the next
 * frame's bitmap and delay.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

public interface GifDecoder {

    void resetFrameIndex();

    int getWidth();

    int getHeight();

    @NonNull
    ByteBuffer getData();

    void advance();

    int getNextDelay();

    int getCurrentFrameIndex();

    @Nullable
    Bitmap getNextFrame();

    int getFrameCount();

    void setDefaultBitmapConfig(@NonNull Bitmap.Config config);

    /**
     * Lets the decoder borrow bitmaps and int and byte arrays and hand them back, with a release
     * call paired with each obtain call.
     */
    public interface BitmapProvider {
        @NonNull
        Bitmap obtainBitmap(int width, int height, @NonNull Bitmap.Config config);

        @NonNull
        int[] obtainIntArray(int size);

        void releaseBitmap(@NonNull Bitmap bitmap);

        void releaseByteArray(@NonNull byte[] bytes);

        @NonNull
        byte[] obtainByteArray(int size);

        void releaseIntArray(@NonNull int[] array);
    }

    public void clear();
}
