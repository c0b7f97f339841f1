/*
 * An okio Sink that throws away all data written to it. write skips the bytes out of the source
 * buffer, flush and close do nothing, and it never times out.
 */
package unnamed;

import java.io.EOFException;
import okio.Sink;
import okio.Timeout;
import okio.Buffer;
import kotlin.jvm.internal.Intrinsics;

public final class BlackholeSink implements Sink {

  @Override
  public Timeout timeout() {
    return Timeout.NONE;
  }

  @Override
  public void write(Buffer source, long byteCount) throws EOFException {
    Intrinsics.checkNotNullParameter(source, "source");
    // Skipping removes byteCount bytes from source, just as a real write would.
    source.skip(byteCount);
  }

  @Override
  public void flush() {
    // Do nothing.
  }

  @Override
  public void close() {
    // Do nothing.
  }

}
