/*
 * Glide decoder for API 28 and above. It reads the whole input stream into a byte buffer, builds
 * an ImageDecoder source from that buffer, and leaves decoding, sizing and option handling to
 * Glide's ImageDecoder-based bitmap decoder.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder;

import com.bumptech.glide.load.Options;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.load.engine.Resource;

/**
 * Decodes Bitmap from InputStream using ImageDecoder.
 */
@RequiresApi(api = Build.VERSION_CODES.P)
public final class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    public final BitmapImageDecoderResourceDecoder delegate = new BitmapImageDecoderResourceDecoder();

    @Override
    @Nullable
    public Resource<Bitmap> decode(@NonNull InputStream source,
                                                                 int width,
                                                                 int height,
                                                                 @NonNull Options options) throws IOException {
        // The stream is read to its end here, so the whole encoded image is held in memory before
        // decoding starts.
        ImageDecoder.Source imageSource = ImageDecoder.createSource(
                ByteBufferUtil.fromStream(source));
        return delegate.decode(imageSource,
                width, height, options);
    }

    @Override
    public boolean handles(
            @NonNull InputStream source,
            @NonNull Options options) throws IOException {
        // Accepts every stream without inspecting it, so this decoder is tried for any input it is
        // registered for.
        return true;
    }
}
