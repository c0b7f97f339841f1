/*
 * A read has no cursor, so every call names its own offset; as a Closeable, it is meant to be
 * closed after use.
 */
package kshark;

import java.io.Closeable;
import java.io.IOException;

import okio.Buffer;

/**
 * A source read at any position: read copies byteCount bytes from position into sink and returns
 * how many it copied.
 */
public interface RandomAccessSource extends Closeable {
    long read(Buffer sink, long position, long byteCount) throws IOException;
}
