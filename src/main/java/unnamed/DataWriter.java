package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

public class DataWriter<DataType> implements FileCache.Writer {
  public final DataEncoder<DataType> encoder;
  public final DataType data;
  public final EncodeOptions options;

  public DataWriter(DataEncoder<DataType> dataEncoder, DataType dataType,
                    EncodeOptions encodeOptions) {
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
