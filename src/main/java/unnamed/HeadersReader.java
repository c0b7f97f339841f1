package unnamed;

import java.io.IOException;
import okhttp3.Headers;
import okio.BufferedSource;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads header lines from a source until an empty line is reached.
 */
public final class HeadersReader {
  /**
   * Maximum number of bytes to accept in headers.
   */
  private static final long HEADER_LIMIT = 256 * 1024;

  public final BufferedSource source;

  public long bytesRemaining = HEADER_LIMIT;

  /**
   * Construct a new instance with the specified source.
   */
  public HeadersReader(BufferedSource source) {
    Intrinsics.checkNotNullParameter(source, "source");
    this.source = source;
  }

  public final Headers readHeaders() throws IOException {
    Headers.Builder headers = new Headers.Builder();
    while (true) {
      String line = readLine();

      // A blank line ends the header block and is not added as a header.
      if (line.length() == 0) {
        break;
      }

      headers.addLenient$okhttp(line);
    }
    return headers.build();
  }

  public final String readLine() throws IOException {
    // The limit passed is whatever budget remains, so the 256 KiB cap covers all header lines
    // together rather than each line.
    String line = source.readUtf8LineStrict(bytesRemaining);
    bytesRemaining -= line.length();

    return line;
  }
}
