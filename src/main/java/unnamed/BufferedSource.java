/*
 * Declares a buffered reading contract that layers onto okio's Source and NIO's
 * ReadableByteChannel. Callers check or demand that bytes are available, then read raw bytes,
 * numbers, strings, lines or byte strings. They can also match okio Options with select, skip
 * input, search for a byte, or drain everything into a Sink.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;
import okio.ByteString;
import okio.Options;
import okio.Source;
import okio.Buffer;
import okio.Sink;

public interface BufferedSource extends Source, ReadableByteChannel {

    InputStream inputStream();

    /**
     * Reports availability as a boolean, whereas require returns nothing and can only signal a
     * shortfall by throwing.
     */
    boolean request(long byteCount) throws IOException;

    void require(long byteCount) throws IOException;

    /**
     * Exposes a Buffer directly alongside peekBuffer, so callers can inspect buffered bytes beside
     * the read methods.
     */
    Buffer buffer();

    Buffer peekBuffer();

    boolean exhausted() throws IOException;

    byte readByte() throws IOException;

    ByteString readByteString(long byteCount) throws IOException;

    String readString(long byteCount, Charset charset) throws IOException;

    String readUtf8LineStrict() throws IOException;

    String readUtf8Line(long lineByteCount) throws IOException;

    String readUtf8Line() throws IOException;

    String readUtf8() throws IOException;

    short readShort() throws IOException;

    int readInt() throws IOException;

    /**
     * Takes okio Options and returns an int, the usual okio way of naming which option matched.
     */
    int select(Options options) throws IOException;

    String readString(Charset charset) throws IOException;

    ByteString readByteString() throws IOException;

    long readLong() throws IOException;

    long readDecimalLong() throws IOException;

    void skip(long byteCount) throws IOException;

    byte[] readByteArray() throws IOException;

    byte[] readByteArray(long byteCount) throws IOException;

    /**
     * Returns a long count for what was moved into the given Sink.
     */
    long readAll(Sink sink) throws IOException;

    String readString(long byteCount) throws IOException;

    long indexOf(byte b) throws IOException;

    long remainingBytes() throws IOException;

}
