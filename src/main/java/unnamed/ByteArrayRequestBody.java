/*
 * Request body backed by a slice of a byte array. contentLength reports byteCount, and writeTo
 * copies exactly that many bytes, starting at offset, into the sink.
 */
package unnamed;

import java.io.IOException;
import okhttp3.MediaType;
import kotlin.jvm.internal.Intrinsics;

public final class ByteArrayRequestBody extends RequestBody2 {
    public final byte[] bytes;
    public final int byteCount;
    public final MediaType mediaType;
    public final int offset;

    @Override
    public long contentLength() {
        return (long) this.byteCount;
    }

    @Override
    public MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        sink.write(this.bytes, this.offset, this.byteCount);
    }

    /**
     * The array is kept by reference, so later changes to it change what is written. Bounds are
     * checked by RequestBody2.Companion.toRequestBody before this constructor is reached.
     */
    public ByteArrayRequestBody(byte[] bytes, MediaType mediaType, int byteCount, int offset) {
        this.bytes = bytes;
        this.mediaType = mediaType;
        this.byteCount = byteCount;
        this.offset = offset;
    }
}
