/*
 * Glide DataRewinder for ByteBuffer data. rewindAndGet moves the shared buffer's position back to
 * 0, so each decoder that reads it starts from the first byte. The nested factory wraps each
 * incoming buffer. No resources are held, so cleanup does nothing.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

/**
 * 针对 ByteBuffer 数据类型的 DataRewinder
 */
public class ByteBufferFetcher implements com.bumptech.glide.load.data.DataRewinder<ByteBuffer> {
  public final ByteBuffer buffer;

  public ByteBufferFetcher(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  @Override
  public void cleanup() {
    // Do nothing.
  }

  @Override
  @NonNull
  public ByteBuffer rewindAndGet() {
    buffer.position(0);
    return buffer;
  }

  public static class ByteBufferFetcherFactory implements com.bumptech.glide.load.data.DataRewinder.Factory<ByteBuffer> {

    @Override
    @NonNull
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }

    @Override
    @NonNull
    public com.bumptech.glide.load.data.DataRewinder<ByteBuffer> build(ByteBuffer data) {
      return new ByteBufferFetcher(data);
    }
  }
}
