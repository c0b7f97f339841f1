package unnamed;

import com.bumptech.glide.load.Options;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.OooOO0;

import java.io.IOException;
import java.nio.ByteBuffer;
import com.bumptech.glide.load.engine.Resource;

/**
 * A decoder for API >= P using {@link ImageDecoder} that can decode a {@link Bitmap} from an {@link
 * ByteBuffer}.
 */
@RequiresApi(Build.VERSION_CODES.P)
public final class ByteBufferBitmapDecoder2 implements OooOO0<ByteBuffer, Bitmap> {
  public final BitmapDecoder imageDecoder = new BitmapDecoder();

  /**
   * Wraps the buffer in an ImageDecoder source. Decoding at the requested size is left to
   * BitmapDecoder, and failures surface here as IOException.
   */
  @Override
  @Nullable
  public Resource<Bitmap> OooO0O0(@NonNull ByteBuffer source, int width, int height,
                                                  @NonNull Options options)
      throws IOException {
    ImageDecoder.Source imageDecoderSource = ImageDecoder.createSource(source);
    return imageDecoder.decode(imageDecoderSource, width, height, options);
  }

  @Override
  public boolean OooO00o(@NonNull ByteBuffer source, @NonNull Options options)
      throws IOException {
    // Every ByteBuffer is accepted.
    return true;
  }
}
