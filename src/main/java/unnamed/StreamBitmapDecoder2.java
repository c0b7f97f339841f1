/*
 * Glide decoder that turns an InputStream into a Bitmap resource through a Downsampler. The source
 * is wrapped in a buffering stream, which borrows from arrayPool unless the source already is one,
 * then in an exception-catching stream and a mark-enforcing stream. An ExceptionCallback lets the
 * Downsampler fix the mark limit after bounds are read, and raise any swallowed read error once
 * decoding ends. Wrappers obtained here are released in finally, whether decoding succeeds or
 * throws.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.util.ExceptionCatchingInputStream;
import com.bumptech.glide.util.MarkEnforcingInputStream;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.engine.Resource;

public class StreamBitmapDecoder2 implements ResourceDecoder<InputStream, Bitmap> {
    public final Downsampler downsampler;
    public final ArrayPool arrayPool;

    public StreamBitmapDecoder2(Downsampler downsampler, ArrayPool arrayPool) {
        this.downsampler = downsampler;
        this.arrayPool = arrayPool;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) throws IOException {
        RecyclableBufferedInputStream bufferedStream;
        boolean ownsBufferedStream;
        // A stream that is already a RecyclableBufferedInputStream is reused and not released here. Any other
        // source gets a buffer from arrayPool that this method owns.
        if (source instanceof RecyclableBufferedInputStream) {
            ownsBufferedStream = false;
            bufferedStream = (RecyclableBufferedInputStream)source;
        } else {
            ownsBufferedStream = true;
            bufferedStream = new RecyclableBufferedInputStream(source, this.arrayPool);
        }

        // Read IOExceptions are recorded here instead of thrown, so the decoder just sees the
        // stream end; onDecodeComplete raises them afterwards.
        ExceptionCatchingInputStream exceptionStream = ExceptionCatchingInputStream.obtain(bufferedStream);
        // Keeps reads inside the current mark limit, so resetting after the header probe still
        // works.
        MarkEnforcingInputStream invalidatingStream = new MarkEnforcingInputStream(exceptionStream);
        ExceptionCallback callbacks = new ExceptionCallback(bufferedStream, exceptionStream);

        Resource resource;
        try {
            resource = this.downsampler.decode(invalidatingStream, width, height, options, callbacks);
        } finally {
            // Runs even when decode throws. A caller-supplied RecyclableBufferedInputStream is
            // left for its owner to release.
            exceptionStream.release();
            if (ownsBufferedStream) {
                bufferedStream.release();
            }

        }

        return resource;
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        // Defers entirely to the Downsampler; options are ignored.
        return this.downsampler.handles(source);
    }

    public static class ExceptionCallback implements Downsampler.DecodeCallbacks {
        public final RecyclableBufferedInputStream recyclableStream;
        public final ExceptionCatchingInputStream exceptionStream;

        public ExceptionCallback(RecyclableBufferedInputStream recyclableStream, ExceptionCatchingInputStream exceptionStream) {
            this.recyclableStream = recyclableStream;
            this.exceptionStream = exceptionStream;
        }

        public void onObtainBounds() {
            // Called once the Downsampler has read the image bounds, fixing the buffer's mark
            // limit from that point on.
            this.recyclableStream.fixMarkLimit();
        }

        public void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled) throws IOException {
            // A recorded exception means a read failed during decoding. Any bitmap still produced
            // goes back to the pool before the error is thrown, so it is not leaked.
            IOException exception = this.exceptionStream.getException();
            if (exception != null) {
                if (downsampled != null) {
                    bitmapPool.put(downsampled);
                }

                throw exception;
            }
        }
    }
}
