/*
 * Glide decoder that turns a ParcelFileDescriptor into a Bitmap resource by handing both the
 * support check and the decode to a Downsampler, adding no logic of its own.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ResourceDecoder;

import java.io.IOException;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.engine.Resource;

/**
 * The RequiresApi annotation limits use to API 21 and above.
 */
@RequiresApi(21)
public final class FileDescriptorBitmapDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
    public final Downsampler decoder;

    public FileDescriptorBitmapDecoder(Downsampler downsampler) {
        this.decoder = downsampler;
    }

   
    @Override
    public boolean handles(@NonNull ParcelFileDescriptor source, @NonNull Options encodeOptions) {
        // encodeOptions is not consulted; the Downsampler decides from the descriptor alone.
        return decoder.handles(source);
    }

    
    @Override
    @Nullable
    public Resource<Bitmap> decode(@NonNull ParcelFileDescriptor source, int width, int height, @NonNull Options options) throws IOException {
        // width and height are the requested target size and are passed on unchanged with the
        // options.
        return decoder.decode(source, width, height, options);
    }

    
}
