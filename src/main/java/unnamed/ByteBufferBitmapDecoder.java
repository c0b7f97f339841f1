/*
 * Glide decoder that turns a ByteBuffer into a Bitmap by handing everything to a Downsampler.
 * decode wraps the buffer as an InputStream via ByteBufferUtil.toStream, and handles asks the
 * Downsampler whether it accepts the buffer.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.nio.ByteBuffer;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.engine.Resource;

public class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {

  public final Downsampler downsampler;


  public ByteBufferBitmapDecoder(Downsampler downsampler) {
    this.downsampler = downsampler;
  }

  @Override
  public Resource<Bitmap> decode(@NonNull ByteBuffer source, int width, int height,
      @NonNull Options options)
      throws IOException {
    // The requested width and height and the options pass through unchanged; any IOException comes
    // from the Downsampler.
    return downsampler.decode(ByteBufferUtil.toStream(source), width, height, options);
  }

  @Override
  public boolean handles(@NonNull ByteBuffer source, @NonNull Options options) {
    return downsampler.handles(source);
  }
}
