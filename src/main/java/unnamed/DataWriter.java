package unnamed;

import com.bumptech.glide.load.Options;

import androidx.annotation.NonNull;

import java.io.File;

public class DataWriter<DataType> implements FileCache.Writer {
  public final DataEncoder<DataType> encoder;
  public final DataType data;
  public final Options options;

  public DataWriter(DataEncoder<DataType> dataEncoder, DataType dataType,
                    Options encodeOptions) {
    this.encoder = dataEncoder;
    this.data = dataType;
    this.options = encodeOptions;
  }

  @Override
  public boolean write(@NonNull File file) {
    // Writing succeeds exactly when the encoder reports success; encoding failures surface as
    // false.
    return encoder.encode(data, file, options);
  }
}
