/*
 * Glide ResourceDecoder that turns a ByteBuffer into a Bitmap. It wraps the buffer as an
 * ImageDecoder source and delegates to Glide's BitmapImageDecoderResourceDecoder, which applies
 * the requested width, height and options. It needs API 28 because ImageDecoder does.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;
import com.bumptech.glide.load.engine.Resource;

/**
 * A decoder for API >= P using {@link ImageDecoder} that can decode a {@link Bitmap} from an {@link
 * ByteBuffer}.
 */
@RequiresApi(Build.VERSION_CODES.P)
public final class ByteBufferBitmapDecoder2 implements ResourceDecoder<ByteBuffer, Bitmap> {
  public final BitmapImageDecoderResourceDecoder imageDecoder = new BitmapImageDecoderResourceDecoder();

  @Override
  @Nullable
  public Resource<Bitmap> decode(@NonNull ByteBuffer source, int width, int height,
                                                  @NonNull Options options)
      throws IOException {
    // The source reads the buffer's remaining bytes, and decode errors surface as IOException.
    ImageDecoder.Source imageDecoderSource = ImageDecoder.createSource(source);
    return imageDecoder.decode(imageDecoderSource, width, height, options);
  }

  /**
   * Returning true without inspecting the bytes means an unsupported format only shows up as a
   * failure inside decode.
   */
  @Override
  public boolean handles(@NonNull ByteBuffer source, @NonNull Options options)
      throws IOException {
    // Every ByteBuffer is accepted.
    return true;
  }
}
