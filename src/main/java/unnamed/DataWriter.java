/*
 * Adapts a Glide encoder, its data and its options into a disk-cache writer, so the cache can ask
 * it to fill a given file.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.engine.cache.DiskCache;

import com.bumptech.glide.load.Options;

import androidx.annotation.NonNull;

import java.io.File;

public class DataWriter<DataType> implements DiskCache.Writer {
  public final Encoder<DataType> encoder;
  public final DataType data;
  public final Options options;

  public DataWriter(Encoder<DataType> dataEncoder, DataType dataType,
                    Options encodeOptions) {
    this.encoder = dataEncoder;
    this.data = dataType;
    this.options = encodeOptions;
  }

  @Override
  public boolean write(@NonNull File file) {
    // The encoder's result is passed straight back as this writer's success flag.
    return encoder.encode(data, file, options);
  }
}
