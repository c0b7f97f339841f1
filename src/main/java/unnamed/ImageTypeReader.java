/*
 * Gives image decoding one interface over two sources, an InputStream or a ParcelFileDescriptor.
 * Each implementation can decode a Bitmap, read the orientation and detect the image type by
 * handing the source to a list of ImageHeaderParsers. Each implementation wraps its source in a
 * Glide rewinder so that header probing and full decoding can each begin at the start of the same
 * data. Orientation and type can therefore be queried before decode without losing bytes.
 */
package unnamed;

import com.bumptech.glide.util.Preconditions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Decodes a bitmap and reads its header data from either an InputStream or a
 * ParcelFileDescriptor source.
 */
public interface ImageTypeReader {
  @Nullable
  Bitmap decode(BitmapFactory.Options options) throws IOException;

  /**
   * Prepares the source before decoding. The stream version adjusts its rewinder's mark limits,
   * and the descriptor version does nothing.
   */
  void rewind();

  int getOrientation() throws IOException;

  ImageHeaderParser.ImageType getType() throws IOException;

  /**
   * Every read method calls rewindAndGet first, so the orientation check, the type check and the
   * decode each see the stream from its start.
   */
  final class StreamImageReader implements ImageTypeReader {
    public final InputStreamRewinder streamRewinder;
    public final ArrayPool arrayPool;
    public final List<ImageHeaderParser> parsers;

    public StreamImageReader(InputStream is, List<ImageHeaderParser> parsers, ArrayPool byteArrayPool) {
      // A null pool or parser list throws here at construction instead of failing later during
      // parsing.
      this.arrayPool = Preconditions.checkNotNull(byteArrayPool);
      this.parsers = Preconditions.checkNotNull(parsers);
      this.streamRewinder = new InputStreamRewinder(is, byteArrayPool);
    }

    @Nullable
    @Override
    public Bitmap decode(BitmapFactory.Options options) throws IOException {
      return BitmapFactory.decodeStream(streamRewinder.rewindAndGet(), /*outPadding=*/ null, options);
    }

    @Override
    public void rewind() {
      streamRewinder.fixMarkLimits();
    }

    @Override
    public int getOrientation() throws IOException {
      return com.bumptech.glide.load.ImageHeaderParserUtils.getOrientation(parsers, streamRewinder.rewindAndGet(), arrayPool);
    }

    @Override
    public ImageHeaderParser.ImageType getType() throws IOException {
      return com.bumptech.glide.load.ImageHeaderParserUtils.getType(parsers, streamRewinder.rewindAndGet(), arrayPool);
    }
  }

  @RequiresApi(21)
  final class FileDescriptorImageReader implements ImageTypeReader {
    public final ArrayPool arrayPool;
    public final List<ImageHeaderParser> parsers;
    public final ParcelFileDescriptorRewinder rewinder;

    public FileDescriptorImageReader(
        ParcelFileDescriptor parcelFileDescriptor,
        List<ImageHeaderParser> parsers,
        ArrayPool byteArrayPool) {
      this.arrayPool = Preconditions.checkNotNull(byteArrayPool);
      this.parsers = Preconditions.checkNotNull(parsers);
      this.rewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
    }

    @Nullable
    @Override
    public Bitmap decode(BitmapFactory.Options options) throws IOException {
      return BitmapFactory.decodeFileDescriptor(
          rewinder.rewindAndGet().getFileDescriptor(), /*outPadding=*/ null, options);
    }

    @Override
    public void rewind() {
      // No-op.
    }

    @Override
    public int getOrientation() throws IOException {
      return com.bumptech.glide.load.ImageHeaderParserUtils.getOrientation(parsers, rewinder, arrayPool);
    }

    @Override
    public ImageHeaderParser.ImageType getType() throws IOException {
      return com.bumptech.glide.load.ImageHeaderParserUtils.getType(parsers, rewinder, arrayPool);
    }
  }
}
