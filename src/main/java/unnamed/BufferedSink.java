/*
 * Okio-style buffered sink contract that also serves as an NIO WritableByteChannel. Each write
 * method returns a BufferedSink so calls can be chained, and both buffer() and getBuffer expose a
 * Buffer.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;
import okio.ByteString;
import okio.Sink;
import okio.Source;
import okio.Buffer;

public interface BufferedSink extends Sink, WritableByteChannel {
    Buffer buffer();

    BufferedSink emitCompleteSegments() throws IOException;

    Buffer getBuffer();

    @Override
    void flush() throws IOException;

    BufferedSink write(byte[] source) throws IOException;

    BufferedSink write(byte[] source, int offset, int byteCount) throws IOException;

    BufferedSink writeByte(int value) throws IOException;

    BufferedSink writeIntLe(int value) throws IOException;

    BufferedSink writeInt(int value) throws IOException;

    BufferedSink writeLong(long value) throws IOException;

    BufferedSink writeByteString(ByteString byteString) throws IOException;

    BufferedSink writeUtf8(String string) throws IOException;

    BufferedSink writeDecimalLong(long value) throws IOException;

    /**
     * Returns a long count instead of the sink, unlike the overload that takes a byteCount.
     */
    long writeFrom(Source source) throws IOException;

    BufferedSink writeFrom(Source source, long byteCount) throws IOException;
}
